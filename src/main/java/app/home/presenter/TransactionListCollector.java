/*
 * Handles a page of transactions from the pagination request. A non-empty page shows the list,
 * clears isLoading and appends to the fragment's pendingItems, replacing them only when
 * currentPage is 1, then resubmits a copy to the adapter. An empty first page shows the
 * empty-state image instead. Other results hide loading, then show the message, go to login, or
 * re-dispatch PaginationListTransaction.
 */
package app.home.presenter;

import app.imagecache.ReceiptHelper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.databinding.FragmentHomeBinding;
import com.nornetia.qram.feature.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransactionListCollector implements FlowCollector {
    public final HomePresenter presenter;

    public TransactionListCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        HomeRepositoryData homeRepositoryData2 = (HomeRepositoryData) obj;
        HomeFragment homeFragment = this.presenter.view;
        if (homeRepositoryData2 instanceof HomeRepositoryData.Success) {
            homeFragment.setLoadingHidden(true);
            List<TransactionList> list = (List) ((HomeRepositoryData.Success) homeRepositoryData2).getData();
            ArrayList pendingItems = homeFragment.pendingItems;
            // A null payload fails here with a NullPointerException naming data, after loading has
            // already been hidden.
            Intrinsics.checkNotNullParameter(list, "data");
            if (!list.isEmpty()) {
                FragmentHomeBinding binding = (FragmentHomeBinding) homeFragment.requireBinding();
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyImage.setVisibility(View.GONE);
                // Lets HomeScrollListener request the next page on a later scroll.
                homeFragment.isLoading = false;
                // For example, page 1 with 20 items yields 20 entries, and a scroll to page 2 that
                // returns 20 more yields 40, all resubmitted at once.
                if (homeFragment.currentPage == 1) {
                    pendingItems.clear();
                }
                for (TransactionList add : list) {
                    pendingItems.add(add);
                }
                // The adapter receives a fresh copy of the whole accumulated list each time, not
                // just the new page.
                homeFragment.getAdapter().submitList(kotlin.collections.CollectionsKt.toList(pendingItems));
                homeFragment.getAdapter().notifyDataSetChanged();
            } else if (homeFragment.currentPage < 2) {
                // First page came back empty: show the empty-state image
                pendingItems.clear();
                FragmentHomeBinding binding2 = (FragmentHomeBinding) homeFragment.requireBinding();
                ImageView imageView = binding2.emptyImage;
                binding2.recyclerView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                HomePresenter homePresenter = this.presenter;
                // Same empty-state path as in RefreshTransactionCollector: utilityHelper is cast
                // to ReceiptHelper, and viewHelper loads the drawable into emptyImage.
                Drawable drawable = ((ReceiptHelper) this.presenter.utilityHelper).getDrawable(2131230966);
                homePresenter.viewHelper.loadDrawable(imageView, drawable);
            }
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingHidden(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData2).getMsg());
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingHidden(true);
            homeFragment.navigateToLogin();
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.RefreshToken) {
            // RefreshToken is matched by instanceof here, whereas RefreshTransactionCollector
            // compares against the singleton instance.
            homeFragment.setLoadingHidden(true);
            homeFragment.handleState(HomeAction.PaginationListTransaction);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
