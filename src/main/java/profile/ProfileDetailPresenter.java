/*
 * Loads the outlet detail for the profile screen and drives the view through the load.
 * loadOutletDetail first builds the request from the request builder. A failed build sends the
 * user to login. A successful one runs the repository flow, shows the loading state on start and
 * hands every emission to OutletDetailCollector.
 */
package profile;

import app.fragment.BasePresenter;

import app.request.HomeRequestBuilder;

import app.security.ObjectWrapper;

import kotlinx.coroutines.flow.FlowKt;

import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import home.repository.AuthRepository;
import home.repository.OutletDetailNoCacheErrorCollector;
import home.repository.OutletDetailNoCacheFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailPresenter extends BasePresenter {
    public final HomeRequestBuilder homeUseCase;
    public final FragmentProfileDetail view;

    /**
     * Both collaborators are required; a null argument fails at once with the parameter name in
     * the exception.
     */
    public ProfileDetailPresenter(FragmentProfileDetail fragmentProfileDetail, HomeRequestBuilder homeRequestBuilder) {
        Intrinsics.checkNotNullParameter(fragmentProfileDetail, "mView");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        this.view = fragmentProfileDetail;
        this.homeUseCase = homeRequestBuilder;
    }

    /**
     * Suspend function written directly against the continuation: because collect is its last
     * step, it keeps no resume state and passes the continuation straight through.
     */
    public final Object loadOutletDetail(Continuation continuation) {
        HomeRequestBuilder homeRequestBuilder = this.homeUseCase;
        MpanCacheSource buildOutletDetailRequest = homeRequestBuilder.buildOutletDetailRequest();
        boolean z = buildOutletDetailRequest instanceof MpanCacheSource.Error;
        Unit unit = Unit.INSTANCE;
        if (z) {
            FragmentProfileDetail fragmentProfileDetail = this.view;
            // Hides loading before leaving for login, matching the ForceLogout handling in
            // OutletDetailCollector.
            fragmentProfileDetail.setLoadingHidden(true);
            fragmentProfileDetail.navigateToLogin();
        } else if (buildOutletDetailRequest instanceof MpanCacheSource.Success) {
            OutletDetailRequest outletDetailRequest = (OutletDetailRequest) ((MpanCacheSource.Success) buildOutletDetailRequest).getData();
            AuthRepository authRepository = homeRequestBuilder.homeRepository;
            Intrinsics.checkNotNullParameter(outletDetailRequest, "data");
            // onStart runs the kind 0 ProfileDetailSuspendLambda before the first upstream value,
            // which shows loading; the collector hides it again on any result.
            Object r = FlowKt.onStart(ProfileDetailFlows.outletDetailNoCacheFlow(authRepository, outletDetailRequest), new ProfileDetailSuspendLambda(this, null, 0)).collect(new OutletDetailCollector(this), continuation);
            // If collection suspends, the marker is returned so the caller waits for the
            // continuation to resume; otherwise collection has finished and Unit is returned.
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        } else {
            // MpanCacheSource results other than Error and Success are rejected with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
}
