/*
 * Loads and shows the notification screen's transactions for the current day. loadTransactions
 * builds a request from page, limit and a full-day date range. A request error hides loading and
 * navigates to login. A successful request collects the use case's transaction flow, showing the
 * loading indicator at start through LoadTransactionsLambda and routing each emission through
 * HomeDataCollector. initData is the integer-argument entry that converts page and limit to
 * strings.
 */
package app.qrpay.ui;

import kotlin.NoWhenBranchMatchedException;

import app.fragment.BasePresenter;
import app.fragment.LoadingDialogFragment;
import app.imagecache.UtilityHelper;
import app.imagecache.ReceiptHelper;
import app.request.HomeRequestBuilder;

import kotlinx.coroutines.flow.FlowKt;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ViewHelper;

public final class QrPayNotificationPresenter extends BasePresenter
{
    /**
     * Public because HomeDataCollector and LoadTransactionsLambda read the fragment straight from
     * this field.
     */
    public final QrPayNotificationFragment view;
    public final HomeRequestBuilder homeUseCase;
    public final ViewHelper viewHelper;
    /**
     * Must be a ReceiptHelper at runtime, since loadTransactions and HomeDataCollector's fragment
     * code both cast it.
     */
    public final UtilityHelper utilityHelper;

    public QrPayNotificationPresenter(QrPayNotificationFragment qrPayNotificationFragment, HomeRequestBuilder homeRequestBuilder, ViewHelper viewHelper, UtilityHelper utilityHelper)
    {
        // The messages name the argument that was null, so a failure shows which dependency was
        // missing.
        Intrinsics.checkNotNullParameter(qrPayNotificationFragment, "mView");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.view = qrPayNotificationFragment;
        this.homeUseCase = homeRequestBuilder;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
    }

    /**
     * str and str2 are the page and limit strings and go to buildTransactionListRequest ahead of
     * the two date bounds.
     */
    public final Object loadTransactions(String str, String str2, Continuation continuation) {
        ReceiptHelper utilityHelperImpl = (ReceiptHelper) this.utilityHelper;
        // Both bounds use the same current date D: "D 00:00:00" through "D 23:59:59".
        // getCurrentDate is called twice, so both calls must agree.
        String concat = utilityHelperImpl.getCurrentDate().concat(" 00:00:00");
        String concat2 = utilityHelperImpl.getCurrentDate().concat(" 23:59:59");
        HomeRequestBuilder homeRequestBuilder = this.homeUseCase;
        // The build result is checked for Error and then Success, and any other subtype throws
        // below, as an exhaustive when would.
        MpanCacheSource transactionListRequest = homeRequestBuilder.buildTransactionListRequest(str, str2, concat, concat2);
        if (transactionListRequest instanceof MpanCacheSource.Error) {
            LoadingDialogFragment loadingDialogFragment = this.view;
            loadingDialogFragment.setLoadingHidden(true);
            // Loading is hidden before navigating, so the indicator does not stay up when the
            // screen changes.
            loadingDialogFragment.navigateToLogin();
            return Unit.INSTANCE;
        }
        if (!(transactionListRequest instanceof MpanCacheSource.Success)) {
            throw new NoWhenBranchMatchedException();
        }
        // onStart runs the loading lambda before the first upstream value, and collect returns
        // only when the flow completes or suspends.
        Object r = FlowKt.onStart(homeRequestBuilder.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) transactionListRequest).getData()), new LoadTransactionsLambda(this, null, 1)).collect(new HomeDataCollector(this), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any other completion
        // becomes Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    /** The screen's load: the page and its size of today's transactions (loadTransactions). */
    public final Object initData(int page, int limit, Continuation continuation) {
        // For example, page 2 and limit 20 are passed on as "2" and "20".
        return loadTransactions(String.valueOf(page), String.valueOf(limit), continuation);
    }
}
