package app.refund;

import D5.NoWhenBranchMatchedException;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.RefundRequest;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;

import h5.Unit;

import l5.CoroutineSingletons;

import m5.SuspendLambda;

import u5.Intrinsics;

public final class RefundProcessPresenter extends BasePresenter {

    public final HomeRequestBuilder homeUseCase;

    public final UtilityHelper utilityHelper;

    public final FragmentRefundProcess view;

    public RefundProcessPresenter(FragmentRefundProcess fragmentRefundProcess, HomeRequestBuilder homeRequestBuilder, UtilityHelper utilityHelper) {
        Intrinsics.f(fragmentRefundProcess, "mView");
        Intrinsics.f(homeRequestBuilder, "homeUseCase");
        Intrinsics.f(utilityHelper, "utilityHelper");
        this.view = fragmentRefundProcess;
        this.homeUseCase = homeRequestBuilder;
        this.utilityHelper = utilityHelper;
    }

    /**
     * Builds the request, then collects the refund flow; returns COROUTINE_SUSPENDED if collection
     * suspends, otherwise Unit.
     */
    public final Object submitRefund(String str, String str2, String str3, String str4, SuspendLambda continuation) {

        // str3 goes first, ahead of str, str2 and str4; the two trailing arguments are always
        // empty strings here.
        MpanCacheSource mpanCacheSourceBuildRefundRequest = this.homeUseCase.buildRefundRequest(str3, str, str2, str4, "", "");
        // An Error never reaches the flow: loading is set, then navigateToLogin runs.
        if (mpanCacheSourceBuildRefundRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return Unit.a;
        }
        if (!(mpanCacheSourceBuildRefundRequest instanceof MpanCacheSource.Success)) {
            throw new NoWhenBranchMatchedException();
        }
        RefundRequest data = (RefundRequest) ((MpanCacheSource.Success) mpanCacheSourceBuildRefundRequest).getData();
        g1_2 refundFlow = this.homeUseCase.refundFlow(data);
        // The flow is paired with RefundProcessCoroutine kind 1, whose body calls
        // setLoadingVisible(false); each emission goes to RefundDataCollector.
        Object result = new g1_2(new RefundProcessCoroutine(this, null, 1), refundFlow).r(new RefundDataCollector(this), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
