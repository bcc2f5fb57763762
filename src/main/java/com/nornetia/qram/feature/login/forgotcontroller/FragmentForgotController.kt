/*
 * Forgot-password fragment that only connects its submit, back and cancel buttons to ForgotAction
 * handlers, told apart by the indexes 0, 1 and 2.
 */
package com.nornetia.qram.feature.login.forgotcontroller

import app.fragment.BaseBindingFragment2
import databinding.ForgotBinding
import forgot.ForgotAction
import forgot.ForgotBindingInflater
import app.util.AppUtils

class FragmentForgotController : BaseBindingFragment2<ForgotBinding>(){

    override fun setupUi() {
    }

    override fun bindingInflater() = ForgotBindingInflater

    override fun observeState() {
        val mBinding = requireBinding()

        // Clicks are wired in observeState because setupUi is left empty.
        AppUtils.setClickAction(mBinding.submitButton, ForgotAction(this, 0))
        AppUtils.setClickAction(mBinding.backButton, ForgotAction(this, 1))
        AppUtils.setClickAction(mBinding.cancelButton, ForgotAction(this, 2))
    }
}
