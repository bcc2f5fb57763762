/*
 * Runs one keypad or screen action for a CustomOtpFragment, and the caseId given at construction
 * picks which. Digit cases append one character to the fragment's otpCode and then push the new
 * code to the view model, so both hold the same string afterwards. Other cases delete the last
 * digit, start OTP validation, navigate, or build Koin parameters holding the fragment. The case
 * numbers do not follow the digits: 12 to 14 give 1 to 3, the default gives 4, 0 to 4 give 5 to 9,
 * and 8 gives 0.
 */
package feature.otp;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;

import kotlin.Unit;

import strings.PathJoiner;

import kotlin.jvm.functions.Function0;

public final class OtpKeypadAction implements Function0 {
    public final int caseId;
    public final CustomOtpFragment fragment;

    public OtpKeypadAction(CustomOtpFragment customOtpFragment, int i) {
        this.caseId = i;
        this.fragment = customOtpFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // STARTED is the lifecycle state passed to launchCollect for both validation cases, 7 and
        // 11.
        Lifecycle.State state = Lifecycle.State.STARTED;
        CustomOtpFragment customOtpFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                // The fragment field is updated first and the same string then goes to the view
                // model. Each digit case repeats this order, so both hold the same code.
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "5");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 1:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "6");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 2:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "7");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 3:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "8");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 4:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "9");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 5:
                // Unlike every other case, this one returns a Koin parameter holder with the
                // fragment, not Unit.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(customOtpFragment);
            case 6:
                customOtpFragment.navigateUp();
                return unit;
            case 7:
                // Case 7 starts validation variant 0 without looking at the code. Case 11 starts
                // variant 1 only after a length check.
                customOtpFragment.launchCollect(state, new ValidateOtpCoroutine(customOtpFragment, null, 0));
                return unit;
            case 8:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "0");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 9:
                // An empty code is left alone. Otherwise the code minus its last character goes to
                // the view model, for example "1234" becomes "123". The otpCode field is not
                // changed in this branch.
                if (customOtpFragment.otpCode.length() > 0) {
                    Flags viewModel = customOtpFragment.getViewModel();
                    String str = customOtpFragment.otpCode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
                    int length = str.length();
                    if (length != 0) {
                        length--;
                    }
                    String substring = str.substring(0, length);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    viewModel.setOtpCode(substring);
                }
                return unit;
            case 10:
                // The action id is sent with no arguments. The fragment's own dispatchAction
                // performs the navigation.
                androidx.navigation.ActionOnlyNavDirections actionOnlyNavDirections = new androidx.navigation.ActionOnlyNavDirections(2131361853);
                customOtpFragment.getClass();
                customOtpFragment.dispatchAction(actionOnlyNavDirections);
                return unit;
            case 11:
                // Validation starts when the code has more than three digits or exactly otpLength
                // digits. For example, with otpLength 6, "1234" passes and "123" fails. With
                // otpLength 3, "123" passes through the second test.
                if (customOtpFragment.otpCode.length() > 3 || customOtpFragment.otpCode.length() == customOtpFragment.otpLength) {
                    customOtpFragment.launchCollect(state, new ValidateOtpCoroutine(customOtpFragment, null, 1));
                }
                return unit;
            case 12:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "1");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 13:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "2");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            case 14:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "3");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
            // The default handles caseId 15 and any other id that no case names, and appends "4".
            default:
                customOtpFragment.otpCode = PathJoiner.append(customOtpFragment.otpCode, "4");
                customOtpFragment.getViewModel().setOtpCode(customOtpFragment.otpCode);
                return unit;
        }
    }
}
