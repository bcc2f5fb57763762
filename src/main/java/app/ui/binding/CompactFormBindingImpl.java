/*
 * Binds the text LiveData of a ChangePassOldViewModel two ways to the password input field. The
 * constructor maps the layout's views into a 12-slot array: the tagged root goes to slot 0, the
 * tagged input to slot 1, and id-mapped views to the indices in VIEW_ID_INDEX. It hands them to
 * BaseFormBinding and schedules a first full pass. Observer callbacks and invalidateAll set bits
 * in dirtyFlags under the object lock. executeBindings snapshots and clears those bits, re-reads
 * the LiveData into the field, and installs the text watcher only on a full pass.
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
import app.changepassword.ChangePassOldViewModel;
import app.changepassword.ChangePassTextListener;
import com.nornetia.qram.R;

public final class CompactFormBindingImpl extends BaseFormBinding {
    /**
     * Maps a view id to its slot in the bindings array; a view whose id is not listed and that has
     * no binding tag is not captured.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    public final ChangePassTextListener inputListener;
    public long dirtyFlags;

    public CompactFormBindingImpl(View root) {
        this(root, mapBindings(null, root, 12, null, VIEW_ID_INDEX));
    }

    private CompactFormBindingImpl(View root, Object[] bindings) {
        // Slot 1 is the tagged input and slots 2 to 11 come from VIEW_ID_INDEX; for example, the
        // importButton view lands in slot 11 and becomes layout.
        super(root, (LinearLayout) bindings[11], (TextInputEditText) bindings[1], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[3], (LinearLayout) bindings[5], (RelativeLayout) bindings[2], (RelativeLayout) bindings[6], (ImageButton) bindings[4], (TextView) bindings[10]);
        this.inputListener = new ChangePassTextListener(this, 22);
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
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
            // Snapshot and reset happen together under the lock, so a bit an observer sets while
            // this pass runs survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangePassOldViewModel changePassOldViewModel = this.model;
        // Mask 7 covers bit 1 (text LiveData changed), bit 2 and bit 4 (full pass); with a null
        // model the slot-0 registration is cleared and the field receives null text.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.MutableLiveData textLiveData = changePassOldViewModel != null ? changePassOldViewModel.textLiveData : null;
            updateLiveDataRegistration(0, textLiveData);
            if (textLiveData != null) {
                textValue = (String) textLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.inputField, textValue);
        }
        // Only a full pass installs the watcher: a LiveData change sets just bit 1, and 1 & 4 is
        // 0, so the existing watcher stays.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputListener);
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
        // Slot 0 is the text LiveData, and LiveData value changes arrive with fieldId 0; anything
        // else returns false and schedules nothing.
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
        map.put(R.id.labelNewPass, 3);
        map.put(R.id.labelPassword, 4);
        map.put(R.id.labelConfirmPass, 5);
        map.put(R.id.optionPanel, 6);
        map.put(R.id.confirmInputLayoutConfirmPass, 7);
        map.put(R.id.confirmLabelConfirmPassword, 8);
        map.put(R.id.confirmInputLayoutNewPassword, 9);
        map.put(R.id.confirmLabelPassword, 10);
        map.put(R.id.importButton, 11);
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
        // The model is set through the public field.
        return true;
    }
}
