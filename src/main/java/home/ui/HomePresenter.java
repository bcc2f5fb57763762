/*
 * Drives the two loads of the home screen through HomeRequestBuilder. loadMpanCache builds an
 * outlet-detail request and collects its flow into HomeDataCollector. loadQrForDetail builds a QR
 * request from an OutletDetail and collects the wrapped QR flow into QrDataCollector. Both share
 * the view field: a ProgressSuspendLambda run at flow start calls setLoadingHidden(false), the
 * collectors set it back to true on each result, and a failed request build hides loading and
 * navigates to login. Both methods take a Continuation and return either Unit or
 * COROUTINE_SUSPENDED.
 */
package home.ui;

import kotlin.NoWhenBranchMatchedException;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.core.domain.model.post.QrRequest;
import com.nornetia.qram.core.domain.model.response.OutletDetail;
import com.nornetia.qram.core.domain.model.response.OutletDetailTid;

import kotlin.Unit;

import home.repository.AuthRepository;

public final class HomePresenter extends BasePresenter {
    public final HomeRequestBuilder homeUseCase;
    /**
     * The collectors and ProgressSuspendLambda all read the view through this field, so every step
     * of a load acts on the same HomeView.
     */
    public final HomeView view;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    public HomePresenter(HomeView mView, HomeRequestBuilder homeUseCase, UtilityHelper utilityHelper, ViewHelper viewHelper) {
        this.view = mView;
        this.homeUseCase = homeUseCase;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
    }

    public final Object loadMpanCache(kotlin.coroutines.Continuation $completion) {
        Object unit;
        HomeRequestBuilder useCase = this.homeUseCase;
        MpanCacheSource mpan = useCase.buildOutletDetailRequest();
        // A cache Error means no request can be built, so the method hides loading and sends the
        // user to login without creating any flow.
        if (mpan instanceof MpanCacheSource.Error) {
            HomeView view = this.view;
            view.setLoadingHidden(true);
            view.navigateToLogin();
            unit = Unit.INSTANCE;
        } else if (mpan instanceof MpanCacheSource.Success) {
            Flow outletFlow = useCase.outletDetailFlow((OutletDetailRequest) ((MpanCacheSource.Success) mpan).getData());
            ProgressSuspendLambda onStart = new ProgressSuspendLambda(this, null, 0);
            // onStart runs case 0 of ProgressSuspendLambda before the upstream flow starts, so
            // loading is shown before any result reaches HomeDataCollector.
            Object result = FlowKt.onStart(outletFlow, onStart).collect(new HomeDataCollector(this), $completion);
            // COROUTINE_SUSPENDED must be handed back unchanged so the caller's coroutine is
            // resumed later; only a finished collect falls through to Unit.
            if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            unit = Unit.INSTANCE;
        } else {
            // Any MpanCacheSource other than Error or Success ends here and throws.
            throw new NoWhenBranchMatchedException();
        }
        return unit;
    }

    public final Object loadQrForDetail(final OutletDetail outletData, kotlin.coroutines.Continuation $completion) {
        Object unit;
        HomeRequestBuilder useCase = this.homeUseCase;
        // Only the first tid of the outlet is used, and List.get(0) throws on an empty tid list.
        // The fee value and type come from the same OutletDetail, and the last argument is passed
        // as null.
        MpanCacheSource qrReq = useCase.buildQrRequest(((OutletDetailTid) outletData.getTid().get(0)).getTid(), outletData.getConvenientFeeValue(), outletData.getConvenientFeeType(), null);
        if (qrReq instanceof MpanCacheSource.Error) {
            HomeView view = this.view;
            view.setLoadingHidden(true);
            view.navigateToLogin();
            unit = Unit.INSTANCE;
        } else if (qrReq instanceof MpanCacheSource.Success) {
            QrRequest data = (QrRequest) ((MpanCacheSource.Success) qrReq).getData();
            AuthRepository repository = useCase.homeRepository;
            // The flow from fetchQr is wrapped by catchQrError with the same repository, and only
            // the wrapped flow is collected.
            Flow qrFlow = StaticQrFlows.fetchQr(repository, data);
            Flow safeQrFlow = StaticQrFlows.catchQrError(repository, qrFlow);
            // caseId 1 marks the QR load; its branch, like case 0, shows the loading indicator.
            ProgressSuspendLambda onStart = new ProgressSuspendLambda(this, null, 1);
            Object result = FlowKt.onStart(safeQrFlow, onStart).collect(new QrDataCollector(this), $completion);
            if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            unit = Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
}
