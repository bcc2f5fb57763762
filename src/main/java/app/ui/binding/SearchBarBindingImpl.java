/*
 * Shows the forgot-password view model's errorLiveData value in the text input and attaches
 * callback as that input's text watcher. Bit 1 marks an errorLiveData change reported through
 * onFieldChange and bit 4 a full refresh from the constructor or invalidateAll. executeBindings
 * snapshots and clears the bits under the lock, rewrites the text when bit 1, 2 or 4 is set, and
 * attaches the watcher only on bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;

import app.security.ObjectWrapper;
import app.forgotpass.ForgotPassViewModel;

public final class SearchBarBindingImpl extends SearchBarBinding {
    /**
     * Slots 0 and 1 are not listed; the constructor reads them as the root layout and the input.
     */
    public static final SparseIntArray VIEW_IDS_BY_INDEX;
    /**
     * Passed to setTextWatcher for the input on each full refresh.
     */
    public final ObjectWrapper callback = new ObjectWrapper(this, 25);
    /**
     * Every bit set until the constructor body sets 4; all access runs under synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS_BY_INDEX = sparseIntArray;
        sparseIntArray.put(2131362377, 2);
        sparseIntArray.put(2131362531, 3);
        sparseIntArray.put(2131362202, 4);
        sparseIntArray.put(2131362243, 5);
        sparseIntArray.put(2131362193, 6);
        sparseIntArray.put(2131362085, 7);
        sparseIntArray.put(2131362169, 8);
        sparseIntArray.put(2131362571, 9);
        sparseIntArray.put(2131362545, 10);
        sparseIntArray.put(2131361984, 11);
    }

    public SearchBarBindingImpl(View view) {
        // 12 slots, since the highest mapped slot is 11.
        this(view, mapBindings(null, view, 12, null, VIEW_IDS_BY_INDEX));
    }

    private SearchBarBindingImpl(View view, Object[] objArr) {
        // Slot 1 is the input and slot 11 the container; every cast must match the view at its
        // slot or construction throws.
        super(view, (LinearLayout) objArr[11], (TextInputEditText) objArr[1], (ImageView) objArr[8], (ImageView) objArr[4], (ImageButton) objArr[3], (TextView) objArr[10], (TextView) objArr[9]);
        this.input.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 makes the first pass set the text and attach the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotPassViewModel forgotPassViewModel = this.viewModel;
        // 7 covers bits 1, 2 and 4; an errorLiveData change gives flags 1, which rewrites the text
        // while 1 & 4 = 0 leaves the watcher alone.
        long j2 = 7 & j;
        String str = null;
        if (j2 != 0) {
            LiveData liveData = forgotPassViewModel != null ? forgotPassViewModel.errorLiveData : null;
            // Local id 0 routes later errorLiveData changes to onFieldChange; null unregisters any
            // earlier observer.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = (String) liveData.getValue();
            }
        }
        if (j2 != 0) {
            // A null view model, LiveData or value all clear the input text; an equal value is
            // skipped by setText.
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
        // Only local field 0 with change id 0 sets bit 1; other pairs return false and schedule no
        // rebind.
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
        // The view model is set through the public field.
        return true;
    }
}
