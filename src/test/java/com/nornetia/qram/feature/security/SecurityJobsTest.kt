package com.nornetia.qram.feature.security

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.aheaditec.talsec_security.security.api.Talsec
import com.aheaditec.talsec_security.security.api.ThreatListener
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.login.LoginActivity
import com.nornetia.qram.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/**
 * The device-security checks the login screen starts (the freeRASP stand-in's root and tamper
 * checks) and what the app does with their findings: the root dialog, whose OK closes the app; a
 * tamper finding is only reported.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {
    @After
    fun stop() = AppHost.stop()

    private fun rootDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        dialog.isShowing && dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text ==
            RuntimeEnvironment.getApplication().getString(R.string.root_detect_title)
    }

    @Test
    fun job1_rootedDeviceGetsTheRootDialogWhoseOkClosesTheApp() {
        ShadowBuild.setTags("release-keys,test-keys")
        val login = AppHost.start()
        assertTrue(login is LoginActivity)
        assertTrue(ThreatListener.ROOT in Talsec.lastReport())
        val dialog = rootDialog() as AlertDialog
        assertEquals(login.getString(R.string.root_detect_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle(300)
        assertFalse(dialog.isShowing)
        assertTrue(login.isFinishing)
    }

    @Test
    fun job2_checksRunAtStartAndLoginAndATamperFindingOnlyIsReported() {
        // The test build is not signed by the release key: the tamper check reports it, the app goes on.
        val main = MainLogin.login("owner01", "Qram1234")
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(listOf(ThreatListener.TAMPER), Talsec.lastReport())
        assertNull(rootDialog())
    }
}
