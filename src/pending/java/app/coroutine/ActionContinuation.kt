/*
 * Runs one of eight suspend actions picked by caseIndex, casting receiver and argument to the
 * types that case expects; a wrong pairing fails with ClassCastException only when invoke runs.
 * Most cases forward to a view model or presenter and return Unit. Case 4, which the StateStore
 * constructor selects, returns a pair of the read state and true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import app.calendar.CalendarFragment
import app.data.config.RequestConfig
import app.data.remote.RegisterFcmBlock
import app.data.remote.RegisterFcmHandler
import app.login.observers.LoginFcmCollector
import app.login.observers.LoginFlowAction
import app.outlet.HomeCaller
import app.ui.binding.FragmentDetailTransactionBinding
import app.ui.binding.FragmentNotificationDetailBinding
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.core.domain.model.post.FcmRequest
import com.nornetia.qram.core.domain.model.response.OutletDetail
import com.nornetia.qram.feature.login.login.FragmentLogin
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.NULL
import store.ReadFailure
import store.StateStore

class ActionContinuation(private val receiver: Any?, private val argument: Any?, private val caseIndex: Int) : suspend () -> Any? {

    /**
     * A store read needs no receiver, so the receiver is null and case 4 is fixed.
     */
    constructor(store: StateStore) : this(null, store, 4)

    override suspend fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val fragment = receiver as AmountInputFragment
            fragment.viewModel.fetchOutletDetail(fragment.userAmount, argument as OutletDetail)
            Unit
        }
        1 -> {
            val vm = (receiver as HomeCaller).presenter
            vm.loadQrForDetail(argument as OutletDetail)
            Unit
        }
        2 -> {
            // The ref may hold the NULL marker that flow internals use for a stored null. The
            // marker is turned back into null for the emit, and the ref is cleared afterwards.
            val lastValue = argument as Ref.ObjectRef<Any?>
            val pending = lastValue.element
            (receiver as FlowCollector<Any?>).emit(if (pending === NULL) null else pending)
            lastValue.element = null
            Unit
        }
        3 -> {
            val layout = (argument as FragmentDetailTransactionBinding).contentLayout
            // Waits 50 ms before reading the first child's size. If the layout has no children,
            // getChildAt(0) returns null and reading its height throws.
            delay(50L)
            val p = (receiver as FragmentDetailTransaction).transactionDetail
            p.runWithLoading(layout, layout.getChildAt(0).height, layout.getChildAt(0).width)
            Unit
        }
        4 -> {
            val repo = argument as StateStore
            // Any Throwable from the read, cancellation included, becomes a ReadFailure tagged
            // with the coordinator's current version instead of propagating.
            val state = try {
                repo.readState(true)
            } catch (e: Throwable) {
                ReadFailure(e, repo.coordinator.version())
            }
            state to true
        }
        5 -> {
            val vm = (receiver as FragmentLogin).viewModel
            val fcmToken = argument as String
            val repository = vm.fcmRepository
            val config = vm.fcmLocalSource.provider.config as RequestConfig
            val deviceId = config.deviceId()
            val session = config.session
            val userId = session.userId()
            val signer = config.signer
            // The signed text joins the path, user id, token and device id with colons: user 7,
            // token abc and device d1 give /v2/register-fcm:7:abc:d1.
            val signature = signer.sign("/v2/register-fcm:${session.userId()}:$fcmToken:$deviceId")
            val request = FcmRequest(userId, fcmToken, deviceId, signature)
            val api = repository.api
            // The request block and its handler are both built over the same api taken from the
            // repository. The result goes to LoginFcmCollector(vm) rather than being returned.
            val registerFlow = g1_2(flow(RegisterFcmBlock(api, request)), RegisterFcmHandler(api))
            g1_2(LoginFlowAction(vm, 2), registerFlow).r(LoginFcmCollector(vm))
            Unit
        }
        6 -> {
            val p = (receiver as CalendarFragment).presenter
            p.sendBroadcastMessage(argument as String)
            Unit
        }
        else -> {
            val linear = (argument as FragmentNotificationDetailBinding).contentLayout
            delay(50L)
            val card = (receiver as FragmentNotificationDetail).viewModel
            card.animateViewAsync(linear, linear.getChildAt(0).height, linear.getChildAt(0).width)
            Unit
        }
    }
}
