/*
 * Reacts to each login result emitted by a flow, updating the fragment that the view model holds.
 * A success posts a navigation event, and the three-time error calls showErrorAndReset with its
 * message. A plain error clears the pin and shows its message in a snackbar, and a forced logout
 * navigates to login. Any other subtype ends collection with NoWhenBranchMatchedException.
 */
package forgotid.stepfour;

import app.ui.binding.FragmentForgotIdStepFourBinding;

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;

import core.event.ConsumableEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import widget.AppSnackbar;

/**
 * Handles each login result. Every branch first calls setLoadingHidden(true).
 */
public final class ForgotIdLoginResultHandler implements FlowCollector {
   public final ForgotIdStepFourViewModel viewModel;

   public ForgotIdLoginResultHandler(ForgotIdStepFourViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      LoginRepositoryErrorThreeTimeVoidData data = (LoginRepositoryErrorThreeTimeVoidData)value;
      ForgotIdFragmentStepFour fragment = this.viewModel.view;
      if (data instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
         fragment.setLoadingHidden(true);
         // setValue must run on the main thread. The ConsumableEvent carries nothing beyond Unit.
         fragment.getForgotIdViewModel().mutableNavigation.setValue(new ConsumableEvent(Unit.INSTANCE));
      } else if (data instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
         fragment.setLoadingHidden(true);
         fragment.showErrorAndReset(((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime)data).getMsg());
      } else if (data instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
         fragment.setLoadingHidden(true);
         String msg = ((LoginRepositoryErrorThreeTimeVoidData.Error)data).getMsg();
         // The pin is reset to the empty string before the snackbar with the error message is
         // shown.
         fragment.getForgotIdViewModel().setPin("");
         AppSnackbar.make(((FragmentForgotIdStepFourBinding)fragment.requireBinding()).rootView, msg).show();
      } else {
         if (!(data instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout)) {
            throw new NoWhenBranchMatchedException();
         }

         fragment.setLoadingHidden(true);
         fragment.navigateToLogin();
      }

      // emit never suspends and returns Unit for every handled subtype.
      return Unit.INSTANCE;
   }
}
