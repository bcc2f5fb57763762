/*
 * Packs four fragment callbacks behind one Function0 chosen by classId. Case 0 dispatches the
 * action to otpFragment, and case 1 returns the fragment's NavController. Case 2 parses the view
 * model's forgot-password JSON into a ForgotPassHelper with the lazily provided Gson, and other
 * values call navigateUp. Cases 1 and 2 return their value, while 0 and the default return Unit.
 */
package app.newpass;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.gson.Gson;
import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.ForgotPassHelper;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewPassStepCallback implements Function0 {
    // selects which of the merged callbacks this instance runs
    public final int classId;
    public final NewPassFirstStepFrag fragment;

    public NewPassStepCallback(NewPassFirstStepFrag newPassFirstStepFrag, int i) {
        this.classId = i;
        this.fragment = newPassFirstStepFrag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NewPassFirstStepFrag newPassFirstStepFrag = this.fragment;
        switch (this.classId) {
            case 0:
                newPassFirstStepFrag.dispatchAction(new ActionOnlyNavDirections(R.id.action_newPassFirstStepFragment_To_otpFragment));
                break;
            case 1:
                return androidx.navigation.fragment.NavHostFragment.findNavController(newPassFirstStepFrag);
            case 2:
                // Reading lazyHelper through Lazy.getValue runs its initialiser on first use.
                // Gson's fromJson yields null for null or empty JSON, so callers may receive null.
                return (ForgotPassHelper) ((Gson) ((Lazy) newPassFirstStepFrag.lazyHelper).getValue()).fromJson(((newpass.NewPassFirstStepViewModel) newPassFirstStepFrag.viewModelDelegate.getValue()).getForgotPassJson(), ForgotPassHelper.class);
            default:
                newPassFirstStepFrag.navigateUp();
                break;
        }
        return unit;
    }
}
