package otp

import app.imagecache.UtilityHelper
import app.request.AuthRequestFactory
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment
import feature.otp.Flags
import timer.ForgotIdStepFourRepository
import ui.binding.ViewHelper

/** The OTP screen's view model as the DI definitions build and register it. */
open class OtpPresenter(
    fragment: CustomOtpFragment,
    loginUseCase: AuthRequestFactory,
    utilityHelper: UtilityHelper,
    viewHelper: ViewHelper,
    timerRepository: ForgotIdStepFourRepository
) : Flags(fragment, loginUseCase, utilityHelper, viewHelper, timerRepository)

/** The name the OTP fragment uses for its view model. */
typealias OtpViewModel = Flags
