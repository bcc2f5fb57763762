/*
 * Concrete binding that shows the view model's messageLiveData in the input field and reports
 * edits through a text-change listener. Three dirty bits drive executeBindings: 1 when the
 * LiveData value changes, 2 when a new view model is set, and 4 for a full rebind at construction
 * or after invalidateAll. Setters only set a bit and call requestRebind, and executeBindings later
 * reads and clears the bits under the lock.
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
import refundapproval.ApprovalSecondStepViewModel;

public final class ClearableFieldBinding
        extends ClearableFieldBaseBinding
{
    public final InverseBindingListener callback = new ClearableFieldTextListener(this);
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Maps view IDs to slots in the 11-slot array that mapBindings returns; slots 0 and 1 (the
        // root and the input field, whose tags are cleared below) come from binding tags instead.
        viewIdToIndex.put(2131362377, 2);
        viewIdToIndex.put(2131362531, 3);
        viewIdToIndex.put(2131362202, 4);
        viewIdToIndex.put(2131362243, 5);
        viewIdToIndex.put(2131362078, 6);
        viewIdToIndex.put(2131362199, 7);
        viewIdToIndex.put(2131362169, 8);
        viewIdToIndex.put(2131362545, 9);
        viewIdToIndex.put(2131361976, 10);
    }

    public ClearableFieldBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, viewIdToIndex));
    }

    private ClearableFieldBinding(View view, Object[] views) {
        // Traced through the base constructor: ivClearEt is views[8], ivUp is views[4] and
        // btnLogin is views[10].
        super(view, (LinearLayout) views[10], (TextInputEditText) views[1], (ImageView) views[8],
                (ImageView) views[7], (ImageView) views[4], (ImageButton) views[3],
                (TextView) views[9]);
        // Clears the tags that mapBindings used to locate these views, then tags the root so the
        // binding can be found from it.
        this.inputField.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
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
        ApprovalSecondStepViewModel approvalSecondStepViewModel = this.viewModel;
        // Any of the three bits re-reads the LiveData. For example, flags 2 after setVariable
        // passes 2 & 7 != 0, so slot 0 is re-registered on the new model's LiveData and its value
        // is bound. A null view model unregisters the slot and binds null.
        if ((flags & 7) != 0) {
            androidx.lifecycle.MutableLiveData<String> mutableLiveData = approvalSecondStepViewModel != null ? approvalSecondStepViewModel.messageLiveData : null;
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
            TextViewBindingAdapter.setText(this.inputField, text);
        }
        // Only a full rebind installs the watcher, so it is set at construction and after
        // invalidateAll, not on every value change.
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
        // Slot 0 is the LiveData registered in executeBindings, and field ID 0 is the whole-value
        // change it reports; returning true lets the base class schedule a rebind with bit 1 set.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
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
        if (variable instanceof ApprovalSecondStepViewModel) {
            this.viewModel = (ApprovalSecondStepViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            requestRebind();
            return true;
        }
        return false;
    }
}
