/*
 * Binds the forced-password-change layout to a ForceChangePresenter in both directions. Data flows
 * out through executeBindings, which writes each LiveData value into its field. It flows back in
 * through two InputWatchers, which write typed text into the same LiveData. One dirtyFlags word
 * records what changed. setModel, onFieldChange and invalidateAll set bits in it under the object
 * lock and then request a rebind. executeBindings clears the word and rereads both fields whatever
 * bits were set. The equality checks on both sides stop an update from bouncing back and forth.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.R;

import app.forcechange.ForceChangePresenter;

/**
 * Data binding of fragment_force_change_pass (the forced password change), under the view names
 * the screen uses. The new password (primaryInput) is bound both ways to the presenter's
 * stateLiveData and its confirmation (subtitleLabel) to eventLiveData.
 */
public final class FragmentForceChangeBinding extends ExtendedFormBinding {

    public final TextInputEditText etInputPassword;
    public final TextInputEditText etInputPasswordConfirm;
    public final ImageView ivTogglePassword;
    public final ImageView ivTogglePasswordConfirm;
    public final ImageView ivClearEt;
    public final ImageView ivClearEtConfirm;
    public final ImageButton ivUp;
    public final TextView tvClose;
    public final TextView btnLogin;

    /**
     * Bit 1 marks a stateLiveData change, 2 an eventLiveData change, 4 a new model and 8 a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    private FragmentForceChangeBinding(View root) {
        // The aliases below are read back from the superclass fields, so each alias names whatever
        // view the superclass stored in that field.
        super(root, (LinearLayout) root.findViewById(R.id.forceChangeForm), (TextInputEditText) root.findViewById(R.id.etInputPassword),
                (TextInputEditText) root.findViewById(R.id.etInputPasswordConfirm), (ImageView) root.findViewById(R.id.ivClearEt),
                (ImageView) root.findViewById(R.id.ivClearEtConfirm), (ImageView) root.findViewById(R.id.ivTogglePassword),
                (ImageView) root.findViewById(R.id.ivTogglePasswordConfirm), (ImageView) root.findViewById(R.id.forceChangeIcon),
                (ImageButton) root.findViewById(R.id.ivUp), (TextView) root.findViewById(R.id.forceChangeTitle),
                (TextView) root.findViewById(R.id.forceChangeSubtitle), (TextView) root.findViewById(R.id.forceChangeFooter));
        etInputPassword = primaryInput;
        etInputPasswordConfirm = subtitleLabel;
        ivTogglePassword = iconExtra;
        ivTogglePasswordConfirm = clearIcon;
        ivClearEt = iconLeft;
        ivClearEtConfirm = iconRight;
        ivUp = closeButton;
        tvClose = root.findViewById(R.id.tvClose);
        btnLogin = root.findViewById(R.id.btnLogin);
        tvErrorEditText = root.findViewById(R.id.tvErrorEditText);
        tvErrorEditTextConfirm = root.findViewById(R.id.tvErrorEditTextConfirm);
        setRootTag(root);
        // The watchers are attached before any model is set. Until then liveData returns null, and
        // typed text is not stored anywhere.
        etInputPassword.addTextChangedListener(new InputWatcher(0));
        etInputPasswordConfirm.addTextChangedListener(new InputWatcher(1));
        invalidateAll();
    }

    public static FragmentForceChangeBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentForceChangeBinding(root);
    }

    public void setModel(ForceChangePresenter model) {
        // The model is stored outside the lock. Bit 4 then marks it dirty, and requestRebind
        // schedules a pass that registers the new model's two LiveData.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        requestRebind();
    }

    public ForceChangePresenter getModel() {
        return model;
    }

    private MutableLiveData liveData(int field) {
        if (model == null) {
            return null;
        }
        // Field 0 maps to stateLiveData and every other index to eventLiveData; with no model both
        // yield null.
        return field == 0 ? model.stateLiveData : model.eventLiveData;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before anything is read, so a change that lands during this pass
            // sets a bit again and leaves the binding pending.
            dirtyFlags = 0;
        }
        for (int field = 0; field < 2; field++) {
            MutableLiveData data = liveData(field);
            // Registers the LiveData in observer slot field, so its later changes reach
            // onFieldChange with localFieldId equal to field.
            updateLiveDataRegistration(field, data);
            Object value = data != null ? data.getValue() : null;
            EditText input = field == 0 ? etInputPassword : etInputPasswordConfirm;
            String shown = input.getText() != null ? input.getText().toString() : "";
            // Only a different text is set, so the cursor stays where the user typed.
            if (value != null && !value.equals(shown)) {
                // The LiveData must hold a String here, or the cast throws ClassCastException.
                input.setText((String) value);
                // Puts the cursor after the new text; for the value "abc" the selection is 3.
                input.setSelection(((String) value).length());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId 0 sets bit 1 and 1 sets bit 2. Returning true for any id tells the
            // library a rebind is needed.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, is enough, because executeBindings ignores which bits are set;
            // any nonzero value makes the binding pending.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variableId is not checked. A value that is not a ForceChangePresenter is ignored but
        // still reported as handled.
        if (value instanceof ForceChangePresenter) {
            setModel((ForceChangePresenter) value);
        }
        return true;
    }

    /** Typed text goes into the bound LiveData. */
    private final class InputWatcher implements TextWatcher {
        private final int field;

        InputWatcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            MutableLiveData data = liveData(field);
            if (data != null) {
                String text = s.toString();
                // Skipping equal text ends the round trip. Typing "ab" sets the LiveData to "ab"
                // and the observer rebinds. executeBindings then finds "ab" already shown and does
                // not call setText, so this watcher does not fire again.
                if (!text.equals(data.getValue())) {
                    data.setValue(text);
                }
            }
        }
    }
}
