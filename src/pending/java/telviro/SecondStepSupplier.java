package telviro;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.TelviRoPassedData;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

import h5.k_2;

/**
 * Each instance stands for one fragment callback, chosen by kind. Kinds 2 and 3 both return to the
 * transaction list. Any kind above 3 clears the message to an empty string.
 */
public final class SecondStepSupplier implements t5.a_2 {
	public final int kind;
	public final FragmentApprovalSecondStep step;

	public SecondStepSupplier(FragmentApprovalSecondStep notify, int i) {
		this.kind = i;
		this.step = notify;
	}

	@Override
	public final Object c() {
		int kind = this.kind;
		k_2 voidResult = k_2.a;
		FragmentApprovalSecondStep notify = this.step;
		// kind selects which of the fragment's callbacks this instance stands for
		switch(kind) {
			case 0:
				return N1.a_2.B(notify);

			case 1:
				// Parses the passedRefundData JSON from the navigation args into
				// TelviRoPassedData. Gson throws if the JSON is malformed.
				return (TelviRoPassedData)((Gson)((h5.d) notify.lazyHolder).getValue()).fromJson(((FragmentApprovalSecondStepArgs) notify.viewModel.getValue()).getPassedRefundData(), TelviRoPassedData.class);

			case 2:
				notify.navigateUpToTransactionList();
				return voidResult;

			case 3:
				notify.navigateUpToTransactionList();
				return voidResult;

			default:
				notify.getSecondStepViewModel().messageLiveData.k("");
				return voidResult;
		}
	}
}
