/*
 * Concrete binding that mirrors ApprovalFirstStepViewModel.dataLiveData into the input field and
 * installs a watcher that reports edits to SearchFieldTextListener. The dirty bits are 1 for a
 * LiveData change, 2 for a new view model and 4 for a full rebind. Every setter only ORs in a bit
 * and asks for a rebind, and executeBindings reads and clears the bits together under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import refundapproval.ApprovalFirstStepViewModel;

public final class SearchFieldBinding
        extends SearchFieldBaseBinding
{
    public final InverseBindingListener callback = new SearchFieldTextListener(this);
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // mapBindings returns 10 slots: this map fills slots 2 to 9 by view ID, while 0 (the root)
        // and 1 (the input) come from binding tags.
        viewIdToIndex.put(2131362377, 2);
        viewIdToIndex.put(2131362531, 3);
        viewIdToIndex.put(2131362202, 4);
        viewIdToIndex.put(2131362243, 5);
        viewIdToIndex.put(2131362075, 6);
        viewIdToIndex.put(2131362169, 7);
        viewIdToIndex.put(2131362545, 8);
        viewIdToIndex.put(2131361976, 9);
    }

    public SearchFieldBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, viewIdToIndex));
    }

    private SearchFieldBinding(View view, Object[] views) {
        // Traced: the container is views[9], ivClearEt (startIcon) is views[7], endIcon is
        // views[4], the clear button is views[3] and the helper text is views[8].
        super(view, (LinearLayout) views[9], (TextInputEditText) views[1], (ImageView) views[7],
                (ImageView) views[4], (ImageButton) views[3], (TextView) views[8]);
        this.inputField.setTag((Object) null);
        ((RelativeLayout) views[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Replaces the -1 initializer with 4, so the first pass both sets the text and
            // installs the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String text;
        String value;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApprovalFirstStepViewModel approvalFirstStepViewModel = this.viewModel;
        if ((flags & 7) != 0) {
            // With a null view model, the LiveData slot is unregistered and null text is bound.
            androidx.lifecycle.MutableLiveData<String> mutableLiveData = approvalFirstStepViewModel != null ? approvalFirstStepViewModel.dataLiveData : null;
            updateLiveDataRegistration(0, mutableLiveData);
            if (mutableLiveData != null) {
                value = (String) mutableLiveData.getValue();
            } else {
                value = null;
            }
            text = value;
        } else {
            text = null;
        }
        if ((flags & 7) != 0) {
            // The text adapter skips the update when the field already holds the same characters,
            // so rebinding while the user types does not reset the field.
            TextViewBindingAdapter.setText(this.inputField, text);
        }
        if ((flags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            // Field ID 0 is the whole-value change that a LiveData reports; returning true lets
            // the base class request the rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // A variable of any other type is refused with false, and the current view model stays in
        // place.
        if (variable instanceof ApprovalFirstStepViewModel) {
            this.viewModel = (ApprovalFirstStepViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            requestRebind();
            return true;
        }
        return false;
    }
}
