/*
 * Defines the logged-in home calls as suspend functions, so callers must run them inside a
 * coroutine. Each takes one request post object and returns a wrapper from the data-source model
 * package. Most calls use HomeDataSource around a single response or a list; the password, FCM,
 * refund and refresh-authorization calls each have their own wrapper type.
 */
package app.home.remote

import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.model.HomeDataSourceRefreshToken
import com.nornetia.qram.core.data.datasource.model.HomeExtraRefundDataSource
import com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource
import com.nornetia.qram.core.data.datasource.model.HomeRegisterDataSource
import com.nornetia.qram.core.data.datasource.remote.post.ChangePasswordRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.FcmRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.NotificationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OutletDetailRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OutletListRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.QrRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.RefreshAuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.RefundRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.TransactionDetailRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.TransactionListRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.TransactionSummaryRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ValidatePasswordRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.NotificationResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse
import com.nornetia.qram.core.data.datasource.remote.response.QrResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefreshAuthorizationResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionListResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionSummaryResponse

/**
 * The home side's remote calls (logged in), one per endpoint; HomeRemoteDataSourceImpl implements
 * them. HomeRemoteDataSource is the same interface under the name the implementation uses.
 */
interface ApiServices {
    /**
     * The summary, list, detail, QR, outlet and notification calls share HomeDataSource and differ
     * only in the response type they wrap.
     */
    suspend fun getTransactionSummary(request: TransactionSummaryRequestPost): HomeDataSource<TransactionSummaryResponse>
    /**
     * The list call wraps a List of TransactionListResponse rather than one response, so a single
     * call can carry many transaction rows.
     */
    suspend fun getTransactionList(request: TransactionListRequestPost): HomeDataSource<List<TransactionListResponse>>
    suspend fun getTransactionDetail(request: TransactionDetailRequestPost): HomeDataSource<TransactionDetailResponse>
    suspend fun getQrString(request: QrRequestPost): HomeDataSource<QrResponse>
    suspend fun getOutletDetail(request: OutletDetailRequestPost): HomeDataSource<OutletDetailResponse>
    suspend fun getOutletList(request: OutletListRequestPost): HomeDataSource<List<OutletListResponse>>
    /**
     * changePassword and validatePassword return HomeExtraVoidDataSource, which takes no type
     * argument, so no response body type is declared for either call.
     */
    suspend fun changePassword(request: ChangePasswordRequestPost): HomeExtraVoidDataSource
    suspend fun validatePassword(request: ValidatePasswordRequestPost): HomeExtraVoidDataSource
    suspend fun getNotification(request: NotificationRequestPost): HomeDataSource<List<NotificationResponse>>
    /**
     * registerFcm has its own wrapper, HomeRegisterDataSource, which also declares no response
     * type.
     */
    suspend fun registerFcm(request: FcmRequestPost): HomeRegisterDataSource
    /**
     * The refund result wraps RefundResponse in HomeExtraRefundDataSource, a wrapper separate from
     * HomeDataSource.
     */
    suspend fun refundTransaction(request: RefundRequestPost): HomeExtraRefundDataSource<RefundResponse>
    /**
     * Refresh-authorization has its own wrapper, HomeDataSourceRefreshToken, around
     * RefreshAuthorizationResponse.
     */
    suspend fun getRefreshAuthorization(request: RefreshAuthorizationRequestPost): HomeDataSourceRefreshToken<RefreshAuthorizationResponse>
}

/**
 * An alias adds no methods of its own, so any change to ApiServices also changes what every
 * HomeRemoteDataSource user sees.
 */
typealias HomeRemoteDataSource = ApiServices
