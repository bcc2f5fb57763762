package app.login.observers;

import android.text.Editable;
import android.text.TextWatcher;

import com.nornetia.qram.feature.login.login.FragmentLogin;

import databinding.FragmentLoginBinding;

/**
 * The login form's case (4) of the shared text watcher (app.coroutine.FieldTextWatcher): the user
 * id field is shown in the normal style while empty and in bold once it holds text.
 */
public final class LoginFieldWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public LoginFieldWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable text) {
        FragmentLogin fragmentLogin = (FragmentLogin) this.target;
        FragmentLoginBinding binding = (FragmentLoginBinding) fragmentLogin.getBinding();
        if (binding.etInputId.getText() == null || binding.etInputId.getText().length() == 0) {
            binding.etInputId.setTypeface(null, 0);
        } else {
            binding.etInputId.setTypeface(null, 1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
