/*
 * Carries text edits from FormBindingImpl's inputs back into LoginViewModel. As an
 * InverseBindingListener, its onChange runs after the watched input's text changes and writes the
 * current text into one LiveData. The which value picks the pair: 0 sends nameInput to
 * captchaError, and any other value sends phoneInput to usernameError. That write comes back to
 * the binding through onFieldChange, and setText's equality check stops the same text from being
 * written again.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.login.observers.LoginViewModel;

public final class ValueChangedListener implements InverseBindingListener {
    /**
     * Fixed at construction; only 0 has its own branch.
     */
    public final int which;
    public final FormBindingImpl binding;

    public ValueChangedListener(FormBindingImpl formBindingImpl, int i) {
        this.which = i;
        this.binding = formBindingImpl;
    }

    @Override
    public final void onChange() {
        // Any value other than 0, not just 1, takes the default branch.
        switch (this.which) {
            case 0:
                FormBindingImpl formBindingImpl = this.binding;
                // Reads the input's current text as a String.
                String text = TextViewBindingAdapter.getTextString(formBindingImpl.nameInput);
                LoginViewModel loginViewModel = formBindingImpl.viewModel;
                // With no view model or a null LiveData the edit is dropped without error.
                if (loginViewModel != null) {
                    MutableLiveData liveData = loginViewModel.captchaError;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            default:
                FormBindingImpl formBindingImpl2 = this.binding;
                // Reads phoneInput's current text for the usernameError write.
                String text2 = TextViewBindingAdapter.getTextString(formBindingImpl2.phoneInput);
                LoginViewModel loginViewModel2 = formBindingImpl2.viewModel;
                if (loginViewModel2 != null) {
                    MutableLiveData liveData2 = loginViewModel2.usernameError;
                    if (liveData2 != null) {
                        liveData2.setValue(text2);
                    }
                }
                return;
        }
    }
}
