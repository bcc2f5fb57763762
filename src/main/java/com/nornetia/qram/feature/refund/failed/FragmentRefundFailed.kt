/*
 * Shows why a refund failed: it picks the title, subtitle and detail text from the error code in
 * the navigation arguments and closes the activity when retry is pressed.
 */
package com.nornetia.qram.feature.refund.failed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment2
import databinding.RefundFailedBinding
import extensions.setClickAction
import refundfailed.FragmentRefundFailedArgs

class FragmentRefundFailed: BaseBindingFragment2<RefundFailedBinding>() {

    private val args: FragmentRefundFailedArgs by navArgs()

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RefundFailedBinding =
        RefundFailedBinding::inflate

    /**
     * Nothing to prepare here; every view is filled in observeState.
     */
    override fun setupUi() {

    }

    override fun observeState() {
        val binding = requireBinding()
        val errorText = binding.errorText
        val errorSubtitleText = binding.errorSubtitleText
        val errorTitleText = binding.errorTitleText
        // Codes 54, 96 and 504 share one set of three strings, and any other code gets the other
        // set. Both branches append the code, so "96" shows the detail string followed by " Err
        // (96)".
        when(args.getErrorCode()){
            "54", "96", "504" -> {
                errorTitleText.text = getString(2131952018)
                errorSubtitleText.text = getString(2131952077)
                errorText.text = getString(2131952078) + " Err (" + args.getErrorCode() + ")"
            }
            else -> {
                errorTitleText.text = getString(2131952015)
                errorSubtitleText.text = getString(2131952019)
                errorText.text = getString(2131952020) + " Err (" + args.getErrorCode() + ")"
            }
        }
        // Retry does not repeat the refund; it only finishes the host activity.
        binding.retryButton.setClickAction {
            requireActivity().finish()
        }
    }
}
