/*
 * Handles a void login result, but first clears the pending authorization request with
 * buildAuthorizationRequest("", "") in each branch. On success it hides loading and chains a
 * FirebaseTokenFetcher through collectWhenStarted with the STARTED state. Error and forced-logout
 * results hide loading and show a captcha or generic error.
 */
package app.login.observers;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Lifecycle;

import app.request.AuthRequestFactory;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import kotlin.Unit;

public final class LoginVoidLoadingCollector implements kotlinx.coroutines.flow.FlowCollector {

  public final LoginViewModel viewModel;

  public LoginVoidLoadingCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {

    LoginRepositoryVoidData result = (LoginRepositoryVoidData) value;

    FragmentLogin view = viewModel.view;

    AuthRequestFactory loginUseCase = viewModel.loginUseCase;

    if (result instanceof LoginRepositoryVoidData.Success) {

      // The authorization request is cleared before any UI update, the same as in the other two
      // branches.
      loginUseCase.buildAuthorizationRequest("", "");

      view.setLoadingHidden(true);

      view.getClass();

      FirebaseTokenFetcher firebaseListener = new FirebaseTokenFetcher(view, null);

      view.collectWhenStarted(Lifecycle.State.STARTED, firebaseListener);
    } else if (result instanceof LoginRepositoryVoidData.Error) {

      loginUseCase.buildAuthorizationRequest("", "");

      view.setLoadingHidden(true);

      view.showCaptchaError(((LoginRepositoryVoidData.Error) result).getMsg());
    } else {

      // Any other subtype throws, so new LoginRepositoryVoidData variants must be added here.
      if (!(result instanceof LoginRepositoryVoidData.ForceLogout))
        throw new NoWhenBranchMatchedException();

      loginUseCase.buildAuthorizationRequest("", "");

      view.setLoadingHidden(true);

      view.showGenericError();
    }

    return Unit.INSTANCE;
  }
}
