/*
 * Binds two LiveData of a ForceChangePresenter two ways to the two input fields: stateLiveData
 * goes to primaryInput through observer slot 0, and eventLiveData goes to subtitleLabel through
 * slot 1. In dirtyFlags, bit 1 marks a state change, bit 2 an event change, bit 4 a new presenter
 * and bit 8 a full pass. onFieldChange and setVariable set these bits under the lock.
 * executeBindings snapshots them and refreshes only the field whose LiveData or presenter changed;
 * text watchers are attached only on a full pass.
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
import app.forcechange.ForceChangePresenter;
import app.security.ObjectWrapper;
import com.nornetia.qram.R;

public final class ExtendedFormBindingImpl extends ExtendedFormBinding {
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Attached to subtitleLabel as its inverse-binding listener, so edits in that field are
     * reported back.
     */
    public final InverseBindingListener secondTextListener;
    /**
     * Attached to primaryInput as its inverse-binding listener.
     */
    public final ObjectWrapper textListener;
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
        map.put(R.id.confirmResendButton, 18);
    }

    public ExtendedFormBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 19, null, VIEW_ID_INDEX));
    }

    private ExtendedFormBindingImpl(View root, Object[] bindings) {
        // The root and the two tagged inputs take slots 0 to 2; for example, confirmResendButton
        // maps to slot 18, which becomes layout.
        super(root, (LinearLayout) bindings[18], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (ImageView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[9], (ImageView) bindings[14], (ImageView) bindings[4], (ImageButton) bindings[5], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[11]);
        this.textListener = new ObjectWrapper(this, 21);
        this.secondTextListener = new ExtendedFormTextListener(this);
        this.dirtyFlags = -1;
        this.primaryInput.setTag(null);
        this.subtitleLabel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mark every binding as dirty so the first pass binds all of them
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String stateValue = null;
        String eventValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForceChangePresenter forceChangePresenter = this.model;
        // Mask 13 is bits 1, 4 and 8, the cases where the state text may differ; mask 14 is bits
        // 2, 4 and 8, the cases for the event text.
        if ((dirtyFlags & 15) != 0) {
            String state;
            if ((dirtyFlags & 13) != 0) {
                androidx.lifecycle.MutableLiveData stateLiveData = forceChangePresenter != null ? forceChangePresenter.stateLiveData : null;
                updateLiveDataRegistration(0, stateLiveData);
                if (stateLiveData != null) {
                    state = (String) stateLiveData.getValue();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.MutableLiveData eventLiveData = forceChangePresenter != null ? forceChangePresenter.eventLiveData : null;
                updateLiveDataRegistration(1, eventLiveData);
                if (eventLiveData != null) {
                    // The event text is held in stateValue for now and moved to eventValue after
                    // this block, which leaves stateValue holding the state text.
                    stateValue = (String) eventLiveData.getValue();
                }
            }
            // Example: an event change alone gives flags 2. Since 2 & 13 is 0, state stays null
            // and primaryInput is not written. Since 2 & 14 is 2, only subtitleLabel receives the
            // new event text.
            eventValue = stateValue;
            stateValue = state;
        } else {
            eventValue = null;
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.primaryInput, stateValue);
        }
        // Bits 1, 2 and 4 all miss bit 8, so data changes and a new presenter never re-add the
        // watchers.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, this.textListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleLabel, null, null, null, this.secondTextListener);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, eventValue);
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
        // Slot 1 (eventLiveData) with fieldId 0 sets bit 2, and slot 0 goes to
        // onStateLiveDataChange; any other slot returns false, so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1 || fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return onStateLiveDataChange(fieldId);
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
        // A ForceChangePresenter is accepted for any variableId; a null or differently typed value
        // returns false and leaves model unchanged.
        if (variable instanceof ForceChangePresenter) {
            this.model = (ForceChangePresenter) variable;
            synchronized (this) {
                // Bit 4 lies in both mask 13 and mask 14, so the next pass re-registers and
                // re-reads both LiveData of the new presenter.
                this.dirtyFlags |= 4;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    public final boolean onStateLiveDataChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
