package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest
import com.nornetia.qram.core.domain.model.post.TransactionListRequest
import com.nornetia.qram.core.domain.model.post.TransactionSummaryRequest
import com.nornetia.qram.core.domain.model.response.OutletDetail
import com.nornetia.qram.core.domain.model.response.OutletList
import com.nornetia.qram.core.domain.model.response.TransactionSummary
import core.event.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import provider.DataProvider

/**
 * Home screen's model: the selected outlet (cached at login) and its detail, today's transaction
 * summary and today's transactions page by page. Failures go to the DataProvider as messages.
 */
class HomeViewModel(
    private val homeUseCase: HomeRequestBuilder,
    val utilityHelper: UtilityHelper,
    private val dataProvider: DataProvider
) : BasePresenter() {

    private val _outletList = MutableLiveData<List<OutletList>?>()
    val outletList: LiveData<List<OutletList>?> = _outletList
    private val _outletDetail = MutableLiveData<OutletDetail>()
    val outletDetail: LiveData<OutletDetail> = _outletDetail
    private val _transactionSummary = MutableLiveData<TransactionSummary>()
    val transactionSummary: LiveData<TransactionSummary> = _transactionSummary
    /** Each value is one newly loaded page; the list adds it to the rows it holds. */
    private val _transactionList = MutableLiveData<List<TransactionItem>>()
    val transactionList: LiveData<List<TransactionItem>> = _transactionList
    /** Set once the session ended (a forced logout, or a token refresh that failed). */
    val sessionEnded = MutableLiveData<ConsumableEvent<Unit>>()
    /** The transaction a row opened, as the detail screen's "passedData" value. */
    val navigationEvent = MutableLiveData<ConsumableEvent<TransactionDetailNavigationValue>>()

    var selectedOutlet: OutletDetail? = null
        private set
    var summary: TransactionSummary? = null
        private set

    /** Today's range: " 00:00:00" to " 23:59:59" of getCurrentDate(). */
    private fun startDate() = utilityHelper.getCurrentDate() + " 00:00:00"
    private fun endDate() = utilityHelper.getCurrentDate() + " 23:59:59"

    /** A reload asked from the main screen (an unhandled event) loads everything again. */
    fun onEvent(event: ConsumableEvent<Unit>?) {
        if (event == null || event.handled) return
        event.handled = true
        viewModelScope.launch { loadDataLatest() }
    }

    fun onOutletListLoaded(outlets: List<OutletList>?) {
        if (outlets.isNullOrEmpty()) {
            dataProvider.postMessage(utilityHelper.getString(R.string.error_retrieve_outlet_list))
        }
    }

    fun onOutletDetailLoaded(outlet: OutletDetail) {
        selectedOutlet = outlet
    }

    fun onSummaryLoaded(summary: TransactionSummary) {
        this.summary = summary
    }

    /** Outlets, outlet detail, summary and the first page, one after another. */
    suspend fun loadDataLatest() {
        // Nothing stored yet (the first home after login): get-outlet-list stores the outlets and
        // selects the first.
        if (homeUseCase.getCachedOutletList() == null) {
            loadOutletList()
        }
        _outletList.value = homeUseCase.getCachedOutletList()
        loadOutletDetail()
        loadSummary()
        loadTransactionList(1, PAGE_SIZE)
    }

    private suspend fun loadOutletList() {
        collectResult({ app.home.presenter.fetchOutletListFlow(homeUseCase.homeRepository, homeUseCase.buildOutletListRequest()) }, { loadOutletList() }) {}
    }

    suspend fun loadOutletDetail() {
        when (val source = homeUseCase.buildOutletDetailRequest()) {
            is MpanCacheSource.Success<*> ->
                collectResult({ homeUseCase.outletDetailFlow(source.data as OutletDetailRequest) }, { loadOutletDetail() }) {
                    _outletDetail.value = it as OutletDetail
                }
            is MpanCacheSource.Error -> dataProvider.postMessage(source.errorMessage)
        }
    }

    suspend fun loadSummary() {
        when (val source = homeUseCase.buildTransactionSummaryRequest(startDate(), endDate())) {
            is MpanCacheSource.Success<*> ->
                collectResult({ homeUseCase.transactionSummaryFlow(source.data as TransactionSummaryRequest) }, { loadSummary() }) {
                    _transactionSummary.value = it as TransactionSummary
                }
            is MpanCacheSource.Error -> dataProvider.postMessage(source.errorMessage)
        }
    }

    /** Page page (1-based) of limit rows of today's transactions. */
    suspend fun loadTransactionList(page: Int, limit: Int) {
        val source = homeUseCase.buildTransactionListRequest(
            page.toString(), limit.toString(), startDate(), endDate()
        )
        when (source) {
            is MpanCacheSource.Success<*> ->
                collectResult({ homeUseCase.transactionListFlow(source.data as TransactionListRequest) }, { loadTransactionList(page, limit) }) {
                    @Suppress("UNCHECKED_CAST")
                    _transactionList.value = it as List<TransactionItem>
                }
            is MpanCacheSource.Error -> dataProvider.postMessage(source.errorMessage)
        }
    }

    /** Posts the row's transaction for the detail screen. */
    suspend fun loadTransactionDetail(item: TransactionItem) {
        navigationEvent.value = ConsumableEvent(
            TransactionDetailNavigationValue(
                item.transactionID, item.referenceNumber, utilityHelper.getStatus(item),
                item.customerPan, item.amountTotal
            )
        )
    }

    /**
     * Success data goes to onSuccess; an error's text to the user. An expired token is refreshed
     * (refresh-authorization) and the load runs again with a newly signed request (retry); a
     * refresh that fails, or a forced logout, ends the session.
     */
    private suspend fun collectResult(flow: () -> Flow<*>, retry: suspend () -> Unit, onSuccess: (Any?) -> Unit) {
        flow().collect { result ->
            when (result) {
                is HomeRepositoryData.Success<*> -> onSuccess(result.data)
                is HomeRepositoryData.Error -> dataProvider.postMessage(result.msg)
                HomeRepositoryData.RefreshToken -> refreshAuthorization(retry)
                HomeRepositoryData.ForceLogout -> sessionEnded.value = ConsumableEvent(Unit)
                else -> dataProvider.postMessage(utilityHelper.getString(R.string.default_error_message))
            }
        }
    }

    private suspend fun refreshAuthorization(retry: suspend () -> Unit) {
        homeUseCase.refreshAuthorizationFlow(homeUseCase.buildRefreshAuthorizationRequest()).collect { result ->
            when (result) {
                HomeRepositoryRefreshTokenData.SuccessWithNothing -> retry()
                else -> sessionEnded.value = ConsumableEvent(Unit)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
