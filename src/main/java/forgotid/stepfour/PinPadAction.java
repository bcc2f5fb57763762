/*
 * Bundles every pin-pad key and screen action of the step-four fragment into one Function0, with
 * id choosing the case. Digit keys extend fragment.lastInput through PathJoiner.append and pass
 * the result to setPin. Backspace sends a shortened copy to setPin, and submit launches a collect
 * once the input is long enough. The remaining ids start the first collect, go back, build Koin
 * parameters, or cancel the timer and navigate. Every case except 5 returns Unit.
 */
package forgotid.stepfour;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import strings.PathJoiner;

public final class PinPadAction implements Function0 {
   public final int id;
   public final ForgotIdFragmentStepFour fragment;

   public PinPadAction(ForgotIdFragmentStepFour fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   // Each id stands for one pin-pad key or screen action.
   @Override
   public final Object invoke() {
      Object result;
      switch(this.id) {
         case 0:
            result = Unit.INSTANCE;
            // STARTED is passed to launchCollect with the suspend lambda of id 0, while submit
            // uses id 1.
            this.fragment.launchCollect(Lifecycle.State.STARTED, new PinPadSuspendLambda(this.fragment, null, 0));
            break;
         case 1:
            result = Unit.INSTANCE;
            // Ids do not follow key order: 1 to 4 give digits 6 to 9, 7 gives 0, 11 to 14 give 1
            // to 4, and the default gives 5.
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "6");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 2:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "7");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 3:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "8");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 4:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "9");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 5:
            // parametersOf wraps the fragment as Koin injection parameters. This is the only case
            // whose result is not Unit.
            result = ParametersHolderKt.parametersOf(this.fragment);
            break;
         case 6:
            result = Unit.INSTANCE;
            this.fragment.navigateUp();
            break;
         case 7:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "0");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 8:
            result = Unit.INSTANCE;
            // Backspace passes the shortened text only to setPin and does not change lastInput
            // here. For example, lastInput 1234 sends 123.
            if (this.fragment.lastInput.length() > 0) {
               ForgotIdStepFourViewModel viewModel = this.fragment.getForgotIdViewModel();
               String pin = this.fragment.lastInput;
               if (pin != null && pin.length() != 0) {
                  pin = pin.substring(0, pin.length() - 1);
                  Intrinsics.checkNotNullExpressionValue(pin, "substring(...)");
               }
               Intrinsics.checkNotNull(pin);
               viewModel.setPin(pin);
            }
            break;
         case 9:
            result = Unit.INSTANCE;
            // The countdown is cancelled before the screen is left, even if no navigation follows.
            this.fragment.getForgotIdViewModel().timerHelper.cancel();
            Bundle bundle = new Bundle();
            NavController navController = NavHostFragment.findNavController(this.fragment);
            NavDestination destination = navController.getCurrentDestination();
            // navigate is called only when the current destination defines this action, because
            // NavController throws IllegalArgumentException for an action it cannot find.
            if (destination != null && destination.getAction(2131361859) != null) {
               navController.navigate(2131361859, bundle, (NavOptions)null);
            }
            break;
         case 10:
            result = Unit.INSTANCE;
            // Submit needs at least four characters, or exactly maxAttempts characters. With
            // maxAttempts 6, 123 does nothing and 1234 launches the lambda with id 1.
            if (this.fragment.lastInput.length() > 3 || this.fragment.lastInput.length() == this.fragment.maxAttempts) {
               this.fragment.launchCollect(Lifecycle.State.STARTED, new PinPadSuspendLambda(this.fragment, null, 1));
            }
            break;
         case 11:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "1");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 12:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "2");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 13:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "3");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         case 14:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "4");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
            break;
         default:
            result = Unit.INSTANCE;
            this.fragment.lastInput = PathJoiner.append(this.fragment.lastInput, "5");
            this.fragment.getForgotIdViewModel().setPin(this.fragment.lastInput);
      }

      return result;
   }
}
