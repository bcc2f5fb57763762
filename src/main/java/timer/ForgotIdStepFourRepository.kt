package timer

import android.os.CountDownTimer

/** Holds the running countdown of the forgot-id OTP screen (step four). */
class ForgotIdStepFourRepository {
    @JvmField var timer: CountDownTimer? = null

    /** Stops the running countdown, if any. */
    fun cancel() {
        timer?.cancel()
    }
}
