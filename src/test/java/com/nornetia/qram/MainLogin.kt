package com.nornetia.qram

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.nornetia.qram.feature.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.UpdateManagerProvider

/**
 * Logs in from the app's start (the Firebase app set up, the token from the messaging
 * stand-in, no update offered) and follows to the screen after login.
 */
object MainLogin {
    fun device() {
        System.setProperty(UpdateManagerProvider.FAKE_SETTING, "true")
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1234:android:0")
            .setApiKey("stand-in").setProjectId("stand-in").setGcmSenderId("1234").build())
    }

    fun login(user: String, password: String): Activity {
        device()
        val a = AppHost.start()
        // a session stored by an earlier login of the same test: the splash opened the main screen
        if (a !is LoginActivity) return a
        a.findViewById<EditText>(R.id.etInputId).setText(user)
        a.findViewById<EditText>(R.id.etInputPassword).setText(password)
        a.findViewById<EditText>(R.id.etUserCaptcha).setText(AppHost.backend.lastCaptchaText())
        a.findViewById<View>(R.id.btnLogin).performClick()
        AppHost.waitFor("the main screen") { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        AppHost.idle(3000)
        return main
    }
}
