package com.nornetia.qram

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.ModuleRegistrar
import com.google.gson.Gson
import com.nornetia.qram.backend.BackendStandIn
import com.nornetia.qram.firebase.FirebaseMessagingStandIn
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as its host does, for the start command and the tests: the backend stand-in on this
 * machine with the app's base-URL and public-key settings pointed at it, the manifest's launcher
 * activity, and every activity that the current one starts.
 */
object AppHost {
    private val standIn = lazy {
        BackendStandIn.start().also {
            System.setProperty("qram.baseUrl", it.baseUrl())
            System.setProperty("qram.rsa.publicKey", it.publicKeyBase64())
        }
    }
    val backend: BackendStandIn by standIn

    /**
     * The backend stand-in runs and the app's container holds its modules. MainApplication loads
     * them through a lazy that a test process reaches only once, so after the container of an
     * earlier test was ended they are loaded again here.
     */
    fun prepare() {
        backend
        if (GlobalContext.get().getOrNull<Gson>() == null) ModuleRegistrar(0).invoke()
    }

    /** Starts the app from its launcher entry and follows it to the screen it settles on. */
    fun start(): Activity {
        prepare()
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        launch.setClassName(context, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return follow(Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch).setup().get())
    }

    /** Lets time pass (the main looper and the app's background calls to the stand-in). */
    fun idle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits until [done] holds (or fails after [millis]), letting the app work meanwhile. */
    fun waitFor(what: String, millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(100)
        }
    }

    /** Follows each activity that the current one starts, until none is started; intents that name no activity of the app (system screens) are passed over. */
    fun follow(first: Activity): Activity {
        var current = first
        repeat(20) {
            idle(1500)
            val next = generateSequence { shadowOf(current).nextStartedActivity }.firstOrNull { it.component != null } ?: return current
            current = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
        return current
    }

    /** The fragment shown by the activity's navigation host. */
    fun shownFragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments.ifEmpty { listOf(it) } }.lastOrNull()

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Ends the app's container, so that the next test's application starts its own, puts the stand-in
     * back to its seed and the messaging stand-in back to a new install (no token yet).
     */
    fun stop() {
        if (standIn.isInitialized()) backend.reset()
        FirebaseMessagingStandIn.reset()
        GlobalContext.stopKoin()
    }
}
