/*
 * Holds the transaction-detail screen's dependencies and runs its two suspend jobs.
 * fetchTransactionDetail builds a request and collects the detail flow into
 * TransactionDetailCollector. runWithLoading runs ScreenshotCaptureCoroutine on defaultDispatcher
 * between showing and hiding the loading indicator. formatAmount and setViewPadding wrap
 * utilityHelper and viewHelper, and the constructor sends the user to login when profile data is
 * missing.
 */
package app.capture

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.fragment.BasePresenter
import app.imagecache.ReceiptHelper
import app.imagecache.UtilityHelper
import data.outlet.OutletRepositoryImpl
import app.request.HomeRequestBuilder
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import com.nornetia.qram.core.domain.model.post.TransactionDetailRequest
import core.event.ConsumableEvent
import ui.binding.ViewHelper

class TransactionDetailPresenter(
    val mView: FragmentDetailTransaction,
    val homeUseCase: HomeRequestBuilder,
    private val defaultDispatcher: CoroutineDispatcher,
    val utilityHelper: UtilityHelper,
    val viewHelper: ViewHelper
) : BasePresenter() {

    /**
     * loading and message hand out the very MutableLiveData objects held in the private fields, so
     * callers can post to them directly.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading
    private val _message = MutableLiveData<String>()
    val message: MutableLiveData<String> = _message
    private val _navigation = MutableLiveData<ConsumableEvent<Bitmap?>>()
    val navigation: MutableLiveData<ConsumableEvent<Bitmap?>> = _navigation

    /** The captured receipt (null when capturing failed), once per capture. */
    val mutableNavigation get() = _navigation

    /** The refund asked for: with approval (RefundApprovalPassedData JSON) or without (the transaction JSON). */
    val refundApprovalEvent = MutableLiveData<ConsumableEvent<String>>()
    val transactionDetailEvent = MutableLiveData<ConsumableEvent<String>>()
    /**
     * These getters return the same instances as refundApprovalEvent and transactionDetailEvent,
     * so observing either name sees the same events.
     */
    val detailState get() = refundApprovalEvent
    val actionState get() = transactionDetailEvent

    @JvmField val view: FragmentDetailTransaction = mView

    /**
     * Runs on construction. An empty profile role or an empty "profile pref name key" preference
     * sends the view to login at once, though the presenter is still built. The cast requires
     * cacheDataSource to be an OutletRepositoryImpl.
     */
    init {
        if (homeUseCase.getProfileRole().isEmpty() || (homeUseCase.homeRepository.cacheDataSource as OutletRepositoryImpl).preferenceHelper.getShared("profile pref name key").isEmpty()) {
            mView.navigateToLogin()
        }
    }


    /**
     * Loading shows before ScreenshotCaptureCoroutine runs on defaultDispatcher and is hidden
     * after it returns.
     */
    suspend fun runWithLoading(handleResult: View, width: Int, height: Int) {
        // The also step runs only if withContext returns normally. An exception from the capture
        // propagates out of this call, and the loading indicator is not hidden here.
        mView.setLoadingHidden(false).let {
            withContext(defaultDispatcher, block = ScreenshotCaptureCoroutine(this@TransactionDetailPresenter, handleResult, width, height, null))
        } .also { mView.setLoadingHidden(true) }
    }

    suspend fun fetchTransactionDetail(
        currencyCode : String,
        transactionTimeStamp: String,
        transactionID: String,
        terminalId: String,
    ) {
        // The arguments reach the builder as timestamp, currency, id, terminal, which differs from
        // this method's own parameter order.
        val request =
            homeUseCase.buildTransactionDetailRequest(
                transactionTimeStamp,
                currencyCode,
                transactionID,
                terminalId)
        when (request) {
            is MpanCacheSource.Success -> {
                (request.data as TransactionDetailRequest).let {
                    // catch handles only upstream failures: it hides loading and ends the flow
                    // without showing a message. An exception thrown inside
                    // TransactionDetailCollector.emit is downstream, so it propagates out of this
                    // call.
                    homeUseCase.transactionDetailFlow(it).catch {
                        mView.setLoadingHidden(true)
                    }.collect(TransactionDetailCollector(this@TransactionDetailPresenter))
                }
            }

            is MpanCacheSource.Error -> {
                // A failed request build hides loading first and then goes to login.
                mView.setLoadingHidden(true).also { mView.navigateToLogin() }
            }
        }
    }

    /**
     * Forwards to setMarginsDp with a fixed 0 as the third value, so (0, 5, 36) becomes 0, 5, 0,
     * 36.
     */
    fun setViewPadding(view: View, start : Int, topStart : Int, topEnd: Int) {
        viewHelper.setMarginsDp(
            view,
            start,
            topStart,
            0,
            topEnd
        )
    }
    /**
     * utilityHelper must be a ReceiptHelper, or the cast throws ClassCastException.
     */
    infix fun formatAmount(amount : String?): String =  (utilityHelper as ReceiptHelper).formatCurrency(amount)

}
