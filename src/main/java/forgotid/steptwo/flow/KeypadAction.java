/*
 * Runs one keypad or navigation action for the forgot-id phone-number screen, chosen by the index
 * fixed at construction. Digit indexes extend the fragment's enteredNumber and push it to the view
 * model, whose LiveData feeds the display. The other indexes delete, go back, validate and
 * continue, supply injection parameters, or jump to another destination. The fragment is shared
 * mutable state: enteredNumber lives there, and every instance reads and writes it directly, so
 * instances with different indexes work together only through that field.
 */
package forgotid.steptwo.flow;

import app.ui.binding.FragmentForgotIdStepTwoBinding;

import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import text.PathJoiner;

import kotlin.text.StringsKt;

public final class KeypadAction implements Function0 {
    /**
     * Cases 0 through 13 are explicit, and any other value falls to default, which enters 6.
     */
    public final int index;
    public final ForgotIdFragmentStepTwo fragment;

    public KeypadAction(ForgotIdFragmentStepTwo forgotIdFragmentStepTwo, int i) {
        this.index = i;
        this.fragment = forgotIdFragmentStepTwo;
    }

    // Each index stands for one button of the keypad screen.
    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        final ForgotIdFragmentStepTwo forgotIdFragmentStepTwo = this.fragment;
        // Index order differs from digit order: 0 enters 1, 1 to 3 enter 7 to 9, 4 enters 0, 10 to
        // 13 enter 2 to 5, and default enters 6.
        switch (i) {
            case 0:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "1");
                // The field is reassigned before posting, so the view model receives the joined
                // string, not the previous one.
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 1:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "7");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 2:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "8");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 3:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "9");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 4:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "0");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 5:
                // Unlike the other cases, this one changes nothing and returns a Koin parameters
                // holder wrapping the fragment, so a caller can use its result as injection
                // parameters.
                return ParametersHolderKt.parametersOf(forgotIdFragmentStepTwo);
            case 6:
                CharSequence charSequence = forgotIdFragmentStepTwo.enteredNumber;
                // Nothing is posted when the number is empty. Otherwise the posted value is
                // enteredNumber with its last character dropped, so "123" posts "12".
                if (charSequence.length() > 0) {
                    ForgotIdStepTwoViewModel phoneViewModel = forgotIdFragmentStepTwo.getPhoneViewModel();
                    String number = forgotIdFragmentStepTwo.enteredNumber;
                    if (number != null && number.length() != 0) {
                        number = number.substring(0, number.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
                    }
                    Intrinsics.checkNotNull(number);
                    phoneViewModel.postNumber(number);
                }
                return unit;
            case 7:
                forgotIdFragmentStepTwo.navigateUp();
                return unit;
            case 8:
                // Empty and whitespace-only numbers both put the same error text into
                // tvErrorEditText through the ViewHelper. Only a number with a non-blank character
                // moves on.
                if (forgotIdFragmentStepTwo.enteredNumber.length() == 0) {
                    ForgotIdStepTwoViewModel phoneViewModel = forgotIdFragmentStepTwo.getPhoneViewModel();
                    TextView tvErrorEditText = ((FragmentForgotIdStepTwoBinding) forgotIdFragmentStepTwo.requireBinding()).tvErrorEditText;
                    Intrinsics.checkNotNullExpressionValue(tvErrorEditText, "tvErrorEditText");
                    String string = forgotIdFragmentStepTwo.getString(R.string.forgot_id_step_one_error_edt);
                    // getClass() here only forces a null check on the view model.
                    phoneViewModel.getClass();
                    phoneViewModel.viewHelper.setTextOrDefault(tvErrorEditText, string);
                } else {
                    String str = forgotIdFragmentStepTwo.enteredNumber;
                    if (StringsKt.isBlank(str)) {
                        ForgotIdStepTwoViewModel phoneViewModel = forgotIdFragmentStepTwo.getPhoneViewModel();
                        TextView tvErrorEditText = ((FragmentForgotIdStepTwoBinding) forgotIdFragmentStepTwo.requireBinding()).tvErrorEditText;
                        Intrinsics.checkNotNullExpressionValue(tvErrorEditText, "tvErrorEditText");
                        String string = forgotIdFragmentStepTwo.getString(R.string.forgot_id_step_one_error_edt);
                        phoneViewModel.getClass();
                        phoneViewModel.viewHelper.setTextOrDefault(tvErrorEditText, string);
                    } else {
                        // The email comes from the ForgotIdFragmentStepTwoArgs held lazily by the
                        // fragment, so the screen must have been opened with a userEmail argument.
                        // Both values must be non-null, or ActionToStepThree throws.
                        String userEmail = ((ForgotIdFragmentStepTwoArgs) forgotIdFragmentStepTwo.viewModel.getValue()).getUserEmail();
                        forgotIdFragmentStepTwo.dispatchAction(new ActionToStepThree(userEmail, str));
                    }
                }
                return unit;
            case 9: {
                // Navigates by a bare action id and passes no arguments.
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131361864);
                forgotIdFragmentStepTwo.dispatchAction(directions);
                return unit;
            }
            case 10:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "2");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 11:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "3");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 12:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "4");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            case 13:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "5");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
            default:
                forgotIdFragmentStepTwo.enteredNumber = PathJoiner.join(forgotIdFragmentStepTwo.enteredNumber, "6");
                forgotIdFragmentStepTwo.getPhoneViewModel().postNumber(forgotIdFragmentStepTwo.enteredNumber);
                return unit;
        }
    }
}
