/*
 * Applies outlet-detail results to the home screen, and every handled case hides loading first. On
 * success it writes the outlet's name into the binding's outletName text view. On error it shows
 * the message, on forced logout it navigates to login, and on token refresh it re-dispatches
 * OutletDetail.
 */
package app.home.presenter;

import app.fragment.BaseBindingFragment2;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.OutletDetail;
import com.nornetia.qram.databinding.FragmentHomeBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class OutletDetailCollector implements FlowCollector {
    public final HomePresenter presenter;

    public OutletDetailCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        HomeRepositoryData homeRepositoryData2 = (HomeRepositoryData) obj;
        // Success is tested first, and only it reads a payload, which must be an OutletDetail or
        // the cast fails.
        boolean z6 = homeRepositoryData2 instanceof HomeRepositoryData.Success;
        HomePresenter homePresenter = this.presenter;
        if (z6) {
            homePresenter.view.setLoadingHidden(true);
            BaseBindingFragment2 fragment = homePresenter.view;
            OutletDetail outletDetail = (OutletDetail) ((HomeRepositoryData.Success) homeRepositoryData2).getData();
            // A null payload fails here with a NullPointerException naming data, after loading is
            // hidden but before the binding is touched.
            Intrinsics.checkNotNullParameter(outletDetail, "data");
            ((FragmentHomeBinding) fragment.requireBinding()).outletName.setText(outletDetail.getName());
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.Error) {
            homePresenter.view.setLoadingHidden(true);
            homePresenter.view.showMessage(((HomeRepositoryData.Error) homeRepositoryData2).getMsg());
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.ForceLogout) {
            homePresenter.view.setLoadingHidden(true);
            homePresenter.view.navigateToLogin();
        } else if (Intrinsics.areEqual(homeRepositoryData2, HomeRepositoryData.RefreshToken.INSTANCE)) {
            homePresenter.view.setLoadingHidden(true);
            homePresenter.view.handleState(HomeAction.OutletDetail);
        } else {
            // Null or an unlisted subtype reaches this branch.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
