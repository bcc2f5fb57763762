package com.nornetia.qram.feature.transaction

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep
import com.nornetia.qram.feature.refund.failed.FragmentRefundFailed
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess
import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The transaction detail, its receipt share and the refund with a supervisor's approval,
 * driven from the launcher against the backend stand-in (seed: cashier01 at outlet
 * 9360000110000000011, today's TRX0000000000001 of Rp 26,000, approver owner01).
 */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransactionJobsTest {
    private val backend get() = AppHost.backend

    @After
    fun stop() = AppHost.stop()

    /**
     * Each round advances the main looper by 300 ms of scheduled time, then sleeps 50 ms of real
     * time so work on other threads can finish. The default 10 rounds cover 3 s of looper time.
     */
    private fun idle(rounds: Int = 10) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(50)
        }
    }

    /** Waits (letting time pass) until [check] holds. */
    private fun <T> await(what: String, check: () -> T?): T {
        // Up to 60 tries with one idle round between them gives a check about 18 s of looper time.
        // The first non-null result returns at once; otherwise the test fails naming what never
        // happened.
        repeat(60) {
            check()?.let { return it }
            idle(1)
        }
        throw AssertionError("never happened: $what")
    }

    /**
     * Depth first; a view that is not shown yields nothing, and neither do its children, so hidden
     * labels cannot satisfy a match.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in through the login screen; a second call in a test starts the app again and the splash opens the main screen. */
    private fun startLoggedIn(user: String, password: String) = MainLogin.login(user, password) as FragmentActivity

    private fun current(activity: FragmentActivity): Fragment? {
        // The current screen is the nav host's primary navigation fragment. The safe casts at the
        // call sites turn any other screen into null, which keeps await polling.
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Taps the home list's row of [reference] and waits for its detail. */
    private fun openDetail(activity: FragmentActivity, reference: String): FragmentDetailTransaction {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerList)
        // Spaces and hyphens are stripped before matching, so a row showing 4021 - 0000 - 0001
        // matches 402100000001. Only rows currently laid out in the list are searched.
        val row = await("home lists $reference") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.replace(" ", "").replace("-", "").contains(reference) } }
        }
        row.performClick()
        val detail = await("the detail opens") { current(activity) as? FragmentDetailTransaction }
        // The fragment appears before its data, so a non-empty total is the sign that the fields
        // below are filled.
        await("the detail is loaded") { detail.requireBinding().txtTotalNominal.text.takeIf { it.isNotEmpty() } }
        return detail
    }

    @Test
    fun job1_tappingATransactionOpensItsDetail() {
        val activity = startLoggedIn("cashier01", "Kasir1234")
        val binding = openDetail(activity, "402100000001").requireBinding()
        assertEquals("Rp 26,000.00", binding.txtTotalNominal.text.toString())
        assertEquals("RINA MARLINA", binding.txtCustomerName.text.toString())
        assertEquals("4021 - 0000 - 0001", binding.txtParentNumber.text.toString())
        // The customer number is grouped by four, with one middle group masked.
        assertEquals("9360 - 0099 - 1234 - **** - 5678", binding.txtchildNumber.text.toString())
        assertTrue(binding.txtTransactionStatus.text.isNotEmpty())
        assertTrue(binding.headerTextDateTime.text.isNotEmpty())
        assertEquals(View.VISIBLE, binding.btnRefundTransaction.visibility)
    }

    @Test
    fun job2_receiptIsDrawnSavedAndShared() {
        val activity = startLoggedIn("cashier01", "Kasir1234")
        val binding = openDetail(activity, "402100000001").requireBinding()
        binding.captureDetail.performClick()
        val chooser = await("the share chooser starts") {
            // Started intents queue up, and the sequence pulls them until the first null. Intents
            // started before the chooser are skipped, and await retries while none of them is a
            // chooser.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.nornetia.qram.provider", uri.authority)
        val receipt = File(activity.cacheDir, "receipt.png")
        assertTrue(receipt.length() > 0)
        assertTrue(File(activity.getDir("images", 0), "image.png").length() > 0)
    }

    @Test
    fun job3_refundWithTheSupervisorsApproval() {
        val activity = startLoggedIn("cashier01", "Kasir1234")
        openDetail(activity, "402100000001").requireBinding().btnRefundTransaction.performClick()
        val first = await("the approval opens") { current(activity) as? FragmentApprovalFirstStep }
        idle(2)
        first.binding.inputField.setText("owner01")
        first.binding.btnLogin.performClick()
        val second = await("the password step opens") { current(activity) as? FragmentApprovalSecondStep }
        idle(2)
        // a wrong password: the stand-in refuses the approver (443), shown under the field
        second.binding.inputField.setText("Salah1234")
        second.binding.btnLogin.performClick()
        await("the refusal is shown") { second.binding.tvErrorEditText.text.takeIf { it.isNotEmpty() } }
        // A refusal keeps the flow on the password step, so the right password goes into the same
        // fragment.
        assertTrue(current(activity) is FragmentApprovalSecondStep)
        second.binding.inputField.setText("Qram1234")
        second.binding.btnLogin.performClick()
        val success = await("the refund succeeds") { current(activity) as? FragmentRefundSuccess }
        idle(2)
        assertTrue(texts(success.requireView()).any { it.contains("RINA MARLINA") })
        // the transaction now shows its refund, and no refund button
        val again = openDetail(startLoggedIn("cashier01", "Kasir1234"), "402100000001").requireBinding()
        assertEquals(View.GONE, again.btnRefundTransaction.visibility)
        assertEquals(View.VISIBLE, again.txtRefundStatusdetail.visibility)
    }

    /** An owner needs no approval: the detail opens the refund of the whole amount, which the stand-in records. */
    @Test
    fun job3_ownerRefundsWithoutApproval() {
        val activity = startLoggedIn("owner01", "Qram1234")
        openDetail(activity, "402100000001").requireBinding().btnRefundTransaction.performClick()
        val process = await("the refund opens") { current(activity) as? FragmentRefundProcess }
        idle(2)
        // The owner lands directly on the refund step, which shows the customer's name and the
        // transaction's full total.
        assertEquals("RINA MARLINA", process.requireBinding().refundAmountLabel.text.toString())
        assertEquals("Rp 26,000.00", process.requireBinding().totalAmountText.text.toString())
        process.requireBinding().nextButton.performClick()
        val success = await("the refund succeeds") { current(activity) as? FragmentRefundSuccess }
        idle(2)
        assertTrue(texts(success.requireView()).any { it.contains("RINA MARLINA") })
        val again = openDetail(startLoggedIn("owner01", "Qram1234"), "402100000001").requireBinding()
        assertEquals(View.GONE, again.btnRefundTransaction.visibility)
        assertEquals(View.VISIBLE, again.txtRefundStatusdetail.visibility)
    }

    /** A refund the stand-in refuses (here: its refund window has passed meanwhile) leads to the failed screen with the code. */
    @Test
    fun job3_ownerRefundRefusedLeadsToTheFailedScreen() {
        // Both token lifetimes become 30 days, so the 9-day clock jump below leaves the login
        // valid and the refusal comes from the refund itself.
        backend.setLifetime("access_key", Duration.ofDays(30))
        backend.setLifetime("refresh_key", Duration.ofDays(30))
        val activity = startLoggedIn("owner01", "Qram1234")
        openDetail(activity, "402100000001").requireBinding().btnRefundTransaction.performClick()
        val process = await("the refund opens") { current(activity) as? FragmentRefundProcess }
        idle(2)
        // The clock moves after the refund screen has opened with a refundable transaction, so
        // only the confirmation meets the passed window.
        backend.advanceClock(Duration.ofDays(9))
        process.requireBinding().nextButton.performClick()
        val failed = await("the failed screen opens") { current(activity) as? FragmentRefundFailed }
        idle(2)
        // The failed screen ends its message with the refusal's code in the form Err (400).
        assertTrue(failed.requireBinding().errorText.text.endsWith(" Err (400)"))
    }
}
