/*
 * Binds the message LiveData of a ForgotIdStepThreeViewModel two ways to inputField. In
 * dirtyFlags, bit 1 marks a message change, bit 2 a new model from setVariable and bit 4 a full
 * pass. Observer callbacks, setVariable and invalidateAll set these bits under the lock and
 * request a rebind. executeBindings snapshots and clears the bits, re-reads the LiveData whenever
 * any of them is set, and attaches the text watcher only on a full pass.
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
import app.forgotid.ForgotIdStepThreeViewModel;
import com.nornetia.qram.R;

public final class NoteBindingImpl extends NoteBinding {
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Attached to inputField as its inverse-binding listener, so typed text is reported back.
     */
    public final InverseBindingListener textListener;
    public long dirtyFlags;

    public NoteBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, VIEW_ID_INDEX));
    }

    private NoteBindingImpl(View root, Object[] bindings) {
        // Slot 6 (imageGuardianship) becomes icon and slot 11 (noteLayout) becomes layout; the
        // root and inputField are found by their binding tags in slots 0 and 1.
        super(root, (LinearLayout) bindings[11], (ImageView) bindings[6], (TextInputEditText) bindings[1], (ImageView) bindings[9], (ImageView) bindings[3], (ImageButton) bindings[4], (TextView) bindings[10], (TextView) bindings[7]);
        this.textListener = new NoteTextListener(this);
        this.dirtyFlags = -1;
        this.inputField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String textValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotIdStepThreeViewModel forgotIdStepThreeViewModel = this.model;
        // Example: setVariable gives flags 2. Because 2 & 7 is nonzero, the new model's LiveData
        // is registered in slot 0 and its value is written. Because 2 & 4 is 0, the watcher is
        // left as it is.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.MutableLiveData<String> messageLiveData = forgotIdStepThreeViewModel != null ? forgotIdStepThreeViewModel.messageLiveData : null;
            updateLiveDataRegistration(0, messageLiveData);
            if (messageLiveData != null) {
                textValue = (String) messageLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.inputField, textValue);
        }
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0 with fieldId 0, meaning the LiveData value changed, marks bit 1.
        if (localFieldId != 0 || fieldId != 0) {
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted when the value is a ForgotIdStepThreeViewModel; null or
        // another type returns false and keeps the current model.
        if (variable instanceof ForgotIdStepThreeViewModel) {
            this.model = (ForgotIdStepThreeViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    static {
        SparseIntArray map = new SparseIntArray();
        VIEW_ID_INDEX = map;
        map.put(R.id.buttonFinalSubmit, 2);
        map.put(R.id.labelNewPass, 3);
        map.put(R.id.labelPassword, 4);
        map.put(R.id.labelConfirmPass, 5);
        map.put(R.id.imageGuardianship, 6);
        map.put(R.id.labelAge, 7);
        map.put(R.id.imageAdult, 8);
        map.put(R.id.confirmInputLayoutNewPassword, 9);
        map.put(R.id.confirmLabelPassword, 10);
        map.put(R.id.noteLayout, 11);
    }
}
