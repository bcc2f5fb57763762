/*
 * Presenter for the password-change done screen, holding the fragment and two request helpers.
 * logout builds a logout request and turns it into a flow. The buttons are disabled when
 * collection starts, and each emitted result goes to a ProfileResultCollector that acts on the
 * same view.
 */
package app.changepass.fourthstep;

import app.fragment.BasePresenter;

import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;

import kotlinx.coroutines.flow.FlowKt;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassDonePresenter extends BasePresenter {
    public final HomeRequestBuilder homeUseCase;
    public final LogoutRequestFactory profileUseCase;
    public final FragmentChangePassDone view;

    public ChangePassDonePresenter(FragmentChangePassDone fragmentChangePassDone, HomeRequestBuilder homeRequestBuilder, LogoutRequestFactory logoutRequestFactory) {
        // Null arguments fail here, at construction, rather than later when first used.
        Intrinsics.checkNotNullParameter(fragmentChangePassDone, "mView");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(logoutRequestFactory, "profileUseCase");
        this.view = fragmentChangePassDone;
        this.homeUseCase = homeRequestBuilder;
        this.profileUseCase = logoutRequestFactory;
    }

    /**
     * Suspends until the logout flow completes. If collect returns COROUTINE_SUSPENDED, that value
     * is passed up so the caller suspends too; otherwise Unit is returned after every result has
     * gone through the collector.
     */
    public final Object logout(Continuation continuation) {
        LogoutRequestFactory logoutRequestFactory = this.profileUseCase;
        // onStart runs ChangePassDoneHideLoading before the first result is emitted, so the
        // buttons are disabled before the collector can enable them again.
        Object result = FlowKt.onStart(logoutRequestFactory.logoutFlow(logoutRequestFactory.buildLogoutRequest()), new ChangePassDoneHideLoading(this, null, 0)).collect(new ProfileResultCollector(this), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
