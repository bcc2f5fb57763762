/*
 * Acts as one of six flow collectors chosen by caseIndex, with target and sink cast per case.
 * Cases 0, 1 and the default react to a token-refresh result. On SuccessWithNothing they hide
 * loading and launch a follow-up action once the view reaches RESUMED, or STARTED for the default.
 * On ForceLogout they hide loading and navigate to login. Case 2 forwards values and records a
 * downstream failure, case 3 passes values while a filter accepts them, and case 4 maps a
 * Preferences snapshot to one Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import app.home.HomeActionHolder
import app.home.HomeFragmentHolder
import app.home.HomeStatusAction
import app.outlet.ApprovalSequence
import app.outlet.ApprovalSequenceAction
import app.outlet.HomePresenterHolder
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class RefreshTokenCollector(
    private val caseIndex: Int,
    private val target: Any,
    private val sink: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> when (value as HomeRepositoryRefreshTokenData) {
                is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                    // The presenter's view is cast to AmountInputFragment on each use, so this
                    // case works only for that screen's presenter.
                    val presenter = target as PaymentViewModel
                    (presenter.view as AmountInputFragment).setLoadingHidden(true)
                    val fragment = presenter.view as AmountInputFragment
                    fragment.launchWhen(
                        Lifecycle.State.RESUMED,
                        PaymentSequenceAction(sink as PaymentSequence, fragment)
                    )
                }
                is HomeRepositoryRefreshTokenData.ForceLogout -> {
                    val presenter = target as PaymentViewModel
                    (presenter.view as AmountInputFragment).setLoadingHidden(true)
                    (presenter.view as AmountInputFragment).navigateToLogin()
                }
            }
            1 -> when (value as HomeRepositoryRefreshTokenData) {
                is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                    val presenter = target as HomePresenterHolder
                    presenter.view.setLoadingHidden(true)
                    // The follow-up action gets the same view it is launched on, plus the
                    // ApprovalSequence carried as sink.
                    presenter.view.launchWhen(
                        Lifecycle.State.RESUMED,
                        ApprovalSequenceAction(sink as ApprovalSequence, presenter.view)
                    )
                }
                is HomeRepositoryRefreshTokenData.ForceLogout -> {
                    val presenter = target as HomePresenterHolder
                    presenter.view.setLoadingHidden(true)
                    presenter.view.navigateToLogin()
                }
            }
            2 -> {
                val collector = target as FlowCollector<Any?>
                try {
                    // A throwable from the downstream emit is stored in the shared ref before it
                    // is rethrown, so code holding that ref can see the failure.
                    collector.emit(value)
                } catch (e: Throwable) {
                    (sink as Ref.ObjectRef<Any?>).element = e
                    throw e
                }
            }
            3 -> {
                val filter = target as FilterHolder
                // Values pass until the first rejected one. The abort exception carries this
                // collector, so the code that catches it can recognise its own abort and end the
                // upstream flow.
                if (filter.filter(value)) {
                    (sink as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                val preferences = value as Preferences
                val key = sink as Preferences.Key<Boolean>
                // A missing key reads as false, so an empty Preferences emits false.
                val value1 = preferences[key] ?: false
                (target as FlowCollector<Any?>).emit(value1)
            }
            else -> {
                // The fragment is taken from the holder once, before the result is inspected, so
                // both branches act on the same instance.
                val fragment = (target as HomeFragmentHolder).fragment
                when (value as HomeRepositoryRefreshTokenData) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setLoadingHidden(true)
                        fragment.launchWhen(
                            Lifecycle.State.STARTED,
                            HomeStatusAction(sink as HomeActionHolder, fragment)
                        )
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setLoadingHidden(true)
                        fragment.navigateToLogin()
                    }
                }
            }
        }
    }
}
