package F4;

import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;

import h5.k_2;

import N1.BitMixer;

import t5.a_2;

public final class ApprovalFirstStepAction implements a_2 {
    public final int index;
    public final FragmentApprovalFirstStep step;

    public ApprovalFirstStepAction(FragmentApprovalFirstStep step, int i) {
        this.index = i;
        this.step = step;
    }

    @Override
    public final Object c() {
        int i = this.index;
        k_2 unit = k_2.a;
        FragmentApprovalFirstStep step = this.step;
        // index is fixed at construction. 0 and 1 both navigate up, 2 resets dataLiveData to an
        // empty string, and any other value returns BitMixer.mix(step) instead of unit.
        switch (i) {
            case 0:
                step.navigateUp();
                return unit;
            case 1:
                step.navigateUp();
                return unit;
            case 2:
                step.getApprovalViewModel().dataLiveData.k("");
                return unit;
            default:
                return BitMixer.mix(step);
        }
    }
}
