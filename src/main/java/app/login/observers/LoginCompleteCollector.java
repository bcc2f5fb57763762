/*
 * Reacts to the final login result. Each branch first clears the pending login request by calling
 * buildLoginRequest with empty strings, then updates the fragment. Success and refresh-token
 * results chain a LoginRequestTask (variants 4 and 2). Three-strike and already-logged-in errors
 * reset the form, launch a LoginStateCollector at most once per errorCount reset and show the
 * message under the captcha field. A forced password change navigates to forceChangeFragment with
 * a userId argument.
 */
package app.login.observers;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.BuildersKt;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;

import app.request.AuthRequestFactory;
import app.ui.binding.FormBinding;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryCompleteVoidData;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import kotlin.Unit;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

public final class LoginCompleteCollector implements kotlinx.coroutines.flow.FlowCollector {

  public final LoginViewModel viewModel;

  public LoginCompleteCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {

    LoginRepositoryCompleteVoidData result = (LoginRepositoryCompleteVoidData) value;

    AuthRequestFactory loginUseCase = viewModel.loginUseCase;

    FragmentLogin view = viewModel.view;

    if (result instanceof LoginRepositoryCompleteVoidData.Success) {

      // Unlike every other branch, success does not hide the loading indicator here.
      loginUseCase.buildLoginRequest("", "", "");

      // When either saved value is null, no follow-up task starts and nothing else changes.
      if (view.savedCaptcha != null && view.savedPassword != null)

        view.collectWhenStarted(Lifecycle.State.STARTED, new LoginRequestTask(view, null, 4));
    } else if (result instanceof LoginRepositoryCompleteVoidData.Error) {

      view.setLoadingHidden(true);

      loginUseCase.buildLoginRequest("", "", "");

      view.showCaptchaError(((LoginRepositoryCompleteVoidData.Error) result).getMsg());
    } else if (result instanceof LoginRepositoryCompleteVoidData.RefreshToken) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingHidden(true);

      view.getClass();

      view.collectWhenStarted(Lifecycle.State.STARTED, new LoginRequestTask(view, null, 2));
    } else if (result instanceof LoginRepositoryCompleteVoidData.ForceLogout) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingHidden(true);

      view.showGenericError();
    } else if (result instanceof LoginRepositoryCompleteVoidData.ErrorLoginThreeTime) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingHidden(true);

      String msg = ((LoginRepositoryCompleteVoidData.ErrorLoginThreeTime) result).getMsg();

      view.getClass();
      Intrinsics.checkNotNullParameter(msg, "msg");

      // Reset the form inputs
      view.getViewModel().usernameError.setValue("");

      view.getViewModel().passwordError.setValue("");

      view.getViewModel().captchaError.setValue("");

      ((FormBinding) view.getBinding()).phoneInput.clearFocus();

      ((FormBinding) view.getBinding()).nameInput.clearFocus();

      ((FormBinding) view.getBinding()).emailInput.clearFocus();

      // Example: with errorCount at 0 the collector is launched and the count becomes 1; a second
      // such result skips the launch until a captcha load or registration success sets the count
      // back to 0.
      if (view.errorCount < 1) {

        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(view),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            new LoginStateCollector(view, null, 3));

        view.errorCount++;
      }

      LoginViewModel fragmentViewModel = view.getViewModel();

      TextView errorView = ((FormBinding) view.getBinding()).tvErrorCaptchaEditText;

      Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorCaptchaEditText");

      // The message goes through viewHelper.setTextOrDefault onto the captcha error TextView.
      fragmentViewModel.showError(errorView, msg);
    } else if (result instanceof LoginRepositoryCompleteVoidData.AlreadyLogin) {

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingHidden(true);

      String msg = ((LoginRepositoryCompleteVoidData.AlreadyLogin) result).getMsg();

      view.getClass();
      Intrinsics.checkNotNullParameter(msg, "msg");

      // Reset the form inputs
      view.getViewModel().usernameError.setValue("");

      view.getViewModel().passwordError.setValue("");

      view.getViewModel().captchaError.setValue("");

      ((FormBinding) view.getBinding()).phoneInput.clearFocus();

      ((FormBinding) view.getBinding()).nameInput.clearFocus();

      ((FormBinding) view.getBinding()).emailInput.clearFocus();

      // Same one-shot gate as the three-strike branch, but launching LoginStateCollector variant 1
      // and sharing the same errorCount.
      if (view.errorCount < 1) {

        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(view),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            new LoginStateCollector(view, null, 1));

        view.errorCount++;
      }

      LoginViewModel fragmentViewModel = view.getViewModel();

      TextView errorView = ((FormBinding) view.getBinding()).tvErrorCaptchaEditText;

      Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorCaptchaEditText");

      fragmentViewModel.showError(errorView, msg);
    } else {

      // Any other subtype throws, so new LoginRepositoryCompleteVoidData variants must be handled
      // above.
      if (!(result instanceof LoginRepositoryCompleteVoidData.ForceChangePassword))
        throw new NoWhenBranchMatchedException();

      loginUseCase.buildLoginRequest("", "", "");

      view.setLoadingHidden(true);

      // The userId argument is taken from savedCaptcha; when it is null, no navigation happens and
      // only the loading indicator is hidden.
      String userId = view.savedCaptcha;

      if (userId != null) {

        HashMap data = new HashMap();

        data.put("userId", userId);

        NavController nav = NavHostFragment.findNavController(view);

        NavDestination entry = nav.getCurrentDestination();

        // Navigate only when the current destination knows the target action
        if (entry != null && entry.getAction(R.id.forceChangeFragment) != null) {

          Bundle bundle = new Bundle();
          if (data.containsKey("userId")) {

            bundle.putString("userId", (String) data.get("userId"));
          }

          // Passing null NavOptions navigates with the action's own defaults.
          nav.navigate(R.id.forceChangeFragment, bundle, null);
        }
      }
    }

    return Unit.INSTANCE;
  }
}
