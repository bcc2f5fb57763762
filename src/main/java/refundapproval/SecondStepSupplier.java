/*
 * Zero-argument callback bound to the second-step fragment, its action chosen by kind. Kind 0
 * returns the NavController, kind 1 parses the passedRefundData JSON into
 * RefundApprovalPassedData, kinds 2 and 3 navigate up to the transaction list, and any other kind
 * clears the typed password.
 */
package refundapproval;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.RefundApprovalPassedData;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondStepSupplier implements Function0 {
	public final int kind;
	public final FragmentApprovalSecondStep step;

	public SecondStepSupplier(FragmentApprovalSecondStep notify, int i) {
		this.kind = i;
		this.step = notify;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Unit voidResult = Unit.INSTANCE;
		FragmentApprovalSecondStep notify = this.step;
		// kind selects which of the fragment's callbacks this instance stands for
		switch(kind) {
			case 0:
				return NavHostFragment.findNavController(notify);

			case 1:
				// Requires getApprovalArgs to return FragmentApprovalSecondStepArgs; the JSON is
				// parsed with the fragment's lazily held Gson.
				return (RefundApprovalPassedData)((Gson)((Lazy) notify.lazyHolder).getValue()).fromJson(((FragmentApprovalSecondStepArgs) notify.getApprovalArgs()).getPassedRefundData(), RefundApprovalPassedData.class);

			case 2:
				notify.navigateUpToTransactionList();
				return voidResult;

			case 3:
				notify.navigateUpToTransactionList();
				return voidResult;

			default:
				// Writing "" to messageLiveData has the same effect as setData(""), which clears
				// the typed password.
				notify.getSecondStepViewModel().messageLiveData.setValue("");
				return voidResult;
		}
	}
}
