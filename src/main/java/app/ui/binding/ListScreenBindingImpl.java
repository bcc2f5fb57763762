/*
 * Mirrors the transaction presenter's loading LiveData into the screen's text input and attaches
 * callback as that input's text watcher. Bit 1 marks a loading change from onFieldChange and bit 4
 * a full refresh from the constructor or invalidateAll; executeBindings snapshots and clears them,
 * writes the text when bit 1, 2 or 4 is set, and attaches the watcher only on bit 4. The private
 * constructor delegates to the public six-view one, which only hands views to the superclass; tag
 * clearing and the first rebind request happen only on the mapBindings path.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.security.ObjectWrapper;
import historylist.TransactionListPresenter;

public final class ListScreenBindingImpl extends ListScreenBinding {
    /**
     * Slots 0 and 1 are not listed; the constructor reads them as the root and the input.
     */
    public static final SparseIntArray VIEW_IDS_BY_INDEX;
    public ObjectWrapper callback;
    /**
     * Has no initializer, so it starts at 0; only the mapBindings constructor sets it to 4, and a
     * binding built through the six-view constructor reports no pending bindings until
     * invalidateAll or a field change.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS_BY_INDEX = sparseIntArray;
        sparseIntArray.put(2131362385, 2);
        sparseIntArray.put(2131362194, 3);
        sparseIntArray.put(2131362081, 4);
        sparseIntArray.put(2131362169, 5);
        sparseIntArray.put(2131362183, 6);
        sparseIntArray.put(2131362392, 7);
        sparseIntArray.put(2131362192, 8);
        sparseIntArray.put(2131362180, 9);
    }

    public ListScreenBindingImpl(View view) {
        // 10 slots, since the highest mapped slot is 9.
        this(view, mapBindings(null, view, 10, null, VIEW_IDS_BY_INDEX));
    }

    private ListScreenBindingImpl(View view, Object[] objArr) {
        // Slot 1 is the input, 6 the icon, 5 the view stored as clearIcon and ivClearEt, 7 the
        // scroll view and 8 the recycler view.
        this(view, (TextInputEditText) objArr[1], (ImageView) objArr[6], (ImageView) objArr[5], (NestedScrollView) objArr[7], (RecyclerView) objArr[8]);
        this.input.setTag(null);
        ((View) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 makes the first pass set the text and attach the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public ListScreenBindingImpl(View view, TextInputEditText textInputEditText, ImageView imageView, ImageView imageView2, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        super(view, textInputEditText, imageView, imageView2, nestedScrollView, recyclerView);
    }

    @Override
    protected final void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionListPresenter transactionListPresenter = this.viewModel;
        // 7 covers bits 1, 2 and 4; after a loading change the flags are 1, so the text is
        // rewritten while 1 & 4 = 0 leaves the watcher alone.
        long j2 = 7 & j;
        if (j2 != 0) {
            LiveData liveData = transactionListPresenter != null ? transactionListPresenter.loading : null;
            // Local id 0 routes later loading changes to onFieldChange; null unregisters any
            // earlier observer.
            updateLiveDataRegistration(0, liveData);
            str = liveData != null ? (String) liveData.getValue() : null;
        } else {
            str = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.input, str);
        }
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with change id 0 sets bit 1; everything else returns false and
        // schedules no rebind.
        if (i != 0 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; bit 4 alone passes both checks in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
