package app.owner

import app.qrpay.ui.RefreshTokenResultHandler
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.owner.OwnerFragment

class OwnerLoadJob(
    val fragment: OwnerFragment,
    val mode: Int,
) {

    // Mode 1 refreshes the authorization and collects the result; every other mode loads the view model.
    suspend fun invoke() {
        // Both ActionQueue and RefreshTokenResultHandler receive the view model as this because
        // they are created inside run, and repository comes from it too.
        when(mode){
            0 -> fragment.viewModel.load()
            1 -> {
                fragment.viewModel.run {
                    g1_2(
                        ActionQueue(this, null, 1),
                        repository.refreshAuthorizationFlow(repository.buildRefreshAuthorizationRequest())
                    ).r(
                        RefreshTokenResultHandler(this, 17)
                    )
                }
            }
            else -> fragment.viewModel.load()
        }
    }
}
