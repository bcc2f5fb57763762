package app.login.observers;

import androidx.lifecycle.p_2;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

/**
 * Maps each login result to a fragment action. Any subtype other than Success, Error or
 * ForceLogout throws D5.q_2.
 */
public final class LoginResultHandler implements G5.c_2 {
   public final LoginViewModel viewModel;

   public LoginResultHandler(LoginViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object a(Object value, k5.c_2 continuation) {
      LoginRepositoryVoidData data = (LoginRepositoryVoidData)value;
      FragmentLogin fragment = this.viewModel.view;
      if (data instanceof LoginRepositoryVoidData.Success) {
         // Continues with task 3 only when captcha, password and id have all been saved by
         // LoginTextChangeListener.
         if (fragment.savedCaptcha != null && fragment.savedPassword != null && fragment.savedId != null) {
            LoginRequestTask task = new LoginRequestTask(fragment, null, 3);
            fragment.collectWhenStarted(p_2.STARTED, task);
         }
      } else if (data instanceof LoginRepositoryVoidData.Error) {
         fragment.setLoadingVisible(true);
         // The error message is shown through the captcha error slot.
         fragment.showCaptchaError(((LoginRepositoryVoidData.Error)data).getMsg());
      } else {
         if (!(data instanceof LoginRepositoryVoidData.ForceLogout)) {
            throw new D5.q_2();
         }

         fragment.setLoadingVisible(true);
         fragment.showGenericError();
      }

      return h5.k_2.a;
   }
}
