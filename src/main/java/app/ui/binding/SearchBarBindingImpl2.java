/*
 * Binds the text LiveData of a CompactViewModel two ways to the user-id input field. The
 * constructor maps the views into a 10-slot array, passes them to SearchBarBinding2 and schedules
 * a first full pass with bit 4. A text change reported through observer slot 0 sets bit 1.
 * executeBindings snapshots and clears the bits, re-reads the text when any bit in mask 7 is set,
 * and attaches the watcher only when bit 4 is set. setVariable accepts every call without storing
 * anything or marking a bit.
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
import com.nornetia.qram.R;
import compact.CompactViewModel;
import app.security.ObjectWrapper;

public final class SearchBarBindingImpl2 extends SearchBarBinding2 {
    public static final SparseIntArray VIEW_ID_INDEX;
    public final ObjectWrapper textListener;
    public long dirtyFlags;

    public SearchBarBindingImpl2(View root) {
        this(root, mapBindings(null, root, 10, null, VIEW_ID_INDEX));
    }

    private SearchBarBindingImpl2(View root, Object[] bindings) {
        // Slot 9 (buttonSubmit) becomes layout and slot 8 (confirmLabelPassword) becomes
        // titleLabel; slot 1 is the tagged input field.
        super(root, (LinearLayout) bindings[9], (TextInputEditText) bindings[1], (ImageView) bindings[7], (ImageButton) bindings[3], (TextView) bindings[8]);
        // Attached to inputField as its inverse-binding listener.
        this.textListener = new ObjectWrapper(this, 22);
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
    protected final void executeBindings() {
        long dirtyFlags;
        String textValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompactViewModel compactViewModel = this.model;
        // Example: a text change gives flags 1. Since 1 & 7 is nonzero, the text is reloaded and
        // written. Since 1 & 4 is 0, the watcher is not attached again.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.MutableLiveData textLiveData = compactViewModel != null ? compactViewModel.textLiveData : null;
            updateLiveDataRegistration(0, textLiveData);
            if (textLiveData != null) {
                textValue = (String) textLiveData.getValue();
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
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // A slot other than 0 or a fieldId other than 0 is ignored, and no rebind follows.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    static {
        SparseIntArray map = new SparseIntArray();
        VIEW_ID_INDEX = map;
        map.put(R.id.buttonFinalSubmit, 2);
        map.put(R.id.labelPassword, 3);
        map.put(R.id.labelConfirmPass, 4);
        map.put(R.id.leadingIconInput, 5);
        map.put(R.id.confirmInputLayoutConfirmPass, 6);
        map.put(R.id.confirmInputLayoutNewPassword, 7);
        map.put(R.id.confirmLabelPassword, 8);
        map.put(R.id.buttonSubmit, 9);
    }

    @Override
    public final void invalidateAll() {
        // Resets the flags to the full-pass bit alone; that bit still falls within mask 7, so the
        // next pass also re-reads the model's LiveData.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The model is set through the public field.
        return true;
    }
}
