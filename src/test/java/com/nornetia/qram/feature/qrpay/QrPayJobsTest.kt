package com.nornetia.qram.feature.qrpay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.nornetia.qram.R
import com.nornetia.qram.backend.BackendStandIn
import org.junit.After
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The QR pay jobs, driven from the app's start (the launcher activity) against the
 * backend stand-in: log in as owner01, open the QR tab from the bottom navigation, then the static
 * QR, the dynamic QR from the keypad, and the list of received QR payments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QrPayJobsTest {

    private val backend get() = AppHost.backend

    @After
    fun stopApp() {
        AppHost.stop()
    }

    @Test
    fun staticQrShowsTheOutletsQrFromGenerateQr() {
        val main = openQrTab()
        selectTab(main, 1)
        val text = decode(waitForQr(main, R.id.ivQrStatic))
        // The stand-in's static EMV payload: point of initiation "11", and a bill it handed out.
        assertTrue(text, text.startsWith("000201" + "010211"))
        val bill = emv(emv(text).getValue("62")).getValue("01")
        backend.simulatePayment(bill, "1000", "9360001234", "Pelanggan", "Bank Lain")
    }

    @Test
    fun dynamicQrFromTheKeypad() {
        val main = openQrTab()
        // Empty amount: the code's empty/minimum error, in a snackbar (shown for a short while).
        main.findViewById<View>(R.id.btnOkay).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(main.getString(R.string.qrpay_amount_empty), snackbarText(main))
        // Zero: the code's minimum (more than 0; leading zeros are stripped, so "0" is refused the
        // same way). The code has no maximum.
        click(main, R.id.btn0)
        assertEquals(null, snackbarText(main))
        main.findViewById<View>(R.id.btnOkay).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(main.getString(R.string.qrpay_amount_empty), snackbarText(main))
        click(main, R.id.btnBack)
        // 1, 5, 0, 0, 0 then delete one: 1500.
        for (id in listOf(R.id.btn1, R.id.btn5, R.id.btn0, R.id.btn0, R.id.btn0)) click(main, id)
        click(main, R.id.btnBack)
        assertEquals("Rp 1,500.00", main.findViewById<EditText>(R.id.edAmount).text.toString())
        click(main, R.id.btnOkay)
        val text = decode(waitForQr(main, R.id.ivQrDynamic))
        val tags = emv(text)
        // Dynamic QR ("12") of the typed amount, with the outlet's fixed fee (seed: type 02, 1000).
        assertEquals("12", tags["01"])
        assertEquals("1500", tags["54"])
        assertEquals("02", tags["55"])
        assertEquals("1000", tags["56"])
        // The screen shows the amount with the fee, as the code formats it.
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).contains("Rp 2,500.00"))
    }

    @Test
    fun qrPaymentsListOpensTheTransactionDetail() {
        val main = openQrTab()
        selectTab(main, 1)
        val text = decode(waitForQr(main, R.id.ivQrStatic))
        val bill = emv(emv(text).getValue("62")).getValue("01")
        backend.simulatePayment(bill, "25000", "9360001234", "Pelanggan", "Bank Lain")
        click(main, R.id.qrPaySecondIcon)
        val list = main.findViewById<RecyclerView>(R.id.recyclerList)
        assertTrue(list.adapter!!.itemCount > 0)
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).contains("Bank Lain"))
        // The list loads each time the screen is STARTED (repeatOnLifecycle): a payment made while
        // it is shown appears once the user leaves the app and comes back.
        backend.simulatePayment(bill, "30000", "9360005678", "Pelanggan", "Bank Baru")
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main)
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main)
        idle()
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).contains("Bank Baru"))
        list.getChildAt(0).performClick()
        idle()
        assertEquals(R.id.fragmentTransactionDetail, navController(main).currentDestination!!.id)
    }

    // ---------------------------------------------------------------- driving the app

    private fun openQrTab(): FragmentActivity {
        val activity = MainLogin.login("owner01", "Qram1234")
        assertEquals("MainActivity", activity.javaClass.simpleName)
        activity.findViewById<View>(R.id.qrPayFragment).performClick()
        idle()
        return activity as FragmentActivity
    }

    private fun idle() {
        AppHost.idle(3000)
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun selectTab(activity: Activity, index: Int) {
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.qrPayTabLayout).getTabAt(index)!!.select()
        idle()
    }

    private fun navController(activity: FragmentActivity) =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    private fun waitForQr(activity: Activity, id: Int): Bitmap {
        repeat(20) {
            val view = activity.findViewById<ImageView>(id)
            val drawable = view?.drawable
            if (drawable is BitmapDrawable) return drawable.bitmap
            idle()
        }
        throw AssertionError("no QR bitmap in ${activity.resources.getResourceEntryName(id)}; screen: ${visibleTexts(activity)}")
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** The EMV QR payload's tags (id -> value) at one level. */
    private fun emv(payload: String): Map<String, String> {
        val tags = mutableMapOf<String, String>()
        var i = 0
        while (i + 4 <= payload.length) {
            val length = payload.substring(i + 2, i + 4).toInt()
            tags[payload.substring(i, i + 2)] = payload.substring(i + 4, i + 4 + length)
            i += 4 + length
        }
        return tags
    }

    private fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}

