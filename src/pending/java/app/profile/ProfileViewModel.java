package app.profile;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;

import androidx.lifecycle.D_2;

import u5.i_2;

/**
 * Holds the profile and home use cases, the utility helper and two event holders for the profile
 * fragment.
 */
public final class ProfileViewModel extends BasePresenter {
    public final D_2 events;
    public final HomeRequestBuilder homeUseCase;
    public final D_2 mutableEvents;
    public final D_2 mutableOutput;
    public final D_2 output;
    public final LogoutRequestFactory profileUseCase;
    public final UtilityHelper utilityHelper;

    public ProfileViewModel(LogoutRequestFactory profileUseCase, HomeRequestBuilder homeUseCase, UtilityHelper utilityHelper) {
        i_2.f(profileUseCase, "profileUseCase");
        i_2.f(homeUseCase, "homeUseCase");
        i_2.f(utilityHelper, "utilityHelper");
        this.profileUseCase = profileUseCase;
        this.homeUseCase = homeUseCase;
        this.utilityHelper = utilityHelper;
        // output and events are the same objects as mutableOutput and mutableEvents, so a write
        // through either name reaches the same observers.
        D_2 d2 = new D_2();
        this.mutableOutput = d2;
        this.output = d2;
        D_2 d22 = new D_2();
        this.mutableEvents = d22;
        this.events = d22;
    }
}
