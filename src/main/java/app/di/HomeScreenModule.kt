package app.di

import home.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import provider.DataProvider
import resources.ResourceProvider

/**
 * The home screen's entries: HomeFragment asks the container for its HomeViewModel, the
 * DataProvider whose messages it shows and the ResourceProvider, which the definition tables
 * don't hold.
 */
object HomeScreenModule {
    @JvmField
    val module = module {
        single { DataProvider() }
        single { ResourceProvider(get()) }
        viewModel { HomeViewModel(get(), get(), get()) }
    }
}
