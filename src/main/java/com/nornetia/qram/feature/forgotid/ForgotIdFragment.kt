/*
 * Collects a user ID from one text field and passes it to CompactViewModel's onValidateClicked
 * when the send button is tapped. Messages coming back from the view model are observed through
 * BasePresenter and handed to AppUtils.handleInputActions. Other taps clear the field or finish
 * the hosting activity.
 */
package com.nornetia.qram.feature.forgotid

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import app.ui.binding.SearchBarBinding2
import compact.CompactViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.AppUtils

class ForgotIdFragment : BaseBindingFragment<SearchBarBinding2>() {

    private var currentInput: String? = null
    /**
     * Koin creates the view model with this fragment as its parameter.
     */
    private val viewModel: CompactViewModel by viewModel { parametersOf(this) }

    override fun initViews() {
        BasePresenter.observe(this, viewModel.messages) {
            AppUtils.handleInputActions(it)
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SearchBarBinding2 =
        SearchBarBinding2::inflate

    override fun bindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        // Set up input field
        viewModel.viewHelper.showKeyboard(binding.etUserId)
        // Set up UI interactions
        AppUtils.setClickAction(binding.btnSendEmail) {
            // The text is read at tap time, so the latest input is what gets validated.
            currentInput = binding.etUserId.text.toString()
            viewModel.onValidateClicked(currentInput)
        }
        AppUtils.setClickAction(binding.ivClearEt) { binding.etUserId.text?.clear() }
        // A safe cast; if the view's context is not an Activity, the tap does nothing.
        AppUtils.setClickAction(binding.tvClose) { (binding.tvClose.context as? Activity)?.finish() }
        viewModel.viewHelper.disableTextSelection(binding.etUserId)
    }

}
