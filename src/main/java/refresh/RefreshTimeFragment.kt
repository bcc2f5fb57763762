/*
 * Keeps a date range for a pull-to-refresh layout and asks an action queue to refresh that range.
 * setupUi observes the activity-scoped filter's dayData and stores each pair as the start and end
 * times. observeState installs the refresh listener, which launches the refresh on the fragment's
 * lifecycle scope with the stored times.
 */
package refresh

import android.view.LayoutInflater
import android.view.ViewGroup

import app.fragment.BaseBindingFragment2 as BaseBindingFragment

import app.ui.binding.FragmentQrBinding

import feature.dialog.datefilter.FilterViewModel

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.properties.Delegates

class RefreshTimeFragment : BaseBindingFragment<FragmentQrBinding>(), RefreshTokenResultHandler {

    private val filterViewModel: FilterViewModel by activityViewModels()
    /**
     * The times stay unset until the first dayData value; a pull-to-refresh before then
     * does not request a refresh.
     */
    lateinit var startTimeForRefresh: String
    lateinit var endTimeForRefresh: String
    val refreshRepository: ActionQueue by viewModel()

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrBinding =
        FragmentQrBinding::inflate

    override fun observeState() {
        binding.refreshLayout.setOnRefreshListener {
            // Without a range, the listener stops the spinner itself and returns, because reading
            // an unset lateinit field would throw.
            if (!::startTimeForRefresh.isInitialized || !::endTimeForRefresh.isInitialized) {
                binding.refreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            lifecycleScope.launch {
                refreshRepository.refresh(startTimeForRefresh, endTimeForRefresh)
            }
        }
    }

    override fun setupUi() {
        filterViewModel.dayData.observe(viewLifecycleOwner, successData())
    }

    /**
     * Each new pair overwrites both times, so a later refresh uses the latest range.
     */
    private fun successData() = { dates: Pair<String, String> ->
        startTimeForRefresh = dates.first
        endTimeForRefresh = dates.second
    }
}
