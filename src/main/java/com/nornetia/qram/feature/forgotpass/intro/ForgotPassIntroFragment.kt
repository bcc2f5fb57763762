package com.nornetia.qram.feature.forgotpass.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.fragment.BaseBindingFragment2
import com.nornetia.qram.R
import databinding.ForgotPassIntroBinding
import extensions.setDebounceClick
import forgotpassintro.ForgotPassIntroViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Forgot Password
 *
 * - Navigation action bar
 * - Illustration
 * - CTA button
 * - CTA alt button
 */
class ForgotPassIntroFragment :
    BaseBindingFragment2<ForgotPassIntroBinding>() {
    private val viewModel by viewModel<ForgotPassIntroViewModel>()

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ForgotPassIntroBinding {
        return ForgotPassIntroBinding::inflate
    }

    override fun setupUi() {

    }

    /**
     * All wiring happens here, and setupUi is left empty.
     */
    override fun observeState() {
        val viewModel = viewModel
        val binding = requireBinding()
        // The illustration drawable is resolved through the view model's resource provider and
        // loaded into the icon view.
        viewModel.loadImageAsset(
            binding.icon,
            viewModel.resourceProvider.getDrawable(R.drawable.forgot_pass_intro)
        )

        binding.backButton.setDebounceClick { findNavController().navigateUp() }
        // The primary button enters the password reset screen. The secondary button opens the help
        // center instead.
        binding.primaryButton.setDebounceClick { findNavController().navigate(R.id.forgotPassFragment) }
        binding.secondaryButton.setDebounceClick { findNavController().navigate(R.id.helpCenterFragment) }
    }
}
