/*
 * Binds two LiveData of a ProfileViewModel two ways to the two input fields of FormBaseBinding:
 * secondLiveData goes to secondInput through observer slot 0, and firstLiveData goes to firstInput
 * through slot 1. In dirtyFlags, bit 1 marks a secondLiveData change, bit 2 a firstLiveData change
 * and bit 8 a full pass. setVariable never sets bit 4, so viewModel is read straight from the
 * inherited field. executeBindings snapshots the bits under the lock and refreshes only the field
 * whose source changed; both text watchers are attached only on a full pass.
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
import coroutine.newpassword.ProfileViewModel;
import app.changepassword.ChangePassTextListener;
import com.nornetia.qram.R;

public final class ProfileFormBindingImpl extends FormBaseBinding {
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * inputListener watches firstInput and secondInputListener watches secondInput, each as that
     * field's inverse-binding listener.
     */
    public final ChangePassTextListener inputListener;
    public final ChangePassTextListener secondInputListener;
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        VIEW_ID_INDEX = map;
        map.put(R.id.buttonFinalSubmit, 3);
        map.put(R.id.labelNewPass, 4);
        map.put(R.id.labelPassword, 5);
        map.put(R.id.labelConfirmPass, 6);
        map.put(R.id.optionExternal, 7);
        map.put(R.id.confirmInputLayoutConfirmPass, 8);
        map.put(R.id.confirmLabelConfirmPassword, 9);
        map.put(R.id.confirmInputLayoutNewPassword, 10);
        map.put(R.id.confirmLabelNewPassword, 11);
        map.put(R.id.confirmLabelPassword, 12);
        map.put(R.id.confirmSubmitButton, 13);
        map.put(R.id.confirmCancelButton, 14);
        map.put(R.id.confirmInputLayoutPassword, 15);
        map.put(R.id.confirmOptionLater, 16);
        map.put(R.id.confirmOptionExternal, 17);
        map.put(R.id.importButton, 18);
    }

    public ProfileFormBindingImpl(View root) {
        this(root, mapBindings(null, root, 19, null, VIEW_ID_INDEX));
    }

    private ProfileFormBindingImpl(View root, Object[] bindings) {
        // Same slot order as the force-change binding: the root and the two tagged inputs take
        // slots 0 to 2, and importButton takes slot 18 and becomes the layout.
        super(root, (LinearLayout) bindings[18], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (ImageView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[9], (ImageView) bindings[14], (ImageView) bindings[4], (ImageButton) bindings[5], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[11]);
        this.inputListener = new ChangePassTextListener(this, 21);
        this.secondInputListener = new ChangePassTextListener(this, 20);
        this.dirtyFlags = -1;
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mark every binding as dirty so the first pass binds all of them
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        String stateValue;
        String eventValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel profileViewModel = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 (bits 1, 4 and 8) covers secondLiveData and mask 14 (bits 2, 4 and 8) covers
            // firstLiveData; a null viewModel clears the registration and yields null text.
            if ((dirtyFlags & 13) != 0) {
                androidx.lifecycle.MutableLiveData secondLiveData = profileViewModel != null ? profileViewModel.secondLiveData : null;
                updateLiveDataRegistration(0, secondLiveData);
                if (secondLiveData != null) {
                    stateValue = (String) secondLiveData.getValue();
                } else {
                    stateValue = null;
                }
            } else {
                stateValue = null;
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.MutableLiveData firstLiveData = profileViewModel != null ? profileViewModel.firstLiveData : null;
                updateLiveDataRegistration(1, firstLiveData);
                if (firstLiveData != null) {
                    eventValue = (String) firstLiveData.getValue();
                }
            }
        } else {
            stateValue = null;
        }
        // Example: a firstLiveData change makes onFieldChange(1, _, 0) set bit 2. Since 2 & 14 is
        // nonzero, firstInput is updated. Since 2 & 8 and 2 & 13 are both 0, the watchers and
        // secondInput are untouched.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, eventValue);
        }
        // Installed only on a full pass, since bits 1 and 2 never include bit 8.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.inputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputListener);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, stateValue);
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
        // Slot 1 with fieldId 0 sets bit 2, and slot 0 is handled by onSecondLiveDataChange; any
        // other slot returns false and triggers no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1 || fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return onSecondLiveDataChange(fieldId);
    }

    /**
     * Marks bit 1 only for fieldId 0, a LiveData value change; it depends on the caller having
     * already checked that the slot is 0.
     */
    public final boolean onSecondLiveDataChange(int fieldId) {
        if (fieldId != 0) {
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
