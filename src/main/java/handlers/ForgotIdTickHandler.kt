package handlers

import forgotid.stepfour.ForgotIdStepFourViewModel

/** Tick of the step-four countdown: kind 4 posts the seconds left and keeps resend locked. */
class ForgotIdTickHandler(private val viewModel: ForgotIdStepFourViewModel, private val kind: Int) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        when (kind) {
            4 -> {
                viewModel.loading.postValue(seconds)
                viewModel.error.postValue(true)
            }
        }
    }
}
