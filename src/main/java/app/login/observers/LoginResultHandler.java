/*
 * Collects LoginRepositoryVoidData for the fragment held by the view model. Success starts the
 * follow-up login request. Error and ForceLogout call setLoadingHidden(true) and show an error.
 * Any other subtype throws NoWhenBranchMatchedException.
 */
package app.login.observers;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

public final class LoginResultHandler implements kotlinx.coroutines.flow.FlowCollector {
   public final LoginViewModel viewModel;

   public LoginResultHandler(LoginViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      LoginRepositoryVoidData data = (LoginRepositoryVoidData)value;
      FragmentLogin fragment = this.viewModel.view;
      if (data instanceof LoginRepositoryVoidData.Success) {
         // The follow-up request, a LoginRequestTask with id 3, runs only when the text listeners
         // have saved captcha, password and id. Otherwise Success does nothing and the loading
         // state stays as it is.
         if (fragment.savedCaptcha != null && fragment.savedPassword != null && fragment.savedId != null) {
            LoginRequestTask task = new LoginRequestTask(fragment, null, 3);
            fragment.collectWhenStarted(Lifecycle.State.STARTED, task);
         }
      } else if (data instanceof LoginRepositoryVoidData.Error) {
         fragment.setLoadingHidden(true);
         fragment.showCaptchaError(((LoginRepositoryVoidData.Error)data).getMsg());
      } else {
         if (!(data instanceof LoginRepositoryVoidData.ForceLogout)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         fragment.setLoadingHidden(true);
         fragment.showGenericError();
      }

      return kotlin.Unit.INSTANCE;
   }
}
