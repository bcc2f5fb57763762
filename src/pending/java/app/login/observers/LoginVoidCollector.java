package app.login.observers;

import D5.q_2;

import androidx.lifecycle.p_2;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import h5.k_2;

/**
 * Handles LoginRepositoryVoidData. On Success it starts LoginRequestTask with 5, passing STARTED
 * to collectWhenStarted. Subtypes that are not handled throw.
 */
public final class LoginVoidCollector implements G5.c_2 {

  public final LoginViewModel viewModel;

  public LoginVoidCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object a(Object value, k5.c_2 continuation) {

    LoginRepositoryVoidData result = (LoginRepositoryVoidData) value;

    FragmentLogin view = viewModel.view;

    if (result instanceof LoginRepositoryVoidData.Success) {

      view.setLoadingVisible(true);

      view.getClass();

      LoginRequestTask listener = new LoginRequestTask(view, null, 5);

      view.collectWhenStarted(p_2.STARTED, listener);
    } else if (result instanceof LoginRepositoryVoidData.Error) {

      view.setLoadingVisible(true);

      view.showCaptchaError(((LoginRepositoryVoidData.Error) result).getMsg());
    } else {

      if (!(result instanceof LoginRepositoryVoidData.ForceLogout))
        throw new q_2();

      view.setLoadingVisible(true);

      view.showGenericError();
    }

    return k_2.a;
  }
}
