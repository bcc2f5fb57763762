package app.forgotid

import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree

internal suspend fun ForgotIdFragmentStepThree.loadCaptchaStep() {
    val vm = captchaViewModel
    vm.loadCaptcha()
}

internal suspend fun ForgotIdFragmentStepThree.loginStep() {
    val vm = captchaViewModel
    val flow = vm.loginUseCase.accessFlow(vm.loginUseCase.buildAccessRequest())
    // Runs the start action before collecting the upstream flow
    g1_2(FlowStartAction(vm, null, 0), flow).r(LoginResultCollector(vm))
}

internal suspend fun ForgotIdFragmentStepThree.forgotIdStep() {
    // With no captcha text entered, no request is built or sent.
    val captchaTextValue = captchaText ?: return
    val vm = captchaViewModel
    val args = navArgs.value
    val email = args.userEmail
    val phone = args.userPhoneNumber
    val flow = vm.loginUseCase.forgotIdFlow(vm.loginUseCase.buildForgotIdRequest(email, phone, captchaTextValue,deviceToken = null))
    // Unlike loginStep, the start action gets 2 instead of 0, and results go to
    // ThreeTimeErrorCollector.
    g1_2(FlowStartAction(vm, null, 2), flow).r(ThreeTimeErrorCollector(vm))
}
