package com.nornetia.qram.feature.changepassword.fourthstep

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BaseBindingFragment2
import changepassdone.ChangePassSharedViewModel
import changepassdone.T1ChangePassViewModel
import app.ui.binding.ItemRowBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.AppUtils
import app.changepass.fourthstep.ChangePassDonePresenter
import app.changepass.fourthstep.ChangePassDoneStarter
import app.tasks.SettingsViewModel
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Last step of the flow. A tap on the content or a back press logs out and opens the login screen
 * instead of returning to earlier steps.
 */
class FragmentChangePassDone : BaseBindingFragment2<ItemRowBinding>() {

    private val sharedViewModel: ChangePassSharedViewModel by activityViewModel()

    private val viewModel: T1ChangePassViewModel by viewModel()

    override fun setupUi() = Unit

    /** The binding while the view exists. */
    private val binding: ItemRowBinding get() = requireBinding()

    override fun bindingInflater() = createBindingInflater()

    /** The back button runs callback while this view lives. */
    private fun handleBackPressed(callback: () -> Unit) = setOnBackPressed(callback)

    fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRowBinding =
        ItemRowBinding::inflate

    override fun observeState() {
        AppUtils.setClickAction(binding.contentLayout) {
            ChangePassDoneStarter(this, 0).invoke()
        }
        // The logout ends with the login screen, which finishes this activity, so back cannot
        // reopen the password forms.
        handleBackPressed {
            ChangePassDoneStarter(this, 2).invoke()
        }
    }

    /** The done screen's presenter (logout after the change), resolved with this fragment. */
    @JvmField
    val viewModelLazy: Lazy<ChangePassDonePresenter> = lazy { get<ChangePassDonePresenter> { parametersOf(this) } }

    /** The app settings (the stored login flag is cleared after logout). */
    @JvmField
    val settingsViewModelLazy: Lazy<SettingsViewModel> = inject()

    /** Turns the screen's tap target on or off while a request runs. */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.contentLayout.isEnabled = enabled
    }

    /** The session ended: back to login. */
    fun goToLogin() = navigateToLogin()

    /** Runs block whenever the view is at least in state. */
    fun launchOnLifecycle(state: Lifecycle.State, block: suspend () -> Unit) = viewLifecycleScoped(state, block)
}
