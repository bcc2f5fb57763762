/*
 * Shows the first screen of the forgot-ID flow: observeState loads the primary logo into the icon
 * view and wires three action buttons to click handlers built with codes 1 to 3, while setupUi
 * does nothing.
 */
package com.nornetia.qram.feature.forgotid.intro

import com.nornetia.qram.R
import databinding.IntroBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import extensions.setOnClickAction
import forgotidintro.ForgotIdIntroClickHandler
import forgotidintro.ForgotIdIntroViewModel
import forgotidintro.IntroBindingInflater
import app.fragment.BaseBindingFragment2

class ForgotIdIntroFragment : BaseBindingFragment2<IntroBinding>() {

    /**
     * Resolved from Koin on first access, with parameters from invoking a handler built with code
     * 0; NONE means no locking, so first access must stay on one thread.
     */
    private val viewModel: Lazy<Any> =
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ForgotIdIntroViewModel>(null) { ForgotIdIntroClickHandler(this, 0).invoke() as ParametersHolder } }

    override fun setupUi() = Unit

    override fun bindingInflater() = IntroBindingInflater.INFLATER

    override fun observeState() {
        with(requireBinding()) {
            val introViewModel = viewModel.value as ForgotIdIntroViewModel
            val drawable = (viewModel.value as ForgotIdIntroViewModel).resourceProvider
                .getDrawable(R.drawable.img_qram_logo_primary)
            introViewModel.viewHelper.loadDrawable(icon, drawable)
            actionButton1.setOnClickAction(ForgotIdIntroClickHandler(this@ForgotIdIntroFragment, 1))
            actionButton2.setOnClickAction(ForgotIdIntroClickHandler(this@ForgotIdIntroFragment, 2))
            actionButton3.setOnClickAction(ForgotIdIntroClickHandler(this@ForgotIdIntroFragment, 3))
        }
    }
}
