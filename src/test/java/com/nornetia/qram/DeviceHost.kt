package com.nornetia.qram

import com.nornetia.qram.keystore.AndroidKeyStoreStandIn
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * What the device gives the app before it starts, for test runs: the "AndroidKeyStore" provider
 * (its stand-in). Surefire registers this listener, so it runs before any test class starts the app.
 */
class DeviceHost : RunListener() {
    override fun testRunStarted(description: Description?) {
        AndroidKeyStoreStandIn.install()
    }
}
