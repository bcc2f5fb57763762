package coroutine.newpassword

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew
import core.event.ConsumableEvent
import home.repository.ChangePasswordContinuation
import home.repository.HomeVoidErrorContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ui.binding.ViewHelper

/**
 * View model of the new-password step of change password (FragmentChangePassNew): checks the new
 * password and its repetition under the form's rules, then sends change-password with the old
 * password the first step checked, and goes on to the done screen.
 */
class ProfileViewModel(
    @JvmField val fragment: FragmentChangePassNew,
    @JvmField val homeUseCase: HomeRequestBuilder,
    @JvmField val viewHelper: ViewHelper,
    @JvmField val utilityHelper: UtilityHelper,
) : BasePresenter() {

    /** The image source of the password eye icons (the show/hide toggles). */
    @JvmField
    val drawableProvider: UtilityHelper = utilityHelper

    /** The new password field's text (two-way bound). */
    @JvmField
    val firstLiveData = MutableLiveData<String>()

    /** The repeated password field's text (two-way bound). */
    @JvmField
    val secondLiveData = MutableLiveData<String>()

    /** The same two texts under the names the step's handlers use. */
    @JvmField
    val passwordField = firstLiveData

    @JvmField
    val passwordConfirmField = secondLiveData

    /** Screen actions for the new password field (its error). */
    @JvmField
    val passwordState = MutableLiveData<ConsumableEvent<() -> Unit>>()

    /** Screen actions for the repeated password field (its error). */
    @JvmField
    val confirmState = MutableLiveData<ConsumableEvent<() -> Unit>>()

    fun showError(textView: TextView, msg: String?) = viewHelper.showError(textView, msg)

    /**
     * Text typed into the new password field: a space empties the field; empty shows the rule
     * hint and hides the clear icon, otherwise the clear icon shows and an earlier error goes.
     */
    fun onPasswordTextChanged(text: String) {
        passwordState.value = ConsumableEvent {
            val binding = fragment.binding
            if (text.contains(" ")) firstLiveData.value = ""
            if (text.isEmpty()) {
                binding.thirdText.visibility = View.VISIBLE
                binding.ivClearEt.visibility = View.INVISIBLE
            } else {
                binding.ivClearEt.visibility = View.VISIBLE
                if (binding.tvErrorEditText.visibility == View.VISIBLE) binding.tvErrorEditText.visibility = View.GONE
            }
        }
    }

    /** The same for the repeated password field, which has no rule hint. */
    fun onConfirmTextChanged(text: String) {
        confirmState.value = ConsumableEvent {
            val binding = fragment.binding
            if (text.contains(" ")) secondLiveData.value = ""
            if (text.isEmpty()) {
                binding.ivClearEtConfirm.visibility = View.INVISIBLE
            } else {
                binding.ivClearEtConfirm.visibility = View.VISIBLE
                if (binding.tvErrorEditTextConfirm.visibility == View.VISIBLE) binding.tvErrorEditTextConfirm.visibility = View.GONE
            }
        }
    }

    /**
     * The "change password" button. The checks run in a fixed order and stop at the first one
     * broken, so one error shows at a time: both fields required (the new password first), then
     * at least 8 characters (the new password first), then equal.
     */
    fun handleNextAction(password: String?, confirmPassword: String?) {
        val binding = fragment.binding
        fragment.password = password
        fragment.passwordConfirm = confirmPassword
        when {
            password.isNullOrBlank() -> passwordError(R.string.chpass_password_required_error)
            confirmPassword.isNullOrBlank() -> confirmError()
            password.length <= 7 -> passwordError(R.string.chpass_password_minimum_error)
            confirmPassword.length <= 7 -> confirmError()
            confirmPassword != password -> confirmError()
            else -> {
                viewHelper.clearFocus(binding.etInputPassword)
                viewHelper.clearFocus(binding.etInputPasswordConfirm)
                changePassword(fragment.argsLazy.value.password, password, confirmPassword)
            }
        }
    }

    private fun passwordError(msgId: Int) {
        passwordState.value = ConsumableEvent {
            fragment.binding.thirdText.visibility = View.GONE
            showError(fragment.binding.tvErrorEditText, fragment.getString(msgId))
        }
    }

    private fun confirmError() {
        confirmState.value = ConsumableEvent {
            showError(fragment.binding.tvErrorEditTextConfirm, fragment.getString(R.string.chpass_repeat_password_error))
        }
    }

    /** Back to the old-password step. */
    fun handleNavigationUp() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /** Sends change-password (all fields encrypted by the repository step) and shows its result. */
    fun changePassword(oldPassword: String, newPassword: String, newPasswordRetype: String) {
        val repository = homeUseCase.homeRepository
        val request = homeUseCase.buildChangePasswordRequest(oldPassword, newPassword, newPasswordRetype)
        viewModelScope.launch {
            flow { ChangePasswordContinuation(repository, request, this) }
                .catch { HomeVoidErrorContinuation(repository, this, it) }
                .onStart { fragment.setLoadingHidden(false) }
                .collect { result ->
                    fragment.setLoadingHidden(true)
                    val binding = fragment.binding
                    when (result) {
                        HomeRepositoryVoidData.SuccessWithNothing -> {
                            if (binding.thirdText.visibility == View.VISIBLE) binding.thirdText.visibility = View.GONE
                            val navController = NavHostFragment.findNavController(fragment)
                            // Only when the current destination has the action to the done screen.
                            if (navController.currentDestination?.getAction(R.id.action_fragmentChangePassNew_to_fragmentChangePassDone) != null) {
                                navController.navigate(R.id.action_fragmentChangePassNew_to_fragmentChangePassDone, android.os.Bundle(), null)
                            }
                        }
                        is HomeRepositoryVoidData.Error -> {
                            if (binding.thirdText.visibility == View.VISIBLE) binding.thirdText.visibility = View.GONE
                            showError(binding.tvErrorEditTextConfirm, result.msg)
                        }
                        HomeRepositoryVoidData.RefreshToken -> refreshThen { changePassword(oldPassword, newPassword, newPasswordRetype) }
                        HomeRepositoryVoidData.ForceLogout -> fragment.navigateToLogin()
                    }
                }
        }
    }

    /** Refreshes the authorization, then runs retry; a refresh that ends the session logs out. */
    private fun refreshThen(retry: () -> Unit) {
        viewModelScope.launch {
            homeUseCase.refreshAuthorizationFlow(homeUseCase.buildRefreshAuthorizationRequest()).collect { result ->
                when (result) {
                    HomeRepositoryRefreshTokenData.SuccessWithNothing -> retry()
                    HomeRepositoryRefreshTokenData.ForceLogout -> fragment.navigateToLogin()
                }
            }
        }
    }
}
