/*
 * Drives a captcha step of the forgot-ID flow. initViews observes the view model's message and
 * captcha bitmap streams and starts an auto-refresh coroutine while STARTED. bindViewModel
 * attaches the view model to the data-binding layout, shows the keyboard on the captcha field and
 * wires the refresh, clear, send, up and close controls. showCaptchaError writes the error text
 * and starts a retry coroutine on the first error only. navArgs and captchaViewModel expose the
 * arguments and view model to ForgotIdStepThreeCoroutine.
 */
package com.nornetia.qram.feature.forgotid.stepthree

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.security.ResultHandler
import forgotidstepthree.CaptchaSendHandler as ScreenActionHandler
import app.ui.binding.FragmentForgotIdStepThreeBinding as NoteBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import extensions.observeFragmentData
import extensions.setOnClickAction
import app.forgotid.ForgotIdFragmentStepThreeArgs
import forgotidstepthree.ForgotIdStepThreeCoroutine
import app.forgotid.ForgotIdStepThreeViewModel
import forgotidstepthree.FragmentBindingInflater
import app.forgotid.StepThreeClickHandler
import app.fragment.BaseBindingFragment
import fragment.observeSafe
import forgotidstepthree.CaptchaTextHandler as TextInputHandler
import ui.binding.ViewHelper.Companion.disableTextSelection

class ForgotIdFragmentStepThree : BaseBindingFragment<NoteBinding>() {

    // Variables
    // region -----------------------------------------------------------------------------------------------------------------

    @JvmField val args: Lazy<ForgotIdFragmentStepThreeArgs> = navArgs<ForgotIdFragmentStepThreeArgs>()

    /** The navigation arguments lazy, as the step coroutines read it. */
    val navArgs: Lazy<ForgotIdFragmentStepThreeArgs>
        get() = args

    // endregion --------------------------------------------------------------------------------------------------------------

    // ViewModel getter
    // region -----------------------------------------------------------------------------------------------------------------

    private val lazyCaptchaViewModel: Lazy<Any> =
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ForgotIdStepThreeViewModel>(null) { StepThreeClickHandler(this, 0).invoke() as ParametersHolder } }

    fun getForgotIdViewModel(): ForgotIdStepThreeViewModel = lazyCaptchaViewModel.value as ForgotIdStepThreeViewModel

    /** The same view model, under the name the collectors and step coroutines use. */
    val captchaViewModel: ForgotIdStepThreeViewModel
        get() = getForgotIdViewModel()

    // endregion --------------------------------------------------------------------------------------------------------------

    @JvmField var errorCount = 0
    @JvmField var captchaText: String? = null

    // Lifecycle
    // -----------------------------------------------------------------------------------------------------------------

    override fun initViews() {
        with(getForgotIdViewModel()) {
            observeSafe(messageLiveData, TextInputHandler(this, this@ForgotIdFragmentStepThree, 4))
        }

        observeFragmentData(getForgotIdViewModel().captchaBitmap, ResultHandler(this, 8))

        collectWhenStarted(Lifecycle.State.STARTED) { ForgotIdStepThreeCoroutine(this@ForgotIdFragmentStepThree).autoRefresh() }
    }

    override fun createBindingInflater() = FragmentBindingInflater.INFLATE

    override fun bindViewModel() {
        requireBinding().run {
            // Bind view model and lifecycle
            setLifecycleOwner(viewLifecycleOwner)
            // The lifecycle owner is set to viewLifecycleOwner before model is assigned, so the
            // layout's LiveData bindings follow the view's lifecycle and stop updating once the
            // view is destroyed.
            model = getForgotIdViewModel()

            // Show keyboard on start
            getForgotIdViewModel().viewHelper.showKeyboard(etUserCaptcha)
            tvRefreshCaptcha.setOnClickAction(StepThreeClickHandler(this@ForgotIdFragmentStepThree, 1))

            // Bind click events
            ivClearEt.setOnClickAction(StepThreeClickHandler(this@ForgotIdFragmentStepThree, 2))
            // The send button uses a different handler type, which takes the binding as well as
            // the fragment.
            btnSendUserID.setOnClickAction(ScreenActionHandler(8, this@ForgotIdFragmentStepThree, this))
            ivUp.setOnClickAction(StepThreeClickHandler(this@ForgotIdFragmentStepThree, 3))
            tvClose.setOnClickAction(StepThreeClickHandler(this@ForgotIdFragmentStepThree, 4))
            disableTextSelection(etUserCaptcha)
        }
    }

    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    fun showCaptchaError(msg: String) {
        // Make sure only 1 retry coroutine scope will running
        if (errorCount < 1) {
            // errorCount is only incremented here and never reset in this class, so only the first
            // error starts a retry collector; later errors just replace the message text.
            collectWhenStarted(Lifecycle.State.STARTED) { ForgotIdStepThreeCoroutine(this@ForgotIdFragmentStepThree).retry() }
            ++errorCount
        }
        getForgotIdViewModel().viewHelper.setTextOrDefault(requireBinding().tvErrorEditText, msg)
    }
}
