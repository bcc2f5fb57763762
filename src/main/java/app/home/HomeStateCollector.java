/*
 * Receives each HomeRepositoryData that the transaction flow from HomeViewModel emits and drives
 * the view model's NotificationListFragment with it. A Success sets the DateViewModel title with
 * the list size; when the list is non-empty it also hides titleView and hands the list to the
 * adapter. Error and RefreshToken pass work to fragment.launchCollect, and ForceLogout navigates
 * to login. emit finishes without suspending and returns Unit.
 */
package app.home;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;
import app.notification.DateViewModel;
import app.ui.binding.BaseRecyclerBinding;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;

import core.event.ConsumableEvent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class HomeStateCollector implements FlowCollector {
    public final HomeViewModel viewModel;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData)value;
        NotificationListFragment fragment = this.viewModel.view;
        // Every branch first calls setLoadingHidden(true).
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            fragment.setLoadingHidden(true);
            HomeRepositoryData.Success success = (HomeRepositoryData.Success)homeRepositoryData;
            if (((List)success.getData()).isEmpty()) {
                DateViewModel dateViewModel = (DateViewModel)fragment.getDateViewModelLazy().getValue();
                // The title is the string resource's text with the count in brackets, so an empty
                // list gives that text followed by " (0)".
                String title = fragment.requireContext().getString(2131951937) + " (0)";
                Intrinsics.checkNotNullParameter((Object)title, "data");
                // The title goes to transactionResult wrapped in a ConsumableEvent, and then
                // titleView is shown (0 is View.VISIBLE).
                dateViewModel.getTransactionResult().setValue(new ConsumableEvent<String>(title));
                ((BaseRecyclerBinding)fragment.requireBinding()).titleView.setVisibility(0);
            } else {
                List transactions = (List)success.getData();
                fragment.getClass();
                Intrinsics.checkNotNullParameter((Object)transactions, "data");
                DateViewModel dateViewModel = (DateViewModel)fragment.getDateViewModelLazy().getValue();
                String title = fragment.requireContext().getString(2131951937) + " (" + transactions.size() + ")";
                Intrinsics.checkNotNullParameter((Object)title, "data");
                // The title uses the same format with the real count, so three transactions give "
                // (3)". Afterwards titleView is hidden (8 is View.GONE) and the list goes to the
                // adapter, whose ListAdapter diffs it against its current list with
                // DiffCallbacks.transactionDiff.
                dateViewModel.getTransactionResult().setValue(new ConsumableEvent<String>(title));
                ((BaseRecyclerBinding)fragment.requireBinding()).titleView.setVisibility(8);
                ((TransactionListAdapter)fragment.getAdapterLazy().getValue()).submitList(transactions);
            }
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            fragment.setLoadingHidden(true);
            String msg = ((HomeRepositoryData.Error)homeRepositoryData).getMsg();
            fragment.getClass();
            Intrinsics.checkNotNullParameter((Object)msg, "msg");
            // Error and RefreshToken do not act inline: each builds a coroutine body and passes it
            // to launchCollect with a lifecycle state, STARTED here and RESUMED for the token
            // refresh.
            ShowErrorContinuation showError = new ShowErrorContinuation(fragment, msg, null, 6);
            fragment.launchCollect(Lifecycle.State.STARTED, showError);
        } else if (homeRepositoryData instanceof HomeRepositoryData.RefreshToken) {
            fragment.setLoadingHidden(true);
            fragment.getClass();
            FragmentLaunchLambda refreshToken = new FragmentLaunchLambda(fragment, null, 1);
            fragment.launchCollect(Lifecycle.State.RESUMED, refreshToken);
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            fragment.setLoadingHidden(true);
            fragment.navigateToLogin();
        } else {
            // Reached only if a HomeRepositoryData subtype other than these four is emitted.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    public HomeStateCollector(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }
}
