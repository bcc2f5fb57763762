package app.changepass.fourthstep;

import app.fragment.BasePresenter;

import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;

import h5.k_2;

import m5.g;

import u5.i_2;

/**
 * Presenter for the last change-password screen. All view updates go through the fragment given at
 * construction.
 */
public final class ChangePassDonePresenter extends BasePresenter {
    public final HomeRequestBuilder homeUseCase;
    public final LogoutRequestFactory profileUseCase;
    public final FragmentChangePassDone view;

    public ChangePassDonePresenter(FragmentChangePassDone fragmentChangePassDone, HomeRequestBuilder homeRequestBuilder, LogoutRequestFactory logoutRequestFactory) {
        i_2.f(fragmentChangePassDone, "mView");
        i_2.f(homeRequestBuilder, "homeUseCase");
        i_2.f(logoutRequestFactory, "profileUseCase");
        this.view = fragmentChangePassDone;
        this.homeUseCase = homeRequestBuilder;
        this.profileUseCase = logoutRequestFactory;
    }

    /**
     * Builds a logout request, puts the button-disabling block in front of its flow, and collects
     * results with ProfileResultCollector.
     */
    public final Object logout(g continuation) {
        LogoutRequestFactory logoutRequestFactory = this.profileUseCase;
        Object result = new g1_2(new ChangePassDoneHideLoading(this, null, 0), logoutRequestFactory.logoutFlow(logoutRequestFactory.buildLogoutRequest())).r(new ProfileResultCollector(this), continuation);
        // The suspended marker is passed up unchanged so the caller suspends as well. Otherwise
        // the result is unit.
        if (result == l5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return k_2.a;
    }
}
