/*
 * Force-change-password screen: it binds the form to its presenter, hides the text of both
 * password fields, sets the touch and click handlers, and observes the presenter's two text
 * LiveData values while its view lives. The presenter and the navigation arguments are both made
 * on first access.
 */
package com.nornetia.qram.feature.login.forcechange

import app.ui.binding.FragmentForceChangeBinding
import androidx.navigation.NavArgsLazy as n_2
import android.text.method.PasswordTransformationMethod
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import app.ui.binding.FragmentForceChangeBinding as ExtendedFormBinding
import forcechange.ArgumentsProducer
import app.forcechange.FragmentForceChangeInflater
import app.forcechange.ForceChangeAction
import app.forcechange.ForceChangeFragmentArgs
import app.forcechange.ForceChangePresenter
import app.forcechange.ForceChangeTextHandler
import app.forcechange.ForceChangeValidationAction as ForceChangeValidator
import app.forcechange.PasswordToggleTouchListener
import forcechange.ViewModelLookup
import app.util.AppUtils

class ForceChangeFragment : BaseBindingFragment<ExtendedFormBinding>() {

    lateinit var password: String
    lateinit var confirmPassword: String
    /**
     * Read once, on first access, from the bundle that ArgumentsProducer supplies.
     */
    val args: ForceChangeFragmentArgs by n_2(ForceChangeFragmentArgs::class, ArgumentsProducer(this, 0))
    /**
     * Made by ViewModelLookup on first access; every later read returns the same presenter.
     */
    val viewModel: ForceChangePresenter by lazy(ViewModelLookup(0, this, ForceChangeAction(this, 0)))
    override fun initViews() {
        // Each value of the state LiveData goes to ForceChangeTextHandler kind 0, and each event
        // value to kind 1.
        BasePresenter.observe(this, viewModel.stateLiveData,ForceChangeTextHandler(viewModel,this,0))
        BasePresenter.observe(this, viewModel.eventLiveData,ForceChangeTextHandler(viewModel,this,1))


    }

    /**
     * The cast checks only that the singleton is a three-argument function; its result type is not
     * checked until the binding is used.
     */
    override fun createBindingInflater() = FragmentForceChangeInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ExtendedFormBinding

    override fun bindViewModel() {
        // Bound expressions in the layout then update only while the fragment's view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        // The new password field takes focus with the keyboard open.
        viewModel.viewHelper.showKeyboard(binding.etInputPassword)
        // Both fields start with their text masked.
        binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
        binding.etInputPasswordConfirm.transformationMethod = PasswordTransformationMethod()
        binding.iconExtra.setOnTouchListener(PasswordToggleTouchListener(this,binding,0))
        binding.clearIcon.setOnTouchListener(PasswordToggleTouchListener(this,binding,1))
        AppUtils.setClickAction(binding.btnLogin, ForceChangeValidator(this, binding,0))
        AppUtils.setClickAction(binding.ivUp, ForceChangeAction(this,1))
        AppUtils.setClickAction(binding.ivClearEt, ForceChangeValidator(this, binding,1))
        AppUtils.setClickAction(binding.ivClearEtConfirm, ForceChangeValidator(this, binding,2))
        AppUtils.setClickAction(binding.tvClose, ForceChangeAction(this,2))
        viewModel.viewHelper.disableTextSelection(binding.etInputPassword)
        viewModel.viewHelper.disableTextSelection(binding.etInputPasswordConfirm)



    }

    override fun onDestroyView() {
        // A LiveData hands its latest value to each new observer, so without this step the next
        // view would get the old state and event again.
        viewModel.stateLiveData.value = ""
        viewModel.eventLiveData.value = ""
        super.onDestroyView()
    }
}
