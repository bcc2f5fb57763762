/*
 * Drives a refund for the fragment. submitRefund asks HomeRequestBuilder to build a RefundRequest.
 * If the build fails, it sends the user to login; otherwise it collects the refund flow, shows the
 * loader at start and passes each result to RefundDataCollector. execute schedules that work
 * through the view's STARTED lifecycle scope. The presenter owns the fragment reference that the
 * collector and the onStart coroutine reach the view through.
 */
package app.refund;

import kotlin.NoWhenBranchMatchedException;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.RefundRequest;
import com.nornetia.qram.core.domain.model.response.TransactionDetail;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class RefundProcessPresenter extends BasePresenter {

    public final HomeRequestBuilder homeUseCase;

    public final UtilityHelper utilityHelper;

    public final FragmentRefundProcess view;

    public RefundProcessPresenter(FragmentRefundProcess fragmentRefundProcess, HomeRequestBuilder homeRequestBuilder, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(fragmentRefundProcess, "mView");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.view = fragmentRefundProcess;
        this.homeUseCase = homeRequestBuilder;
        this.utilityHelper = utilityHelper;
    }

    /**
     * Arguments reach the builder in a different order: the third string goes first, then the
     * first, second and fourth, followed by two empty strings.
     */
    public final Object submitRefund(String str, String str2, String str3, String str4, Continuation continuation) {

        MpanCacheSource mpanCacheSourceBuildRefundRequest = this.homeUseCase.buildRefundRequest(str3, str, str2, str4, "", "");
        // An Error never reaches the flow: loading is hidden, then navigateToLogin runs.
        if (mpanCacheSourceBuildRefundRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        }
        // A build result that is neither Error nor Success throws NoWhenBranchMatchedException.
        if (!(mpanCacheSourceBuildRefundRequest instanceof MpanCacheSource.Success)) {
            throw new NoWhenBranchMatchedException();
        }
        RefundRequest data = (RefundRequest) ((MpanCacheSource.Success) mpanCacheSourceBuildRefundRequest).getData();
        Flow refundFlow = this.homeUseCase.refundFlow(data);
        // The flow is paired with RefundProcessCoroutine kind 1, whose body calls
        // setLoadingHidden(false); each emission goes to RefundDataCollector.
        Object result = FlowKt.onStart(refundFlow, new RefundProcessCoroutine(this, null, 1)).collect(new RefundDataCollector(this), continuation);
        // If collection suspends, the COROUTINE_SUSPENDED marker is returned so the caller is
        // resumed later; otherwise Unit marks completion.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** The helper the screen formats the amount with. */
    public final UtilityHelper getHelper() {
        return this.utilityHelper;
    }

    /**
     * Starts the refund of the shown transaction once the view is at least STARTED
     * (RefundProcessAction kind 2, which calls submitRefund with the detail's fields).
     */
    public final void execute(Activity activity, TransactionDetail transactionDetail) {
        // The work is only scheduled here, so execute returns at once; the refund itself starts
        // when the lifecycle condition is met.
        this.view.viewLifecycleScoped(Lifecycle.State.STARTED, new RefundProcessAction(this.view, null, 2));
    }
}
