package com.nornetia.qram.feature.otp.inputotp

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import otp.OtpPresenter
import kotlin.coroutines.Continuation

/**
 * The OTP screen's case (11) of the shared view-model resolver: the OTP view model from Koin, built
 * with the screen's parameters (the fragment).
 */
class OtpViewModelResolver(
    private val kind: Int,
    private val fragment: CustomOtpFragment,
    private val parameters: Function0<*>
) : () -> Any {
    override fun invoke(): Any = fragment.getKoin().get<OtpPresenter>(null) { parameters.invoke() as ParametersHolder }
}

/**
 * The OTP screen's case (20) of the shared suspend lambda: after an error, waits the screen's
 * resend interval, then runs the action (back to the previous step).
 */
fun otpDelayedAction(
    fragment: CustomOtpFragment,
    action: Function0<*>,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    delay(fragment.resendIntervalMillis)
    action.invoke()
}

/** Observes data while the fragment's view lives. */
fun <T> AppUtils.Companion.observeFragmentDataFromView(fragment: Fragment, data: LiveData<T>, l: (T) -> Unit) {
    data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
}
