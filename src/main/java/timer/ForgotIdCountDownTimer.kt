package timer

import android.os.CountDownTimer

/** One-second countdown: onTick gets the seconds left, onFinish runs once at the end. */
class ForgotIdCountDownTimer(
    millisInFuture: Long,
    private val onTickSeconds: (Long) -> Unit,
    private val onFinished: (Any?) -> Unit
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        onTickSeconds(millisUntilFinished / 1000L)
    }

    override fun onFinish() {
        onFinished(null)
    }
}
