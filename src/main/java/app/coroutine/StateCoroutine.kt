package app.coroutine

import androidx.lifecycle.Lifecycle
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.response.OutletDetail
import kotlinx.coroutines.flow.FlowCollector
import widget.AppSnackbar
import kotlin.coroutines.Continuation

/*
 * The amount keypad's steps after OK (KeypadKeyHandler key 5): StateCoroutine loads the outlet
 * detail, ActionQueue asks for the dynamic QR of the amount at that outlet, OutletCoroutine
 * refreshes the token and runs the step again, ErrorMessageBlock shows a failure. The continuation
 * slots are unused (the callers pass null).
 */

/** Starts the keypad's load: the selected outlet's detail (index 0). */
class StateCoroutine(
    private val fragment: AmountInputFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val index: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.loadOutletDetail()
    }
}

/** With the outlet's detail loaded: the dynamic QR of the typed amount (index 0). */
class ActionQueue(
    private val fragment: AmountInputFragment,
    private val outletDetail: OutletDetail,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val index: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.fetchOutletDetail(fragment.userAmount, outletDetail)
    }
}

/** A failed request's message in a snackbar on the keypad (index 0). */
class ErrorMessageBlock(
    private val fragment: AmountInputFragment,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val index: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        AppSnackbar.make(fragment.binding.contentView, message).show()
    }
}

/**
 * refresh-authorization after a request answered RefreshToken; a new token runs the step of kind
 * again once the screen is RESUMED, a forced logout sends the user to login.
 */
class OutletCoroutine(
    private val fragment: AmountInputFragment,
    private val kind: FetchKind,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val useCase = fragment.viewModel.homeUseCase
        useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest())
            .collect(FlowCollector<Any?> { value ->
                when (value as HomeRepositoryRefreshTokenData) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setLoadingHidden(true)
                        fragment.collectWhenStarted(Lifecycle.State.RESUMED) {
                            when (kind) {
                                FetchKind.OutletDetail -> fragment.viewModel.loadOutletDetail()
                                FetchKind.QrDynamic -> fragment.outletDetail?.let {
                                    fragment.viewModel.fetchOutletDetail(fragment.userAmount, it)
                                }
                            }
                        }
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setLoadingHidden(true)
                        fragment.navigateToLogin()
                    }
                }
            })
    }
}
