/*
 * Runs once at app start: it makes the window fullscreen, inflates and checks the splash layout,
 * applies the stored language, then picks the next screen and schedules it through
 * navigateAfterDelay. The choice reads three profile strings from preferences and the launch
 * intent's extras. Login is chosen only when all three strings are empty. Otherwise main opens,
 * carrying a NotificationClickValue when the extras hold notification fields. Every path finishes
 * this activity after starting the next one, one second later.
 */
package com.nornetia.qram.feature.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.fragment.ModuleHost
import com.nornetia.qram.core.domain.model.NotificationClickValue
import com.nornetia.qram.feature.login.LoginActivity
import com.nornetia.qram.feature.main.MainActivity
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PreferenceStore
import splash.SplashComponent
import splash.SplashNavigator

/**
 * Splash screen: shows the splash layout, applies the stored language and then
 * moves on to login or main (with notification data when launched from one).
 */
class SplashActivity : ModuleHost(), SplashNavigator {

    private val preferenceStore by inject<PreferenceStore>()

    /**
     * Built with this activity as its parameter. onCreate later casts component.navigator back to
     * SplashActivity, which throws ClassCastException if the navigator is any other
     * SplashNavigator.
     */
    private val component by viewModel<SplashComponent> { org.koin.core.parameter.parametersOf(this) }

    // Delay before leaving the splash screen
    private val SPLASH_DELAY_MS = 1000L

    companion object {
        const val REQUEST_CODE = 0

        init {
            // Loaded when the SplashActivity class is initialized, before any instance exists.
            System.loadLibrary("native-lib")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        overridePendingTransition(2130771996, 2130771997)

        // Fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // super.onCreate runs after the window feature and flags, and setContentView runs later
        // still, because requestWindowFeature must be called before any content is added.
        super.onCreate(savedInstanceState)

        // Inflate the splash layout; every required child view must be present
        val view = layoutInflater.inflate(2131558433, null, false)
        // Checks the IDs in order and yields the first one missing, with 0 meaning all three were
        // found. For example, if only the last TextView is absent, the first two checks pass and
        // its ID is the one reported.
        val missingId = when {
            ViewBindings.findChildViewById<ImageView>(view, 2131362159) == null -> 2131362159
            ViewBindings.findChildViewById<TextView>(view, 2131362631) == null -> 2131362631
            ViewBindings.findChildViewById<TextView>(view, 2131362632) == null -> 2131362632
            else -> 0
        }
        if (missingId != 0) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)

        // A non-empty stored language is applied; an empty one falls back to "in".
        if (component.repository.getLanguage() != "") {
            setLanguage(component.repository.getLanguage())
        } else {
            setLanguage("in")
        }

        // Without a stored profile go to login; otherwise go to main, passing notification data if present
        val extras = intent.extras
        val navigator = component.navigator
        val preferences = component.repository.homeRepository.localDataSource.preferenceManager.preferences
        val name = preferences.getString("profile pref name key", "")
        // Login needs name, role and userName all empty. For example, an empty name with role
        // "admin" skips the inner check and falls through to the main-screen paths below. A null
        // read counts as empty.
        if ((name ?: "").isEmpty()) {
            val role = preferences.getString("profile pref role key", "")
            if ((role ?: "").isEmpty()) {
                val userName = preferences.getString("profile pref userName key", "")
                if ((userName ?: "").isEmpty()) {
                    val activity = navigator as SplashActivity
                    activity.navigateAfterDelay {
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finish()
                    }
                    return
                }
            }
        }
        if (extras != null) {
            // Extras holding none of title, body and msg_type open main with no notification; any
            // one of them present builds the notification value.
            if (extras.getString("title") == null && extras.getString("body") == null
                && extras.getString("msg_type") == null
            ) {
                val activity = navigator as SplashActivity
                activity.navigateAfterDelay {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
                return
            }
            // Each missing key becomes an empty string, e.g. extras with only title "Hi" leave
            // msgType, body and the rest as "".
            val title = extras.getString("title") ?: ""
            val body = extras.getString("body") ?: ""
            val msgType = extras.getString("msg_type") ?: ""
            val id = extras.getString("id") ?: ""
            val image = extras.getString("image") ?: ""
            val customerPan = extras.getString("customer_pan") ?: ""
            val amountTotal = extras.getString("amount_total") ?: ""
            val transactionId = extras.getString("transaction_id") ?: ""
            val notificationClickValue = NotificationClickValue(
                msgType, title, body, image, transactionId, id, customerPan, amountTotal
            )
            val activity = navigator as SplashActivity
            activity.navigateAfterDelay {
                activity.startActivity(
                    Intent(activity, MainActivity::class.java).putExtra("notification", notificationClickValue)
                )
                activity.finish()
            }
            return
        }
        // Reached when extras is null and at least one profile string is set.
        val activity = navigator as SplashActivity
        activity.navigateAfterDelay {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    // Nothing to observe on the splash screen
    override fun initObservers() {}

    fun navigateAfterDelay(action: () -> Unit) {
        // The block is tied to this activity's lifecycleScope, so if the activity is destroyed
        // within the 1000 ms delay, the coroutine is cancelled and action never runs.
        lifecycleScope.launchWhenCreated {
            delay(SPLASH_DELAY_MS)
            action()
        }
    }
}
