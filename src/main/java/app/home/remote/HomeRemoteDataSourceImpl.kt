/*
 * Sends the home screen's backend requests (transaction summary, list and detail, QR string,
 * outlet detail and list, password change and check, notifications, push registration, refund and
 * authorization refresh) and turns each reply into a result value the caller can branch on instead
 * of catching exceptions. Every method takes the same path: it builds the call through one of the
 * injected API interfaces, passes it to the matching remoteHelper wrapper, then reads the body's
 * status code and maps it to success, token refresh, maintenance, session timeout, access-key
 * error or a message in the current language. The class keeps no state of its own beyond the
 * injected collaborators, so the methods can be called in any order. Coroutine cancellation is
 * rethrown, and any other Exception becomes an error result.
 */
package app.home.remote

import app.imagecache.UtilityHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.model.HomeDataSourceRefreshToken
import com.nornetia.qram.core.data.datasource.model.HomeExtraRefundDataSource
import com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource
import com.nornetia.qram.core.data.datasource.model.HomeRegisterDataSource
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedRemoteResult
import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelper
import com.nornetia.qram.core.data.datasource.remote.network.RefundApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.RemoteListResult
import com.nornetia.qram.core.data.datasource.remote.network.RemoteRefundResult
import com.nornetia.qram.core.data.datasource.remote.network.RemoteResult
import com.nornetia.qram.core.data.datasource.remote.network.RemoteVoidResult
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResponse
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResult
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
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.remote.RefreshAuthorizationConsumeType
import com.nornetia.qram.core.data.datasource.remote.response.NotificationResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse
import com.nornetia.qram.core.data.datasource.remote.response.QrResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefreshAuthorizationResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionListResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionSummaryResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implements HomeRemoteDataSource. Through "by remoteHelper" it also exposes every
 * PermataServiceHelper member, forwarded to the injected helper, while the method bodies call
 * remoteHelper directly, so both routes reach the same object. Most requests go through api. Only
 * refundTransaction uses refundApi, and only getRefreshAuthorization uses encryptedProvider and
 * gson. utilityHelper supplies the language key that picks the message field and the fallback
 * error text used when no message exists.
 */
class HomeRemoteDataSourceImpl(
    private val remoteHelper: PermataServiceHelper,
    private val utilityHelper: UtilityHelper,
    private val api: ApiInterface,
    private val refundApi: RefundApiInterface,
    private val encryptedProvider: EncryptedApiInterface,
    private val gson : Gson
) : HomeRemoteDataSource, PermataServiceHelper by remoteHelper {
    /**
     * Returns SourceValue with the payload only when the body's status equals the Success code.
     * The four special statuses map to their own objects so the caller can react to each one
     * separately. Any other status becomes SourceError carrying the server's message in the
     * current language.
     */
    override suspend fun getTransactionSummary(request: TransactionSummaryRequestPost): HomeDataSource<TransactionSummaryResponse> {
        // The try covers the call, its classification and the body parsing, so an Exception thrown
        // at any of these steps ends as a SourceError value rather than propagating to the caller.
        return try {
            // The request goes out through the plain api interface. defaultCall then classifies
            // the reply as RemoteResult.Success or RemoteResult.Error, and those are the only two
            // branches handled below.
            val response = api.postGetTransactionSummary(request)

            when (val result = remoteHelper.defaultCall(response)) {
                is RemoteResult.Success -> {
                    // A Success with no body makes checkNotNull throw
                    // IllegalStateException("Required value was null."). The catch at the bottom
                    // turns it into SourceError with exactly that text.
                    val data = checkNotNull(result.data.body())
                    // The branches are tried top to bottom and the first matching statusCode wins.
                    // If two ServiceResponse entries ever shared a code, the earlier branch would
                    // take it.
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            // Only the exact key "en" selects message_en. Any other key falls back
                            // to message_id. For example, with key "id" and a status that matches
                            // none of the five codes above, the caller gets
                            // SourceError(message_id).
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteResult.Error -> {
                    // Here the transport or HTTP level failed, so the body's status is never read.
                    // The exception's own message is used, and utilityHelper's generic error_text
                    // string is used only when that message is null.
                    HomeDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Any other thrown Exception, such as a network failure or the null-body check above,
            // is reported the same way as a classified error. The fallback text is used only when
            // the exception has no message.
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Follows the summary mapping but goes through defaultListCall and RemoteListResult, so the
     * payload is a list. No length check is made, so an empty list on the Success status is
     * returned as a value, not as an error.
     */
    override suspend fun getTransactionList(request: TransactionListRequestPost): HomeDataSource<List<TransactionListResponse>> {
        return try {
            val response = api.postGetTransactionList(request)

            // defaultListCall is the list counterpart of defaultCall. Its Success and Error types
            // are distinct from RemoteResult, which is why each list method matches
            // RemoteListResult instead.
            when (val result = remoteHelper.defaultListCall(response)) {
                is RemoteListResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteListResult.Error -> {
                    HomeDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Fetches one transaction's detail through defaultCall. The status mapping, language choice
     * and error fallbacks are the same as in getTransactionSummary, so a change to one mapping
     * usually has to be repeated here.
     */
    override suspend fun getTransactionDetail(request: TransactionDetailRequestPost): HomeDataSource<TransactionDetailResponse> {
        return try {
            val response = api.postGetTransactionDetail(request)

            when (val result = remoteHelper.defaultCall(response)) {
                is RemoteResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteResult.Error -> {
                    HomeDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Requests the QR string through defaultCall and maps the body's status like the other
     * single-object calls. The only difference is how the transport error text is read.
     */
    override suspend fun getQrString(request: QrRequestPost): HomeDataSource<QrResponse> {
        return try {
            val response = api.postGetQRString(request)

            when (val result = remoteHelper.defaultCall(response)) {
                is RemoteResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteResult.Error -> {
                    // Unlike its neighbours, this branch reads localizedMessage. Throwable's
                    // default localizedMessage returns the same text as message, so the two differ
                    // only for exception types that override it.
                    HomeDataSource.SourceError(result.exception.localizedMessage ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Fetches one outlet's detail through defaultCall and maps statuses exactly like
     * getTransactionDetail.
     */
    override suspend fun getOutletDetail(request: OutletDetailRequestPost): HomeDataSource<OutletDetailResponse> {
        return try {
            val response = api.postGetOutletDetail(request)

            when (val result = remoteHelper.defaultCall(response)) {
                is RemoteResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteResult.Error -> {
                    HomeDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Fetches the outlet list through defaultListCall, following the same list pattern as
     * getTransactionList and getNotification.
     */
    override suspend fun getOutletList(request: OutletListRequestPost): HomeDataSource<List<OutletListResponse>> {
        return try {
            val call = api.postGetOutletList(request)

            when (val result = remoteHelper.defaultListCall(call)) {
                is RemoteListResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteListResult.Error -> {
                    HomeDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * The change-password reply carries no payload, so it goes through defaultVoidCall. A Success
     * status maps to the SourceSuccess object instead of a value, and the other statuses map to
     * HomeExtraVoidDataSource's matching objects.
     */
    override suspend fun changePassword(request: ChangePasswordRequestPost): HomeExtraVoidDataSource {
        return try {
            val response = api.postChangePassword(request)

            when (val result = remoteHelper.defaultVoidCall(response)) {
                is RemoteVoidResult.Success -> {
                    // The body is still required to be present because its status decides the
                    // outcome, even though none of its data is returned. A missing body ends in
                    // the catch below as SourceError.
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeExtraVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeExtraVoidDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeExtraVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeExtraVoidDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeExtraVoidDataSource.ErrorAccessKey
                        }
                        else -> {
                            // Same language rule as the value-returning methods, but wrapped in
                            // HomeExtraVoidDataSource.SourceError so the caller's branch type
                            // stays consistent for payload-less calls.
                            if(utilityHelper.getLanguageKey() == "en") HomeExtraVoidDataSource.SourceError(data.message_en)
                            else HomeExtraVoidDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteVoidResult.Error -> {
                    HomeExtraVoidDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeExtraVoidDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Uses the same void-call path and status mapping as changePassword. A status matching none of
     * the five listed codes reaches the caller only as SourceError with the server's text.
     */
    override suspend fun validatePassword(request: ValidatePasswordRequestPost): HomeExtraVoidDataSource {
        return try {
            val response = api.postGetValidatePassword(request)

            when (val result = remoteHelper.defaultVoidCall(response)) {
                is RemoteVoidResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeExtraVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeExtraVoidDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeExtraVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeExtraVoidDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeExtraVoidDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeExtraVoidDataSource.SourceError(data.message_en)
                            else HomeExtraVoidDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteVoidResult.Error -> {
                    HomeExtraVoidDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeExtraVoidDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Fetches notifications as a list through defaultListCall. The mapping matches
     * getTransactionList, including returning an empty list on Success as a value.
     */
    override suspend fun getNotification(request: NotificationRequestPost): HomeDataSource<List<NotificationResponse>> {
        return try {
            val response = api.postGetNotification(request)

            when (val result = remoteHelper.defaultListCall(response)) {
                is RemoteListResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeDataSource.SourceError(data.message_en)
                            else HomeDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteListResult.Error -> {
                    HomeDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Registers the push token through defaultVoidCall and returns HomeRegisterDataSource. There
     * is no RefreshToken branch, so a body carrying the RefreshToken code falls into the final
     * branch and becomes SourceError with the server's message instead of a refresh signal.
     */
    override suspend fun registerFcm(request: FcmRequestPost): HomeRegisterDataSource {
        return try {
            val response = api.postRegisterFcm(request)

            when (val result = remoteHelper.defaultVoidCall(response)) {
                is RemoteVoidResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    // Only four status codes are matched here, one fewer than in the other
                    // methods. Adding a branch means HomeRegisterDataSource must provide a
                    // matching case.
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeRegisterDataSource.SourceSuccess
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeRegisterDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeRegisterDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeRegisterDataSource.ErrorAccessKey
                        }
                        else -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeRegisterDataSource.SourceError(data.message_en)
                            else HomeRegisterDataSource.SourceError(data.message_id)
                        }
                    }
                }
                is RemoteVoidResult.Error -> {
                    HomeRegisterDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text))
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            HomeRegisterDataSource.SourceError(ex.message ?: utilityHelper.getString(R.string.error_text))
        }
    }

    /**
     * Sends the refund through the separate refundApi and classifies it with defaultRefundCall.
     * Unlike the other calls, it adds an InvalidAuthority outcome, and each SourceError also
     * carries a numeric code so the caller can tell failures apart beyond the text.
     */
    override suspend fun refundTransaction(request: RefundRequestPost): HomeExtraRefundDataSource<RefundResponse> {
        return try {
            val response = refundApi.postRefund(request)

            // RemoteRefundResult.Error carries an errorCode as well as the exception, and that
            // code is forwarded in the Error branch below.
            when (val result = remoteHelper.defaultRefundCall(response)) {
                is RemoteRefundResult.Success -> {
                    val data = checkNotNull(result.data.body())
                    when(data.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeExtraRefundDataSource.SourceValue(data.data)
                        }
                        ServiceResponse.RefreshToken.statusCode -> {
                            HomeExtraRefundDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeExtraRefundDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeExtraRefundDataSource.SessionTimeout
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            HomeExtraRefundDataSource.ErrorAccessKey
                        }
                        // This branch keeps the server's localized message, so the caller can show
                        // the server's own explanation for the rejection. It is matched before the
                        // final branch, so this status is never reported as a plain SourceError.
                        ServiceResponse.InvalidAuthority.statusCode -> {
                            if(utilityHelper.getLanguageKey() == "en") HomeExtraRefundDataSource.InvalidAuthority(data.message_en)
                            else HomeExtraRefundDataSource.InvalidAuthority(data.message_id)
                        }
                        else -> {
                            // The body's own status is passed next to the message. A status
                            // matching none of the six listed codes therefore reaches the caller
                            // unchanged and can be inspected there.
                            if(utilityHelper.getLanguageKey() == "en") HomeExtraRefundDataSource.SourceError(data.message_en, data.status)
                            else HomeExtraRefundDataSource.SourceError(data.message_id, data.status)
                        }
                    }
                }
                is RemoteRefundResult.Error -> {
                    // At the transport level the code comes from the helper's errorCode rather
                    // than from a body, because no parsed body exists in this branch.
                    HomeExtraRefundDataSource.SourceError(result.exception.message ?: utilityHelper.getString(R.string.error_text), result.errorCode)
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // A thrown Exception has no server code, so 0 is passed as the code. localizedMessage
            // is read here, while most other catch blocks read message.
            HomeExtraRefundDataSource.SourceError(ex.localizedMessage ?: utilityHelper.getString(R.string.error_text), 0)
        }
    }

    /**
     * Refreshes the authorization through the encrypted interface and returns
     * HomeDataSourceRefreshToken, which has only four outcomes. No error text reaches the caller
     * from this method, because every failure path produces the same FailedRefresh object.
     */
    override suspend fun getRefreshAuthorization(request: RefreshAuthorizationRequestPost): HomeDataSourceRefreshToken<RefreshAuthorizationResponse> {
        return try {
            // encryptedProvider is used only here. encryptionCall classifies the reply as Success,
            // the EncryptionError object or Error, and all three cases are handled below.
            val response = encryptedProvider.postGetRefreshAuthorization(request)

            when (val result = remoteHelper.encryptionCall(response)) {
                is EncryptedRemoteResult.Success -> {
                    // The body may be null at this point. The null check is deferred to the gson
                    // call, where a null body throws and ends as FailedRefresh.
                    val data = result.data.body()
                    // the body is a raw JSON string that is parsed here
                    val consumeType = RefreshAuthorizationConsumeType().type
                    // Malformed JSON makes gson throw a JsonSyntaxException, which is a
                    // RuntimeException. The general catch below turns it into FailedRefresh, the
                    // same outcome as a server rejection.
                    val consume: ServiceResult<RefreshAuthorizationResponse> = gson.fromJson(checkNotNull(data), consumeType)
                    // Only Success, SystemMaintenance and SessionTimeout get their own outcome
                    // here. There are no RefreshToken or ErrorAccessKey branches in this method.
                    when(consume.status) {
                        ServiceResponse.Success.statusCode -> {
                            HomeDataSourceRefreshToken.SourceValue(consume.data)
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            HomeDataSourceRefreshToken.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            HomeDataSourceRefreshToken.SessionTimeout
                        }
                        else -> {
                            // Every other status, including the RefreshToken and ErrorAccessKey
                            // codes and any unknown code, collapses to FailedRefresh. The server's
                            // message fields are never read on this path.
                            HomeDataSourceRefreshToken.FailedRefresh
                        }
                    }
                }
                // EncryptionError is matched as a single object without "is", so it carries no
                // detail to forward. It gives the same result as a transport error.
                EncryptedRemoteResult.EncryptionError -> {
                    HomeDataSourceRefreshToken.FailedRefresh
                }
                is EncryptedRemoteResult.Error -> {
                    // The helper's exception is dropped, and the caller learns only that the
                    // refresh failed.
                    HomeDataSourceRefreshToken.FailedRefresh
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Any other Exception, including a null body or a parse failure, yields FailedRefresh,
            // so every failure seen by the caller looks the same regardless of its cause.
            HomeDataSourceRefreshToken.FailedRefresh
        }
    }

}
