package profile

import app.app.HomeTab
import app.qrpay.ui.RefreshTokenResultHandler
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail

class ProfileDetailLoadJob(
    val fragment: FragmentProfileDetail,
    val mode: Int
) {

    // Mode 1 refreshes the authorization and collects the result; every other mode loads the view model.
    suspend fun invoke() {
        when(mode){
            // Reading viewModelLazy.value creates the view model on first access. In every mode,
            // the cast throws ClassCastException when that value is not a HomeTab.
            0 -> (fragment.viewModelLazy.value as HomeTab).load()
            1 -> {
                ((fragment.viewModelLazy.value as HomeTab)).run {
                    (
                        g1_2(
                            ActionQueue(this, null, 1),
                            repository.refreshAuthorizationFlow(repository.buildRefreshAuthorizationRequest())
                        )
                    ).r(RefreshTokenResultHandler(this, 18))
                }
            }
            else -> ((fragment.viewModelLazy.value as HomeTab)).load()
        }
    }
}
