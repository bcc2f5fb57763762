/*
 * Binds two inputs of the first new-password step to NewPassFirstStepPresenter LiveData:
 * errorState is shown in searchInput and loadingState in filterInput, with clearCallback and
 * textListener attached as their text watchers. Dirty bits are 1 for loadingState, 2 for
 * errorState and 8 for a full refresh from the constructor and invalidateAll; bit 4 lies in both
 * read masks, though nothing in this class sets it. executeBindings snapshots and clears the bits,
 * re-reads only the LiveData whose mask hits, and attaches the watchers only on bit 8.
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

import app.newpass.NewPassFirstStepPresenter;
import app.security.ObjectWrapper;

public final class FragmentNewpassFirstStepBindingImpl extends FragmentNewpassFirstStepBinding {
    /**
     * Slots 0 to 2 are not listed; the constructor reads them as the root and the two inputs.
     */
    public static final SparseIntArray VIEW_IDS_BY_INDEX;
    /**
     * Attached as searchInput's text watcher on each full refresh.
     */
    public final ObjectWrapper clearCallback = new ObjectWrapper(this, 26);
    /**
     * Every bit set until the constructor body sets 8; all access runs under synchronized(this).
     */
    public long dirtyFlags = -1;
    /**
     * Attached as filterInput's text watcher on each full refresh.
     */
    public final ObjectWrapper textListener = new ObjectWrapper(this, 27);

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS_BY_INDEX = sparseIntArray;
        sparseIntArray.put(2131362377, 3);
        sparseIntArray.put(2131362202, 4);
        sparseIntArray.put(2131362531, 5);
        sparseIntArray.put(2131362243, 6);
        sparseIntArray.put(2131362376, 7);
        sparseIntArray.put(2131362085, 8);
        sparseIntArray.put(2131362199, 9);
        sparseIntArray.put(2131362169, 10);
        sparseIntArray.put(2131362553, 11);
        sparseIntArray.put(2131362545, 12);
        sparseIntArray.put(2131362086, 13);
        sparseIntArray.put(2131362200, 14);
        sparseIntArray.put(2131362170, 15);
        sparseIntArray.put(2131362546, 16);
        sparseIntArray.put(2131362550, 17);
        sparseIntArray.put(2131361976, 18);
    }

    public FragmentNewpassFirstStepBindingImpl(View view) {
        // 19 slots, since the highest mapped slot is 18.
        this(view, mapBindings(null, view, 19, null, VIEW_IDS_BY_INDEX));
    }

    private FragmentNewpassFirstStepBindingImpl(View view, Object[] objArr) {
        // Slots 1 and 2 are the two TextInputEditTexts; the superclass takes these views
        // positionally, so each cast must match its slot.
        super(view, (LinearLayout) objArr[18], (TextInputEditText) objArr[1], (TextInputEditText) objArr[2], (ImageView) objArr[10], (ImageView) objArr[15], (ImageView) objArr[9], (ImageView) objArr[14], (ImageView) objArr[4], (ImageButton) objArr[5], (TextView) objArr[12], (TextView) objArr[16], (TextView) objArr[11]);
        this.searchInput.setTag((Object) null);
        this.filterInput.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Bit 8 makes the first pass read both LiveData and attach both watchers.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        String str;
        String str2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewPassFirstStepPresenter newPassFirstStepPresenter = this.viewModel;
        // 15 = 1|2|4|8; mask 13 = 8|4|1 selects loadingState and 14 = 8|4|2 selects errorState.
        long j2 = j & 15;
        String str3 = null;
        if (j2 != 0) {
            if ((j & 13) != 0) {
                LiveData liveData = newPassFirstStepPresenter != null ? newPassFirstStepPresenter.loadingState : null;
                // Local id 0: loadingState changes come back through onChangeQueryState as bit 1.
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 14) != 0) {
                LiveData liveData2 = newPassFirstStepPresenter != null ? newPassFirstStepPresenter.errorState : null;
                // Local id 1: errorState changes come back through onFieldChange as bit 2.
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    str3 = (String) liveData2.getValue();
                }
            }
            // After the swap str2 holds errorState's value and str3 loadingState's.
            str2 = str3;
            str3 = str;
        } else {
            str2 = null;
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, str2);
        }
        // Example: an errorState change leaves flags at 2; 2 & 14 rewrites searchInput, 2 & 13 = 0
        // leaves filterInput, and 2 & 8 = 0 skips watcher setup.
        if ((j & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.clearCallback);
            TextViewBindingAdapter.setTextWatcher(this.filterInput, null, null, null, this.textListener);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.filterInput, str3);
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
        // Local id 0 goes to onChangeQueryState; id 1 with change id 0 sets bit 2, and anything
        // else returns false.
        if (i == 0) {
            return onChangeQueryState(i2);
        }
        if (i != 1 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 1 lies only in mask 13, so only filterInput is rewritten.
     */
    public final boolean onChangeQueryState(int i) {
        if (i != 0) {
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
            // Overwrites the flags; bit 8 alone passes both read masks and the watcher check.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set through the public field.
        return true;
    }
}
