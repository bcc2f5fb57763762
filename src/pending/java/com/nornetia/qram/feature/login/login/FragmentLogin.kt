package com.nornetia.qram.feature.login.login

import A0.M_2
import D5.z_2
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.Q_2
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import com.nornetia.qram.R
import app.ui.binding.FormBinding
import garnoria.ViewModelLookup
import app.login.observers.LoginBindingInflater
import app.login.observers.LoginDialogBuilder
import app.login.observers.LoginStateCollector
import app.login.observers.LoginTextChangeListener
import app.login.observers.LoginViewModel
import app.security.ResultHandler
import app.security.ScreenActionHandler
import app.coroutine.FieldTextWatcher
import telviro.PasswordToggleListener
import app.util.AppUtils

class FragmentLogin : BaseBindingFragment<FormBinding>() {
    lateinit var savedId: String
    lateinit var savedPassword: String
    lateinit var savedCaptcha: String
    lateinit var language: String
    /**
     * Shared by both error methods and never reset, so only the first error of this instance
     * launches the extra coroutine.
     */
    var errorCount = 0
    val viewModel: LoginViewModel by M_2.r(ViewModelLookup(2, this, LoginDialogBuilder(this, 1)))
    override fun initViews() {
        Q_2.e(this).c(LoginStateCollector(this, null,0))
        BasePresenter.observe(this, viewModel.captchaError,LoginTextChangeListener(viewModel, this, 0))
        BasePresenter.observe(this, viewModel.passwordError,LoginTextChangeListener(viewModel, this, 1))
        BasePresenter.observe(this, viewModel.usernameError,LoginTextChangeListener(viewModel, this, 2))
        AppUtils.observeFragmentData(this, viewModel.captchaImage, ResultHandler(this, 13))
    }

    override fun createBindingInflater()= LoginBindingInflater

    override fun bindViewModel() {
        // Same rule as the activity: a blank or empty language becomes "in". getLanguage() can run
        // up to three times.
        language = if (!B5.e_2.K(viewModel.loginUseCase.getLanguage()) && viewModel.loginUseCase.getLanguage().isNotEmpty()) {
            viewModel.loginUseCase.getLanguage()
        } else {
            "in"
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
        binding.avatarIcon.setOnTouchListener(PasswordToggleListener(this, binding,2))
        AppUtils.setClickAction(binding.tvForgotLogin, LoginDialogBuilder(this,3))
        AppUtils.setClickAction(binding.llHaventAccount, LoginDialogBuilder(this,4))
        AppUtils.setClickAction(binding.linearLayout, LoginDialogBuilder(this,5))
        // Only "en" shows "EN"; "in" and any other code show "ID".
        when (language) {
            "en" -> {
                binding.addressLabel.text = "EN"
            }

            "in" -> {
                binding.addressLabel.text = "ID"
            }

            else -> {
                binding.addressLabel.text = "ID"
            }
        }
        AppUtils.setClickAction(binding.tvRefrechCaptcha, LoginDialogBuilder(this,0))
        AppUtils.setClickAction(binding.btnLogin, ScreenActionHandler(11,this,binding))
        viewModel.viewHelper.disableTextSelection(binding.etInputPassword)
        viewModel.viewHelper.disableTextSelection(binding.etInputId)
        viewModel.viewHelper.disableTextSelection(binding.etUserCaptcha)
        binding.etInputId.addTextChangedListener(FieldTextWatcher(this,4))
        addBackAction (LoginDialogBuilder(this,2))
    }

    /**
     * Clears all three field errors and the focus of every input before the message is shown under
     * the captcha field.
     */
    fun showCaptchaError(msg: String) {
        viewModel.usernameError.value = ""
        viewModel.passwordError.value = ""
        viewModel.captchaError.value = ""
        binding.etUserCaptcha.clearFocus()
        binding.etInputId.clearFocus()
        binding.etInputPassword.clearFocus()
        if (errorCount<1){
            // Because errorCount is shared, this launch happens only if no captcha or generic
            // error has been shown before.
            z_2.j(Q_2.e(this),null,LoginStateCollector(this,null,2),3)
            errorCount++
        }
        viewModel.showError(binding.tvErrorCaptchaEditText, msg)
    }

    fun showGenericError() {
        viewModel.usernameError.value = ""
        viewModel.passwordError.value = ""
        viewModel.captchaError.value = ""
        binding.etUserCaptcha.clearFocus()
        binding.etInputId.clearFocus()
        binding.etInputPassword.clearFocus()
        if (errorCount<1){
            // Skipped when a captcha error already used the single launch.
            z_2.j(Q_2.e(this),null,LoginStateCollector(this,null,4),3)
            errorCount++
        }
        // Shown in the same captcha error view as captcha errors.
        viewModel.showError(binding.tvErrorCaptchaEditText, getString(R.string.login_generic_error_generic_error))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Values are cleared after super, so an error set before is not redelivered when the view
        // is recreated.
        viewModel.captchaError.value = ""
        viewModel.passwordError.value = ""
        viewModel.usernameError.value = ""
    }
}
