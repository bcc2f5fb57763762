package app.util

import app.data.LocalDataSourceImpl
import app.request.HomeRequestBuilder
import app.root.RootDetector
import data.outlet.OutletRepositoryImpl
import ui.binding.ViewHelper

/**
 * What the main screen reads from the device before it inflates its layout: repository's local
 * data source holds the stored settings (the chosen language under "change languange key"),
 * reached through the home request builder's cache.
 */
class BottomNavState(homeRequestBuilder: HomeRequestBuilder, rootDetector: RootDetector, viewHelper: ViewHelper) {

    @JvmField
    val repository = (homeRequestBuilder.homeRepository.cacheDataSource as OutletRepositoryImpl)
        .let { Repository(LocalDataSourceImpl(it.preferenceHelper, it.gson)) }

    class Repository(@JvmField val localDataSource: LocalDataSourceImpl)
}
