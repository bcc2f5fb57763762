/*
 * Runs one of three suspend actions for the new-password step, picked by kind. Kind 0 and the
 * default both call changePassword with the current password from the fragment arguments. Kind 1
 * refreshes the token and collects the result into a refresh handler. The three-argument
 * constructor ignores its continuation.
 */
package coroutine.newpassword

import app.qrpay.ui.RefreshTokenResultHandler
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew

// kind selects which of the fragment's coroutines this instance runs
class NewPasswordCoroutine(
    private val fragment: FragmentChangePassNew,
    private val kind: Int
) : suspend () -> Unit {
    /** The form the Java callers use, with the continuation slot they pass as null. */
    constructor(fragment: FragmentChangePassNew, continuation: Any?, kind: Int) : this(fragment, kind)

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val password = fragment.argsLazy.value.password
                // Kind 0 passes newPassword as both the new password and the confirmation, so
                // confirmPassword is not read. The !! throws if newPassword is null.
                viewModel.changePassword(password, fragment.newPassword!!, fragment.newPassword!!)
            }
            1 -> {
                val viewModel = fragment.viewModel
                val repository = viewModel.repository
                g1_2(
                    NewPasswordFlowAction(viewModel, null, 1),
                    repository.refreshToken(repository.getRefreshToken())
                ).r(RefreshTokenResultHandler(viewModel, 7))
            }
            else -> {
                val viewModel = fragment.viewModel
                val password = fragment.argsLazy.value.password
                // Here the confirmation comes from confirmPassword, and the call throws if either
                // field is null.
                viewModel.changePassword(password, fragment.newPassword!!, fragment.confirmPassword!!)
            }
        }
    }
}
