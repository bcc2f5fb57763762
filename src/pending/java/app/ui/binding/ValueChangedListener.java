package app.ui.binding;

import androidx.databinding.d;
import androidx.lifecycle.D_2;

import adapters.BitOps;
import app.login.observers.LoginViewModel;

/**
 * Copies one input's text back into the view model. A which of 0 pairs nameInput with
 * captchaError; any other value pairs phoneInput with usernameError.
 */
public final class ValueChangedListener implements d {
    public final int which;
    public final FormBindingImpl binding;

    public ValueChangedListener(FormBindingImpl formBindingImpl, int i) {
        this.which = i;
        this.binding = formBindingImpl;
    }

    @Override
    public final void i() {
        // nameInput also displays captchaError, so case 0 closes a two-way loop on that value.
        switch (this.which) {
            case 0:
                FormBindingImpl formBindingImpl = this.binding;
                String text = BitOps.h(formBindingImpl.nameInput);
                LoginViewModel loginViewModel = formBindingImpl.viewModel;
                // With no view model or no live data, the text is dropped.
                if (loginViewModel != null) {
                    D_2 liveData = loginViewModel.captchaError;
                    if (liveData != null) {
                        liveData.k(text);
                    }
                }
                return;
            default:
                FormBindingImpl formBindingImpl2 = this.binding;
                String text2 = BitOps.h(formBindingImpl2.phoneInput);
                LoginViewModel loginViewModel2 = formBindingImpl2.viewModel;
                if (loginViewModel2 != null) {
                    D_2 liveData2 = loginViewModel2.usernameError;
                    if (liveData2 != null) {
                        liveData2.k(text2);
                    }
                }
                return;
        }
    }
}
