/*
 * Concrete binding over a layout with ten buttons, two images and an edit text. It shows the
 * ApprovalViewModel's dataLiveData in the edit text and reports edits through the ObjectWrapper
 * listener. Bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a full rebind. Setters
 * only set bits and request a rebind, and executeBindings consumes the bits under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coroutine.ApprovalViewModel;
import app.security.ObjectWrapper;

public final class KeypadBinding extends FragmentQrDynamicBinding {
    /**
     * Created with this binding and handed to setTextWatcher as the edit text's change listener.
     */
    public final ObjectWrapper callback = new ObjectWrapper(this, 27);
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Maps IDs to slots in the 16-slot array from mapBindings; slot 0 (the root) and slot 1
        // (the edit text) come from binding tags instead.
        viewIdToIndex.put(2131362218, 2);
        viewIdToIndex.put(2131362381, 3);
        viewIdToIndex.put(2131361959, 4);
        viewIdToIndex.put(2131361960, 5);
        viewIdToIndex.put(2131361961, 6);
        viewIdToIndex.put(2131361962, 7);
        viewIdToIndex.put(2131361963, 8);
        viewIdToIndex.put(2131361964, 9);
        viewIdToIndex.put(2131361965, 10);
        viewIdToIndex.put(2131361966, 11);
        viewIdToIndex.put(2131361967, 12);
        viewIdToIndex.put(2131361968, 13);
        viewIdToIndex.put(2131361958, 14);
        viewIdToIndex.put(2131361978, 15);
    }

    public KeypadBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 16, null, viewIdToIndex));
    }

    private KeypadBinding(View view, Object[] views) {
        // Slot order traced: views[14] is the first button argument, followed by views[4] through
        // views[12]; views[13] and views[15] are the images and views[1] is the edit text.
        super(view, (Button) views[14], (Button) views[4], (Button) views[5], (Button) views[6], (Button) views[7], (Button) views[8], (Button) views[9], (Button) views[10], (Button) views[11], (Button) views[12], (ImageView) views[13], (ImageView) views[15], (EditText) views[1]);
        this.inputField.setTag((Object) null);
        ((RelativeLayout) views[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Starting with bit 4 makes the first executeBindings both set the text and install
            // the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String text;
        String value;
        // Reads and clears the flags in one locked step, so a bit set by another thread during
        // binding is kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApprovalViewModel approvalViewModel = this.viewModel;
        // With a null view model, the LiveData slot is unregistered and the field gets null text.
        if ((flags & 7) != 0) {
            androidx.lifecycle.MutableLiveData<String> mutableLiveData = approvalViewModel != null ? approvalViewModel.dataLiveData : null;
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
        // Only a whole-value change (field 0) of the slot-0 LiveData counts; any other change
        // returns false and schedules no rebind.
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
        if (variable instanceof ApprovalViewModel) {
            this.viewModel = (ApprovalViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            requestRebind();
            return true;
        }
        return false;
    }
}
