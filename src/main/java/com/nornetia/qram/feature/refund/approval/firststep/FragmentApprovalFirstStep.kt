/*
 * Runs the first refund-approval step: a text field bound to ApprovalFirstStepViewModel through
 * data binding, with buttons to go back, submit, close the activity or clear the field. initViews
 * listens to the view model's data and message streams. Each data change becomes a
 * validateContinueButton(false) call, and each new message is copied into the error label.
 */
package com.nornetia.qram.feature.refund.approval.firststep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import refundapproval.ApprovalFirstStepArgs
import refundapproval.ApprovalFirstStepViewModel
import app.fragment.BaseBindingFragment
import base.collectFlow
import app.ui.binding.SearchFieldBaseBinding
import extensions.observeFragmentDataSimple
import extensions.setClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FragmentApprovalFirstStep: BaseBindingFragment<SearchFieldBaseBinding>() {
    /**
     * Holds the last message shown, so a repeated value leaves the error label untouched.
     */
    private var currentMessage: String? = null
    private val args: ApprovalFirstStepArgs by navArgs()
    private val viewModel: ApprovalFirstStepViewModel by viewModel { parametersOf(this) }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SearchFieldBaseBinding =
        SearchFieldBaseBinding::inflate

    override fun bindViewModel() {
        binding.apply {
            // Lets the binding observe LiveData with the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = getApprovalViewModel()

            ivUp.setClickAction {
                findNavController().popBackStack()
            }

            btnLogin.setClickAction {
                getApprovalViewModel().submit()
            }

            tvClose.setClickAction {
                requireActivity().finish()
            }

            ivClearEt.setClickAction {
                // Clearing is done through the view model by setting its data to an empty string,
                // not by editing the field directly.
                getApprovalViewModel().setData("")
            }
        }
    }

    override fun initViews() {
        // Reset on every initViews call, so a recreated view writes the first message to its new
        // label even if it equals the last one.
        currentMessage = null
        val approvalViewModel = getApprovalViewModel()
        collectFlow(approvalViewModel.dataLiveData) {
            // This runs on every emission, whatever the value is.
            approvalViewModel.validateContinueButton(false)
        }

        observeFragmentDataSimple(getApprovalViewModel().messageView) {
            if(currentMessage != it){
                currentMessage = it
                binding.errorMessageText.text = it
            }
        }

    }

    fun getApprovalViewModel(): ApprovalFirstStepViewModel{
        return viewModel
    }

}
