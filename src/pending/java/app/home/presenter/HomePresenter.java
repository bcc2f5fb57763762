package app.home.presenter;

import app.fragment.BasePresenter;

import home.repository.AuthRepository;
import home.repository.FetchOutletListFlow;
import home.repository.OutletListCoroutine;
import home.repository.OutletListErrorCatch;
import home.repository.OutletListErrorHandler;

import androidx.lifecycle.D_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.core.domain.model.post.OutletListRequest;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;
import com.nornetia.qram.core.domain.model.post.TransactionSummaryRequest;
import com.nornetia.qram.feature.home.HomeFragment;

import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import app.security.ObjectWrapper;
import ui.binding.ViewHelper;

/**
 * Starts the home-screen fetches and routes each flow's results to a collector that updates the
 * HomeFragment held in view.
 */
public final class HomePresenter extends BasePresenter {
    public final D_2 mutableOutletDetail;
    public final D_2 mutableOutletList;
    public final D_2 mutableTransactionList;
    public final D_2 mutableTransactionSummary;
    public final D_2 outletDetail;
    public final D_2 outletList;
    public final D_2 transactionList;
    public final D_2 transactionSummary;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;
    public final HomeFragment view;
    public final HomeRequestBuilder homeUseCase;

    public HomePresenter(HomeFragment homeFragment, HomeRequestBuilder requestBuilder, ViewHelper viewHelper, UtilityHelper utilityHelper) {
        u5.i_2.f(homeFragment, "mView");
        u5.i_2.f(requestBuilder, "homeUseCase");
        u5.i_2.f(viewHelper, "viewHelper");
        u5.i_2.f(utilityHelper, "utilityHelper");
        this.view = homeFragment;
        this.homeUseCase = requestBuilder;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
        // Each mutable field and its plain counterpart hold the same instance. A value set through
        // one is what the other returns.
        D_2 mutableLiveData = new D_2();
        this.mutableOutletList = mutableLiveData;
        this.outletList = mutableLiveData;
        D_2 mutableLiveData2 = new D_2();
        this.mutableOutletDetail = mutableLiveData2;
        this.outletDetail = mutableLiveData2;
        D_2 mutableLiveData3 = new D_2();
        this.mutableTransactionSummary = mutableLiveData3;
        this.transactionSummary = mutableLiveData3;
        D_2 mutableLiveData4 = new D_2();
        this.mutableTransactionList = mutableLiveData4;
        this.transactionList = mutableLiveData4;
    }

    /**
     * Builds the request, wraps the repository call with its error handler, then collects into
     * ListOutletHomeCollector. If collection suspends, the COROUTINE_SUSPENDED marker is returned
     * so the caller suspends too.
     */
    public final Object fetchOutletList(m5.g continuation) {
        OutletListRequest request = this.homeUseCase.buildOutletListRequest();
        AuthRepository repository = this.homeUseCase.repository;
        // Calling getClass() on a null repository throws NullPointerException here, before any
        // flow is built.
        repository.getClass();
        g1_2 outletListFlow = new g1_2(new ObjectWrapper(new OutletListCoroutine(repository, request, null)), new OutletListErrorHandler(repository, null));
        Object collect = new g1_2(new HomeUpdateCoroutine(this, null, 0), outletListFlow).r(new ListOutletHomeCollector(this), continuation);
        return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
    }

    public final Object fetchOutletDetail(m5.g continuation) {
        MpanCacheSource buildOutletDetailRequest = this.homeUseCase.buildOutletDetailRequest();
        // When the request cannot be built, the network call is skipped and the fragment goes to
        // login. Any variant other than Error or Success throws.
        if (buildOutletDetailRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return h5.k_2.a;
        } else if (buildOutletDetailRequest instanceof MpanCacheSource.Success) {
            HomeRequestBuilder useCase = this.homeUseCase;
            OutletDetailRequest outletDetailRequest = (OutletDetailRequest) ((MpanCacheSource.Success) buildOutletDetailRequest).getData();
            g1_2 outletDetailFlow = useCase.outletDetailFlow(outletDetailRequest);
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 1);
            Object collect = new g1_2(homeUpdateCoroutine, outletDetailFlow).r(new OutletDetailCollector(this), continuation);
            return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
        } else {
            throw new D5.q_2();
        }
    }

    /**
     * Uses the same request as fetchOutletList, but with FetchOutletListFlow, OutletListErrorCatch
     * and ListOutletCollector. Keep these three together when changing either method.
     */
    public final Object fetchOutletListFlow(m5.g continuation) {
        OutletListRequest request = this.homeUseCase.buildOutletListRequest();
        AuthRepository repository = this.homeUseCase.repository;
        repository.getClass();
        g1_2 outletListFlow = new g1_2(new ObjectWrapper(new FetchOutletListFlow(repository, request, null)), new OutletListErrorCatch(repository, null));
        Object collect = new g1_2(new HomeUpdateCoroutine(this, null, 2), outletListFlow).r(new ListOutletCollector(this), continuation);
        return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
    }

    public final Object fetchTransactionPeriodData(String firstFilter, String secondFilter, m5.g continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        // Both bounds are the current date plus a fixed time, 00:00:00 and 23:59:00. The upper
        // bound therefore stops one minute short of midnight.
        MpanCacheSource buildTransactionListRequest = this.homeUseCase.buildTransactionListRequest(firstFilter, secondFilter, receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:00"));
        if (buildTransactionListRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return h5.k_2.a;
        } else if (buildTransactionListRequest instanceof MpanCacheSource.Success) {
            g1_2 transactionListFlow = this.homeUseCase.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) buildTransactionListRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 3);
            Object collect = new g1_2(homeUpdateCoroutine, transactionListFlow).r(new TransactionListCollector(this), continuation);
            return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
        } else {
            throw new D5.q_2();
        }
    }

    /**
     * Builds the same request as fetchTransactionPeriodData. Only the collector,
     * RefreshTransactionCollector, and the number given to HomeUpdateCoroutine differ.
     */
    public final Object fetchTransactionPeriodExport(String firstFilter, String secondFilter, m5.g continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        MpanCacheSource buildTransactionListRequest = this.homeUseCase.buildTransactionListRequest(firstFilter, secondFilter, receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:00"));
        if (buildTransactionListRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return h5.k_2.a;
        } else if (buildTransactionListRequest instanceof MpanCacheSource.Success) {
            g1_2 transactionListFlow = this.homeUseCase.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) buildTransactionListRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 4);
            Object collect = new g1_2(homeUpdateCoroutine, transactionListFlow).r(new RefreshTransactionCollector(this), continuation);
            return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
        } else {
            throw new D5.q_2();
        }
    }

    public final Object fetchTransactionSummary(m5.g continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        // The summary uses the same one-day window as the list fetches but takes no filters.
        MpanCacheSource buildTransactionSummaryRequest = this.homeUseCase.buildTransactionSummaryRequest(receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:00"));
        if (buildTransactionSummaryRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return h5.k_2.a;
        } else if (buildTransactionSummaryRequest instanceof MpanCacheSource.Success) {
            g1_2 transactionSummaryFlow = this.homeUseCase.transactionSummaryFlow((TransactionSummaryRequest) ((MpanCacheSource.Success) buildTransactionSummaryRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 5);
            Object collect = new g1_2(homeUpdateCoroutine, transactionSummaryFlow).r(new TransactionSummaryCollector(this), continuation);
            return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
        } else {
            throw new D5.q_2();
        }
    }

    /**
     * Builds the same request again, collected by TransactionListCollector2, which appends pages
     * into the fragment's pendingItems.
     */
    public final Object fetchTransactionPeriodList(String firstFilter, String secondFilter, m5.g continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        MpanCacheSource buildTransactionListRequest = this.homeUseCase.buildTransactionListRequest(firstFilter, secondFilter, receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:00"));
        if (buildTransactionListRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return h5.k_2.a;
        } else if (buildTransactionListRequest instanceof MpanCacheSource.Success) {
            g1_2 transactionListFlow = this.homeUseCase.transactionListFlow((TransactionListRequest) ((MpanCacheSource.Success) buildTransactionListRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 7);
            Object collect = new g1_2(homeUpdateCoroutine, transactionListFlow).r(new TransactionListCollector2(this), continuation);
            return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
        } else {
            throw new D5.q_2();
        }
    }

    /**
     * Same request and window as fetchTransactionSummary, but the results go to
     * TransactionSummaryUpdater.
     */
    public final Object fetchTransactionSummaryCached(m5.g continuation) {
        ReceiptHelper receiptHelper = (ReceiptHelper) this.utilityHelper;
        MpanCacheSource buildTransactionSummaryRequest = this.homeUseCase.buildTransactionSummaryRequest(receiptHelper.getCurrentDate().concat(" 00:00:00"), receiptHelper.getCurrentDate().concat(" 23:59:00"));
        if (buildTransactionSummaryRequest instanceof MpanCacheSource.Error) {
            this.view.setLoadingVisible(true);
            this.view.navigateToLogin();
            return h5.k_2.a;
        } else if (buildTransactionSummaryRequest instanceof MpanCacheSource.Success) {
            g1_2 transactionSummaryFlow = this.homeUseCase.transactionSummaryFlow((TransactionSummaryRequest) ((MpanCacheSource.Success) buildTransactionSummaryRequest).getData());
            HomeUpdateCoroutine homeUpdateCoroutine = new HomeUpdateCoroutine(this, null, 8);
            Object collect = new g1_2(homeUpdateCoroutine, transactionSummaryFlow).r(new TransactionSummaryUpdater(this), continuation);
            return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : h5.k_2.a;
        } else {
            throw new D5.q_2();
        }
    }
}
