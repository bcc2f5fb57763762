/*
 * Drives the notification detail screen. loadTransactionDetail builds a request through
 * homeUseCase; if that fails it sends the user to login, and otherwise it collects the
 * transaction-detail flow into a TransactionDetailCollector that renders each emitted state on
 * mView. The collector reads back through this presenter's view, utilityHelper, homeUseCase,
 * formatCurrency and setViewMargins, so those members must stay reachable from it. The LiveData
 * fields hold the state the screen observes.
 */
package app.notification.detail

import android.view.View
import androidx.lifecycle.MutableLiveData as D_2
import app.coroutine.DispatcherProvider
import app.fragment.BasePresenter
import app.imagecache.ReceiptHelper
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import ui.binding.ViewHelper
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.post.TransactionDetailRequest
import core.event.ConsumableEvent
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class NotificationDetailPresenter(
    private val mView: FragmentNotificationDetail,
    val homeUseCase: HomeRequestBuilder,
    private val defaultDispatcher: DispatcherProvider,
    val utilityHelper: UtilityHelper,
    private val viewHelper: ViewHelper,
) : BasePresenter() {

    /**
     * result and detailState are this same MutableLiveData instance, so a value set through any
     * one of the three reaches observers of all of them.
     */
    private val mResult = D_2<TransactionDetail?>()
    val result = mResult

    private val mStatus = D_2<HomeRepositoryData<*>>()
    val status = mStatus

    private val mEvent = D_2<UIEvent?>()
    val event = mEvent

    val view get() = mView

    /** The transaction shown, the loading flag and one-off navigation (a direction id) the screen observes. */
    val detailState = mResult
    val loadingState = D_2<Boolean>()
    val navigationEvent = D_2<ConsumableEvent<Int>>()

    /** The captured receipt (null when capturing failed), once per capture. */
    val mutableEvent = D_2<ConsumableEvent<android.graphics.Bitmap?>>()

    /** Where an expired session is renewed before the detail is loaded again. */
    val localStore = RefreshStore(homeUseCase)

    /**
     * Shows loading, builds the view's drawing cache on defaultDispatcher, then hides loading
     * again.
     */
    suspend fun animateViewAsync(view: View, width: Int, height: Int) {
        mView.setLoadingHidden(false)
        // withContext suspends until the cache is built, so loading is hidden again only
        // afterwards.
        withContext(defaultDispatcher) {
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
        }
        mView.setLoadingHidden(true)
    }

    /**
     * A failed request build returns before any flow is collected. The catch below sees only
     * exceptions from the upstream flow: an exception thrown inside the collector's emit reaches
     * the caller, and an upstream exception with a null message shows no snackbar.
     */
    suspend fun loadTransactionDetail(trid: String, aid: String, tcData: String, userInput: String) {
        val request = when (
            val req =
                homeUseCase.buildTransactionDetailRequest(
                    trid,
                    aid,
                    tcData,
                    userInput
                )
        ) {
            is MpanCacheSource.Success -> {
                req.data as TransactionDetailRequest
            }
            is MpanCacheSource.Error -> {
                mView.setLoadingHidden(true)
                mView.navigateToLogin()
                return
            }
        }

        homeUseCase
            .transactionDetailFlow(request)
            .catch { t ->
                t.message?.let { mView.snackBar?.show(it) }
            }
            .collect(
                TransactionDetailCollector(
                    this
                )
            )
    }

    /**
     * Throws ClassCastException if utilityHelper is not a ReceiptHelper; the collector makes the
     * same cast in several places.
     */
    fun formatCurrency(amount: String?): String {
        return (utilityHelper as ReceiptHelper).formatCurrency(amount)
    }

    /**
     * The right margin is always 0, and the arguments reach setMarginsDp in the order left, top,
     * right, bottom.
     */
    fun setViewMargins(view: View, l: Int, t: Int, b: Int) =
        viewHelper.setMarginsDp(view, l, t, 0, b)

}
