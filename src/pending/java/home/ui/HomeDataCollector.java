package home.ui;

import D5.q_2;

import androidx.lifecycle.Lifecycle;

import app.coroutine.ActionContinuation;
import app.coroutine.ShowErrorContinuation;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.OutletDetail;

import h5.k_2;

public final class HomeDataCollector implements G5.c_2 {
    public final HomePresenter presenter;

    public HomeDataCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object a(Object data, k5.c_2 continuation) {
        HomeRepositoryData homeData = (HomeRepositoryData) data;
        HomeView view = this.presenter.view;
        // Every branch calls setLoadingVisible(true) before acting on the result.
        if (homeData instanceof HomeRepositoryData.Success) {
            view.setLoadingVisible(true);
            OutletDetail data2 = (OutletDetail) ((HomeRepositoryData.Success) homeData).getData();
            // The outlet detail is stored on the view before the action is launched with it.
            view.outletDetail = data2;
            view.launchInState(Lifecycle.State.RESUMED, new ActionContinuation(view, data2, null, 1));
        } else if (homeData instanceof HomeRepositoryData.Error) {
            view.setLoadingVisible(true);
            String msg = ((HomeRepositoryData.Error) homeData).getMsg();
            view.launchInState(Lifecycle.State.STARTED, new ShowErrorContinuation(view, msg, null, 2));
        } else if (homeData instanceof HomeRepositoryData.RefreshToken) {
            view.setLoadingVisible(true);
            view.launchInState(Lifecycle.State.RESUMED, new RefreshTokenContinuation(view, HomeTab.OutletDetail, null));
        } else {
            // Any other subtype throws, so these four branches must cover every HomeRepositoryData
            // case.
            if (!(homeData instanceof HomeRepositoryData.ForceLogout)) {
                throw new q_2();
            }
            view.setLoadingVisible(true);
            view.navigateToLogin();
        }
        return k_2.a;
    }
}
