package home.ui;

import D5.q_2;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.core.domain.model.post.QrRequest;
import com.nornetia.qram.core.domain.model.response.OutletDetail;
import com.nornetia.qram.core.domain.model.response.OutletDetailTid;

import h5.k_2;

import home.repository.FetchQrFlowVariant;
import home.repository.HomeRepository;
import home.repository.QrErrorCatchVariant;

public final class HomePresenter extends BasePresenter {
    public final HomeRequestBuilder homeUseCase;
    public final HomeView view;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    public HomePresenter(HomeView mView, HomeRequestBuilder homeUseCase, UtilityHelper utilityHelper, ViewHelper viewHelper) {
        this.view = mView;
        this.homeUseCase = homeUseCase;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
    }

    /**
     * A cache error sends the user to login. On success, the outlet detail flow is collected by
     * HomeDataCollector after a start action with case 0.
     */
    public final Object loadMpanCache(m5.g $completion) {
        Object unit;
        HomeRequestBuilder useCase = this.homeUseCase;
        MpanCacheSource mpan = useCase.buildOutletDetailRequest();
        if (mpan instanceof MpanCacheSource.Error) {
            HomeView view = this.view;
            view.setLoadingVisible(true);
            view.navigateToLogin();
            unit = k_2.a;
        } else if (mpan instanceof MpanCacheSource.Success) {
            g1_2 outletFlow = useCase.outletDetailFlow((OutletDetailRequest) ((MpanCacheSource.Success) mpan).getData());
            ProgressSuspendLambda onStart = new ProgressSuspendLambda(this, null, 0);
            Object result = new g1_2(onStart, outletFlow).r(new HomeDataCollector(this), $completion);
            // If collection suspends, the suspension marker is passed up so the caller resumes
            // later; otherwise unit is returned.
            if (result == l5.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            unit = k_2.a;
        } else {
            // Any other MpanCacheSource type throws.
            throw new q_2();
        }
        return unit;
    }

    public final Object loadQrForDetail(final OutletDetail outletData, m5.g $completion) {
        Object unit;
        HomeRequestBuilder useCase = this.homeUseCase;
        // Only the first TID is used, so an empty TID list fails at get(0).
        MpanCacheSource qrReq = useCase.buildQrRequest(((OutletDetailTid) outletData.getTid().get(0)).getTid(), outletData.getConvenientFeeValue(), outletData.getConvenientFeeType(), null);
        if (qrReq instanceof MpanCacheSource.Error) {
            HomeView view = this.view;
            view.setLoadingVisible(true);
            view.navigateToLogin();
            unit = k_2.a;
        } else if (qrReq instanceof MpanCacheSource.Success) {
            QrRequest data = (QrRequest) ((MpanCacheSource.Success) qrReq).getData();
            HomeRepository repository = useCase.repository;
            FetchQrFlowVariant fetchQr = new FetchQrFlowVariant(repository, data, null);
            // The QR fetch flow is wrapped with error catching and then a start action with case 1
            // before QrDataCollector collects it.
            A0.p_2 qrFlow = new A0.p_2(fetchQr);
            QrErrorCatchVariant catchError = new QrErrorCatchVariant(repository, null);
            g1_2 safeQrFlow = new g1_2(qrFlow, catchError);
            ProgressSuspendLambda onStart = new ProgressSuspendLambda(this, null, 1);
            Object result = new g1_2(onStart, safeQrFlow).r(new QrDataCollector(this), $completion);
            // A suspension is passed up in the same way as in loadMpanCache.
            if (result == l5.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
            unit = k_2.a;
        } else {
            throw new q_2();
        }
        return unit;
    }
}
