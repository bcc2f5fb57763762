package com.nornetia.qram.feature.changepassword.secondstep

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import coroutine.newpassword.ChangePassArgs
import coroutine.newpassword.ProfileViewModel
import app.ui.binding.FormBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.util.AppUtils

/**
 * Fragment that provides the UI for setting a new password.
 */
class FragmentChangePassNew : BaseBindingFragment<FormBaseBinding>() {

    /** Track current input values for both fields */
    private var currentInput: String? = null
    private var currentConfirmInput: String? = null

    /** Arguments passed from the navigation component */
    private val args by navArgs<ChangePassArgs>()

    /** The step's arguments (user and checked old password), for the view model. */
    @JvmField
    val argsLazy = navArgs<ChangePassArgs>()

    val viewModel: ProfileViewModel by viewModel { parametersOf(this) }

    override fun initViews() {
        // The password and confirmation states are observed separately, so each field's input
        // actions are handled on their own.
        BasePresenter.observe(this, viewModel.passwordState) {
            AppUtils.handleInputActions(it)
        }

        BasePresenter.observe(this, viewModel.confirmState) {
            AppUtils.handleInputActions(it)
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FormBaseBinding =
        FormBaseBinding::inflate

    override fun bindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel


        // Configure input fields
        binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
        // Both fields start masked. Each icon below unmasks only its own field while held.
        binding.etInputPasswordConfirm.transformationMethod = PasswordTransformationMethod()

        // Set up password visibility toggle for both fields
        binding.thirdIcon.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.etInputPassword.transformationMethod = null
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
            }
            // Consuming the gesture keeps UP and CANCEL coming to this icon, so the first field is
            // masked again on release.
            true
        }
        binding.fourthIcon.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.etInputPasswordConfirm.transformationMethod = null
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    binding.etInputPasswordConfirm.transformationMethod = PasswordTransformationMethod()
            }
            // Same as above for the confirmation field. CANCEL also restores masking if the
            // gesture is aborted.
            true
        }


        // Show keyboard
        viewModel.viewHelper.showKeyboard(binding.etInputPassword)

        // Set up UI interactions
        AppUtils.setClickAction(binding.btnChangePass) {
            currentInput = binding.etInputPassword.text.toString()
            currentConfirmInput = binding.etInputPasswordConfirm.text.toString()
            // Both values are read at click time and passed together in one call. Empty fields
            // arrive as empty strings, not null.
            viewModel.handleNextAction(currentInput, currentConfirmInput)
        }
        AppUtils.setClickAction(binding.ivClearEt) { binding.etInputPassword.text?.clear() }
        AppUtils.setClickAction(binding.ivClearEtConfirm) { binding.etInputPasswordConfirm.text?.clear() }

        // Set up navigation
        AppUtils.setClickAction(binding.ivUp) { viewModel.handleNavigationUp() }
        // Close finishes the hosting activity. If the context is not an Activity, nothing happens.
        AppUtils.setClickAction(binding.tvClose) { (binding.tvClose.context as? Activity)?.finish() }

        // Disable text selection
        viewModel.viewHelper.disableTextSelection(binding.etInputPassword)
        // Selection is disabled on the confirmation field too, not only the first one.
        viewModel.viewHelper.disableTextSelection(binding.etInputPasswordConfirm)
    }

    /** The latest texts of the two fields, as the step's text and validation handlers keep them. */
    @JvmField
    var password: String? = null

    @JvmField
    var passwordConfirm: String? = null

    /** The new password and its repetition as the submit step reads them. */
    val newPassword: String? get() = password
    val confirmPassword: String? get() = passwordConfirm

    /** true ends the busy state (loading dialog dismissed), false starts it. */
    fun setIdle(idle: Boolean) = setLoadingHidden(idle)

    /** Runs block whenever the view is at least in state. */
    fun launchOnLifecycle(state: Lifecycle.State, block: suspend () -> Unit) = collectWhenStarted(state, block)

    /** The session ended: back to login. */
    fun onForceLogout() = navigateToLogin()

    /** Back to the old-password step. */
    fun goBack() = navigateUp()

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
