/*
 * Shows a static screen with one image and one button and observes no state, so setupUi is empty.
 * The view model is resolved from Koin on first access, and initView uses it to load chick_img
 * into identifier and to set btnClick's click action.
 */
package com.nornetia.qram.feature.otp.success

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nornetia.qram.R
import databinding.SuccessBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import app.fragment.BaseBindingFragment2
import app.imagecache.ReceiptHelper as ResourceProviderImpl
import success.SuccessForgotPassBindingInflater
import success.SuccessForgotPassClickListener
import success.SuccessForgotPassViewModel
import app.util.AppUtils

class SuccessForgotPassFrag: BaseBindingFragment2<SuccessBinding>() {


    /**
     * get is called with a null qualifier, so only the type and the parameters from the selector-0
     * listener choose the instance.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SuccessForgotPassViewModel>(null) { SuccessForgotPassClickListener(this, 0).invoke() as ParametersHolder } }

    override fun setupUi() {}

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SuccessBinding = SuccessForgotPassBindingInflater.FACTORY

    override fun initView() {
        with(requireBinding()){
            val value = viewModel.value as SuccessForgotPassViewModel
            // Both reads hit the same lazy, so value and this expression are one instance. The
            // cast to ResourceProviderImpl throws ClassCastException if Koin supplies another
            // resourceProvider type.
            val drawable = ((viewModel.value as SuccessForgotPassViewModel).resourceProvider as ResourceProviderImpl).getDrawable(R.drawable.chick_img)
            value.imageLoader.loadDrawable(identifier, drawable)
            AppUtils.setClickAction(btnClick, SuccessForgotPassClickListener(this@SuccessForgotPassFrag,1))
        }
    }
}
