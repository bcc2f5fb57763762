/*
 * Loads the home screen's outlet and transaction data and hands each result to a collector that
 * updates the HomeFragment. Each fetch method asks the HomeRequestBuilder for a request, turns it
 * into a Flow through the builder or HomePresenterFlows, and collects that Flow. Before the first
 * emission, onStart runs a HomeUpdateCoroutine that gets a different integer in each method. When
 * a request comes back as MpanCacheSource.Error, no Flow is built; the view hides its loading
 * state and goes to login. The methods take a Continuation, so they must be called from a
 * coroutine, and each returns only when its Flow completes or the coroutine suspends.
 */
package app.home.presenter;

import app.fragment.BasePresenter;

import home.repository.AuthRepository;
import home.repository.OutletListCoroutine;
import home.repository.OutletListErrorHandler;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.core.domain.model.post.OutletListRequest;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;
import com.nornetia.qram.core.domain.model.post.TransactionSummaryRequest;
import com.nornetia.qram.feature.home.HomeFragment;

import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;

public final class HomePresenter extends BasePresenter {
    /**
     * Each mutableX field and its plain X counterpart point to one MutableLiveData created in the
     * constructor, so a value set through either name reaches observers of both.
     */
    public final MutableLiveData mutableOutletDetail;
    public final MutableLiveData mutableOutletList;
    public final MutableLiveData mutableTransactionList;
    public final MutableLiveData mutableTransactionSummary;
    public final MutableLiveData outletDetail;
    public final MutableLiveData outletList;
    public final MutableLiveData transactionList;
    public final MutableLiveData transactionSummary;
    /**
     * The date-based fetches cast this to ReceiptHelper, so it must be a ReceiptHelper at runtime
     * or those methods throw ClassCastException.
     */
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;
    /**
     * The collectors read the fragment from here, so every UI update from a fetch goes to this one
     * instance.
     */
    public final HomeFragment view;
    public final HomeRequestBuilder homeUseCase;

    /**
     * The null checks run before any field is set, so a null argument fails at once. The names
     * they report are "mView" and "homeUseCase", not the Java parameter names.
     */
    public HomePresenter(HomeFragment homeFragment, HomeRequestBuilder requestBuilder, ViewHelper viewHelper, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(homeFragment, "mView");
        Intrinsics.checkNotNullParameter(requestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.view = homeFragment;
        this.homeUseCase = requestBuilder;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
        // The four LiveData objects start with no value, so observers receive nothing until a
        // value is set.
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableOutletList = mutableLiveData;
        this.outletList = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableOutletDetail = mutableLiveData2;
        this.outletDetail = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.mutableTransactionSummary = mutableLiveData3;
        this.transactionSummary = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        this.mutableTransactionList = mutableLiveData4;
        this.transactionList = mutableLiveData4;
    }

    /**
     * OutletListRequest is built directly rather than wrapped in MpanCacheSource, so this path has
     * no Error branch and never redirects to login before collecting.
     */
    public final Object fetchOutletList(Continuation continuation) {
        OutletListRequest request = this.homeUseCase.buildOutletListRequest();
        AuthRepository repository = this.homeUseCase.homeRepository;
        // Calling getClass here throws NullPointerException when homeRepository is null, so the
        // failure happens before any Flow is built.
        repository.getClass();
        Flow outletListFlow = HomePresenterFlows.outletListFlow(repository, request);
        // onStart runs HomeUpdateCoroutine with 0 before the upstream starts emitting, and collect
        // keeps ListOutletHomeCollector receiving values until the Flow completes.
        Object collect = FlowKt.onStart(outletListFlow, new HomeUpdateCoroutine(this, null, 0)).collect(new ListOutletHomeCollector(this), continuation);
        // COROUTINE_SUSPENDED has to be passed up unchanged so the caller suspends too. Any other
        // result means the Flow already finished, and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public final Object fetchOutletDetail(Continuation continuation) {
        MpanCacheSource buildOutletDetailRequest = this.homeUseCase.buildOutletDetailRequest();
        // A failed request build ends here with no Flow created. The loading state is hidden first
        // so it does not stay visible behind the login screen.
        if (buildOutletDetailRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        } else if (buildOutletDetailRequest instanceof MpanCacheSource.Success) {
            HomeRequestBuilder useCase = this.homeUseCase;
            // The Success payload is cast to OutletDetailRequest, so a different payload type
            // throws ClassCastException before any collection.
            OutletDetailRequest outletDetailRequest = (OutletDetailRequest) ((MpanCacheSource.Success) buildOutletDetailRequest).getData();
            Flow outletDetailFlow = useCase.outletDetailFlow(outletDetailRequest);
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 1);
            Object collect = FlowKt.onStart(outletDetailFlow, homeUpdateCoroutine).collect(new OutletDetailCollector(this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else {
            // Reached when the result is null or is neither Error nor Success.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the same request as fetchOutletList but uses HomePresenterFlows.fetchOutletListFlow,
     * ListOutletCollector and tag 2, so the two differ only in how the results are handled.
     */
    public final Object fetchOutletListFlow(Continuation continuation) {
        OutletListRequest request = this.homeUseCase.buildOutletListRequest();
        AuthRepository repository = this.homeUseCase.homeRepository;
        repository.getClass();
        Flow outletListFlow = HomePresenterFlows.fetchOutletListFlow(repository, request);
        Object collect = FlowKt.onStart(outletListFlow, new HomeUpdateCoroutine(this, null, 2)).collect(new ListOutletCollector(this), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    /**
     * firstFilter and secondFilter go into the request unchanged, ahead of the day range. Results
     * go to TransactionListCollector after the onStart action with tag 3.
     */
    public final Object fetchTransactionPeriodData(String firstFilter, String secondFilter, Continuation continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        // Both bounds are the current date plus a fixed time, 00:00:00 and 23:59:59. The upper
        // bound therefore includes the last minute before midnight.
        MpanCacheSource buildTransactionListRequest = this.homeUseCase.buildTransactionListRequest(firstFilter, secondFilter, receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:59"));
        if (buildTransactionListRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        } else if (buildTransactionListRequest instanceof MpanCacheSource.Success) {
            Flow transactionListFlow = this.homeUseCase.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) buildTransactionListRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 3);
            Object collect = FlowKt.onStart(transactionListFlow, homeUpdateCoroutine).collect(new TransactionListCollector(this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds exactly the same request as fetchTransactionPeriodData and
     * fetchTransactionPeriodList; only the onStart tag (4) and the collector
     * (RefreshTransactionCollector) differ. A change to request building has to be made in all
     * three.
     */
    public final Object fetchTransactionPeriodExport(String firstFilter, String secondFilter, Continuation continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        // If getCurrentDate returns D, the bounds sent are "D 00:00:00" and "D 23:59:59".
        MpanCacheSource buildTransactionListRequest = this.homeUseCase.buildTransactionListRequest(firstFilter, secondFilter, receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:59"));
        if (buildTransactionListRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        } else if (buildTransactionListRequest instanceof MpanCacheSource.Success) {
            Flow transactionListFlow = this.homeUseCase.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) buildTransactionListRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 4);
            Object collect = FlowKt.onStart(transactionListFlow, homeUpdateCoroutine).collect(new RefreshTransactionCollector(this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The summary request takes only the two day bounds, with no filters.
     * TransactionSummaryCollector starts its refresh coroutine before it writes the summary views.
     */
    public final Object fetchTransactionSummary(Continuation continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        // Same bound format as the list requests: "D 00:00:00" to "D 23:59:59" for a current date
        // string D.
        MpanCacheSource buildTransactionSummaryRequest = this.homeUseCase.buildTransactionSummaryRequest(receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:59"));
        if (buildTransactionSummaryRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        } else if (buildTransactionSummaryRequest instanceof MpanCacheSource.Success) {
            Flow transactionSummaryFlow = this.homeUseCase.transactionSummaryFlow((TransactionSummaryRequest) ((MpanCacheSource.Success) buildTransactionSummaryRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 5);
            Object collect = FlowKt.onStart(transactionSummaryFlow, homeUpdateCoroutine).collect(new TransactionSummaryCollector(this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Uses the same filtered day-range request as the other period fetches, but collects into
     * TransactionListCollector2, which adds pages to the fragment's pendingItems instead of
     * replacing them.
     */
    public final Object fetchTransactionPeriodList(String firstFilter, String secondFilter, Continuation continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        MpanCacheSource buildTransactionListRequest = this.homeUseCase.buildTransactionListRequest(firstFilter, secondFilter, receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:59"));
        if (buildTransactionListRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        } else if (buildTransactionListRequest instanceof MpanCacheSource.Success) {
            Flow transactionListFlow = this.homeUseCase.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) buildTransactionListRequest).getData());
            // Tag 7. No method here passes 6 to HomeUpdateCoroutine.
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 7);
            Object collect = FlowKt.onStart(transactionListFlow, homeUpdateCoroutine).collect(new TransactionListCollector2(this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the same request as fetchTransactionSummary. The result goes to
     * TransactionSummaryUpdater, which writes the views before launching its refresh coroutine,
     * instead of after.
     */
    public final Object fetchTransactionSummaryCached(Continuation continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        // The same day range is built again here, so both summary fetches request the same period.
        MpanCacheSource buildTransactionSummaryRequest = this.homeUseCase.buildTransactionSummaryRequest(receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:59"));
        if (buildTransactionSummaryRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingHidden(true);
            this.view.navigateToLogin();
            return Unit.INSTANCE;
        } else if (buildTransactionSummaryRequest instanceof MpanCacheSource.Success) {
            Flow transactionSummaryFlow = this.homeUseCase.transactionSummaryFlow((TransactionSummaryRequest) ((MpanCacheSource.Success) buildTransactionSummaryRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 8);
            // Tag 8 separates this onStart action from the tag 5 used by fetchTransactionSummary.
            Object collect = FlowKt.onStart(transactionSummaryFlow, homeUpdateCoroutine).collect(new TransactionSummaryUpdater(this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
