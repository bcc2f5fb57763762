package app.helpcenter

import app.data.LocalDataSourceImpl
import app.fragment.BasePresenter
import app.request.LogoutRequestFactory
import app.root.RootDetector

/**
 * View model of the help-centre screen. The screen only reads the stored language ("change
 * languange key") through useCase.sharedHelper.preferenceHelper.
 */
class PusatBantuanViewModel(@JvmField val useCase: UseCase) : BasePresenter() {

    /** As the container builds it: the stored settings are those of the logout request's cache. */
    constructor(logoutRequestFactory: LogoutRequestFactory, rootDetector: RootDetector) :
        this(logoutRequestFactory.profileRepository.cacheDataSource.let {
            UseCase(SharedHelper(LocalDataSourceImpl(it.preferenceHelper, it.gson)))
        })

    /** Use case of the screen: gives access to the stored settings. */
    class UseCase(@JvmField val sharedHelper: SharedHelper)

    /** The stored preferences of the session and the Gson that reads their JSON values. */
    class SharedHelper(@JvmField val preferenceHelper: LocalDataSourceImpl)
}
