/*
 * Runs the screen where a six-digit OTP is typed on an on-screen keypad and then verified. setupUi
 * routes the view model's UI events, loading flag, verify result and request result to observers.
 * initView starts a countdown, loads the icon and sets one click action on each digit, clear,
 * delete, resend and back view. The timer is kept in the view model's timerHolder rather than in
 * the fragment, so showError and onDestroyView both cancel it there. showError also resets the
 * remaining time and the typed code, shows a snackbar, and queues a suspend action for when the
 * fragment is next started.
 */
package com.nornetia.qram.feature.otp.inputotp

import widget.AppSnackbar as q_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import handlers.TimerTickHandler as TickCallback
import com.nornetia.qram.R
import app.security.ResultHandler
import com.nornetia.qram.feature.otp.inputotp.otpDelayedAction as MultiStateSuspendLambda
import databinding.OtpBinding
import com.nornetia.qram.feature.otp.inputotp.OtpViewModelResolver as DependencyResolverAction
import app.fragment.BaseBindingFragment2
import feature.otp.CustomOtpFragmentArgs
import feature.otp.OtpKeypadAction as CustomOtpFragmentLambda
import feature.otp.CustomOtpFragmentLambda as CustomOtpObserver
import feature.otp.OtpBindingInflater
import feature.otp.OtpFragmentArgumentProvider
import otp.OtpViewModel
import app.imagecache.ReceiptHelper as ResourceProviderImpl
import timer.ForgotIdCountDownTimer as OtpCountDownTimer
import app.util.AppUtils

class CustomOtpFragment: BaseBindingFragment2<OtpBinding>() {
    @JvmField val viewModelDelegate = NavArgsLazy(CustomOtpFragmentArgs::class, OtpFragmentArgumentProvider(this,1) as () -> android.os.Bundle)
    /**
     * 1500 ms, that is 1.5 seconds.
     */
    @JvmField val resendIntervalMillis = 1500L
    @JvmField val otpLength = 6
    @JvmField var otpCode = ""

    /**
     * The view model is built lazily, without locking, through the resolver on first
     * getViewModel() call.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, DependencyResolverAction(11,this, CustomOtpFragmentLambda(this,5)))
    @JvmField val lazyCache = lazy(LazyThreadSafetyMode.NONE, OtpFragmentArgumentProvider(this,0))
    override fun setupUi() {
        AppUtils.observeFragmentDataFromView(this, getViewModel().otpUiEvent, CustomOtpObserver(this,1))
        AppUtils.observeFragmentDataSimple(this, getViewModel().otpLoading, CustomOtpObserver(this,0))
        AppUtils.observeFragmentData(this,getViewModel().verifyOtpResult,CustomOtpObserver(this,2))
        AppUtils.observeFragmentData(this,getViewModel().requestOtpResult,CustomOtpObserver(this,3))
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OtpBinding {
        return OtpBindingInflater.FACTORY
    }

    override fun initView() {
        with(requireBinding()) {
            val otpViewModel = getViewModel()
            // The started timer is stored in the view model's holder, so it outlives this method
            // and can be cancelled later by showError or onDestroyView.
            val timerHolder = otpViewModel.timerHolder
            // OTP countdown of five minutes
            timerHolder.timer = OtpCountDownTimer(300 * 1000L, TickCallback(otpViewModel, 9), ResultHandler(otpViewModel, 15)).start()
            otpSubtitle.text = requireContext().getString(R.string.forgot_pass_desc)
            val drawable = (getViewModel().resourceProvider as ResourceProviderImpl).getDrawable(R.drawable.ic_wa)
            getViewModel().imageLoader.loadDrawable(otpIcon, drawable)
            // Each view gets its own listener instance selected by the integer argument. That
            // integer does not match the button's digit (btn4 passes 0), so change a button and
            // its selector together.
            AppUtils.setClickAction(tvResend, CustomOtpFragmentLambda(this@CustomOtpFragment,7))
            AppUtils.setClickAction(btn0, CustomOtpFragmentLambda(this@CustomOtpFragment,12))
            AppUtils.setClickAction(btn1, CustomOtpFragmentLambda(this@CustomOtpFragment,13))
            AppUtils.setClickAction(btn2, CustomOtpFragmentLambda(this@CustomOtpFragment,14))
            AppUtils.setClickAction(btn3, CustomOtpFragmentLambda(this@CustomOtpFragment,15))
            AppUtils.setClickAction(btn4, CustomOtpFragmentLambda(this@CustomOtpFragment,0))
            AppUtils.setClickAction(btn5, CustomOtpFragmentLambda(this@CustomOtpFragment,1))
            AppUtils.setClickAction(btn6, CustomOtpFragmentLambda(this@CustomOtpFragment,2))
            AppUtils.setClickAction(btn7, CustomOtpFragmentLambda(this@CustomOtpFragment,3))
            AppUtils.setClickAction(btn8, CustomOtpFragmentLambda(this@CustomOtpFragment,4))
            AppUtils.setClickAction(btn9, CustomOtpFragmentLambda(this@CustomOtpFragment,8))
            AppUtils.setClickAction(btnClear, CustomOtpFragmentLambda(this@CustomOtpFragment,9))
            AppUtils.setClickAction(btnDelete, CustomOtpFragmentLambda(this@CustomOtpFragment,10))
            AppUtils.setClickAction(backButton, CustomOtpFragmentLambda(this@CustomOtpFragment,11))
        }
    }



    fun getViewModel(): OtpViewModel {
        return viewModel.value as OtpViewModel
    }
    /**
     * Stops the countdown, clears the entered code, shows msg in a snackbar and schedules a
     * follow-up action once the fragment is at least STARTED.
     */
    fun showError(msg: String) {
        val otpViewModel = getViewModel()
        // The timer is cancelled before posting 0, so a pending tick cannot overwrite the zero
        // afterwards.
        otpViewModel.timerHolder.cancel()
        // postValue can be called from any thread; observers get the 0 later on the main thread,
        // not immediately.
        otpViewModel.remainingTime.postValue(0L)
        getViewModel().setCode("")
        q_2.make(requireBinding().rootLayout, msg).show()
        // launchWhenStarted suspends the block until the lifecycle reaches STARTED, so the action
        // waits if the fragment is currently stopped.
        lifecycleScope.launchWhenStarted(MultiStateSuspendLambda(this, CustomOtpFragmentLambda(this,6), null, 20))
    }
    /**
     * The timer lives in the view model, not the view, so it is cancelled here; initView starts a
     * new one when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().timerHolder.cancel()
    }
}
