/*
 * Runs the first step of choosing a new password, with a password field and a confirmation field,
 * both masked. initViews collects the presenter's passwordText and confirmPasswordText flows and
 * observes changePasswordResult. bindViewModel attaches the presenter to the data-bound layout,
 * then wires the touch listeners, the click actions and the focus handling. Every method,
 * including showConfirmError, reaches the same presenter through getViewModel(), which Koin
 * creates on first use with this fragment as its parameter.
 */
package com.nornetia.qram.feature.otp.inputpassword1

import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import app.security.ResultHandler
import app.ui.binding.FragmentNewpassFirstStepBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.fragment.BaseBindingFragment
import fragment.collectFlow
import extensions.observeFragmentDataSimple
import app.newpass.FirstStepValidator
import app.newpass.NewPassBindingInflater
import app.newpass.NewPassFirstStepPresenter
import newpass.NewPassFirstStepViewModel
import app.newpass.NewPassLazyProvider
import app.newpass.NewPassStepCallback
import app.newpass.NewPassTextListener
import app.newpass.PasswordToggleListener
import app.util.AppUtils

class NewPassFirstStepFrag : BaseBindingFragment<FragmentNewpassFirstStepBinding>() {
    @JvmField var pendingPassword: String? = null
    @JvmField var pendingConfirmation: String? = null
    /**
     * The member getViewModel() takes no type argument, so this call with a type argument and a
     * parameter lambda resolves to Koin's extension. The fragment itself is passed as the
     * parameter.
     */
    @JvmField val viewModel = lazy(LazyThreadSafetyMode.NONE) { getViewModel<NewPassFirstStepPresenter> { parametersOf(this) } }
    @JvmField val lazyHelper = lazy(LazyThreadSafetyMode.NONE, NewPassLazyProvider(this,0))
    @JvmField val viewModelDelegate = NavArgsLazy(NewPassFirstStepViewModel::class) { NewPassLazyProvider(this,1).invoke() as android.os.Bundle }
    val navArgs = lazy(NewPassStepCallback(this,2))

    /**
     * A bound reference to the generated inflate function serves as the inflater.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewpassFirstStepBinding = FragmentNewpassFirstStepBinding::inflate
    override fun initViews() {
        val viewModel = getViewModel()
        collectFlow(this, viewModel.passwordText, NewPassTextListener(viewModel,this,0))
        collectFlow(this, viewModel.confirmPasswordText, NewPassTextListener(viewModel,this,1))
        observeFragmentDataSimple(getViewModel().changePasswordResult, ResultHandler(this,16))
    }

    override fun bindViewModel() {
        val binding = requireBinding()
        // Data binding needs a lifecycle owner to update LiveData-backed expressions in the
        // layout. The view's owner stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()

        // The keyboard is hidden first, and focus is cleared from both fields only after all
        // listeners are attached.
        getViewModel().viewHelper.hideKeyboard(binding.etInputPassword)

        // PasswordTransformationMethod masks typed characters. Revealing them is left to the touch
        // listeners on the two show-password icons.
        binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
        binding.etInputPasswordConfirm.transformationMethod = PasswordTransformationMethod()
        binding.ivShowPassword.setOnTouchListener(PasswordToggleListener(this, binding,0))
        binding.ivShowPasswordConfirm.setOnTouchListener(PasswordToggleListener(this, binding,1))
        // The three validator actions share the binding and differ only by their integer selector:
        // 0 for the login button, 1 and 2 for the two clear icons.
        AppUtils.setClickAction(binding.btnLogin, FirstStepValidator(this, binding,0))
        AppUtils.setClickAction(binding.ivUp, NewPassStepCallback(this,3))
        AppUtils.setClickAction(binding.ivClearEt, FirstStepValidator(this, binding,1))
        AppUtils.setClickAction(binding.ivClearEtConfirm, FirstStepValidator(this, binding,2))
        AppUtils.setClickAction(binding.tvClose,NewPassStepCallback(this,0))
        getViewModel().viewHelper.clearFocus(binding.etInputPassword)
        getViewModel().viewHelper.clearFocus(binding.etInputPasswordConfirm)

    }

    fun getViewModel(): NewPassFirstStepPresenter{
        // support function untuk get view model
        return viewModel.value as NewPassFirstStepPresenter
    }
    /**
     * Writes msg into the confirmation field's error text through the presenter's setText, so the
     * presenter decides how it is shown.
     */
    fun showConfirmError(msg: String){
        getViewModel().setText(requireBinding().tvErrorEditTextConfirm, msg)
    }


}
