package app.login.observers;

import D5.q_2;

import androidx.lifecycle.p_2;

import app.request.AuthRequestFactory;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import h5.k_2;

/**
 * Handles the same result type as LoginVoidCollector, but every branch first calls
 * buildAuthorizationRequest with two empty strings. On Success it starts FirebaseTokenFetcher
 * rather than LoginRequestTask.
 */
public final class LoginVoidLoadingCollector implements G5.c_2 {

  public final LoginViewModel viewModel;

  public LoginVoidLoadingCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object a(Object value, k5.c_2 continuation) {

    LoginRepositoryVoidData result = (LoginRepositoryVoidData) value;

    FragmentLogin view = viewModel.view;

    AuthRequestFactory loginUseCase = viewModel.loginUseCase;

    if (result instanceof LoginRepositoryVoidData.Success) {

      loginUseCase.buildAuthorizationRequest("", "");

      view.setLoadingVisible(true);

      view.getClass();

      FirebaseTokenFetcher firebaseListener = new FirebaseTokenFetcher(view, null);

      view.collectWhenStarted(p_2.STARTED, firebaseListener);
    } else if (result instanceof LoginRepositoryVoidData.Error) {

      loginUseCase.buildAuthorizationRequest("", "");

      view.setLoadingVisible(true);

      view.showCaptchaError(((LoginRepositoryVoidData.Error) result).getMsg());
    } else {

      if (!(result instanceof LoginRepositoryVoidData.ForceLogout))
        throw new q_2();

      loginUseCase.buildAuthorizationRequest("", "");

      view.setLoadingVisible(true);

      view.showGenericError();
    }

    return k_2.a;
  }
}
