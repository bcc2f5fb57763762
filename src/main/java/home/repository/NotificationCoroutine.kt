/*
 * Fetches notifications for one request and turns the result into exactly one HomeRepositoryData
 * emission on the given collector, unless an exception escapes first. Every request field is
 * encrypted with the Cipher2 taken from the cache data source, then sent through the remote data
 * source. On success, each returned item is decrypted field by field and mapped to the domain
 * model. The description takes its own Base64-probe path. Maintenance, session timeout and
 * access-key outcomes clear the cache before ForceLogout, while server errors and token refresh
 * pass straight through.
 */
package home.repository

import android.util.Base64
import app.cipher.Cipher2
import app.cipher.CipherException
import data.outlet.OutletRepositoryImpl
import app.home.remote.HomeRemoteDataSourceImpl
import app.cipher.PublicKeyDecrypt as CommonUtils
import app.securestore.SecurePreferenceStore
import app.util.AppUtils
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.remote.post.NotificationRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.NotificationResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapNotificationToDomain
import com.nornetia.qram.core.domain.model.post.NotificationRequest
import kotlinx.coroutines.flow.FlowCollector

class NotificationCoroutine(
    private val deps: AuthRepository,
    private val request: NotificationRequest
) {
    /** As the Java presenter builds it (with an unused continuation slot). */
    constructor(deps: AuthRepository, request: NotificationRequest, continuation: Any?) : this(deps, request)

    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>) {
        // Both casts throw ClassCastException unless the cache data source is an
        // OutletRepositoryImpl whose provider is a Cipher2; this one instance encrypts all six
        // fields below.
        val rsa = (deps.cacheDataSource as OutletRepositoryImpl).rsaHelperProvider as Cipher2

        val body = NotificationRequestPost(
            uuid = rsa.encrypt(request.uuid),
            mpan = rsa.encrypt(request.mpan),
            type = rsa.encrypt(request.type),
            dateTime = rsa.encrypt(request.dateTime),
            xAccessKey = rsa.encrypt(request.xAccessKey),
            signature = rsa.encrypt(request.signature)
        )

        // The body holds only encrypted values; the plain request fields are never sent.
        val response = (deps.remoteDataSource as HomeRemoteDataSourceImpl).getNotification(body)

        when (response) {
            is HomeDataSource.SourceValue -> {
                // A null data list becomes empty, so the collector still gets Success with an
                // empty model instead of an exception. The lambda's response is one item and
                // shadows the outer response, and the cipher is looked up again for each item.
                val decrypted = response.data.orEmpty().map { response ->
                    val rsa = (deps.cacheDataSource as OutletRepositoryImpl).rsaHelperProvider as Cipher2

                    // Arguments are positional, so they must follow NotificationResponse's
                    // parameter order: reference number, title, category, image, description,
                    // customer PAN, total amount.
                    NotificationResponse(
                        rsa.decrypt(response.referenceNumber),
                        rsa.decrypt(response.title),
                        rsa.decrypt(response.category),
                        rsa.decrypt(response.image),
                        decryptDescription(response.description, rsa),
                        rsa.decrypt(response.customerPan),
                        rsa.decrypt(response.amountTotal)
                    )
                }
                val model = decrypted.mapNotificationToDomain()
                collector.emit(HomeRepositoryData.Success(model))
            }

            is HomeDataSource.SourceError -> {
                collector.emit(HomeRepositoryData.Error(response.errorMessage))
            }

            is HomeDataSource.RefreshToken -> {
                collector.emit(HomeRepositoryData.RefreshToken)
            }

            is HomeDataSource.SystemMaintenance -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            is HomeDataSource.SessionTimeout -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            // Matched by equality rather than by type, unlike the branches above.
            HomeDataSource.ErrorAccessKey -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }
        }
    }

    // A missing description becomes empty; a non-Base64 one is kept as it is.
    private fun decryptDescription(encrypted: String?, rsa: Cipher2): String {
        if (encrypted == null) return ""
        var description: String = encrypted
        try {
            var isBase64 = false
            try {
                // This decode is only a probe: its result is dropped, and an
                // IllegalArgumentException just leaves isBase64 false.
                Base64.decode(description, Base64.DEFAULT)
                isBase64 = true
            } catch (e: IllegalArgumentException) {
            }
            if (isBase64) {
                val key = (rsa.keyProvider as SecurePreferenceStore).getDecryptionKey()
                val bytes = Base64.decode(description, Base64.NO_WRAP)
                description = String(CommonUtils.decrypt(key, bytes), Charsets.UTF_8)
            }
        } catch (e: CipherException) {
            // On a CipherException, description still holds the input, because the assignment
            // above never ran; the error is recorded, not rethrown, and any other exception
            // propagates.
            AppUtils.getCrashReporter().recordException(e)
        }
        return description
    }
}
