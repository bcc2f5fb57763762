package app.capture

import app.prefs.PreferenceStore
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import kotlinx.coroutines.CoroutineScope
import android.view.View

/** A stored setting by key, "" when missing (the receipt screen's name for PreferenceStore.getString). */
internal fun PreferenceStore.getShared(key: String): String = getString(key)

/**
 * The transaction detail's load job. Kind 0 loads the transaction of the navigation arguments;
 * kind 1 (after a 440) renews the authorization, then loads it again.
 */
class TransactionLoadCoroutine(
    private val fragment: FragmentDetailTransaction,
    private val continuation: Any?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (kind == 1) {
            fragment.getDetailViewModel().loadRefreshAuthorization()
        }
        fragment.loadTransactionDetail()
    }
}

/** Draws the receipt view into a bitmap off the main thread (TransactionDetailPresenter.runWithLoading). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScreenshotCaptureCoroutine(
    presenter: TransactionDetailPresenter,
    rootView: View,
    width: Int,
    height: Int,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = { presenter.captureScreenshot(rootView, width, height) }
