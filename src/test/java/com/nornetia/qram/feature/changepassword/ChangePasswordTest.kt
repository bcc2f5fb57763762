package com.nornetia.qram.feature.changepassword

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew
import com.nornetia.qram.feature.login.LoginActivity
import com.nornetia.qram.feature.login.login.FragmentLogin
import com.nornetia.qram.feature.main.MainActivity
import com.nornetia.qram.feature.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Change password from the profile screen against the backend stand-in - a wrong
 * old password shows the stand-in's message, a new password breaking a rule shows its error, a
 * good one is sent and the done screen follows; its tap logs out and the user
 * logs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChangePasswordTest {
    @After
    fun stop() = AppHost.stop()

    /** The resumed fragment of type T in the activity (its navigation host's children included). */
    private inline fun <reified T : Fragment> shown(activity: Activity): T? =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().lastOrNull { it.isResumed }

    private fun logIn(activity: Activity, password: String) {
        val form = AppHost.run { waitFor("login form") { shown<FragmentLogin>(activity) != null } }.let { shown<FragmentLogin>(activity)!!.binding }
        form.etInputId.setText("cashier01")
        form.etInputPassword.setText(password)
        form.etUserCaptcha.setText(AppHost.backend.lastCaptchaText())
        form.btnLogin.performClick()
    }

    @Test
    fun changesThePasswordFromTheProfile() {
        val backend = AppHost.backend
        val main = MainLogin.login("cashier01", "Kasir1234") as MainActivity
        main.findViewById<BottomNavigationView>(main.binding.topView.id).selectedItemId = R.id.profileFragment
        AppHost.waitFor("profile") { shown<ProfileFragment>(main) != null }
        shown<ProfileFragment>(main)!!.requireBinding().fourthMenuButton.performClick()
        AppHost.waitFor("old password step") { shown<FragmentChangePassOld>(main) != null }

        // a wrong old password: the stand-in's message under the field
        val old = shown<FragmentChangePassOld>(main)!!
        old.binding.etInputPassword.setText("Salah999")
        old.binding.btnChangePass.performClick()
        AppHost.waitFor("wrong password message") { old.binding.tvErrorEditText.text.isNotEmpty() }
        assert(old.binding.tvErrorEditText.text.toString() in listOf("Wrong password", "Password salah"))

        old.binding.etInputPassword.setText("Kasir1234")
        old.binding.btnChangePass.performClick()
        AppHost.waitFor("new password step") { shown<FragmentChangePassNew>(main) != null }

        // the rules: at least 8 characters, the repetition equal
        val new = shown<FragmentChangePassNew>(main)!!
        new.binding.etInputPassword.setText("Baru123")
        new.binding.etInputPasswordConfirm.setText("Baru123")
        new.binding.btnChangePass.performClick()
        AppHost.idle(500)
        assertEquals(main.getString(R.string.chpass_password_minimum_error), new.binding.tvErrorEditText.text.toString())
        new.binding.etInputPassword.setText("Baru12345")
        new.binding.etInputPasswordConfirm.setText("Baru12346")
        new.binding.btnChangePass.performClick()
        AppHost.idle(500)
        assertEquals(main.getString(R.string.chpass_repeat_password_error), new.binding.tvErrorEditTextConfirm.text.toString())

        new.binding.etInputPasswordConfirm.setText("Baru12345")
        new.binding.btnChangePass.performClick()
        AppHost.waitFor("done screen") { shown<FragmentChangePassDone>(main) != null }
        assertEquals("Baru12345", backend.passwordOf("cashier01"))

        // a tap on the done screen logs out at the stand-in and opens the login screen
        assert(backend.accessKeyOf("cashier01") != null)
        shown<FragmentChangePassDone>(main)!!.requireBinding().contentLayout.performClick()
        AppHost.waitFor("logout") { backend.accessKeyOf("cashier01") == null }
        val again = AppHost.follow(main)
        assertEquals(LoginActivity::class.java, again.javaClass)
        assert(main.isFinishing)
        // logging in with the new password
        AppHost.idle(2000)
        logIn(again, "Baru12345")
        AppHost.waitFor("a new session") { backend.accessKeyOf("cashier01") != null }
        assertEquals(0, backend.failedLogins("cashier01"))
    }
}
