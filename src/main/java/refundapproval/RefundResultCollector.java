/*
 * Collects the refund flow started by submitApproval and turns each HomeRefundRepositoryData
 * result into a screen action. Success serializes the Refund with the fragment's Gson and posts
 * the JSON on resultLiveData. InvalidAuthority and Error show a message, RefreshToken starts
 * ApprovalSubmitSuspend kind 1 through collectWhenStarted, and ForceLogout goes to login. Any
 * other subtype throws NoWhenBranchMatchedException, and emit returns Unit without suspending.
 */
package refundapproval;

import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.HomeRefundRepositoryData;
import com.nornetia.qram.core.domain.model.response.Refund;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

import core.event.ConsumableEvent;

/**
 * Receives each refund flow result. Every branch first calls setLoadingHidden(true) and
 * buildRefundRequest with six empty strings, then acts on the result.
 */
public final class RefundResultCollector implements FlowCollector {
	/**
	 * Its view and homeUseCase are read on every emission.
	 */
	public final ApprovalSecondStepViewModel viewModel;

	public RefundResultCollector(ApprovalSecondStepViewModel secondStepViewModel) {
		this.viewModel = secondStepViewModel;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		HomeRefundRepositoryData homeRefundRepositoryData = (HomeRefundRepositoryData) obj;
		ApprovalSecondStepViewModel approvalViewModel = this.viewModel;
		FragmentApprovalSecondStep stepApproval = approvalViewModel.view;
		if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.Success) {
			stepApproval.setLoadingHidden(true);
			approvalViewModel.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			Refund data = (Refund) ((HomeRefundRepositoryData.Success) homeRefundRepositoryData).getData();
			stepApproval.getClass();
			Intrinsics.checkNotNullParameter(data, "data");
			ApprovalSecondStepViewModel viewModel18 = stepApproval.getSecondStepViewModel();
			// Serializes the Refund with the Gson held in the fragment's lazyHolder.
			String toJson = ((Gson) ((Lazy) stepApproval.lazyHolder).getValue()).toJson(data);
			Intrinsics.checkNotNullExpressionValue(toJson, "toJson(...)");
			viewModel18.getClass();
			// resultData is the same LiveData, so its observers also receive this event.
			viewModel18.resultLiveData.setValue(new ConsumableEvent(toJson));
		} else if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.InvalidAuthority) {
			stepApproval.setLoadingHidden(true);
			approvalViewModel.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			String msg = ((HomeRefundRepositoryData.InvalidAuthority) homeRefundRepositoryData).getMsg();
			// InvalidAuthority always passes 0 as the error code, while Error passes its own code.
			stepApproval.showError(0, msg);
		} else if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.Error) {
			stepApproval.setLoadingHidden(true);
			approvalViewModel.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			HomeRefundRepositoryData.Error error = (HomeRefundRepositoryData.Error) homeRefundRepositoryData;
			String msg2 = error.getMsg();
			stepApproval.showError(error.getErrorCode(), msg2);
		} else if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.RefreshToken) {
			stepApproval.setLoadingHidden(true);
			approvalViewModel.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			stepApproval.getClass();
			// Kind 1 differs from the kind 0 block that approve starts; it runs only once the
			// screen is at least STARTED.
			ApprovalSubmitSuspend stepable = new ApprovalSubmitSuspend(stepApproval, null, 1);
			stepApproval.collectWhenStarted(Lifecycle.State.STARTED, stepable);
		} else {
			if (!(homeRefundRepositoryData instanceof HomeRefundRepositoryData.ForceLogout)) {
				// Reached only by a subtype that none of the branches above handles.
				throw new NoWhenBranchMatchedException();
			}
			stepApproval.setLoadingHidden(true);
			approvalViewModel.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			stepApproval.navigateToLogin();
		}
		return Unit.INSTANCE;
	}
}
