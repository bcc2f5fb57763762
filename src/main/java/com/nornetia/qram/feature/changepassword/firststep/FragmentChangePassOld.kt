package com.nornetia.qram.feature.changepassword.firststep

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import app.changepassword.ChangePassOldArgs
import app.changepassword.ChangePassOldViewModel
import app.ui.binding.BaseFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.changepassword.onValidateClicked
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import core.event.ConsumableEvent
import app.util.AppUtils

/**
 * First change-password step. It takes the current password and passes it to
 * ChangePassOldViewModel for validation.
 */
class FragmentChangePassOld : BaseBindingFragment<BaseFormBinding>() {

    private var currentInput: String? = null

    private val args by navArgs<ChangePassOldArgs>()

    /** The step's arguments (the user whose password is checked), for the result handler. */
    @JvmField
    val argsState = navArgs<ChangePassOldArgs>()

    /** The old password as typed at the last click; passed on to the new-password step. */
    @JvmField
    var password: String? = null

    val viewModel: ChangePassOldViewModel by viewModel { parametersOf(this) }

    override fun initViews() {
        // Every message replays the exit animation on the secondary layout and second panel before
        // the input action is handled.
        BasePresenter.observe(this, viewModel.messages) {
            binding.secondaryLayout.setAnimation(AppUtils.loadExitAnimation(requireContext()))
            binding.secondPanel.setAnimation(AppUtils.loadExitAnimation(requireContext()))
            AppUtils.handleInputActions(it)
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFormBinding =
        BaseFormBinding::inflate

    override fun bindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The field starts masked. The trailing icon below unmasks it only while pressed.
        binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
        // Shows the password while the icon is held down
        binding.trailingIcon.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.etInputPassword.transformationMethod = null
                // CANCEL is handled along with UP, so masking returns even when the gesture is
                // aborted instead of released.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
            }
            // Returning true consumes the gesture, so the icon keeps receiving the later UP or
            // CANCEL that restores masking.
            true
        }
        binding.firstPanel.setAnimation(AppUtils.loadEnterAnimation(requireContext()))
        binding.secondaryLayout.setAnimation(AppUtils.loadExitAnimation(requireContext()))
        binding.secondPanel.setAnimation(AppUtils.loadExitAnimation(requireContext()))

        viewModel.viewHelper.showKeyboard(binding.etInputPassword)
        AppUtils.setClickAction(binding.btnChangePass) {
            // The text is read at click time, so an empty field is passed as an empty string,
            // never null.
            currentInput = binding.etInputPassword.text.toString()
            viewModel.onValidateClicked(currentInput)
        }

        AppUtils.setClickAction(binding.ivClearEt) { binding.etInputPassword.text?.clear() }
        AppUtils.setClickAction(binding.ivUp) { binding.ivUp.findNavController().navigateUp() }
        // Close ends the hosting activity rather than going back. If the context is not an
        // Activity, nothing happens.
        AppUtils.setClickAction(binding.tvClose) { (binding.tvClose.context as? Activity)?.finish() }

        viewModel.viewHelper.disableTextSelection(binding.etInputPassword)
    }

    /** true ends the loading state (dialog dismissed), false starts it. */
    fun setLoading(done: Boolean) = setLoadingHidden(done)

    /** Opens the new-password step with the user and the checked old password. */
    fun navigateToNewPassword(directions: NavDirections) = findNavController().navigate(directions)

    /** Runs block whenever the view is at least in state. */
    fun launchOnLifecycle(state: Lifecycle.State, block: suspend () -> Unit) = collectWhenStarted(state, block)

    /** Back to the screen before (the profile). */
    fun goBack() = navigateUp()

    /** The session ended: back to login. */
    fun logout() = navigateToLogin()
}

/** A message that is no screen action (the result handler clears messages with "") is skipped. */
@Suppress("UNCHECKED_CAST")
private fun AppUtils.Companion.handleInputActions(event: Any?) {
    if (event is ConsumableEvent<*>) handleInputActions(event as ConsumableEvent<() -> Unit>)
}
