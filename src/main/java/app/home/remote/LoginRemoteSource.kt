/*
 * Calls the encrypted endpoints for captcha, forgot ID, forgot-ID OTP, forgot password, login, OTP
 * request, OTP validation, access and authorization, and turns each response into a result variant
 * the caller can branch on. Every method takes the same path: encryptedProvider builds the call,
 * remoteHelper.encryptionCall runs it, and a Success body is parsed by gson with an explicit
 * generic Type. The parsed status is then matched against ServiceResponse codes, and any message
 * text is picked by utilityHelper.getLanguageKey. The class keeps no fields besides its four
 * constructor dependencies, so the methods do not depend on each other or on any call order.
 */
package app.home.remote

import app.imagecache.UtilityHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.model.LoginCompleteDataSource
import com.nornetia.qram.core.data.datasource.model.LoginDataSource
import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.CaptchaConsumeType
import com.nornetia.qram.core.data.datasource.remote.ForgotIdConsumeType
import com.nornetia.qram.core.data.datasource.remote.ForgotIdOtpConsumeType
import com.nornetia.qram.core.data.datasource.remote.ForgotPassConsumeType
import com.nornetia.qram.core.data.datasource.remote.LoginDataConsumeType
import com.nornetia.qram.core.data.datasource.remote.OtpConsumeType
import com.nornetia.qram.core.data.datasource.remote.RemoteAccessKeyConsumeType
import com.nornetia.qram.core.data.datasource.remote.RemoteAuthorizationConsumeType
import com.nornetia.qram.core.data.datasource.remote.ValidateOtpConsumeType
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedRemoteResult
import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelper
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResponse
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResult
import com.nornetia.qram.core.data.datasource.remote.post.AccessRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.AuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.CaptchaRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ForgotIdOtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ForgotIdRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ForgotPassRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.LoginRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ValidateOtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.AccessResponse
import com.nornetia.qram.core.data.datasource.remote.response.AuthorizationResponse
import com.nornetia.qram.core.data.datasource.remote.response.CaptchaResponse
import com.nornetia.qram.core.data.datasource.remote.response.LoginResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each method wraps one encrypted endpoint and turns every outcome into a variant of its own
 * result type: a server status, a transport error, an encryption failure or a thrown Exception. No
 * Exception subclass other than CancellationException escapes to the caller. PermataServiceHelper members that are not overridden
 * here are forwarded to remoteHelper.
 */
class LoginRemoteSource(private val remoteHelper: PermataServiceHelper, private val utilityHelper: UtilityHelper, private val encryptedProvider: EncryptedApiInterface, private val gson: Gson):
    PermataServiceHelper by remoteHelper, RemoteHomeDataSource {

    /**
     * Produces SourceValue with the captcha payload, SystemMaintenance or SourceError. Unlike the
     * other methods, its catch reads e.message rather than e.localizedMessage and rewrites the
     * certificate-pin text.
     */
    suspend fun getCaptcha(post: CaptchaRequestPost): LoginDataSource<CaptchaResponse> {
        return try {
            // The call object is only built here. It is executed inside
            // remoteHelper.encryptionCall, which suspends and reports the outcome as Success,
            // Error or EncryptionError instead of throwing for those cases.
            val apiCall = encryptedProvider.postGetCaptcha(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    // body() can be null. checkNotNull then throws IllegalStateException with the
                    // message "Required value was null.", which the generic catch below turns into
                    // a SourceError carrying that text.
                    val consumeData = remoteResult.data.body()
                    // CaptchaConsumeType supplies the full parameterized Type for
                    // ServiceResult<CaptchaResponse>. Generic arguments are erased at runtime, so
                    // without this Type Gson could not build a CaptchaResponse for the data field.
                    val type = CaptchaConsumeType().type
                    val responseData = gson.fromJson<ServiceResult<CaptchaResponse>>(checkNotNull(consumeData), type)
                    // Branches are tested top to bottom and the first status that equals
                    // responseData.status wins. Any status not listed, including ones the server
                    // adds later, reaches else.
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            LoginDataSource.SourceValue(responseData.data)
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginDataSource.SystemMaintenance
                        }
                        // SessionTimeout produces exactly the same SourceError as the else branch.
                        // Removing this branch would not change the result.
                        ServiceResponse.SessionTimeout.statusCode -> {
                            // Only a key exactly equal to "en" selects message_en. Any other
                            // value, such as "id", "EN" or null, selects message_id; for example,
                            // key "id" with a timeout gives SourceError(message_id).
                            if (utilityHelper.getLanguageKey() == "en") LoginDataSource.SourceError(
                                responseData.message_en
                            ) else LoginDataSource.SourceError(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginDataSource.SourceError(
                                responseData.message_en
                            ) else LoginDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // The transport exception's own message is preferred. The localized
                    // connection_error string is used only when that message is null.
                    LoginDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                // An encryption failure is reported as SystemMaintenance, so the caller cannot
                // tell it apart from a maintenance status sent by the server.
                EncryptedRemoteResult.EncryptionError -> {
                    LoginDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            // CancellationException extends IllegalStateException, so without this rethrow the
            // Exception catch below would swallow coroutine cancellation and return a SourceError
            // instead of cancelling.
            throw e
        } catch (e: Exception) {
            // A failed certificate pin is reported with a fixed user-facing message
            val newMessage = if (e.message?.equals("Certificate pinning failure!", ignoreCase = true) == true) {
                "Secure connection failed. Please update the app [ERR_1]"
            } else {
                // Any other exception keeps its raw message. A Gson parse failure or the
                // checkNotNull failure above surfaces here as user-facing text.
                e.message
            }
            // Example: a message of "certificate pinning failure!" in any letter case matches
            // because of ignoreCase and is replaced by the fixed text. An exception whose message
            // is null falls back to connection_error.
            LoginDataSource.SourceError(newMessage ?: utilityHelper.getString(R.string.connection_error))
        }
    }

    /**
     * Reads only the status and the two messages from the parsed body and discards any payload.
     * Adds an ErrorLoginThreeTime outcome that the LoginDataSource methods do not have.
     */
    suspend fun getForgotId(post: ForgotIdRequestPost): LoginVoidDataSource {
        return try {
            val apiCall = encryptedProvider.postGetForgotID(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // The anonymous TypeToken subclass captures the full generic type
                    // BaseServiceResult<ForgotIdConsumeType> at runtime. A new subclass instance
                    // is created on every call.
                    val type = object : TypeToken<BaseServiceResult<ForgotIdConsumeType>>() {}.type
                    val responseData = gson.fromJson<BaseServiceResult<ForgotIdConsumeType>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            LoginVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                        // This status gets its own variant carrying the localized server message,
                        // so the caller can handle it separately from a generic SourceError.
                        ServiceResponse.ErrorLoginThreeTime.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.ErrorLoginThreeTime(
                                responseData.message_en
                            ) else LoginVoidDataSource.ErrorLoginThreeTime(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // Same fallback as the other Error branches: the exception message if present,
                    // otherwise the connection_error resource.
                    LoginVoidDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                // Mapped to SystemMaintenance here as well, not to an error that carries text.
                EncryptedRemoteResult.EncryptionError -> {
                    LoginVoidDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // localizedMessage is used here, and there is no certificate-pin rewrite, so a pin
            // failure reaches the caller with its raw text.
            LoginVoidDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Maps statuses exactly as getForgotId does. Only the endpoint, the request type and the parse
     * Type differ.
     */
    suspend fun getForgotIdOtp(post: ForgotIdOtpRequestPost): LoginVoidDataSource {
        return try {
            val apiCall = encryptedProvider.postGetForgotIdOtp(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // The parse Type names ForgotIdOtpConsumeType. Only status, message_en and
                    // message_id are read from the result.
                    val type = object : TypeToken<BaseServiceResult<ForgotIdOtpConsumeType>>() {}.type
                    val responseData = gson.fromJson<BaseServiceResult<ForgotIdOtpConsumeType>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            LoginVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                        // An ErrorLoginThreeTime status on the OTP step also yields the dedicated
                        // variant, chosen by the same "en" rule.
                        ServiceResponse.ErrorLoginThreeTime.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.ErrorLoginThreeTime(
                                responseData.message_en
                            ) else LoginVoidDataSource.ErrorLoginThreeTime(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // The exception's message is passed through, and connection_error is used only
                    // when that message is null.
                    LoginVoidDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    LoginVoidDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unexpected exceptions, including a null body or malformed JSON, become SourceError.
            // Cancellation is rethrown above.
            LoginVoidDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Follows the same status mapping as the forgot-ID methods, against the forgot-password
     * endpoint.
     */
    suspend fun getForgotPass(post: ForgotPassRequestPost): LoginVoidDataSource {
        return try {
            val apiCall = encryptedProvider.postGetForgotPassword(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // The body is parsed as BaseServiceResult<ForgotPassConsumeType>. Its payload
                    // is never read, so on success the result carries no data.
                    val type = object : TypeToken<BaseServiceResult<ForgotPassConsumeType>>() {}.type
                    val responseData = gson.fromJson<BaseServiceResult<ForgotPassConsumeType>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            LoginVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                        // A lockout-style status returns ErrorLoginThreeTime with the server text
                        // in the current language, not a plain SourceError.
                        ServiceResponse.ErrorLoginThreeTime.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.ErrorLoginThreeTime(
                                responseData.message_en
                            ) else LoginVoidDataSource.ErrorLoginThreeTime(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // A transport failure becomes SourceError with the exception message or the
                    // connection_error string.
                    LoginVoidDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    LoginVoidDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoginVoidDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Has the widest mapping in this class, with nine branches that produce eight variants of
     * LoginCompleteDataSource. Statuses not listed fall to SourceError.
     */
    suspend fun getLogin(post: LoginRequestPost): LoginCompleteDataSource<LoginResponse> {
        return try {
            val apiCall = encryptedProvider.postGetLogin(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // LoginDataConsumeType supplies the generic Type ServiceResult<LoginResponse>,
                    // so Gson can fill data with a LoginResponse.
                    val type = LoginDataConsumeType().type
                    val responseData = gson.fromJson<ServiceResult<LoginResponse>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            // The result carries the parsed login payload as Gson built it.
                            LoginCompleteDataSource.SourceValue(responseData.data)
                        }
                        // RefreshToken, ErrorAccessKey and ForceChangePassword are returned
                        // without any message. The server's text for these statuses is dropped.
                        ServiceResponse.RefreshToken.statusCode -> {
                            LoginCompleteDataSource.RefreshToken
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginCompleteDataSource.SystemMaintenance
                        }
                        ServiceResponse.ErrorAccessKey.statusCode -> {
                            LoginCompleteDataSource.ErrorAccessKey
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginCompleteDataSource.SourceError(
                                responseData.message_en
                            ) else LoginCompleteDataSource.SourceError(responseData.message_id)
                        }
                        // AlreadyLogin carries the localized server message, so the caller can
                        // show it when it handles the existing-session case.
                        ServiceResponse.AlreadyLogin.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginCompleteDataSource.AlreadyLogin(
                                responseData.message_en
                            ) else LoginCompleteDataSource.AlreadyLogin(responseData.message_id)
                        }
                        // No message is passed on for this status.
                        ServiceResponse.ForceChangePassword.statusCode -> {
                            LoginCompleteDataSource.ForceChangePassword
                        }
                        ServiceResponse.ErrorLoginThreeTime.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginCompleteDataSource.ErrorLoginThreeTime(
                                responseData.message_en
                            ) else LoginCompleteDataSource.ErrorLoginThreeTime(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginCompleteDataSource.SourceError(
                                responseData.message_en
                            ) else LoginCompleteDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // The network-level failure text reaches the caller directly, with the same
                    // fallback as the other methods.
                    LoginCompleteDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    // On the login call too, an encryption failure shows up as maintenance rather
                    // than as an error.
                    LoginCompleteDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoginCompleteDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Implements the RemoteHomeDataSource contract and maps statuses in the same way as the
     * forgot-ID and forgot-password methods.
     */
    override suspend fun getOtp(post: OtpRequestPost): LoginVoidDataSource {
        return try {
            val apiCall = encryptedProvider.postGetOtp(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // OtpConsumeType is only a type argument for parsing. Nothing from the parsed
                    // payload is returned.
                    val type = object : TypeToken<BaseServiceResult<OtpConsumeType>>() {}.type
                    val responseData = gson.fromJson<BaseServiceResult<OtpConsumeType>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            LoginVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                        // As in the other LoginVoidDataSource methods, this status keeps its
                        // message in its own variant.
                        ServiceResponse.ErrorLoginThreeTime.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.ErrorLoginThreeTime(
                                responseData.message_en
                            ) else LoginVoidDataSource.ErrorLoginThreeTime(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // The exception message is used when it is non-null, otherwise the
                    // connection_error resource.
                    LoginVoidDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    LoginVoidDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoginVoidDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Returns the same LoginDataSource variants as getCaptcha. It has no ErrorLoginThreeTime
     * branch, so that status falls to else and becomes a plain SourceError.
     */
    override suspend fun getAccess(post: AccessRequestPost): LoginDataSource<AccessResponse> {
        return try {
            val apiCall = encryptedProvider.postGetAccess(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // RemoteAccessKeyConsumeType provides the parameterized Type for
                    // ServiceResult<AccessResponse>.
                    val type = RemoteAccessKeyConsumeType().type
                    val responseData = gson.fromJson<ServiceResult<AccessResponse>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            // The parsed AccessResponse is wrapped unchanged.
                            LoginDataSource.SourceValue(responseData.data)
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginDataSource.SourceError(
                                responseData.message_en
                            ) else LoginDataSource.SourceError(responseData.message_id)
                        }
                        else -> {
                            // The language rule is the same as elsewhere: exactly "en" selects
                            // message_en, and every other key selects message_id.
                            if (utilityHelper.getLanguageKey() == "en") LoginDataSource.SourceError(
                                responseData.message_en
                            ) else LoginDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    LoginDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    LoginDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unlike getCaptcha, there is no certificate-pin rewrite here, so that failure message
            // passes through as localizedMessage.
            LoginDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Mirrors getAccess for the authorization endpoint. It has the same four statuses and the same
     * fallback rules.
     */
    override suspend fun getAuthorization(post: AuthorizationRequestPost): LoginDataSource<AuthorizationResponse> {
        return try {
            val apiCall = encryptedProvider.postGetAuthorization(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // RemoteAuthorizationConsumeType supplies the generic Type so that data is
                    // deserialized as AuthorizationResponse.
                    val type = RemoteAuthorizationConsumeType().type
                    val responseData = gson.fromJson<ServiceResult<AuthorizationResponse>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            // The authorization payload is returned as parsed.
                            LoginDataSource.SourceValue(responseData.data)
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginDataSource.SourceError(
                                responseData.message_en
                            ) else LoginDataSource.SourceError(responseData.message_id)
                        }
                        else -> {
                            // Every unlisted status, including lockout or refresh codes, becomes
                            // SourceError with the localized server text.
                            if (utilityHelper.getLanguageKey() == "en") LoginDataSource.SourceError(
                                responseData.message_en
                            ) else LoginDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    LoginDataSource.SourceError(remoteResult.exception.message ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    LoginDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoginDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }

    /**
     * Maps statuses in the same way as getOtp. It differs in that its Error branch reads
     * localizedMessage.
     */
    override suspend fun validateOtp(post: ValidateOtpRequestPost): LoginVoidDataSource {
        return try {
            val apiCall = encryptedProvider.postGetValidateOtp(post)
            when(val remoteResult = remoteHelper.encryptionCall(apiCall)) {
                is EncryptedRemoteResult.Success -> {
                    val consumeData = remoteResult.data.body()
                    // The parse Type is BaseServiceResult<ValidateOtpConsumeType>, and only the
                    // status and messages are used.
                    val type = object : TypeToken<BaseServiceResult<ValidateOtpConsumeType>>() {}.type
                    val responseData = gson.fromJson<BaseServiceResult<ValidateOtpConsumeType>>(checkNotNull(consumeData), type)
                    when(responseData.status) {
                        ServiceResponse.Success.statusCode -> {
                            LoginVoidDataSource.SourceSuccess
                        }
                        ServiceResponse.SystemMaintenance.statusCode -> {
                            LoginVoidDataSource.SystemMaintenance
                        }
                        ServiceResponse.SessionTimeout.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                        // A failed-attempts status on validation returns ErrorLoginThreeTime with
                        // the message in the current language.
                        ServiceResponse.ErrorLoginThreeTime.statusCode -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.ErrorLoginThreeTime(
                                responseData.message_en
                            ) else LoginVoidDataSource.ErrorLoginThreeTime(responseData.message_id)
                        }
                        else -> {
                            if (utilityHelper.getLanguageKey() == "en") LoginVoidDataSource.SourceError(
                                responseData.message_en
                            ) else LoginVoidDataSource.SourceError(responseData.message_id)
                        }
                    }
                }
                is EncryptedRemoteResult.Error -> {
                    // Reads localizedMessage, whereas the other methods read message in this
                    // branch. The connection_error fallback still applies when it is null.
                    LoginVoidDataSource.SourceError(remoteResult.exception.localizedMessage ?: utilityHelper.getString(R.string.connection_error))
                }
                EncryptedRemoteResult.EncryptionError -> {
                    // An encryption failure during validation is reported as SystemMaintenance.
                    LoginVoidDataSource.SystemMaintenance
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any remaining exception ends as SourceError, so callers receive a result instead of
            // an exception, except for cancellation.
            LoginVoidDataSource.SourceError(e.localizedMessage?: utilityHelper.getString(
                R.string.connection_error))
        }
    }
}
