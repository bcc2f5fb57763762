package handlers

import feature.otp.Flags

/** Tick of the OTP screen's countdown: kind 9 posts the seconds left and keeps resend locked. */
class TimerTickHandler(private val viewModel: Flags, private val kind: Int) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        when (kind) {
            9 -> {
                viewModel.remainingTime.postValue(seconds)
                viewModel.timerRunning.postValue(true)
            }
        }
    }
}
