/*
 * Loads today's transaction list and routes the outcome to the NotificationListFragment it was
 * built with. fetchTransactions builds a start and end time from the helper's current date and
 * asks homeUseCase for a request. On success it collects homeUseCase's transaction flow:
 * HomeLoadingResetLambda runs when collection starts and HomeStateCollector handles each emitted
 * value, and both call back into view.
 */
package app.home;

import app.fragment.BasePresenter;
import app.fragment.LoadingDialogFragment;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

public final class HomeViewModel extends BasePresenter {
    public final NotificationListFragment view;
    public final MutableLiveData mutableState;
    public final HomeRequestBuilder homeUseCase;
    public final MutableLiveData state;
    public final UtilityHelper utilityHelper;

    public final Object fetchTransactions(String first, String second, Continuation continuation) {
        // Throws ClassCastException unless the injected UtilityHelper is a ReceiptHelper.
        ReceiptHelper receiptHelper = (ReceiptHelper)this.utilityHelper;
        // The range covers getCurrentDate() from 00:00:00 to 23:59:59.
        String startTime = receiptHelper.getCurrentDate().concat(" 00:00:00");
        String endTime = receiptHelper.getCurrentDate().concat(" 23:59:59");
        HomeRequestBuilder homeRequestBuilder = this.homeUseCase;
        // The result is treated as an MpanCacheSource. An Error leads to login without any request
        // being made, and any subtype other than Error or Success throws at the check below.
        MpanCacheSource source = (MpanCacheSource)homeRequestBuilder.buildTransactionListRequest(first, second, startTime, endTime);
        if (source instanceof MpanCacheSource.Error) {
            LoadingDialogFragment loadingView = this.view;
            loadingView.setLoadingHidden(true);
            loadingView.navigateToLogin();
        } else {
            if (!(source instanceof MpanCacheSource.Success)) throw new NoWhenBranchMatchedException();
            TransactionListRequest request = (TransactionListRequest)((MpanCacheSource.Success)source).getData();
            Flow transactions = homeRequestBuilder.transactionListFlow(request);
            // onStart makes the reset lambda run before the upstream flow starts, so
            // setLoadingHidden(false) comes before the collector's setLoadingHidden(true) for the
            // first value.
            Flow flow = FlowKt.onStart(transactions, new HomeLoadingResetLambda(this, null, 1));
            HomeStateCollector collector = new HomeStateCollector(this);
            Object result = flow.collect(collector, continuation);
            // A COROUTINE_SUSPENDED result means collection is still running; returning it hands
            // the suspension to the caller, which is resumed through continuation when the flow
            // completes.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        }
        return Unit.INSTANCE;
    }

    public HomeViewModel(NotificationListFragment notificationListFragment, HomeRequestBuilder homeRequestBuilder, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter((Object)notificationListFragment, "mView");
        Intrinsics.checkNotNullParameter((Object)homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter((Object)utilityHelper, "utilityHelper");
        this.view = notificationListFragment;
        this.homeUseCase = homeRequestBuilder;
        this.utilityHelper = utilityHelper;
        this.mutableState = new MutableLiveData();
        // state is the same instance as mutableState, so observers of either one see the same
        // values.
        this.state = this.mutableState;
    }
}
