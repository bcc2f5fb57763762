/*
 * Handles a void login result for the fragment. On success it hides the loading indicator and
 * chains LoginRequestTask variant 5 through collectWhenStarted with the STARTED state. Error and
 * forced-logout results hide loading and show a captcha or generic error.
 */
package app.login.observers;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import kotlin.Unit;

public final class LoginVoidCollector implements kotlinx.coroutines.flow.FlowCollector {

  public final LoginViewModel viewModel;

  public LoginVoidCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {

    LoginRepositoryVoidData result = (LoginRepositoryVoidData) value;

    FragmentLogin view = viewModel.view;

    if (result instanceof LoginRepositoryVoidData.Success) {

      view.setLoadingHidden(true);

      view.getClass();

      LoginRequestTask listener = new LoginRequestTask(view, null, 5);

      view.collectWhenStarted(Lifecycle.State.STARTED, listener);
    } else if (result instanceof LoginRepositoryVoidData.Error) {

      view.setLoadingHidden(true);

      view.showCaptchaError(((LoginRepositoryVoidData.Error) result).getMsg());
    } else {

      // Unhandled LoginRepositoryVoidData subtypes throw, so each variant needs a branch.
      if (!(result instanceof LoginRepositoryVoidData.ForceLogout))
        throw new NoWhenBranchMatchedException();

      view.setLoadingHidden(true);

      view.showGenericError();
    }

    return Unit.INSTANCE;
  }
}
