/*
 * Runs one of two suspend actions on the done-step fragment's view model, picked by kind. Kind 2
 * builds a refresh-authorization request, starts the resulting flow with a flow action and
 * collects each result into a refresh handler. Every other kind logs the user out. The
 * three-argument constructor discards its continuation and delegates to the two-argument one.
 */
package app.changepass.fourthstep

import app.changepass.fourthstep.DoneRefreshHandler as RefreshTokenResultHandler
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone

// kind selects which of the fragment's coroutines this instance runs
class ChangePassDoneCoroutine(
    private val fragment: FragmentChangePassDone,
    private val kind: Int
) : suspend () -> Unit {

    /** The shape the handlers build it with (no completion of their own). */
    constructor(fragment: FragmentChangePassDone, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend fun invoke() {
        when (kind) {
            2 -> {
                val value = fragment.viewModelLazy.value
                val repository = value.homeUseCase
                repository.refreshAuthorizationFlow(repository.buildRefreshAuthorizationRequest()).onStart(
                    ChangePassDoneFlowAction(value, null, 1),
                ).collect(RefreshTokenResultHandler(value, 6))
            }
            else -> {
                val value = fragment.viewModelLazy.value
                value.logout()
            }
        }
    }
}
