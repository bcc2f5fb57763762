package app.home.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import binding.NetworkGuard;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.TransactionSummary;
import com.nornetia.qram.feature.home.HomeFragment;

import app.imagecache.ReceiptHelper;

/**
 * Makes the same view updates as TransactionSummaryCollector, but launches its follow-up
 * collection only after all three views are set.
 */
public final class TransactionSummaryUpdater implements G5.c_2 {
    public final HomePresenter presenter;

    public TransactionSummaryUpdater(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override // G5.c_2
    public final Object a(Object value, k5.c_2 continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) value;
        final HomeFragment homeFragment = this.presenter.view;
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            final TransactionSummary transactionSummary = (TransactionSummary) ((HomeRepositoryData.Success) homeRepositoryData).getData();
            u5.i_2.f(transactionSummary, "data");
            NetworkGuard requireBinding = (NetworkGuard) homeFragment.requireBinding();
            requireBinding.summaryLayout.setVisibility(View.VISIBLE);
            String totalTransactionAmount = ((ReceiptHelper) homeFragment.getViewModel().utilityHelper).getCurrencyFormat(transactionSummary.getTotalTransactionAmount());
            // The stored amount is replaced by the "Rp "-prefixed display string. The amount text
            // reads it back afterwards, so these two steps must stay in this order.
            transactionSummary.setTotalTransactionAmount("Rp ".concat(B5.m_2.B(totalTransactionAmount, "Rp", "")));
            NetworkGuard requireBinding2 = (NetworkGuard) homeFragment.requireBinding();
            requireBinding2.totalTransactionText.setText(transactionSummary.getTotalTransaction() + " " + homeFragment.getString(2131952074));
            NetworkGuard requireBinding3 = (NetworkGuard) homeFragment.requireBinding();
            requireBinding3.totalAmountText.setText(transactionSummary.getTotalTransactionAmount());
            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 4));
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            homeFragment.setLoadingVisible(true);
            homeFragment.showMessage(((HomeRepositoryData.Error) homeRepositoryData).getMsg());
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            homeFragment.setLoadingVisible(true);
            homeFragment.navigateToLogin();
        } else if (u5.i_2.a(homeRepositoryData, HomeRepositoryData.RefreshToken.INSTANCE)) {
            homeFragment.setLoadingVisible(true);
            // Hands TransactionSummary back to the fragment, where TransactionSummaryCollector
            // hands back RefreshTransactionSummary.
            homeFragment.handleState(HomeAction.TransactionSummary);
        } else {
            throw new D5.q_2();
        }
        return h5.k_2.a;
    }
}
