/*
 * Builds a signed broadcast-message notification request from cached session data, runs it as a
 * flow and lets HomeDataCollector render each result onto the calendar fragment. If the cached
 * outlet data is missing, the loading dialog is hidden and the fragment goes to login before any
 * request is made. A separate renewal path works through onRefreshStarted and onRefreshed: it
 * shows, then hides, the loading dialog and either logs out or reloads once the page is resumed.
 */
package app.calendar;

import app.fragment.BasePresenter;
import app.fragment.LoadingDialogFragment;

import app.imagecache.UtilityHelper;

import app.request.HomeRequestBuilder;

import app.notification.detail.RefreshStore;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.post.NotificationRequest;
import com.nornetia.qram.core.domain.model.response.OutletList;

import app.config.ClientConfig;

import kotlin.coroutines.Continuation;

import data.outlet.OutletRepositoryImpl;

import kotlin.NoWhenBranchMatchedException;

import format.CalendarFormatter;

import home.repository.AuthRepository;
import home.repository.NotificationCoroutine;
import home.repository.NotificationErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import security.hashing.Sha256Hasher;
import security.hashing.FtaesProvider;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomePresenter extends BasePresenter {

    /**
     * Source of the auth repository, whose cache supplies the access token, the outlet list, the
     * client config and the signer.
     */
    public final HomeRequestBuilder homeRequestBuilder;

    /**
     * Fragment that every outcome is reported to; HomeDataCollector also reads this field.
     */
    public final CalendarFragment view;

    public final UtilityHelper utilityHelper;

    /** Where an expired session is renewed before the notifications are loaded again. */
    public final RefreshStore repository;

    public HomePresenter(CalendarFragment calendarFragment, HomeRequestBuilder homeRequestBuilder, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(calendarFragment, "mView");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.view = calendarFragment;
        this.homeRequestBuilder = homeRequestBuilder;
        this.utilityHelper = utilityHelper;
        // The renewal store is built on the same request builder as the notification load.
        this.repository = new RefreshStore(homeRequestBuilder);
    }

    /** The session renewal started: the loading dialog shows. */
    public final void onRefreshStarted() {
        this.view.setLoadingHidden(false);
    }

    /**
     * The session renewal ended: an ended session goes to login, a renewed one loads the
     * notifications again once the page is resumed.
     */
    public final void onRefreshed(Object result) {
        this.view.setLoadingHidden(true);
        // Compared by identity with the ForceLogout singleton, so any other result, including
        // null, triggers a reload.
        if (result == com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData.ForceLogout.INSTANCE) {
            this.view.navigateToLogin();
        } else {
            // Launches LoadCoroutine variant 0, with no payload, at RESUMED.
            this.view.launchOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED, new LoadCoroutine(this.view, null, 0));
        }
    }

    /**
     * Loads the broadcast messages for the date in str. It returns COROUTINE_SUSPENDED while
     * collection is suspended and Unit once collection ends or the user has been sent to login.
     */
    public final Object sendBroadcastMessage(String str, Continuation continuation) {
        HomeRequestBuilder homeRequestBuilder = this.homeRequestBuilder;
        // Calling getClass throws NullPointerException when the builder is null, so it works as a
        // null check.
        homeRequestBuilder.getClass();
        Intrinsics.checkNotNullParameter(str, "date");
        AuthRepository authRepository = homeRequestBuilder.homeRepository;
        authRepository.getClass();
        // The cast requires the cache source to be an OutletRepositoryImpl; any other type throws
        // ClassCastException.
        OutletRepositoryImpl outletRepository = (OutletRepositoryImpl) authRepository.cacheDataSource;
        // The access token is used as the request stamp: it is both sent in the request and signed
        // into the key.
        String requestStamp = outletRepository.getAccessToken();
        OutletListResponse response = outletRepository.getCachedOutletList();
        ClientConfig clientConfig = outletRepository.deviceHelperProvider;
        MpanCacheSource source;
        // Both a missing outlet list and an outlet without an mpan end as an Error, which later
        // leads to login.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientConfig.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                FtaesProvider signatureGenerator = outletRepository.ftaesProvider;
                String clientId2 = clientConfig.getClientId();
                // The outlet list is read and mapped again for the signed key, and mpan1 falls
                // back to null if this second read yields nothing.
                OutletListResponse response1 = outletRepository.getCachedOutletList();
                OutletList outletList;
                String mpan1;
                if (response1 != null && (outletList = MapperExtensionKt.mapSingleItemToDomain(response1)) != null) {
                    mpan1 = outletList.getMpan();
                } else {
                    mpan1 = null;
                }
                // Signed key: path, client id, mpan, message type, date and request stamp
                String signatureKey = CalendarFormatter.concatToBuilder("/v2/get-notification:", clientId2, ":", mpan1, ":BROADDCAST_MESSAGE:").append(str)
                        .append(":").append(requestStamp).toString();
                // With client id C, mpan M, date D and stamp S, the key is
                // "/v2/get-notification:C:M:BROADDCAST_MESSAGE:D:S". It is hashed by the provider
                // cast to Sha256Hasher, so changing any part, its order or the separators changes
                // the signature.
                String signature = ((Sha256Hasher) signatureGenerator).hash(signatureKey);
                // Constructor order is client id, mpan, message type, date, stamp and signature.
                NotificationRequest request = new NotificationRequest(clientId, mpan, "BROADDCAST_MESSAGE", str, requestStamp, signature);
                source = new MpanCacheSource.Success<>(request);
            } else {
                source = new MpanCacheSource.Error("Mpan null");
            }
        } else {
            source = new MpanCacheSource.Error("Outlet list null");
        }
        boolean isError = source instanceof MpanCacheSource.Error;
        Unit unit = Unit.INSTANCE;
        if (isError) {
            LoadingDialogFragment loadingDialogFragment = this.view;
            // The dialog is hidden before navigating, so it is not left on screen over the login
            // page.
            loadingDialogFragment.setLoadingHidden(true);
            loadingDialogFragment.navigateToLogin();
            return unit;
        }
        if (!(source instanceof MpanCacheSource.Success)) {
            // Any other subtype throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        NotificationRequest data = (NotificationRequest) ((MpanCacheSource.Success) source).getData();
        Intrinsics.checkNotNullParameter(data, "data");
        // The request is passed to a NotificationCoroutine, from which notificationFlow builds the
        // flow over the auth repository.
        NotificationCoroutine notificationCoroutine = new NotificationCoroutine(authRepository, data, null);
        Flow objectWrapper = NotificationFlows.notificationFlow(authRepository, notificationCoroutine);
        NotificationErrorHandler notificationErrorHandler = new NotificationErrorHandler(authRepository, null);
        Flow notificationFlow = objectWrapper;
        // Variant 0 hides the loading dialog. It is combined with the notification flow before
        // HomeDataCollector receives emissions.
        LoadingVisibilityCoroutine loadingVisibilityCoroutine = new LoadingVisibilityCoroutine(this, null, 0);
        Object obj = NotificationFlows.onStart(loadingVisibilityCoroutine, notificationFlow).collect(new HomeDataCollector(this), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so that the caller's continuation is resumed
        // later. Any other value means collection has already finished, so Unit is returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return unit;
    }
}
