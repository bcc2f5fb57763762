package app.login

import com.aheaditec.talsec_security.security.api.ThreatListener
import com.nornetia.qram.feature.login.LoginActivity

/**
 * What the login host does with the device-security SDK's findings: a rooted device gets the
 * root-detection dialog (LoginActivity.showDialog, whose OK closes the app). Other findings are
 * only reported by the SDK itself.
 */
class LoginThreatCallback(private val activity: LoginActivity) : ThreatListener.ThreatDetected {

    override fun onRootDetected() {
        activity.runOnUiThread { activity.showDialog() }
    }

    override fun onDebuggerDetected() {}

    override fun onEmulatorDetected() {}

    override fun onTamperDetected() {}

    override fun onUntrustedInstallationSourceDetected() {}

    override fun onHookDetected() {}

    override fun onDeviceBindingDetected() {}

    override fun onObfuscationIssuesDetected() {}
}
