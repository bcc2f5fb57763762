/*
 * Ends the forgot-ID flow with a single action: the screen offers one button, and both that button
 * and back handling pop the back stack to leave.
 */
package com.nornetia.qram.feature.forgotid.success

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.fragment.BaseBindingFragment2
import app.ui.binding.ForgotIdSuccessBinding
import extensions.setDebounceClick

class ForgotIdSuccessFragment : BaseBindingFragment2<ForgotIdSuccessBinding>() {

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ForgotIdSuccessBinding =
        ForgotIdSuccessBinding::inflate

    override fun setupUi() {

    }

    override fun observeState() {
        // The debounced click pops one destination off the back stack rather than navigating
        // anywhere new.
        requireBinding().actionButton.setDebounceClick { findNavController().popBackStack() }

        // Back handling pops the back stack in the same way as the button, so both exits land on
        // the same destination.
        setOnBackPressed { findNavController().popBackStack() }
    }
}
