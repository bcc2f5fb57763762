/*
 * Puts a transaction summary result into the HomeFragment. On success it launches a refresh
 * coroutine first, then shows the summary block with the transaction count and the formatted
 * amount. Errors, forced logouts and token refreshes go to the fragment's message, login and
 * handleState paths.
 */
package app.home.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import binding.NetworkGuard;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.TransactionSummary;
import com.nornetia.qram.feature.home.HomeFragment;

import app.imagecache.ReceiptHelper;

public final class TransactionSummaryCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final HomePresenter presenter;

    public TransactionSummaryCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override // G5.c_2
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) value;
        final HomeFragment homeFragment = this.presenter.view;
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            final TransactionSummary transactionSummary = (TransactionSummary) ((HomeRepositoryData.Success) homeRepositoryData).getData();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionSummary, "data");
            // The refresh coroutine is launched before any summary view is written, unlike
            // TransactionSummaryUpdater, which launches it afterwards.
            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 6));
            NetworkGuard requireBinding = (NetworkGuard) homeFragment.requireBinding();
            requireBinding.summaryLayout.setVisibility(View.VISIBLE);
            String totalTransactionAmount = ((ReceiptHelper) this.presenter.utilityHelper).formatCurrency(transactionSummary.getTotalTransactionAmount());
            // Every "Rp" is removed and "Rp " is added in front. For example, "Rp1.000" becomes
            // "Rp 1.000", while "Rp 1.000" becomes "Rp  1.000" with two spaces. The result is
            // written back into the summary object.
            transactionSummary.setTotalTransactionAmount("Rp ".concat(totalTransactionAmount.replace("Rp", "")));
            NetworkGuard requireBinding2 = (NetworkGuard) homeFragment.requireBinding();
            requireBinding2.totalTransactionText.setText(transactionSummary.getTotalTransaction() + " " + homeFragment.getString(2131952074));
            NetworkGuard requireBinding3 = (NetworkGuard) homeFragment.requireBinding();
            // Reads back the amount set above, so this label shows the prefixed string and not the
            // raw value.
            requireBinding3.totalAmountText.setText(transactionSummary.getTotalTransactionAmount());
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingHidden(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData).getMsg());
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingHidden(true);
            homeFragment.navigateToLogin();
        } else if (homeRepositoryData instanceof HomeRepositoryData.RefreshToken) {
            homeFragment.setLoadingHidden(true);
            homeFragment.handleState(HomeAction.RefreshTransactionSummary);
        } else {
            // Reached when the value is null or is a subtype not handled above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
