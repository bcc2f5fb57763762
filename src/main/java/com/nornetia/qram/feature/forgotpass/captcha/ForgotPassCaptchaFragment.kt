/*
 * Runs the captcha step of password recovery. Input state, the captcha bitmap and navigation
 * directions all come from the view model and are applied to the binding or the navigation
 * controller. Every click, including refresh, submit, info and close, is forwarded to the view
 * model. The view model first loads the captcha through loadInit once the view lifecycle reaches
 * STARTED. Errors arrive through showError, which raises a network error only on its first call.
 */
package com.nornetia.qram.feature.forgotpass.captcha

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment
import base.collectEvent
import app.ui.binding.EditorCardBinding
import extensions.observeFragmentData
import extensions.setDebounceClick
import app.forgotpass.captcha.ForgotPassCaptchaFragmentArgs
import app.forgotpass.captcha.ForgotPassCaptchaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Forgot Password - Captcha
 *
 * - Navigation action bar
 * - Captcha input field
 * - Refresh captcha
 * - Send button
 */
class ForgotPassCaptchaFragment :
    BaseBindingFragment<EditorCardBinding>() {
    /**
     * Holds this destination's navigation arguments, read lazily through navArgs().
     */
    val sharedViewModel: ForgotPassCaptchaFragmentArgs by navArgs()
    /**
     * Passes this fragment to the view model's Koin definition.
     */
    val viewModel by viewModel<ForgotPassCaptchaViewModel> { parametersOf(this) }
    /**
     * Counts showError calls that raised a network error, capping them at one.
     */
    @JvmField var errorShownCount = 0

    @JvmField var captchaText : String? = null

    override fun initViews() {
        // Each emitted input state is handled by the view model together with this fragment.
        collectEvent(viewModel.captchaInput) { state -> viewModel.handleInputState(this, state) }
        viewModel.captchaBitmap.observe(viewLifecycleOwner) { bitmap -> binding.ivCaptcha.setImageBitmap(bitmap) }
        observeFragmentData(viewModel.navigationEvent) { directions -> findNavController().navigate(directions) }
        // The initial load runs within the view lifecycle's STARTED state.
        viewLifecycleScoped(Lifecycle.State.STARTED) {
            viewModel.loadInit()
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EditorCardBinding =
        EditorCardBinding::inflate

    override fun bindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.showKeyboard(binding.etUserCaptcha)
        binding.tvRefreshCaptcha.setDebounceClick { viewModel.onResend() }
        binding.ivClearEt.setDebounceClick { viewModel.onClearInput() }
        // Submits whatever text the field holds at the moment of the click.
        binding.btnSendUserID.setDebounceClick { viewModel.submitCaptcha(binding.etUserCaptcha.text.toString()) }
        // Unlike the other screens, the up icon calls onShowInfo here instead of navigating up.
        binding.ivUp.setDebounceClick { viewModel.onShowInfo() }
        binding.tvClose.setDebounceClick { viewModel.onNavigationBackPress() }

        viewModel.disableTextSelection(binding.etUserCaptcha)
    }

    /**
     * For example, three calls produce one showNetworkError and three updates of the error text.
     * The counter is not reset in this class.
     */
    fun showError(msg: String) {
        if (errorShownCount < 1) {
            viewLifecycleScoped(Lifecycle.State.STARTED) {
                viewModel.showNetworkError()
            }
            errorShownCount++
        }
        viewModel.setTextOrDefault(binding.tvErrorEditText, msg)
    }
}
