/*
 * One Function1 serves four callbacks of a CustomOtpFragment, and the branch is fixed by caseId at
 * construction. Each branch receives one observed value and writes it to the fragment's views or
 * fields. Case 0 turns a ForgotPassHelper into JSON and navigates with it as "userData". Case 1
 * mirrors an OTP string into the input field. Case 2 shows a countdown. Every other id sets which
 * of the two buttons can be clicked. Each branch returns Unit, and cases 2 and the default ignore
 * null.
 */
package feature.otp;

import app.ui.binding.FragmentOtpCustomBinding;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.ForgotPassHelper;
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;

import kotlin.Unit;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class CustomOtpFragmentLambda implements Function1<Object, Unit> {
    /**
     * Only 0, 1 and 2 have their own branch, so any other value, negative ones too, runs the
     * default branch.
     */
    public final int caseId;
    public final CustomOtpFragment fragment;

    public CustomOtpFragmentLambda(CustomOtpFragment customOtpFragment, int i) {
        this.caseId = i;
        this.fragment = customOtpFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ForgotPassHelper forgotPassHelper = (ForgotPassHelper) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgotPassHelper, "it");
                CustomOtpFragment customOtpFragment = this.fragment;
                // The Gson instance comes from the fragment's lazy field and is created on first
                // use. The whole helper object is serialized into the single string that is passed
                // on.
                String json = ((Gson) ((kotlin.Lazy) customOtpFragment.lazyCache).getValue()).toJson(forgotPassHelper);
                HashMap arguments = new HashMap();
                if (json == null) {
                    throw new IllegalArgumentException("Argument \"userData\" is marked as non-null but was passed a null value.");
                }
                arguments.put("userData", json);
                NavController findNavController = androidx.navigation.fragment.NavHostFragment.findNavController(customOtpFragment);
                NavDestination graph = findNavController.getCurrentDestination();
                // navigate is called only when the current destination declares this action.
                // NavController throws when it is asked for an action the current destination
                // lacks. When the action is missing, the event is dropped and nothing happens.
                if (graph != null && graph.getAction(2131361854) != null) {
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("userData")) {
                        bundle.putString("userData", (String) arguments.get("userData"));
                    }
                    findNavController.navigate(2131361854, bundle, null);
                    break;
                }
                break;
            case 1:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                CustomOtpFragment customOtpFragment2 = this.fragment;
                // The fragment field takes the string before the length check. A value longer than
                // otpLength still lands in the field and in the input, while only the view model
                // is reset to "".
                customOtpFragment2.otpCode = str;
                if (str.length() > customOtpFragment2.otpLength) {
                    customOtpFragment2.getViewModel().setOtpCode("");
                }
                ((FragmentOtpCustomBinding) customOtpFragment2.requireBinding()).otpInput.setText(customOtpFragment2.otpCode);
                break;
            case 2:
                Long seconds = (Long) obj;
                if (seconds != null) {
                    // formatElapsedTime turns a count of seconds into clock text, for example 125
                    // into "02:05". The label is a string resource, then a space, then that text.
                    String formatElapsedTime = DateUtils.formatElapsedTime(seconds.longValue());
                    CustomOtpFragment customOtpFragment3 = this.fragment;
                    ((FragmentOtpCustomBinding) customOtpFragment3.requireBinding()).timerText.setText(customOtpFragment3.getString(2131951955) + " " + formatElapsedTime);
                    break;
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                // A null value changes nothing. true makes the primary button clickable, makes the
                // resend text unclickable and recolours it. false makes the resend text clickable
                // and leaves its colour as it was.
                if (bool != null) {
                    CustomOtpFragment customOtpFragment4 = this.fragment;
                    ((FragmentOtpCustomBinding) customOtpFragment4.requireBinding()).primaryButton.setClickable(bool.booleanValue());
                    if (bool.booleanValue()) {
                        ((FragmentOtpCustomBinding) customOtpFragment4.requireBinding()).resendText.setClickable(false);
                        ((FragmentOtpCustomBinding) customOtpFragment4.requireBinding()).resendText.setTextColor(customOtpFragment4.getResources().getColor(2131099765, null));
                        break;
                    } else {
                        ((FragmentOtpCustomBinding) customOtpFragment4.requireBinding()).resendText.setClickable(true);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
