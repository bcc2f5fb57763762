/*
 * Binds the login form both ways. On each rebind, LoginViewModel's LiveData values are written
 * into the three inputs, and a TextWatcher on each input writes typed text back. dirtyFlags
 * records what changed: bits 1, 2 and 4 for the three LiveData, 8 for a new view model and 16 for
 * a full invalidation. executeBindings clears the flags and re-reads all three fields whichever
 * bits are set. Indices 0, 1 and 2 mean the same input and LiveData in liveData, input, the
 * watchers and the observer registrations.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.R;

import app.login.observers.LoginViewModel;
import app.ui.binding.FormBinding;

/**
 * Data binding of fragment_login (the login form), under the view names the login screen uses.
 * The three inputs are bound both ways to the view model's LiveData, as FormBinding's fields
 * say: the user id (nameInput) to captchaError, the password (emailInput) to passwordError and
 * the captcha text (phoneInput) to usernameError.
 */
public final class FragmentLoginBinding extends FormBinding {

    public final TextInputEditText etInputId;
    public final TextInputEditText etInputPassword;
    public final TextInputEditText etUserCaptcha;
    public final ImageView ivCaptcha;
    public final TextView tvRefrechCaptcha;
    public final TextView tvErrorIdEditText;
    public final TextView tvErrorPasswordEditText;
    public final Button btnLogin;
    public final TextView tvForgotLogin;
    public final LinearLayout llHaventAccount;
    public final LinearLayout linearLayout;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    private FragmentLoginBinding(View root) {
        super(root, (LinearLayout) root.findViewById(R.id.linearLayout), (ImageView) root.findViewById(R.id.ivCaptcha),
                (TextInputEditText) root.findViewById(R.id.etInputId), (TextInputEditText) root.findViewById(R.id.etInputPassword),
                (TextInputEditText) root.findViewById(R.id.etUserCaptcha), (ImageView) root.findViewById(R.id.avatarIcon),
                (LinearLayout) root.findViewById(R.id.llHaventAccount), (TextView) root.findViewById(R.id.tvErrorIdEditText),
                (TextView) root.findViewById(R.id.tvErrorPasswordEditText), (TextView) root.findViewById(R.id.tvErrorCaptchaEditText),
                (TextView) root.findViewById(R.id.addressLabel), (TextView) root.findViewById(R.id.tvRefrechCaptcha));
        // The superclass takes the views in its own order, and these lines republish them under
        // the login layout's names; for example, the view found by etInputId arrives as nameInput.
        etInputId = nameInput;
        etInputPassword = emailInput;
        etUserCaptcha = phoneInput;
        ivCaptcha = icon;
        tvRefrechCaptcha = statusLabel;
        tvErrorIdEditText = nameLabel;
        tvErrorPasswordEditText = emailLabel;
        tvErrorCaptchaEditText = phoneLabel;
        btnLogin = root.findViewById(R.id.btnLogin);
        tvForgotLogin = root.findViewById(R.id.tvForgotLogin);
        llHaventAccount = detailsContainer;
        linearLayout = container;
        setRootTag(root);
        // Each watcher index must match the same case in liveData, so etInputId (0) writes to
        // captchaError.
        etInputId.addTextChangedListener(new InputWatcher(0));
        etInputPassword.addTextChangedListener(new InputWatcher(1));
        etUserCaptcha.addTextChangedListener(new InputWatcher(2));
        invalidateAll();
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLoginBinding(root);
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 marks the new view model. requestRebind then leads to executeBindings, which
            // registers the new model's LiveData.
            dirtyFlags |= 8;
        }
        requestRebind();
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns null until a view model is set, which both executeBindings and the watchers treat as
     * nothing to bind. Any index other than 0 or 1 falls through to usernameError.
     */
    private MutableLiveData liveData(int field) {
        if (viewModel == null) {
            return null;
        }
        switch (field) {
            case 0:
                return viewModel.captchaError;
            case 1:
                return viewModel.passwordError;
            default:
                return viewModel.usernameError;
        }
    }

    private EditText input(int field) {
        switch (field) {
            case 0:
                return etInputId;
            case 1:
                return etInputPassword;
            default:
                return etUserCaptcha;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the reads, so a change that arrives while the loop runs
            // sets its bit again and keeps hasPendingBindings true.
            dirtyFlags = 0;
        }
        for (int field = 0; field < 3; field++) {
            MutableLiveData data = liveData(field);
            // Registering under the loop index makes a change to this LiveData call onFieldChange
            // with localFieldId equal to field. Passing null drops any earlier registration for
            // that index.
            updateLiveDataRegistration(field, data);
            Object value = data != null ? data.getValue() : null;
            EditText input = input(field);
            String shown = input.getText() != null ? input.getText().toString() : "";
            // Only a different text is set, so the cursor stays where the user typed.
            if (value != null && !value.equals(shown)) {
                // The equality check also prevents a loop: setText fires afterTextChanged, which
                // finds the same text already in the LiveData and leaves it alone. For example,
                // LiveData "ab12" with input "ab1" sets "ab12" and puts the cursor at 4. The value
                // is cast to String, so the LiveData must hold Strings.
                input.setText((String) value);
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
            // Local ids 0, 1 and 2 set bits 1, 2 and 4. Returning true asks for a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with 16 alone. executeBindings
            // refreshes all three fields either way.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other value, including null, is ignored, and true is still returned.
        if (value instanceof LoginViewModel) {
            setViewModel((LoginViewModel) value);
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
            // Without a view model, typed text stays only in the input. The equality check skips
            // setValue when the text just came from executeBindings, so observers get no extra
            // notification.
            if (data != null) {
                String text = s.toString();
                if (!text.equals(data.getValue())) {
                    data.setValue(text);
                }
            }
        }
    }
}
