package app.login.observers

import com.nornetia.qram.core.data.datasource.model.HomeRegisterDataSource
import com.nornetia.qram.core.data.datasource.remote.post.FcmRequestPost
import com.nornetia.qram.core.domain.model.HomeRepositoryRegisterData
import com.nornetia.qram.feature.login.login.FragmentLogin
import data.outlet.OutletRepositoryImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

/**
 * The login form's case (5) of the shared suspend action (app.coroutine.ActionContinuation): once
 * logged in and authorized, the Firebase token is sent to register-fcm for the new session; the
 * answer goes to HomeRegisterCollector, which opens the main screen.
 */
class LoginFcmAction(
    private val receiver: Any?,
    private val argument: Any?,
    private val completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val vm = (receiver as FragmentLogin).viewModel
        val fcmToken = argument as String? ?: ""
        val repository = vm.homeUseCase.homeRepository
        val cache = repository.cacheDataSource as OutletRepositoryImpl
        val uuid = cache.deviceHelperProvider.getDeviceId()
        val accessKey = cache.accessToken
        // Signed as "/v2/register-fcm:uuid:fcm_id:access"; every field is sent encrypted.
        val signature = cache.ftaesProvider.hash("/v2/register-fcm:$uuid:$fcmToken:$accessKey")
        val cipher = cache.rsaHelperProvider
        val registerFlow = flow {
            val answer = repository.remoteDataSource.registerFcm(
                FcmRequestPost(
                    uuid = cipher.encrypt(uuid),
                    fcmId = cipher.encrypt(fcmToken),
                    accessKey = cipher.encrypt(accessKey),
                    signature = cipher.encrypt(signature),
                )
            )
            // Session timeout, maintenance and a refused access key clear the session and force
            // logout; an error message keeps it.
            when (answer) {
                is HomeRegisterDataSource.SourceSuccess -> emit(HomeRepositoryRegisterData.SuccessWithNothing)
                is HomeRegisterDataSource.SourceError -> emit(HomeRepositoryRegisterData.Error(answer.errorMessage))
                else -> {
                    cache.clearCache()
                    emit(HomeRepositoryRegisterData.ForceLogout)
                }
            }
        }
        registerFlow.onStart(LoginFlowAction(vm, null, 2)).collect(HomeRegisterCollector(vm))
    }
}
