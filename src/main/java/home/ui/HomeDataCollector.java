/*
 * Receives each HomeRepositoryData emitted by the outlet-detail flow that
 * HomePresenter.loadMpanCache collects, and turns it into calls on the presenter's HomeView. A
 * success stores the OutletDetail on the view and shows its QR. An error shows its message. A
 * token refresh is launched once the view is RESUMED, and a forced logout navigates to login.
 */
package home.ui;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Lifecycle;


import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.OutletDetail;

import kotlin.Unit;

public final class HomeDataCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final HomePresenter presenter;

    public HomeDataCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object emit(Object data, kotlin.coroutines.Continuation continuation) {
        // The cast assumes the flow emits only HomeRepositoryData; any other value throws
        // ClassCastException before the view is touched.
        HomeRepositoryData homeData = (HomeRepositoryData) data;
        HomeView view = this.presenter.view;
        // Every branch calls setLoadingHidden(true) before acting on the result.
        if (homeData instanceof HomeRepositoryData.Success) {
            view.setLoadingHidden(true);
            OutletDetail data2 = (OutletDetail) ((HomeRepositoryData.Success) homeData).getData();
            view.outletDetail = data2;
            view.showQrFor(data2);
        } else if (homeData instanceof HomeRepositoryData.Error) {
            view.setLoadingHidden(true);
            String msg = ((HomeRepositoryData.Error) homeData).getMsg();
            view.showError(msg);
        } else if (homeData instanceof HomeRepositoryData.RefreshToken) {
            view.setLoadingHidden(true);
            // Passes HomeTab.OutletDetail, where QrDataCollector passes HomeTab.QrStatic for the
            // same case.
            view.launchInState(Lifecycle.State.RESUMED, new RefreshTokenContinuation(view, HomeTab.OutletDetail, null));
        } else {
            // Any subtype other than the four handled here throws NoWhenBranchMatchedException, so
            // a new HomeRepositoryData case must be added to this chain.
            if (!(homeData instanceof HomeRepositoryData.ForceLogout)) {
                throw new NoWhenBranchMatchedException();
            }
            view.setLoadingHidden(true);
            view.navigateToLogin();
        }
        // Returns Unit without suspending, so collection moves straight on to the next emitted
        // value.
        return Unit.INSTANCE;
    }
}
