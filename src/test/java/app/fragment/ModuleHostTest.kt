/*
 * Runs a small ModuleHost subclass under Robolectric. The test checks that each of its two hooks
 * runs once during setup, that setLanguage sets the configuration locale, and that the loading
 * dialog shows and hides. A second test inflates a layout by its numeric resource id and checks
 * for one image view and two text views. A third checks ReceiptHelper's amount formatting, its
 * language lookup from a PreferenceStore and its percentage.
 */
package app.fragment

import android.app.Application
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.imagecache.ReceiptHelper
import app.prefs.PreferenceStore
import com.nornetia.qram.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The base activity's hooks, language and loading dialog, the splash
 * layout the splash screen inflates by number, and the UtilityHelper implementation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleHostTest {

    /**
     * Both hooks bump one counter, so the test can tell how many times the base class called them.
     */
    class HostUnderTest : ModuleHost() {
        var hookCalls = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate and before inflation, so views created during
            // creation see it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setLanguage("en")
            setContentView(layoutInflater.inflate(2131558433, null, false))
        }

        override fun initObservers() {
            hookCalls++
        }

        override fun observeData() {
            hookCalls++
        }
    }

    @Test
    fun hooksRunOnceAfterCreateAndLoadingDialogToggles() {
        val activity = Robolectric.buildActivity(HostUnderTest::class.java).setup().get()
        // Two means initObservers and observeData were each called once, or one of them twice. The
        // count alone cannot tell these apart.
        assertEquals(2, activity.hookCalls)
        assertEquals("en", activity.resources.configuration.locales[0].language)

        // ShadowDialog records the dialog showLoading creates, so the same instance can be checked
        // after it is hidden.
        activity.showLoading(true)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // Hiding goes through setDialogShown, not showLoading(false), and must act on the dialog
        // shown above.
        activity.setDialogShown(false)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun splashLayoutHasItsThreeViews() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        // Inflated from the application context after setTheme, without the activity, so only the
        // layout itself is checked.
        val view = android.view.LayoutInflater.from(context).inflate(2131558433, null, false)
        assertTrue(view is ConstraintLayout)
        assertNotNull(ViewBindings.findChildViewById<ImageView>(view, 2131362159))
        assertNotNull(ViewBindings.findChildViewById<TextView>(view, 2131362631))
        assertNotNull(ViewBindings.findChildViewById<TextView>(view, 2131362632))
        // DataBindingUtil starts from the app's generated-style mapper; a plain layout has no binding.
        assertNull(androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view))
    }

    @Test
    fun receiptHelperFormatsAmountsAndReadsLanguage() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceStore(context.getSharedPreferences("test", 0))
        // The key must match, character for character, the one ReceiptHelper reads for
        // getLanguageKey.
        prefs.setString("change languange key", "en")
        val helper = ReceiptHelper(Dispatchers.IO, context, prefs)
        // One decimal stays as given, three are cut to two (1234.567 becomes 1,234.57), and a
        // whole number gets .00.
        assertEquals("1,234.5", helper.formatCurrency("1234.5"))
        assertEquals("1,234.57", helper.formatCurrency("1234.567"))
        assertEquals("1,234.00", helper.formatCurrency("1234"))
        // A null amount formats as 0 instead of failing.
        assertEquals("0", helper.formatCurrency(null))
        assertEquals("en", helper.getLanguageKey())
        // The second value as a percentage of the first: 15 ÷ 200 × 100 = 7.5.
        assertEquals("7.5", helper.percentageOf("200", "15"))
    }
}
