package app.home;

import app.fragment.BasePresenter;
import app.fragment.LoadingDialogFragment;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;

import androidx.lifecycle.D_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;

import D5.q_2;

import h5.k_2;

import l5.a_2;

import m5.g;

import u5.i_2;

/**
 * Presenter for the notification list: it builds a request for the current day's transactions and
 * feeds the results to the fragment.
 */
public final class HomeViewModel extends BasePresenter {
    public final NotificationListFragment view;
    public final D_2 mutableState;
    public final HomeRequestBuilder homeUseCase;
    public final D_2 state;
    public final UtilityHelper utilityHelper;

    /**
     * first and second are passed unchanged to buildTransactionListRequest, together with the
     * day's start and end times.
     */
    public final Object fetchTransactions(String first, String second, g continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper)this.utilityHelper;
        // The range covers getCurrentDate() from 00:00:00 to 23:59:00.
        String startTime = receiptHelper.getCurrentDate().concat(" 00:00:00");
        String endTime = receiptHelper.getCurrentDate().concat(" 23:59:00");
        HomeRequestBuilder homeRequestBuilder = this.homeUseCase;
        MpanCacheSource source = (MpanCacheSource)homeRequestBuilder.buildTransactionListRequest(first, second, startTime, endTime);
        // If building the request fails, no fetch is made and the user is sent to login.
        if (source instanceof MpanCacheSource.Error) {
            LoadingDialogFragment loadingView = this.view;
            loadingView.setLoadingVisible(true);
            loadingView.navigateToLogin();
        } else {
            // Only Error and Success are handled; any other source type throws q_2.
            if (!(source instanceof MpanCacheSource.Success)) throw new q_2();
            TransactionListRequest request = (TransactionListRequest)((MpanCacheSource.Success)source).getData();
            g1_2 transactions = homeRequestBuilder.getTransactionList(request);
            // The transaction flow is wrapped in g1_2 together with HomeLoadingResetLambda variant
            // 1, and each item is then collected by HomeStateCollector.
            g1_2 flow = new g1_2(new HomeLoadingResetLambda(this, null, 1), transactions);
            HomeStateCollector collector = new HomeStateCollector(this);
            Object result = flow.r(collector, continuation);
            // COROUTINE_SUSPENDED is passed up so the caller resumes later; otherwise execution
            // falls through to Unit.
            if (result == a_2.COROUTINE_SUSPENDED) return result;
        }
        return k_2.a;
    }

    public HomeViewModel(NotificationListFragment notificationListFragment, HomeRequestBuilder homeRequestBuilder, UtilityHelper utilityHelper) {
        i_2.f((Object)notificationListFragment, "mView");
        i_2.f((Object)homeRequestBuilder, "homeUseCase");
        i_2.f((Object)utilityHelper, "utilityHelper");
        super();
        this.view = notificationListFragment;
        this.homeUseCase = homeRequestBuilder;
        this.utilityHelper = utilityHelper;
        // state and mutableState refer to the same D_2 instance.
        this.mutableState = new D_2();
        this.state = this.mutableState;
    }
}
