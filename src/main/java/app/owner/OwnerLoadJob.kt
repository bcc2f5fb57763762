package app.owner

import app.owner.OwnerRefreshCollector as RefreshTokenResultHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import com.nornetia.qram.feature.owner.OwnerFragment

class OwnerLoadJob(
    val fragment: OwnerFragment,
    val mode: Int,
) : suspend () -> Unit {

    /** As the refresh handler passes it: the continuation slot is unused. */
    constructor(fragment: OwnerFragment, continuation: Any?, mode: Int) : this(fragment, mode)

    // Mode 1 refreshes the authorization and collects the result; every other mode loads the view model.
    override suspend fun invoke() {
        // Both ActionQueue and RefreshTokenResultHandler receive the view model as this because
        // they are created inside run, and repository comes from it too.
        when(mode){
            0 -> fragment.viewModel.load()
            1 -> {
                fragment.viewModel.run {
                    (
                        repository.refreshAuthorizationFlow(repository.buildRefreshAuthorizationRequest())
                    ).onStart(ActionQueue(this, null, 1) as suspend FlowCollector<Any?>.() -> Unit).collect(
                        RefreshTokenResultHandler(this, 17)
                    )
                }
            }
            else -> fragment.viewModel.load()
        }
    }
}
