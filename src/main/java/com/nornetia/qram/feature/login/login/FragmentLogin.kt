/*
 * Login form fragment. It binds the view model to the layout, masks the password, connects click,
 * touch and text handlers, and sends the view model's three error LiveData values to listeners.
 * initViews starts state collection and subscribes to the errors. bindViewModel sets up the
 * binding and picks the language label. Both error methods clear every error and all field focus,
 * then show one message under the captcha field. onDestroyView blanks the errors, which live in
 * the view model and outlast the view.
 */
package com.nornetia.qram.feature.login.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import com.nornetia.qram.R
import databinding.FragmentLoginBinding as FormBinding
import forcechange.ViewModelLookup
import app.login.observers.LoginBindingInflater
import app.login.observers.LoginDialogBuilder
import app.login.observers.LoginStateCollector
import app.login.observers.LoginTextChangeListener
import app.login.observers.LoginViewModel
import app.login.observers.LoginCaptchaImage as ResultHandler
import app.login.observers.LoginScreenAction as ScreenActionHandler
import app.login.observers.LoginFieldWatcher as FieldTextWatcher
import app.login.observers.LoginPasswordToggle as PasswordToggleListener
import app.util.AppUtils

class FragmentLogin : BaseBindingFragment<FormBinding>() {
    lateinit var savedId: String
    lateinit var savedPassword: String
    lateinit var savedCaptcha: String
    /**
     * Set in bindViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var language: String
    /**
     * Shared by both error methods: the first error found at 0 launches a coroutine and raises it
     * to 1, and every later error skips the launch.
     */
    @JvmField var errorCount = 0
    val viewModel: LoginViewModel by lazy(ViewModelLookup(2, this, LoginDialogBuilder(this, 1)))
    override fun initViews() {
        // launchWhenStarted suspends the collector while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted(LoginStateCollector(this, null,0))
        BasePresenter.observe(this, viewModel.captchaError,LoginTextChangeListener(viewModel, this, 0))
        BasePresenter.observe(this, viewModel.passwordError,LoginTextChangeListener(viewModel, this, 1))
        BasePresenter.observe(this, viewModel.usernameError,LoginTextChangeListener(viewModel, this, 2))
        AppUtils.observeFragmentData(this, viewModel.captchaImage, ResultHandler(this, 13))
    }

    override fun createBindingInflater()= LoginBindingInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FormBinding

    override fun bindViewModel() {
        // For example, a stored key of "  " is blank, so language becomes "in".
        language = if (!viewModel.loginUseCase.getLanguageKey().isBlank() && viewModel.loginUseCase.getLanguageKey().isNotEmpty()) {
            viewModel.loginUseCase.getLanguageKey()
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
        // "en" shows EN; "in" and any other value show ID.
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
        // Selection is turned off on all three input fields: password, ID and captcha.
        viewModel.viewHelper.disableTextSelection(binding.etInputPassword)
        viewModel.viewHelper.disableTextSelection(binding.etInputId)
        viewModel.viewHelper.disableTextSelection(binding.etUserCaptcha)
        binding.etInputId.addTextChangedListener(FieldTextWatcher(this,4))
        addBackAction (LoginDialogBuilder(this,2))
    }

    fun showCaptchaError(msg: String) {
        // All errors are cleared first, so only the captcha message shown below remains visible.
        viewModel.usernameError.value = ""
        viewModel.passwordError.value = ""
        viewModel.captchaError.value = ""
        binding.etUserCaptcha.clearFocus()
        binding.etInputId.clearFocus()
        binding.etInputPassword.clearFocus()
        // The first call finds errorCount at 0, launches the collector and sets errorCount to 1,
        // so a second call skips the launch.
        if (errorCount<1){
            lifecycleScope.launch(block = LoginStateCollector(this,null,2))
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
            lifecycleScope.launch(block = LoginStateCollector(this,null,4))
            errorCount++
        }
        // Uses the same field as the captcha error, with a fixed generic message.
        viewModel.showError(binding.tvErrorCaptchaEditText, getString(R.string.login_generic_error_generic_error))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Blanked after super so a recreated view does not show old errors.
        viewModel.captchaError.value = ""
        viewModel.passwordError.value = ""
        viewModel.usernameError.value = ""
    }
}
