/*
 * Runs the second step of a refund approval. It holds the typed password and the refund result as
 * LiveData, builds a refund request through homeUseCase, and collects the refund flow into
 * RefundResultCollector, which reacts through the view and resultLiveData. submitApproval is a
 * suspend-style method: it passes on the coroutine-suspended marker while collection is paused,
 * and otherwise returns Unit. HideProgressCoroutine shows the loading view when the flow starts.
 * Each outcome handled here or in the collector hides the loading view again and calls
 * buildRefundRequest with six empty strings.
 */
package refundapproval;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData;
import com.nornetia.qram.core.domain.model.RefundApprovalPassedData;
import core.event.ConsumableEvent;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.RefundRequest;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

import app.fragment.BasePresenter;
import app.fragment.LoadingDialogFragment;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;
import kotlin.Unit;

public final class ApprovalSecondStepViewModel extends BasePresenter {
	public final MutableLiveData<String> messageLiveData;
	public final HomeRequestBuilder homeUseCase;
	public final UtilityHelper utilityHelper;
	public final ViewHelper viewHelper;
	/**
	 * Holds the same instance as resultLiveData (set in the constructor), so observers of either
	 * one receive the serialized refund wrapped in a ConsumableEvent.
	 */
	public final MutableLiveData<ConsumableEvent<String>> resultData;
	public final MutableLiveData<ConsumableEvent<String>> resultLiveData;
	/**
	 * The fragment that shows loading, errors and navigation for every result branch.
	 */
	public final FragmentApprovalSecondStep view;

	public ApprovalSecondStepViewModel(FragmentApprovalSecondStep approvalSecondStep, HomeRequestBuilder homeRequestBuilder, ViewHelper viewHelper, UtilityHelper utilityHelper) {
		super();
		// Each check throws right away on a null argument; the names in quotes are only the labels
		// used in the exception message.
		Intrinsics.checkNotNullParameter(approvalSecondStep, "mView");
		Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
		Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
		Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
		this.view = approvalSecondStep;
		this.homeUseCase = homeRequestBuilder;
		this.viewHelper = viewHelper;
		this.utilityHelper = utilityHelper;
		this.messageLiveData = new MutableLiveData<>();
		this.resultLiveData = new MutableLiveData<>();
		// Aliasing rather than a second MutableLiveData keeps both fields pointing at one value.
		this.resultData = this.resultLiveData;
	}

	/**
	 * The six strings reach buildRefundRequest in a different order (MPAN, SFID, change, proof,
	 * status, reason) than they arrive here, so keep that mapping when either signature changes.
	 */
	public final Object submitApproval(String changeRequested, String approvalSFID, String approvalMPAN, String approvalStatus, String approvalReason, String proofOfTransaction, Continuation continuationImpl) {
		Unit unit = Unit.INSTANCE;
		// The fragment is used through its LoadingDialogFragment type for the loading and login
		// calls.
		LoadingDialogFragment loadingDialogFragment = this.view;
		MpanCacheSource invoke = this.homeUseCase.buildRefundRequest(approvalMPAN, approvalSFID, changeRequested, proofOfTransaction, approvalStatus, approvalReason);
		// An Error from building the request hides the loading view, calls buildRefundRequest with
		// empty strings and goes to login without starting any flow.
		if (invoke instanceof MpanCacheSource.Error) {
			loadingDialogFragment.setLoadingHidden(true);
			this.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			loadingDialogFragment.navigateToLogin();
			return unit;
		} else if (invoke instanceof MpanCacheSource.Success) {
			RefundRequest refundRequest = (RefundRequest) ((MpanCacheSource.Success) invoke).getData();
			// onStart runs HideProgressCoroutine kind 1 before the first emission, which shows the
			// loading view.
			Flow result = FlowKt.onStart(this.homeUseCase.refundFlow(refundRequest), new HideProgressCoroutine(this, null, 1));
			RefundResultCollector resultCollector = new RefundResultCollector(this);
			Object status = result.collect(resultCollector, continuationImpl);
			// Returning the suspended marker lets the caller's continuation resume once collection
			// finishes.
			if (status == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return status;
			}
			return unit;
		} else {
			// Reached only if the result is neither Error nor Success.
			throw new NoWhenBranchMatchedException();
		}
	}

	/** The supervisor password as typed; the clear button sets "". */
	public final void setData(String value) {
		this.messageLiveData.setValue(value);
	}

	/** Runs on every change of the typed password: a password holding a space is reset to "". */
	public final void validateContinueButton(boolean loading) {
		// For example "ab c" becomes "", while "abc" is left as it is; a null value is left
		// untouched.
		String text = this.messageLiveData.getValue();
		if (text != null && text.contains(" ")) {
			this.messageLiveData.setValue("");
		}
	}

	/**
	 * Continue: sends the refund of the transaction with the supervisor's id (from the first step)
	 * and this password, while the screen is at least started.
	 */
	public final void approve(RefundApprovalPassedData approvalData, String password) {
		// The password is stored on the fragment before ApprovalSubmitSuspend kind 0 is handed to
		// collectWhenStarted, so the field is already set when that block is scheduled.
		this.view.imageUri = password;
		this.view.collectWhenStarted(Lifecycle.State.STARTED, new ApprovalSubmitSuspend(this.view, null, 0));
	}

	/** The expired session is being renewed: the loading view shows. */
	public final void onRefreshStarted() {
		this.view.setLoadingHidden(false);
	}

	/** The renewal ended: a refused one sends the user to login. */
	public final void handleRefreshResult(Object resource) {
		// Loading is hidden for any result; only ForceLogout leaves the screen, and any other
		// result keeps the user here.
		this.view.setLoadingHidden(true);
		if (resource instanceof HomeRepositoryRefreshTokenData.ForceLogout) {
			this.view.navigateToLogin();
		}
	}
}
