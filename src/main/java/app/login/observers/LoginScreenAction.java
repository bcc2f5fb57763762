package app.login.observers;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.login.login.FragmentLogin;

import databinding.FragmentLoginBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The login form's case (11) of the shared screen action (app.security.ScreenActionHandler): the
 * login button. An empty or blank user id, password or captcha text shows its message under the
 * captcha field and sends nothing; otherwise the three inputs lose focus and the login steps start
 * (LoginRequestTask 1: get-access first).
 */
public final class LoginScreenAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public LoginScreenAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        FragmentLogin fragment = (FragmentLogin) target;
        FragmentLoginBinding binding = (FragmentLoginBinding) this.arg;
        // The form's values as LoginTextChangeListener saved them: savedCaptcha holds the user id
        // and savedId the captcha text (see FormBinding).
        String userId = fragment.savedCaptcha;
        if (userId == null || userId.length() == 0 || StringsKt.isBlank(userId)) {
            showError(fragment, binding, 2131952088);
            return Unit.INSTANCE;
        }
        String password = fragment.savedPassword;
        if (password == null || password.length() == 0 || StringsKt.isBlank(password)) {
            showError(fragment, binding, 2131952092);
            return Unit.INSTANCE;
        }
        String captcha = fragment.savedId;
        if (captcha == null || captcha.length() == 0 || StringsKt.isBlank(captcha)) {
            showError(fragment, binding, 2131951678);
            return Unit.INSTANCE;
        }
        LoginViewModel viewModel = fragment.getViewModel();
        viewModel.viewHelper.clearFocus(binding.etInputId);
        viewModel.viewHelper.clearFocus(binding.etInputPassword);
        viewModel.viewHelper.clearFocus(binding.etUserCaptcha);
        fragment.collectWhenStarted(Lifecycle.State.STARTED, new LoginRequestTask(fragment, null, 1));
        return Unit.INSTANCE;
    }

    private static void showError(FragmentLogin fragment, FragmentLoginBinding binding, int messageId) {
        TextView errorLabel = binding.tvErrorCaptchaEditText;
        fragment.getViewModel().showError(errorLabel, fragment.getString(messageId));
    }
}
