package app.owner

import androidx.lifecycle.MutableLiveData
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import app.request.LogoutRequestFactory
import com.nornetia.qram.core.domain.model.response.OutletList
import com.nornetia.qram.feature.owner.OwnerFragment
import ui.binding.ViewHelper

/**
 * Presenter of the owner's outlet list. outletsLiveData holds the outlet selected now (its name
 * marks the selected row); load re-reads the selection and the cached outlet list and shows them.
 */
class OwnerPresenter(
    @JvmField val fragment: OwnerFragment,
    @JvmField val repository: HomeRequestBuilder,
    @JvmField val logoutRequestFactory: LogoutRequestFactory,
    @JvmField val resourceProvider: UtilityHelper,
    @JvmField val viewHelper: ViewHelper,
) : BasePresenter() {

    @JvmField val outletsLiveData = MutableLiveData<OutletList>(repository.getSingleOutlet())

    suspend fun load() {
        fragment.setLoadingHidden(false)
        outletsLiveData.value = repository.getSingleOutlet()
        // Null when no outlet list has been stored yet; the list shown stays as it is.
        repository.getCachedOutletList()?.let { fragment.ownerAdapter.setItems(it) }
    }
}
