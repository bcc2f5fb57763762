/*
 * Runs a phone-number entry step of the forgot-ID flow with an on-screen keypad. setupUi
 * subscribes a ResultHandler to the view model's number stream. observeState binds the view
 * lifecycle to the layout, wires each digit, back, up, okay and close control to a KeypadAction
 * code and turns off text selection on the number field. enteredNumber is a public mutable string,
 * starting empty, that the handlers can read and write.
 */
package com.nornetia.qram.feature.forgotid.steptwo

import androidx.navigation.fragment.navArgs
import app.security.ResultHandler
import app.ui.binding.FragmentForgotIdStepTwoBinding as ForgotIdStepTwoBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import extensions.observeFragmentDataFromView
import extensions.setOnClickAction
import forgotid.steptwo.flow.ForgotIdFragmentStepTwoArgs
import forgotidsteptwo.ForgotIdStepTwoBindingInflater
import forgotid.steptwo.flow.ForgotIdStepTwoViewModel
import forgotid.steptwo.flow.KeypadAction
import app.fragment.BaseBindingFragment2
import ui.binding.ViewHelper.Companion.disableTextSelection

class ForgotIdFragmentStepTwo : BaseBindingFragment2<ForgotIdStepTwoBinding>() {

    // Variables
    // region -----------------------------------------------------------------------------------------------------------------

    @JvmField var enteredNumber = ""

    /**
     * This is a navArgs lazy for the step's navigation arguments, read from the fragment's bundle
     * on first access.
     */
    @JvmField val viewModel = navArgs<ForgotIdFragmentStepTwoArgs>()

    /**
     * Koin resolves the view model once, with parameters from invoking a KeypadAction built with
     * code 5; getPhoneViewModel casts the Any value back on every call.
     */
    private val lazyPhoneViewModel: Lazy<Any> =
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ForgotIdStepTwoViewModel>(null) { KeypadAction(this, 5).invoke() as ParametersHolder } }

    // endregion --------------------------------------------------------------------------------------------------------------

    override fun setupUi() {
        getPhoneViewModel().apply { observeFragmentDataFromView(numberLiveData, ResultHandler(this@ForgotIdFragmentStepTwo, 9)) }
    }

    // View Model getter
    // -----------------------------------------------------------------------------------------------------------------

    fun getPhoneViewModel(): ForgotIdStepTwoViewModel = lazyPhoneViewModel.value as ForgotIdStepTwoViewModel

    // Lifecycle
    // -----------------------------------------------------------------------------------------------------------------

    override fun bindingInflater() = ForgotIdStepTwoBindingInflater.INFLATER

    override fun observeState() {
        requireBinding().run {
            // Using viewLifecycleOwner ties the layout's LiveData bindings to the view, so they
            // stop updating once the view is destroyed and do not carry over into a recreated
            // view.
            lifecycleOwner = viewLifecycleOwner

            with(getPhoneViewModel()) {
                // Codes are not in key order (btn1 uses 0, btn2 to btn6 use 10 to 14, btn7 to btn0
                // use 1 to 4), so a change to a button must keep that button's own code.
                btn1.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 0))
                btn2.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 10))
                btn3.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 11))
                btn4.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 12))
                btn5.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 13))
                btn6.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 14))
                btn7.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 1))
                btn8.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 2))
                btn9.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 3))
                btn0.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 4))
                btnBack.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 6))
                ivUp.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 7))
                btnOkay.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 8))
                tvClose.setOnClickAction(KeypadAction(this@ForgotIdFragmentStepTwo, 9))
                disableTextSelection(etPhoneNumber)
            }
        }
    }
}
