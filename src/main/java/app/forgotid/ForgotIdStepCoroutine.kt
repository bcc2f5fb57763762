/*
 * Suspend steps on ForgotIdFragmentStepThree that drive its captcha view model: loading a captcha,
 * running the access flow, and running the forgot-id flow built from the navigation email, phone
 * and entered captcha text. Each flow gets a FlowStartAction before collection, and its results go
 * to a collector bound to the same view model.
 */
package app.forgotid

import kotlinx.coroutines.flow.onStart
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree

internal suspend fun ForgotIdFragmentStepThree.loadCaptchaStep() {
    val vm = captchaViewModel
    vm.loadCaptcha()
}

internal suspend fun ForgotIdFragmentStepThree.loginStep() {
    val vm = captchaViewModel
    val flow = vm.loginUseCase.accessFlow(vm.loginUseCase.buildAccessRequest())
    // Runs the start action before collecting the upstream flow
    flow.onStart(FlowStartAction(vm, null, 0)).collect(LoginResultCollector(vm))
}

internal suspend fun ForgotIdFragmentStepThree.forgotIdStep() {
    // Without captcha text the step returns before building any request.
    val captchaTextValue = captchaText ?: return
    val vm = captchaViewModel
    val args = navArgs.value
    val email = args.userEmail
    val phone = args.userPhoneNumber
    val flow = vm.loginUseCase.forgotIdFlow(vm.loginUseCase.buildForgotIdRequest(email, phone, captchaTextValue, null))
    flow.onStart(FlowStartAction(vm, null, 2)).collect(ThreeTimeErrorCollector(vm))
}
