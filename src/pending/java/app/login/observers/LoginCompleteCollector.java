package app.login.observers;

import D5.q_2;
import D5.z_2;

import P1.e_2;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.p_2;

import app.request.AuthRequestFactory;
import app.ui.binding.FormBinding;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryCompleteVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import h5.k_2;
import i0.A_2;
import i0.F_2;

import u5.i_2;

import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Handles each LoginRepositoryCompleteVoidData result for the fragment held by viewModel. Every
 * branch first calls buildLoginRequest with three empty strings. Any subtype not handled below
 * throws.
 */
public final class LoginCompleteCollector implements G5.c_2 {

  public final LoginViewModel viewModel;

  public LoginCompleteCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object a(Object value, k5.c_2 continuation) {

    LoginRepositoryCompleteVoidData result = (LoginRepositoryCompleteVoidData) value;

    AuthRequestFactory loginUseCase = viewModel.loginUseCase;

    FragmentLogin view = viewModel.view;

    if (result instanceof LoginRepositoryCompleteVoidData.Success) {

      loginUseCase.buildLoginRequest("", "", "");

      // The follow-up LoginRequestTask starts only when both savedCaptcha and savedPassword are
      // set. Otherwise Success does nothing more after the request call.
      if (view.savedCaptcha != null && view.savedPassword != null)

        view.collectWhenStarted(p_2.STARTED, new LoginRequestTask(view, null, 4));
    } else if (result instanceof LoginRepositoryCompleteVoidData.Error) {

      view.setLoadingVisible(true);

      loginUseCase.buildLoginRequest("", "", "");

      view.showCaptchaError(((LoginRepositoryCompleteVoidData.Error) result).getMsg());
    } else if (result instanceof LoginRepositoryCompleteVoidData.RefreshToken) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingVisible(true);

      view.getClass();

      view.collectWhenStarted(p_2.STARTED, new LoginRequestTask(view, null, 2));
    } else if (result instanceof LoginRepositoryCompleteVoidData.ForceLogout) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingVisible(true);

      view.showGenericError();
    } else if (result instanceof LoginRepositoryCompleteVoidData.ErrorLoginThreeTime) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingVisible(true);

      String msg = ((LoginRepositoryCompleteVoidData.ErrorLoginThreeTime) result).getMsg();

      view.getClass();
      i_2.f(msg, "msg");

      // Reset the form inputs
      view.getViewModel().usernameError.k("");

      view.getViewModel().passwordError.k("");

      view.getViewModel().captchaError.k("");

      ((FormBinding) view.getBinding()).phoneInput.clearFocus();

      ((FormBinding) view.getBinding()).nameInput.clearFocus();

      ((FormBinding) view.getBinding()).emailInput.clearFocus();

      // errorCount gates the launch, so only the first such error since the counter was last set
      // to 0 starts LoginStateCollector. HomeRegisterCollector and CaptchaCollector reset it to 0.
      // Later errors only clear the form and show the message.
      if (view.errorCount < 1) {

        z_2.j(
            Q_2.e(view),
            null,
            new LoginStateCollector(view, null, 3),
            3);

        view.errorCount++;
      }

      LoginViewModel fragmentViewModel = view.getViewModel();

      TextView errorView = ((FormBinding) view.getBinding()).tvErrorCaptchaEditText;

      i_2.e(errorView, "tvErrorCaptchaEditText");

      fragmentViewModel.showError(errorView, msg);
    } else if (result instanceof LoginRepositoryCompleteVoidData.AlreadyLogin) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingVisible(true);

      String msg = ((LoginRepositoryCompleteVoidData.AlreadyLogin) result).getMsg();

      view.getClass();
      i_2.f(msg, "msg");

      // Reset the form inputs
      view.getViewModel().usernameError.k("");

      view.getViewModel().passwordError.k("");

      view.getViewModel().captchaError.k("");

      ((FormBinding) view.getBinding()).phoneInput.clearFocus();

      ((FormBinding) view.getBinding()).nameInput.clearFocus();

      ((FormBinding) view.getBinding()).emailInput.clearFocus();

      // This is the same once-only gate as the ErrorLoginThreeTime branch, but it passes 1 instead
      // of 3 to LoginStateCollector. Both branches share errorCount, so whichever comes first uses
      // up the launch.
      if (view.errorCount < 1) {

        z_2.j(
            Q_2.e(view),
            null,
            new LoginStateCollector(view, null, 1),
            3);

        view.errorCount++;
      }

      LoginViewModel fragmentViewModel = view.getViewModel();

      TextView errorView = ((FormBinding) view.getBinding()).tvErrorCaptchaEditText;

      i_2.e(errorView, "tvErrorCaptchaEditText");

      fragmentViewModel.showError(errorView, msg);
    } else {

      // After the checks above, only ForceChangePassword is accepted here. Any other subtype
      // throws.
      if (!(result instanceof LoginRepositoryCompleteVoidData.ForceChangePassword))
        throw new q_2();

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingVisible(true);

      // The value in savedCaptcha is sent on as userId. When it is null, nothing navigates and
      // only the loading call above takes effect.
      String userId = view.savedCaptcha;

      if (userId != null) {

        HashMap data = new HashMap();

        data.put("userId", userId);

        F_2 nav = e_2.g(view);

        A_2 entry = nav.g();

        // Navigate only when the current destination knows the target action
        if (entry != null && entry.g(R.id.garnoRiaFragment) != null) {

          Bundle bundle = new Bundle();
          // This is always true here, because userId was put into data just above.
          if (data.containsKey("userId")) {

            bundle.putString("userId", (String) data.get("userId"));
          }

          nav.l(R.id.garnoRiaFragment, bundle, null);
        }
      }
    }

    return k_2.a;
  }
}
