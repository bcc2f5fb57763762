package app.otp

import app.imagecache.UtilityHelper
import app.request.AuthRequestFactory
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment
import timer.ForgotIdStepFourRepository
import ui.binding.ViewHelper

/**
 * The OTP screen's view model under the name the DI builder (definition 25) uses; it is registered
 * as otp.OtpPresenter, the class the screen asks Koin for.
 */
class OtpPresenter(
    fragment: CustomOtpFragment,
    loginUseCase: AuthRequestFactory,
    utilityHelper: UtilityHelper,
    viewHelper: ViewHelper,
    timerRepository: ForgotIdStepFourRepository
) : otp.OtpPresenter(fragment, loginUseCase, utilityHelper, viewHelper, timerRepository)
