package com.nornetia.qram.feature.login.forcechange

import app.ui.binding.FragmentGarnoRiaBinding
import androidx.navigation.NavArgsLazy as n_2
import android.text.method.PasswordTransformationMethod
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import app.ui.binding.FragmentGarnoRiaBinding as ExtendedFormBinding
import garnoria.ArgumentsProducer
import app.garnoria.FragmentGarnoRiaInflater
import app.garnoria.GarnoRiaAction
import app.garnoria.GarnoRiaFragmentArgs
import app.garnoria.GarnoRiaPresenter
import app.garnoria.GarnoRiaTextHandler
import app.garnoria.ForceChangeValidationAction as GarnoRiaValidator
import app.garnoria.PasswordToggleTouchListener
import garnoria.ViewModelLookup
import app.util.AppUtils

class GarnoRiaFragment : BaseBindingFragment<ExtendedFormBinding>() {

    /**
     * Reading either field before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var password: String
    lateinit var confirmPassword: String
    val args: GarnoRiaFragmentArgs by n_2(GarnoRiaFragmentArgs::class, ArgumentsProducer(this, 0))
    val viewModel: GarnoRiaPresenter by lazy(ViewModelLookup(0, this, GarnoRiaAction(this, 0)))
    override fun initViews() {
        // Both observers use the same handler class; the last argument (0 for state, 1 for event)
        // selects the branch.
        BasePresenter.observe(this, viewModel.stateLiveData,GarnoRiaTextHandler(viewModel,this,0))
        BasePresenter.observe(this, viewModel.eventLiveData,GarnoRiaTextHandler(viewModel,this,1))


    }

    override fun createBindingInflater() = FragmentGarnoRiaInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ExtendedFormBinding

    override fun bindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        viewModel.viewHelper.showKeyboard(binding.etInputPassword)
        // Both fields start masked; the touch listeners on iconExtra and clearIcon take over the
        // toggling.
        binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
        binding.etInputPasswordConfirm.transformationMethod = PasswordTransformationMethod()
        binding.iconExtra.setOnTouchListener(PasswordToggleTouchListener(this,binding,0))
        binding.clearIcon.setOnTouchListener(PasswordToggleTouchListener(this,binding,1))
        AppUtils.setClickAction(binding.btnLogin, GarnoRiaValidator(this, binding,0))
        AppUtils.setClickAction(binding.ivUp, GarnoRiaAction(this,1))
        AppUtils.setClickAction(binding.ivClearEt, GarnoRiaValidator(this, binding,1))
        AppUtils.setClickAction(binding.ivClearEtConfirm, GarnoRiaValidator(this, binding,2))
        AppUtils.setClickAction(binding.tvClose, GarnoRiaAction(this,2))
        // Text selection is blocked on both password fields.
        viewModel.viewHelper.disableTextSelection(binding.etInputPassword)
        viewModel.viewHelper.disableTextSelection(binding.etInputPasswordConfirm)



    }

    override fun onDestroyView() {
        // LiveData hands its last value to each new observer, so clearing both values first keeps
        // a recreated view from replaying the old state or event.
        viewModel.stateLiveData.value = ""
        viewModel.eventLiveData.value = ""
        super.onDestroyView()
    }
}
