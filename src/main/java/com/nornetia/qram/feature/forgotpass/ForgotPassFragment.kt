/*
 * Collects a user ID for password recovery and hands the navigation result to the navigation
 * controller. The layout binds straight to the view model. Navigation directions arrive on
 * resultData, and error messages arrive as events passed back to the view model with this
 * fragment. The clear button and keyboard setup also go through the view model.
 */
package com.nornetia.qram.feature.forgotpass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.fragment.BaseBindingFragment
import base.collectEvent
import app.ui.binding.SearchBarBinding
import extensions.observeFragmentData
import extensions.setDebounceClick
import app.forgotpass.ForgotPassViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Forgot Password screen
 *
 * - Navigation action bar
 * - User ID input field
 */
class ForgotPassFragment :
    BaseBindingFragment<SearchBarBinding>() {

    val viewModel by viewModel<ForgotPassViewModel>()

    override fun initViews() {
        observeFragmentData(viewModel.resultData) { directions -> findNavController().navigate(directions) }
        // The lambda below captures this local val instead of reading the delegated property on
        // every event.
        val viewModel = viewModel
        collectEvent(viewModel.errorLiveData) { message -> viewModel.showError(this, message) }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SearchBarBinding =
        SearchBarBinding::inflate

    override fun bindViewModel() {
        // With a lifecycle owner set, data-binding expressions that read LiveData from the view
        // model update while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.showKeyboard(binding.etUserId)

        // Close finishes the whole activity, while ivUp below leaves only this destination.
        binding.tvClose.setDebounceClick { requireActivity().finish() }
        binding.ivUp.setDebounceClick { findNavController().navigateUp() }
        binding.ivClearEt.setDebounceClick { viewModel.clearInput() }

        viewModel.disableTextSelection(binding.etUserId)
    }
}
