/*
 * One Function1 class serves four handlers for the step-four fragment, chosen by id. Id 0
 * navigates on a Unit value, 1 writes a formatted countdown into timerText, and 2 toggles the
 * resend controls. Any other id stores a pin string into the fragment and shows it in pinInput.
 * Every branch returns Unit, and branches 1 and 2 ignore null values.
 */
package forgotid.stepfour;

import app.fragment.LoadingDialogFragment;

import app.ui.binding.FragmentForgotIdStepFourBinding;

import android.text.format.DateUtils;

import androidx.navigation.ActionOnlyNavDirections;

import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotIdStepFourObserver implements Function1<Object, Unit> {
   public final int id;
   public final ForgotIdFragmentStepFour fragment;

   public ForgotIdStepFourObserver(ForgotIdFragmentStepFour fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke(Object value) {
      Unit result;
      switch(this.id) {
         case 0:
            // The fragment is cast to LoadingDialogFragment to dispatch the action, so this id
            // needs a fragment of that type.
            Intrinsics.checkNotNullParameter((Unit)value, "it");
            ((LoadingDialogFragment)this.fragment).dispatchAction(new ActionOnlyNavDirections(2131361860));
            result = Unit.INSTANCE;
            break;
         case 1:
            Long seconds = (Long)value;
            if (seconds != null) {
               // formatElapsedTime renders seconds as MM:SS, or H:MM:SS past an hour. For example,
               // 125 becomes 02:05, which is appended after a string resource and a space.
               String elapsed = DateUtils.formatElapsedTime(seconds);
               ((FragmentForgotIdStepFourBinding)this.fragment.requireBinding()).timerText.setText((CharSequence)(this.fragment.getString(2131951955) + " " + elapsed));
            }

            result = Unit.INSTANCE;
            break;
         case 2:
            Boolean enabled = (Boolean)value;
            if (enabled != null) {
               // resendButton and resendText get opposite clickable states. true makes the button
               // clickable and the text not, and each state sets its own text colour.
               boolean clickable = enabled;
               ForgotIdFragmentStepFour owner = this.fragment;
               ((FragmentForgotIdStepFourBinding)owner.requireBinding()).resendButton.setClickable(clickable);
               if (clickable) {
                  ((FragmentForgotIdStepFourBinding)owner.requireBinding()).resendText.setClickable(false);
                  ((FragmentForgotIdStepFourBinding)owner.requireBinding()).resendText.setTextColor(owner.getResources().getColor(2131099765, null));
               } else {
                  ((FragmentForgotIdStepFourBinding)owner.requireBinding()).resendText.setTextColor(owner.getResources().getColor(2131099902, null));
                  ((FragmentForgotIdStepFourBinding)owner.requireBinding()).resendText.setClickable(true);
               }
            }

            result = Unit.INSTANCE;
            break;
         default:
            Intrinsics.checkNotNullParameter((String)value, "it");
            this.fragment.lastInput = (String)value;
            // The input length is compared with maxAttempts. For example, with maxAttempts 6 a
            // seven-character value resets the pin to empty before pinInput is set from
            // fragment.lastInput.
            if (this.fragment.lastInput.length() > this.fragment.maxAttempts) {
               this.fragment.getForgotIdViewModel().setPin("");
            }

            ((FragmentForgotIdStepFourBinding)this.fragment.requireBinding()).pinInput.setText(this.fragment.lastInput);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
