package telviro;

import androidx.lifecycle.D_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.RefundRequest;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

import app.fragment.BasePresenter;
import app.fragment.LoadingDialogFragment;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;
import h5.k_2;

/**
 * Second approval step presenter. It owns the message and result LiveData and drives the refund
 * submission.
 */
public final class ApprovalSecondStepViewModel extends BasePresenter {
	public final D_2 messageLiveData;
	public final HomeRequestBuilder homeUseCase;
	public final UtilityHelper utilityHelper;
	public final ViewHelper viewHelper;
	public final D_2 resultData;
	public final D_2 resultLiveData;
	public final FragmentApprovalSecondStep view;

	public ApprovalSecondStepViewModel(FragmentApprovalSecondStep approvalSecondStep, HomeRequestBuilder homeRequestBuilder, ViewHelper viewHelper, UtilityHelper utilityHelper) {
		super();
		u5.i_2.f(approvalSecondStep, "mView");
		u5.i_2.f(homeRequestBuilder, "homeUseCase");
		u5.i_2.f(viewHelper, "viewHelper");
		u5.i_2.f(utilityHelper, "utilityHelper");
		this.view = approvalSecondStep;
		this.homeUseCase = homeRequestBuilder;
		this.viewHelper = viewHelper;
		this.utilityHelper = utilityHelper;
		this.messageLiveData = new D_2();
		this.resultLiveData = new D_2();
		// resultData is the same object as resultLiveData, so a value posted to either is seen
		// through both.
		this.resultData = this.resultLiveData;
	}

	public final Object submitApproval(String changeRequested, String approvalSFID, String approvalMPAN, String approvalStatus, String approvalReason, String proofOfTransaction, m5.g continuationImpl) {
		k_2 unit = k_2.a;
		LoadingDialogFragment loadingDialogFragment = this.view;
		// The argument order differs from this method's parameters: MPAN, SFID, changeRequested,
		// proof, status, reason.
		MpanCacheSource invoke = this.homeUseCase.buildRefundRequest(approvalMPAN, approvalSFID, changeRequested, proofOfTransaction, approvalStatus, approvalReason);
		if (invoke instanceof MpanCacheSource.Error) {
			loadingDialogFragment.setLoadingVisible(true);
			// Before going to login, the request is built again with six empty strings, and its
			// return value is discarded.
			this.homeUseCase.buildRefundRequest("", "", "", "", "", "");
			loadingDialogFragment.navigateToLogin();
			return unit;
		} else if (invoke instanceof MpanCacheSource.Success) {
			RefundRequest refundRequest = (RefundRequest) ((MpanCacheSource.Success) invoke).getData();
			// Kind 1 hides the loading view. Each emission of the refund flow is then handled by
			// RefundResultCollector.
			g1_2 result = new g1_2(new HideProgressCoroutine(this, null, 1), this.homeUseCase.refundFlow(refundRequest));
			RefundResultCollector resultCollector = new RefundResultCollector(this);
			Object status = result.r(resultCollector, continuationImpl);
			// A suspended status is passed back so the caller resumes later. Otherwise collection
			// has finished and unit is returned.
			if (status == l5.a_2.COROUTINE_SUSPENDED) {
				return status;
			}
			return unit;
		} else {
			// An MpanCacheSource that is neither Error nor Success throws.
			throw new D5.q_2();
		}
	}
}
