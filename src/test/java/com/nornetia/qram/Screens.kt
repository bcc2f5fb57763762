package com.nornetia.qram

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/** Test helpers: the shown screen's binding views (read by the names the code gives them). */
object Screens {
    var last = ""

    fun binding(fragment: Fragment): Any = fragment.javaClass.getMethod("requireBinding").invoke(fragment)!!

    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(fragment: Fragment, name: String): T {
        val b = binding(fragment)
        var c: Class<*>? = b.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(b) as T }
            c = c.superclass
        }
        error("no view $name in ${b.javaClass.name}")
    }

    fun click(fragment: Fragment, name: String) {
        view<View>(fragment, name).performClick()
        AppHost.idle(300)
    }

    /** Waits until the activity's navigation host shows a fragment of [type]. */
    fun <T : Fragment> waitShown(activity: Activity, type: Class<T>, millis: Long = 15000): T {
        AppHost.waitFor("${type.simpleName} shown", millis) {
            type.isInstance(shown(activity)).also {
                if (!it) last = "${activity.javaClass.simpleName}: ${shown(activity)} ${texts(activity)}"
            }
        }.also { println("shown: ${type.simpleName}") }
        AppHost.idle(500)
        return type.cast(shown(activity))
    }

    /** The fragment the activity's navigation host shows (Glide's own holder fragments left aside). */
    fun shown(activity: Activity): Fragment? =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.navigation.fragment.NavHostFragment>()
            .flatMap { it.childFragmentManager.fragments }.lastOrNull()

    fun texts(activity: Activity): List<String> = AppHost.visibleTexts(activity.window.decorView)

    fun setText(fragment: Fragment, name: String, text: String) {
        view<TextView>(fragment, name).text = text
        AppHost.idle(200)
    }
}

/** Prints where the screen was when a test failed. */
class ShowLast : TestWatcher() {
    override fun failed(e: Throwable?, description: Description?) = println("last seen: ${Screens.last}")
}
