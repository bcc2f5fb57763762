package com.nornetia.qram.hist2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.nornetia.qram.backend.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app from its start (the launcher activity) against the backend stand-in, the way its
 * host does, and logs in through the login form.
 */
class AppSession(val backend: BackendStandIn = BackendStandIn.start()) : AutoCloseable {
    init {
        System.setProperty("qram.baseUrl", backend.baseUrl())
        System.setProperty("qram.rsa.publicKey", backend.publicKeyBase64())
    }

    var current: Activity? = null
        private set

    fun idle(millis: Long = 500, times: Int = 4) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            // Network calls run on real threads; give them real time to answer.
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets time pass until check holds (network answers come on real threads), at most ~15 s. */
    fun waitFor(check: () -> Boolean): Boolean {
        repeat(200) {
            if (check()) return true
            idle(200, 1)
        }
        return check()
    }

    /** Follows each activity the current one starts, until none is started. */
    fun follow(): Activity {
        repeat(20) {
            idle()
            val next = shadowOf(current).nextStartedActivity ?: return current!!
            current = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
            ).setup().get()
        }
        return current!!
    }

    /** From the launcher activity to the screen the app lands on. */
    fun start(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        launch.setClassName(context, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        current = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch).setup().get()
        return follow()
    }

    /** Logs in with the form of the login screen and follows to the screen after login. */
    fun login(username: String, password: String): Activity {
        val activity = start()
        setText(activity, "etInputId", username)
        setText(activity, "etInputPassword", password)
        setText(activity, "etUserCaptcha", backend.lastCaptchaText())
        view(activity, "btnLogin").performClick()
        waitFor { shadowOf(current).peekNextStartedActivity() != null }
        return follow()
    }

    fun id(name: String): Int =
        RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    fun view(activity: Activity, name: String): View = activity.findViewById(id(name))
        ?: error("no view $name on ${activity.javaClass.name}: ${texts(activity.window.decorView)}")

    fun setText(activity: Activity, name: String, text: String) {
        (view(activity, name) as EditText).setText(text)
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun close() {
        backend.close()
    }
}
