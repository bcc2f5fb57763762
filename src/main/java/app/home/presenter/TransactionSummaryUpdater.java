/*
 * Applies a transaction summary result to the HomeFragment the same way as
 * TransactionSummaryCollector, with two differences. It launches its refresh coroutine only after
 * the summary views have been written. A token refresh sends the TransactionSummary action instead
 * of RefreshTransactionSummary.
 */
package app.home.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import binding.NetworkGuard;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.TransactionSummary;
import com.nornetia.qram.feature.home.HomeFragment;

import app.imagecache.ReceiptHelper;

public final class TransactionSummaryUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final HomePresenter presenter;

    public TransactionSummaryUpdater(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override // G5.c_2
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) value;
        final HomeFragment homeFragment = this.presenter.view;
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            final TransactionSummary transactionSummary = (TransactionSummary) ((HomeRepositoryData.Success) homeRepositoryData).getData();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionSummary, "data");
            NetworkGuard requireBinding = (NetworkGuard) homeFragment.requireBinding();
            requireBinding.summaryLayout.setVisibility(View.VISIBLE);
            String totalTransactionAmount = ((ReceiptHelper) this.presenter.utilityHelper).formatCurrency(transactionSummary.getTotalTransactionAmount());
            // The amount is changed in place on the summary object. For example, a formatted
            // "Rp1.000" is stored as "Rp 1.000" before the label reads it.
            transactionSummary.setTotalTransactionAmount("Rp ".concat(totalTransactionAmount.replace("Rp", "")));
            NetworkGuard requireBinding2 = (NetworkGuard) homeFragment.requireBinding();
            // The count label is the total count, a space, then the fragment's string resource.
            requireBinding2.totalTransactionText.setText(transactionSummary.getTotalTransaction() + " " + homeFragment.getString(2131952074));
            NetworkGuard requireBinding3 = (NetworkGuard) homeFragment.requireBinding();
            requireBinding3.totalAmountText.setText(transactionSummary.getTotalTransactionAmount());
            // This coroutine is launched only after all three summary views have been updated.
            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 4));
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingHidden(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData).getMsg());
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingHidden(true);
            homeFragment.navigateToLogin();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(homeRepositoryData, HomeRepositoryData.RefreshToken.INSTANCE)) {
            homeFragment.setLoadingHidden(true);
            // Sends TransactionSummary, not the RefreshTransactionSummary that
            // TransactionSummaryCollector uses.
            homeFragment.handleState(HomeAction.TransactionSummary);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
