/*
 * Sends a logout request and turns every outcome into a ProfileDataSource value instead of
 * throwing, except on coroutine cancellation. The API response passes through the helper's
 * defaultVoidCall. A Success's body status then selects a specific result. Errors and unexpected
 * statuses become SourceError with a server message, an exception message or the failure string.
 */
package app.home.remote

import app.imagecache.UtilityHelper
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.model.ProfileDataSource
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.BaseServiceResult
import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelper
import com.nornetia.qram.core.data.datasource.remote.network.RemoteVoidResult
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResponse
import com.nornetia.qram.core.data.datasource.remote.post.LogoutRequestPost
import kotlin.coroutines.cancellation.CancellationException

/**
 * PermataServiceHelper members are delegated to remoteHelper, so this class exposes that helper's
 * methods as its own.
 */
class LogoutDataSourceImpl(
    private val remoteHelper: PermataServiceHelper,
    private val utilityHelper: UtilityHelper,
    private val api: ApiInterface
) : PermataServiceHelper by remoteHelper, RemoteProfileDataSource {

    override suspend fun logout(post: LogoutRequestPost): ProfileDataSource {
        return try {
            val response = api.postGetLogout(post)
            val voidResult = remoteHelper.defaultVoidCall(response)
            when (voidResult) {
                is RemoteVoidResult.Error -> {
                    val errorMessage = voidResult.exception.message
                        ?: utilityHelper.getString(R.string.failure)
                    ProfileDataSource.SourceError(errorMessage)
                }
                is RemoteVoidResult.Success -> {
                    // checkNotNull throws IllegalStateException on a null body, which the outer
                    // catch turns into a SourceError.
                    val result: BaseServiceResult = checkNotNull(voidResult.data.body())
                    // Each known status code maps to its own result; any other status falls to the
                    // else branch as an error.
                    when (result.status) {
                        ServiceResponse.Success.statusCode -> ProfileDataSource.SourceSuccess
                        ServiceResponse.RefreshToken.statusCode -> ProfileDataSource.RefreshToken
                        ServiceResponse.SystemMaintenance.statusCode -> ProfileDataSource.SystemMaintenance
                        ServiceResponse.SessionTimeout.statusCode -> ProfileDataSource.SessionTimeout
                        ServiceResponse.ErrorAccessKey.statusCode -> ProfileDataSource.ErrorAccessKey
                        else -> {
                            // The English message is used only when the language key is exactly
                            // "en"; any other key uses message_id.
                            val errorMessage = if (utilityHelper.getLanguageKey() == "en") {
                                result.message_en
                            } else {
                                result.message_id
                            }
                            ProfileDataSource.SourceError(errorMessage)
                        }
                    }
                }
            }
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic Exception catch
            // below.
            throw ex
        } catch (ex: Exception) {
            // Any other exception from the API call, the helper or checkNotNull ends here, with
            // the failure string when it has no message.
            val errorMessage = ex.message ?: utilityHelper.getString(R.string.failure)
            ProfileDataSource.SourceError(errorMessage)
        }
    }
}
