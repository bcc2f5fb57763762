package profile

import profile.ProfileDetailPresenter as HomeTab
import profile.ProfileDetailSuspendLambda as ActionQueue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail

class ProfileDetailLoadJob(
    val fragment: FragmentProfileDetail,
    val mode: Int
) : suspend () -> Unit {

    /** As the screen's callers pass it: the continuation slot is unused. */
    constructor(fragment: FragmentProfileDetail, continuation: Any?, mode: Int) : this(fragment, mode)

    // Mode 1 refreshes the authorization and collects the result; every other mode loads the view model.
    override suspend fun invoke() {
        when(mode){
            // Reading viewModelLazy.value creates the view model on first access. In every mode,
            // the cast throws ClassCastException when that value is not a HomeTab.
            0 -> (fragment.viewModelLazy.value as HomeTab).load()
            1 -> {
                ((fragment.viewModelLazy.value as HomeTab)).run {
                    (
                        (
                            homeUseCase.refreshAuthorizationFlow(homeUseCase.buildRefreshAuthorizationRequest())
                        ).onStart(ActionQueue(this, null, 1) as suspend FlowCollector<Any?>.() -> Unit)
                    ).collect(ProfileDetailRefreshCollector(this))
                }
            }
            else -> ((fragment.viewModelLazy.value as HomeTab)).load()
        }
    }
}
