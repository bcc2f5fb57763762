/*
 * Holds the profile screen's two use cases and a utility helper, and owns the two LiveData streams
 * that the screen's actions post to and observe.
 */
package app.profile;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends BasePresenter {
    public final MutableLiveData events;
    public final HomeRequestBuilder homeUseCase;
    public final MutableLiveData mutableEvents;
    public final MutableLiveData mutableOutput;
    public final MutableLiveData output;
    public final LogoutRequestFactory profileUseCase;
    public final UtilityHelper utilityHelper;

    public ProfileViewModel(LogoutRequestFactory profileUseCase, HomeRequestBuilder homeUseCase, UtilityHelper utilityHelper) {
        // Each null argument is rejected at once with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(profileUseCase, "profileUseCase");
        Intrinsics.checkNotNullParameter(homeUseCase, "homeUseCase");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.profileUseCase = profileUseCase;
        this.homeUseCase = homeUseCase;
        this.utilityHelper = utilityHelper;
        // Each stream is one MutableLiveData stored under two names. mutableOutput and
        // mutableEvents are the names written through, and output and events are the names for
        // observing. A value set through one name is seen through the other.
        MutableLiveData d2 = new MutableLiveData();
        this.mutableOutput = d2;
        this.output = d2;
        MutableLiveData d22 = new MutableLiveData();
        this.mutableEvents = d22;
        this.events = d22;
    }
}
