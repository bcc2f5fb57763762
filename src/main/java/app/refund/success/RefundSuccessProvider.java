/*
 * Performs one of three refund success actions, selected by the kind given at construction. Kind 0
 * navigates to the home screen and returns Unit, and kind 1 wraps the fragment in Koin parameters.
 * Any other kind decodes the screen's passedData JSON into a Refund. Each call reads the
 * fragment's fields at that moment, so the last kind needs the fragment's lazy fields to resolve.
 */
package app.refund.success;

import androidx.navigation.ActionOnlyNavDirections;
import org.koin.core.parameter.ParametersHolderKt;

import com.google.gson.Gson;
import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.response.Refund;
import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefundSuccessProvider implements Function0 {
    public final int kind;
    public final FragmentRefundSuccess fragment;

    public RefundSuccessProvider(FragmentRefundSuccess fragmentRefundSuccess, int kind) {
        this.kind = kind;
        this.fragment = fragmentRefundSuccess;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FragmentRefundSuccess fragmentRefundSuccess = this.fragment;
        switch (kind) {
            case 0:
                ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_refundSuccessFragment_to_homeFragment);
                // Dereferences the fragment so that a null fragment throws NullPointerException
                // before any action is dispatched.
                fragmentRefundSuccess.getClass();
                fragmentRefundSuccess.dispatchAction(navAction);
                return Unit.INSTANCE;
            case 1:
                return ParametersHolderKt.parametersOf(fragmentRefundSuccess);
            default:
                // The Gson instance comes from gsonLazy and the JSON string from the
                // FragmentRefundSuccessArgs in argsLazy; malformed JSON makes Gson throw
                // JsonSyntaxException.
                return (Refund) ((Gson) ((Lazy) fragmentRefundSuccess.gsonLazy).getValue()).fromJson(((FragmentRefundSuccessArgs) fragmentRefundSuccess.argsLazy.getValue()).getPassedData(), Refund.class);
        }
    }
}
