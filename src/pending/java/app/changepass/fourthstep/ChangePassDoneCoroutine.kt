package app.changepass.fourthstep

import app.qrpay.ui.RefreshTokenResultHandler
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone

// kind selects which of the fragment's coroutines this instance runs
class ChangePassDoneCoroutine(
    private val fragment: FragmentChangePassDone,
    private val kind: Int
) : suspend () -> Unit {

    /**
     * Kind 2 refreshes the access token and hands the result to RefreshTokenResultHandler; every
     * other kind only reloads the profile.
     */
    override suspend fun invoke() {
        when (kind) {
            2 -> {
                val value = fragment.viewModelLazy.value
                val repository = value.repository
                g1_2(
                    ChangePassDoneFlowAction(value, null, 1),
                    repository.refreshToken(repository.getRefreshToken())
                ).r(RefreshTokenResultHandler(value, 6))
            }
            else -> {
                val value = fragment.viewModelLazy.value
                value.fetchProfile()
            }
        }
    }
}
