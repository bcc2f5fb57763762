/*
 * Handles the result of a home registration call for the login fragment. On success it clears the
 * error counter, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the current
 * activity. Error and forced-logout results hide the loading indicator and show a captcha or
 * generic error.
 */
package app.login.observers;

import kotlin.NoWhenBranchMatchedException;

import android.content.Intent;

import com.nornetia.qram.core.domain.model.HomeRepositoryRegisterData;
import com.nornetia.qram.feature.login.login.FragmentLogin;
import com.nornetia.qram.feature.main.MainActivity;

import kotlin.Unit;

public final class HomeRegisterCollector implements kotlinx.coroutines.flow.FlowCollector {

  public final LoginViewModel viewModel;

  public HomeRegisterCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {

    HomeRepositoryRegisterData result = (HomeRepositoryRegisterData) value;

    FragmentLogin view = viewModel.view;

    if (result instanceof HomeRepositoryRegisterData.SuccessWithNothing) {

      view.setLoadingHidden(true);

      // Zeroing the counter lets the next login failure launch LoginStateCollector again.
      view.errorCount = 0;

      androidx.fragment.app.FragmentActivity activity = view.requireActivity();

      Intent intent = new Intent(activity, MainActivity.class);

      // FLAG_ACTIVITY_CLEAR_TOP
      intent.setFlags(67108864);

      activity.startActivity(intent, null);

      // Finishing after startActivity removes the login activity, so Back does not return to it.
      activity.finish();
    } else if (result instanceof HomeRepositoryRegisterData.Error) {

      view.setLoadingHidden(true);

      view.showCaptchaError(((HomeRepositoryRegisterData.Error) result).getMsg());
    } else {

      // Unhandled subtypes throw, so every HomeRepositoryRegisterData variant needs its own
      // branch.
      if (!(result instanceof HomeRepositoryRegisterData.ForceLogout))
        throw new NoWhenBranchMatchedException();

      view.setLoadingHidden(true);

      view.showGenericError();
    }

    return Unit.INSTANCE;
  }
}
