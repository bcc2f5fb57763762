/*
 * Collects login results like ForgotIdLoginResultHandler, but on success it restarts the countdown
 * instead of navigating. Each branch calls setLoadingHidden(true) first. A plain error clears the
 * pin and shows a snackbar, a forced logout goes to login, and the three-time error calls
 * showErrorAndReset. Any other subtype throws NoWhenBranchMatchedException.
 */
package forgotid.stepfour;

import handlers.ForgotIdTickHandler;

import app.security.ResultHandler;

import app.ui.binding.FragmentForgotIdStepFourBinding;

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import widget.AppSnackbar;

import timer.ForgotIdCountDownTimer;
import timer.ForgotIdStepFourRepository;

public final class ForgotIdTimerLoginHandler implements FlowCollector {
   public final ForgotIdStepFourViewModel viewModel;

   public ForgotIdTimerLoginHandler(ForgotIdStepFourViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      LoginRepositoryErrorThreeTimeVoidData data = (LoginRepositoryErrorThreeTimeVoidData)value;
      ForgotIdFragmentStepFour fragment = this.viewModel.view;
      if (data instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
         fragment.setLoadingHidden(true);
         // The timer is cancelled through timerHelper before a new one is stored in
         // timerHelper.timer, which is then left referencing only the new countdown.
         fragment.getForgotIdViewModel().timerHelper.cancel();
         ForgotIdStepFourViewModel stepViewModel = fragment.getForgotIdViewModel();
         ForgotIdStepFourRepository timerHelper = stepViewModel.timerHelper;
         // Both callbacks are bound to the step view model taken from the fragment.
         ForgotIdTickHandler onTick = new ForgotIdTickHandler(stepViewModel, 4);
         ResultHandler onFinish = new ResultHandler(stepViewModel, 6);
         // Restart the five-minute countdown.
         timerHelper.timer = (new ForgotIdCountDownTimer(300000L, onTick, onFinish)).start();
      } else if (data instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
         fragment.setLoadingHidden(true);
         String msg = ((LoginRepositoryErrorThreeTimeVoidData.Error)data).getMsg();
         fragment.getForgotIdViewModel().setPin("");
         AppSnackbar.make(((FragmentForgotIdStepFourBinding)fragment.requireBinding()).rootView, msg).show();
      } else if (data instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
         fragment.setLoadingHidden(true);
         fragment.navigateToLogin();
      } else {
         // The three-time error is tested last here, and any subtype not matched by then throws.
         if (!(data instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime)) {
            throw new NoWhenBranchMatchedException();
         }

         fragment.setLoadingHidden(true);
         fragment.showErrorAndReset(((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime)data).getMsg());
      }

      // emit returns Unit without suspending.
      return Unit.INSTANCE;
   }
}
