/*
 * Shows the user's profile screen. It fills name, role, outlet name and initials from values
 * cached in shared preferences, and binds four menu buttons to click handlers. In setupUi, three
 * streams and one LiveData feed handlers that differ only by index: the activity-scoped event
 * stream, the profile view model's output and events, and the settings LiveData. Dependencies come
 * from ProfileDependencyProvider lazies, each picked by a number and cast where used. observeState
 * fills the views. onDestroyView blanks the texts before handing over to the base class.
 */
package com.nornetia.qram.feature.profile

import androidx.fragment.app.activityViewModels
import app.forcechange.EventViewModel
import app.fragment.BaseBindingFragment2
import app.profile.ProfileBindingInflater
import app.profile.ProfileNavigationAction as ProfileClickAction
import app.profile.ProfileDependencyProvider
import app.profile.ProfileUiAction as ProfileNavigationAction
import app.profile.ProfileViewModel
import androidx.lifecycle.Observer
import app.tasks.SettingsViewModel
import app.ui.binding.FragmentProfileBinding
import app.util.AppUtils
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain
import com.nornetia.qram.core.domain.model.response.OutletList
import feature.dialog.datefilter.FilterViewModel

class ProfileFragment : BaseBindingFragment2<FragmentProfileBinding>() {
    /**
     * Resolved on first access by the provider with index 6. setupUi casts it to
     * SettingsViewModel, so any other type fails with a ClassCastException there.
     */
    private val sessionProvider by lazy(ProfileDependencyProvider(this, 6))

    /**
     * Provider index 7. It is only read through getViewModel(), which casts it to
     * ProfileViewModel.
     */
    private val profileViewModel by lazy(ProfileDependencyProvider(this, 7))

    @JvmField val gsonLazy = lazy(ProfileDependencyProvider(this, 8))

    /**
     * Activity-scoped, so every fragment in the same activity gets the same FilterViewModel
     * instance.
     */
    @JvmField val filterViewModelLazy = activityViewModels<FilterViewModel>()

    /**
     * Activity-scoped, so events sent by other screens of the activity reach this fragment too.
     */
    private val viewModel by activityViewModels<EventViewModel>()

    override fun setupUi() {
        // Here ProfileNavigationAction is the import alias of app.profile.ProfileUiAction. The
        // index passed in (0 to 3) picks which handler runs.
        observeFragmentData(
            owner = this,
            flow = viewModel.event,
            action = ProfileNavigationAction(this, 0)
        )

        observeFragmentData(
            owner = this,
            flow = getViewModel().output,
            action = ProfileNavigationAction(this, 1)
        )

        observeFragmentData(
            owner = this,
            flow = getViewModel().events,
            action = ProfileNavigationAction(this, 2)
        )

        // It is observed with viewLifecycleOwner, so the observer is dropped when the view is
        // destroyed and never touches a released binding.
        val liveData = (sessionProvider as SettingsViewModel).createLiveData()

        liveData.observe(
            viewLifecycleOwner,
            Observer(
                ProfileNavigationAction(
                    this,
                    3
                )::invoke
            )
        )
    }

    override fun bindingInflater() = ProfileBindingInflater.INFLATER as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentProfileBinding

    override fun observeState() {
        val binding = requireBinding()

        binding.nameText.text =
            getViewModel().profileUseCase.profileRepository.cacheDataSource.preferenceHelper
                .getString("profile pref name key")

        // This reads the raw SharedPreferences with an empty default. The elvis operator covers
        // the nullable return type.
        binding.roleText.text =
            getViewModel().profileUseCase.profileRepository.cacheDataSource.preferenceHelper.sharedPreferences
                .getString("profile pref role key", "")
                ?: ""

        val preferenceHelper = getViewModel().profileUseCase.profileRepository.cacheDataSource
        // The outlet is cached as a JSON string. An empty string makes Gson return null, so
        // response, outlet and the shown name all end up null.
        val outletJson = preferenceHelper.preferenceHelper.sharedPreferences.getString("outlet data", "")
        val response: OutletListResponse? =
            preferenceHelper.gson.fromJson(outletJson ?: "", OutletListResponse::class.java)
        val outlet: OutletList? = if (response != null) response.mapSingleItemToDomain() else null
        binding.outletNameText.text = outlet?.name

        // The name is read again here; it is the same key used for nameText.
        val userFullNameStr = getViewModel().profileUseCase.profileRepository.cacheDataSource.preferenceHelper
            .getString("profile pref name key")

        // Empty words are dropped, so the list may be empty; the else branch covers a single
        // word, which is shown whole. "Alpha Beta" gives "A" and "B".
        val array = userFullNameStr.split(" ").filter { it.isNotEmpty() }
        if (array.isNotEmpty()) {
            if (array.size > 1) {
                // Both words are non-empty after the filter, so substring(0,1) cannot fail. Any
                // words past the second are ignored.
                val first = array[0].substring(0,1)
                val second = array[1].substring(0,1)
                // The profile_initials format string joins the two letters.
                binding.initialsText.text = getString(R.string.profile_initials, first, second)
            } else {
                binding.initialsText.text = array[0]
            }

        }

        // ProfileClickAction is the import alias of app.profile.ProfileNavigationAction. Indices 0
        // to 3 map the four menu buttons to their handlers.
        AppUtils.setClickAction(
            binding.firstMenuButton,
            ProfileClickAction(
                this,
                0
            )
        )
        AppUtils.setClickAction(
            binding.secondMenuButton,
            ProfileClickAction(
                this,
                1
            )
        )
        AppUtils.setClickAction(
            binding.thirdMenuButton,
            ProfileClickAction(
                this,
                2
            )
        )
        AppUtils.setClickAction(
            binding.fourthMenuButton,
            ProfileClickAction(
                this,
                3
            )
        )

    }

    /**
     * The cast fails if provider index 7 yields something other than a ProfileViewModel.
     */
    fun getViewModel() = profileViewModel as ProfileViewModel

    /**
     * The binding is read before super.onDestroyView(), while the view is still attached.
     */
    override fun onDestroyView() {
        val binding = requireBinding()
        binding.nameText.text = ""
        binding.roleText.text = ""
        binding.outletNameText.text = ""
        binding.initialsText.text = ""
        super.onDestroyView()
    }
}
