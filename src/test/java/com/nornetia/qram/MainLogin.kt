package com.nornetia.qram

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.UpdateManagerProvider

/**
 * Logs in from the app's start the way LoginJobsTest does (a Firebase token already issued to
 * this device, no update offered) and follows to the screen after login.
 */
object MainLogin {
    fun device() {
        System.setProperty(UpdateManagerProvider.FAKE_SETTING, "true")
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1234:android:0")
            .setApiKey("stand-in").setProjectId("stand-in").setGcmSenderId("1234").build())
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val token = JSONObject().put("token", "fcm-token-of-this-device").put("appVersion", version)
            .put("timestamp", System.currentTimeMillis())
        context.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1234|*", token.toString()).commit()
    }

    fun login(user: String, password: String): Activity {
        device()
        val a = AppHost.start()
        // the stand-in outlives each test's app: an earlier test's session of this user ends
        AppHost.backend.expireSessionOf(user, true)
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
