/*
 * Handles results of the outlet-list request for the home view. Each non-success result hides the
 * loading indicator, then shows the error message, navigates to login, or re-dispatches
 * ListOutletHome to handleState. Success launches HomeRefreshCoroutine type 3 with
 * Lifecycle.State.STARTED.
 */
package app.home.presenter;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.feature.home.HomeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListOutletHomeCollector implements FlowCollector {
    public final HomePresenter presenter;

    public ListOutletHomeCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        HomeRepositoryData homeRepositoryData2 = (HomeRepositoryData) obj;
        HomeFragment homeFragment = this.presenter.view;
        // Null and any unlisted subtype fail every instanceof test and reach the exception at the
        // end.
        if (homeRepositoryData2 instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingHidden(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData2).getMsg());
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingHidden(true);
            homeFragment.navigateToLogin();
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.RefreshToken) {
            homeFragment.setLoadingHidden(true);
            // Same flow as ListOutletCollector, except that ListOutletHome is the action
            // re-dispatched here.
            homeFragment.handleState(HomeAction.ListOutletHome);
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.Success) {
            // The loading indicator is left as it is on success, and the payload is not read.
            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 3));
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
