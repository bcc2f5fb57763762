/*
 * Handles a refreshed page of transactions for the home list. On success it hides loading and
 * launches HomeRefreshCoroutine type 5. A non-empty page is then merged into the fragment's
 * pendingItems, resubmitted to the adapter and scrolled to the top, while an empty first page
 * swaps the list for the empty-state image. Error, forced logout and token refresh hide loading,
 * then show the message, go to login, or re-dispatch RefreshListTransaction. HomeScrollListener
 * also reads and changes currentPage and isLoading, and TransactionListCollector also fills
 * pendingItems.
 */
package app.home.presenter;

import app.imagecache.ReceiptHelper;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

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

public final class RefreshTransactionCollector implements FlowCollector {
    public final HomePresenter presenter;

    public RefreshTransactionCollector(HomePresenter homePresenter) {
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
            Intrinsics.checkNotNullParameter(list, "data");
            // Launched before the list is inspected, so it also runs for empty pages.
            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 5));
            // An empty page with currentPage of 2 or more changes neither the list nor the empty
            // image.
            if (!list.isEmpty()) {
                FragmentHomeBinding binding = (FragmentHomeBinding) homeFragment.requireBinding();
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyImage.setVisibility(View.GONE);
                // Clearing isLoading lets the scroll listener request another page; in this method
                // it is cleared only for a non-empty page.
                homeFragment.isLoading = false;
                // Page 1 replaces what was shown and later pages append; for example, 10 items on
                // page 1 and then 4 on page 2 leave 14 in pendingItems.
                if (homeFragment.currentPage == 1) {
                    pendingItems.clear();
                }
                for (TransactionList add : list) {
                    pendingItems.add(add);
                }
                // toList submits a new list, so later changes to pendingItems do not alter what
                // the adapter holds; notifyDataSetChanged then forces a full rebind.
                homeFragment.getAdapter().submitList(kotlin.collections.CollectionsKt.toList(pendingItems));
                homeFragment.getAdapter().notifyDataSetChanged();
                // Smooth-scroll the list back to the top
                RecyclerView recyclerView = ((FragmentHomeBinding) homeFragment.requireBinding()).recyclerView;
                // No scroll is attempted while layout is suppressed, and without a layout manager
                // only an error is logged.
                if (!recyclerView.isLayoutSuppressed()) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            } else if (homeFragment.currentPage < 2) {
                // First page came back empty: show the empty-state image
                pendingItems.clear();
                FragmentHomeBinding binding2 = (FragmentHomeBinding) homeFragment.requireBinding();
                ImageView imageView = binding2.emptyImage;
                binding2.recyclerView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                HomePresenter homePresenter = this.presenter;
                // utilityHelper must be a ReceiptHelper or this cast fails; the drawable ID is
                // resolved through it, and viewHelper loads the result into the empty image.
                Drawable drawable = ((ReceiptHelper) this.presenter.utilityHelper).getDrawable(2131230966);
                homePresenter.viewHelper.loadDrawable(imageView, drawable);
            }
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingHidden(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData2).getMsg());
        } else if (homeRepositoryData2 instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingHidden(true);
            homeFragment.navigateToLogin();
        } else if (Intrinsics.areEqual(homeRepositoryData2, HomeRepositoryData.RefreshToken.INSTANCE)) {
            homeFragment.setLoadingHidden(true);
            homeFragment.handleState(HomeAction.RefreshListTransaction);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
