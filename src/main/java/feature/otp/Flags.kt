package feature.otp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.request.AuthRequestFactory
import com.nornetia.qram.core.domain.model.ForgotPassHelper
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment
import core.event.ConsumableEvent
import timer.ForgotIdStepFourRepository
import ui.binding.ViewHelper

/**
 * View model of the forgot-password OTP screen (CustomOtpFragment): holds the fragment, the request
 * factory, the countdown holder and the LiveData the screen observes.
 */
open class Flags(
    @JvmField val fragment: CustomOtpFragment,
    @JvmField val loginUseCase: AuthRequestFactory,
    @JvmField val resourceProvider: UtilityHelper,
    @JvmField val imageLoader: ViewHelper,
    @JvmField val timerRepository: ForgotIdStepFourRepository
) : BasePresenter() {

    /** The countdown holder under the name the fragment uses. */
    @JvmField val timerHolder: ForgotIdStepFourRepository = timerRepository

    /** The code typed so far. */
    @JvmField val otpUiEvent = MutableLiveData<String>()

    /** Seconds left on the countdown. */
    @JvmField val remainingTime = MutableLiveData<Long>()
    @JvmField val verifyOtpResult: LiveData<Long> = remainingTime

    /** True while the countdown runs (resend locked), false once it has ended. */
    @JvmField val timerRunning = MutableLiveData<Boolean>()
    @JvmField val requestOtpResult: LiveData<Boolean> = timerRunning

    /** A valid code: the OTP and the user id, for the new-password step. */
    @JvmField val resultEvents = MutableLiveData<ConsumableEvent<ForgotPassHelper>>()

    /** resultEvents' content, passed on once per event. */
    @JvmField val otpLoading: LiveData<ForgotPassHelper> = object : MediatorLiveData<ForgotPassHelper>() {
        private var pending = false

        override fun setValue(value: ForgotPassHelper?) {
            pending = true
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in ForgotPassHelper>) {
            super.observe(owner, Observer<ForgotPassHelper> { helper ->
                if (pending) {
                    pending = false
                    observer.onChanged(helper)
                }
            })
        }
    }.apply {
        addSource(resultEvents) { event ->
            if (!event.handled) {
                event.handled = true
                value = event.content
            }
        }
    }

    fun setOtpCode(code: String) {
        otpUiEvent.value = code
    }

    fun setCode(code: String) = setOtpCode(code)
}
