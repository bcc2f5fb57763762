/*
 * Runs a PIN-entry step of the forgot-ID flow with an on-screen keypad. setupUi subscribes four
 * observers to the view model's event, timer, loading and result streams. observeState then starts
 * a 300-second countdown, shows the masked phone number on the resend button and wires every key
 * to a PinPadAction code. repository.cancel() is called on pause, on view destruction and in
 * showErrorAndReset, and the last of these also clears the PIN and runs a handler after a delay.
 */
package com.nornetia.qram.feature.forgotid.stepfour

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.nornetia.qram.R
import app.security.ResultHandler
import app.ui.binding.FragmentForgotIdStepFourBinding as ForgotIdStepFourBinding
import org.koin.android.ext.android.getKoin
import extensions.observeFragmentData
import extensions.observeFragmentDataFromView
import extensions.observeFragmentDataSimple
import extensions.setOnClickAction
import forgotid.stepfour.ForgotIdFragmentStepFourArgs
import forgotid.stepfour.ForgotIdStepFourBindingInflater
import forgotid.stepfour.PinPadAction as ForgotIdStepFourClickHandler
import forgotid.stepfour.ForgotIdStepFourObserver
import forgotid.stepfour.ForgotIdStepFourViewModel
import app.fragment.BaseBindingFragment2
import handlers.ForgotIdTickHandler
import kotlinx.coroutines.delay
import widget.AppSnackbar
import timer.ForgotIdCountDownTimer

class ForgotIdFragmentStepFour : BaseBindingFragment2<ForgotIdStepFourBinding>() {

    /**
     * Navigation arguments read from the fragment's arguments bundle on first access; the JVM
     * getter is renamed to userArgs.
     */
    @get:JvmName("userArgs") private val userViewModel: ForgotIdFragmentStepFourArgs by navArgs()

    /**
     * Lazily resolved view model; Koin parameters come from invoking a PinPadAction built with
     * code 5, and because the type is Any each access goes through the cast in
     * getForgotIdViewModel.
     */
    private val lazyForgotIdViewModel: Lazy<Any> =
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ForgotIdStepFourViewModel>(null) { ForgotIdStepFourClickHandler(this, 5).invoke() as org.koin.core.parameter.ParametersHolder } }

    @JvmField val maxAttempts = 6
    private val debounceTime = 1500L

    @JvmField var lastInput: String = ""

    override fun setupUi() {
        with(getForgotIdViewModel()) {
            observeFragmentDataFromView(eventState, ForgotIdStepFourObserver(this@ForgotIdFragmentStepFour, 3))
            observeFragmentDataSimple(timerState, ForgotIdStepFourObserver(this@ForgotIdFragmentStepFour, 0))
            observeFragmentData(loadingState, ForgotIdStepFourObserver(this@ForgotIdFragmentStepFour, 1))
            observeFragmentData(resultState, ForgotIdStepFourObserver(this@ForgotIdFragmentStepFour, 2))
        }
    }

    override fun bindingInflater() = ForgotIdStepFourBindingInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ForgotIdStepFourBinding

    override fun observeState() {
        with(requireBinding()) {
            // The timer gets 300 * 1000 = 300000 ms plus tick and finish handlers, and the value
            // returned by start() is stored in repository.timer, replacing any earlier reference.
            with(getForgotIdViewModel()) {
                // Session timer of 300 seconds
                repository.timer = ForgotIdCountDownTimer(
                    300 * 1000L,
                    ForgotIdTickHandler(this, 4),
                    ResultHandler(this, 6)
                ).start()
            }

            // Mask the middle digits of the phone number
            val context = requireContext()
            var phoneNumber: String = getUserViewModel().userPhoneNumber
            // Only numbers longer than 8 characters are masked: all but the last 8 are kept, 5
            // stars follow, then the last 3, so the length stays the same; e.g. 1234567890123 (13
            // chars) becomes 12345*****123, while 8 characters or fewer are shown as is.
            if (phoneNumber.length > 8) {
                val mask = "*".repeat(5)
                val prefix = phoneNumber.substring(0, phoneNumber.length - 8)
                val suffix = phoneNumber.takeLast(3)
                phoneNumber = prefix + mask + suffix
            }
            resendButton.text = context.getString(R.string.id_key_msisdn_6_digit_from_server, phoneNumber)

            with(getForgotIdViewModel()) {
                viewHelper.loadDrawable(
                    ivIllustration,
                    getForgotIdViewModel().resourceProvider.getDrawable(R.drawable.ic_lock)
                )
            }

            // Bind click events
            resendText.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 0))
            // Keypad codes are not in key order (btn1 to btn5 use 11 to 15, btn6 to btn9 use 1 to
            // 4, btn0 uses 7), so any change must keep each button paired with its own code.
            btn1.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 11))
            btn2.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 12))
            btn3.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 13))
            btn4.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 14))
            btn5.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 15))
            btn6.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 1))
            btn7.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 2))
            btn8.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 3))
            btn9.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 4))
            btn0.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 7))
            btnDelete.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 8))
            ivUp.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 9))
            btnBack.setOnClickAction(ForgotIdStepFourClickHandler(this@ForgotIdFragmentStepFour, 10))
        }
    }

    // View Model getter
    // -----------------------------------------------------------------------------------------------------------------

    fun getUserViewModel(): ForgotIdFragmentStepFourArgs = userViewModel

    fun getForgotIdViewModel(): ForgotIdStepFourViewModel = lazyForgotIdViewModel.value as ForgotIdStepFourViewModel

    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    fun showErrorAndReset(msg: String) {
        // The repository is stopped and 0 is posted to countdown before the PIN is cleared, so the
        // countdown shows zero along with the emptied input.
        with(getForgotIdViewModel()) {
            repository.cancel()
            countdown.postValue(0L)
        }
        getForgotIdViewModel().setPin("")
        AppSnackbar.make(requireBinding().root, msg).show()
        val onDelayFinished = ForgotIdStepFourClickHandler(this, 6)
        // launchWhenStarted suspends while the lifecycle is below STARTED, so the 1500 ms wait and
        // the code-6 handler only run while the fragment is started, and lifecycleScope drops the
        // job when the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            delay(debounceTime)
            onDelayFinished()
        }
    }

    // Lifecycle
    // -----------------------------------------------------------------------------------------------------------------

    override fun onPause() {
        super.onPause()
        // repository.cancel() runs here and again in onDestroyView, so it must tolerate being
        // called twice in a row.
        getForgotIdViewModel().repository.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getForgotIdViewModel().repository.cancel()
    }
}
