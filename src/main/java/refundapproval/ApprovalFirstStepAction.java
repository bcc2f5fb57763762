/*
 * Picks an action on the first approval screen by the index fixed at construction, so one
 * Function0 class serves several callbacks.
 */
package refundapproval;

import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;

import kotlin.Unit;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class ApprovalFirstStepAction implements Function0 {
    public final int index;
    public final FragmentApprovalFirstStep step;

    public ApprovalFirstStepAction(FragmentApprovalFirstStep step, int i) {
        this.index = i;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        FragmentApprovalFirstStep step = this.step;
        // Indexes 0 and 1 both navigate up, and 2 empties the id held in the view model's
        // dataLiveData; any other index returns a Koin parameters holder wrapping the fragment
        // instead of Unit.
        switch (i) {
            case 0:
                step.navigateUp();
                return unit;
            case 1:
                step.navigateUp();
                return unit;
            case 2:
                step.getApprovalViewModel().dataLiveData.setValue("");
                return unit;
            default:
                return ParametersHolderKt.parametersOf(step);
        }
    }
}
