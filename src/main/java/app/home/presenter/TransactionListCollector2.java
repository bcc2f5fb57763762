/*
 * Takes transaction-list results from a paged fetch and applies them to the HomeFragment. A
 * non-empty page is added to the fragment's pendingItems, and an empty early page shows a
 * placeholder image. Errors, forced logouts and token refreshes are passed on to the fragment's
 * message, login and handleState paths.
 */
package app.home.presenter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import binding.NetworkGuard;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.feature.home.HomeFragment;

import app.imagecache.ReceiptHelper;
import ui.binding.ViewHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance writes into the HomeFragment held by its presenter.
 */
public final class TransactionListCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final HomePresenter presenter;

    public TransactionListCollector2(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override // G5.c_2
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) value;
        final HomeFragment homeFragment = this.presenter.view;
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            List list = (List) ((HomeRepositoryData.Success) homeRepositoryData).getData();
            final ArrayList arrayList = homeFragment.pendingItems;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "data");
            // This refresh coroutine is launched for every Success, including an empty list,
            // before any view changes.
            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 2));
            // Handles the empty case. An empty page with currentPage 2 or higher returns without
            // touching the list or isLoading, so the items already shown stay in place.
            if (!(!list.isEmpty())) {
                // Only the first page shows the empty placeholder
                if (homeFragment.currentPage < 2) {
                    arrayList.clear();
                    NetworkGuard requireBinding = (NetworkGuard) homeFragment.requireBinding();
                    ImageView imageView = requireBinding.emptyListImage;
                    requireBinding.transactionListView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    ViewHelper viewHelper = this.presenter.viewHelper;
                    ReceiptHelper utilityHelper = (ReceiptHelper) this.presenter.utilityHelper;
                    Drawable drawable = utilityHelper.getDrawable(2131230966);
                    viewHelper.loadDrawable(imageView, drawable);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
            NetworkGuard requireBinding2 = (NetworkGuard) homeFragment.requireBinding();
            requireBinding2.transactionListView.setVisibility(View.VISIBLE);
            requireBinding2.emptyListImage.setVisibility(View.GONE);
            // isLoading is cleared only when a page brings items.
            homeFragment.isLoading = false;
            // Only page 1 replaces earlier items; any other page adds to them. For example, 3
            // items on page 1 and then 2 on page 2 leave 5 in pendingItems.
            if (homeFragment.currentPage == 1) {
                arrayList.clear();
            }
            Iterator<TransactionList> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            // toList gives the adapter a new list, separate from pendingItems, so later additions
            // to pendingItems do not change the submitted list. notifyDataSetChanged then rebinds
            // every row.
            homeFragment.getAdapter().submitList(kotlin.collections.CollectionsKt.toList(arrayList));
            homeFragment.getAdapter().notifyDataSetChanged();
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingHidden(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData).getMsg());
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingHidden(true);
            homeFragment.navigateToLogin();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(homeRepositoryData, HomeRepositoryData.RefreshToken.INSTANCE)) {
            homeFragment.setLoadingHidden(true);
            homeFragment.handleState(HomeAction.ListTransaction);
        } else {
            // Reached when the value is null or is a HomeRepositoryData subtype not listed here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
