package app.helpcenter

import app.data.LocalDataSourceImpl
import app.fragment.BasePresenter
import app.prefs.PreferenceStore
import com.google.gson.Gson

/**
 * View model of the help-centre screen. The screen only reads the stored language ("change
 * languange key") through useCase.sharedHelper.preferenceHelper.
 */
class PusatBantuanViewModel(@JvmField val useCase: UseCase) : BasePresenter() {

    constructor(preferences: PreferenceStore, gson: Gson) :
        this(UseCase(SharedHelper(LocalDataSourceImpl(preferences, gson))))

    /** Use case of the screen: gives access to the stored settings. */
    class UseCase(@JvmField val sharedHelper: SharedHelper)

    /** The stored preferences of the session and the Gson that reads their JSON values. */
    class SharedHelper(@JvmField val preferenceHelper: LocalDataSourceImpl)
}
