/*
 * Captures the root view at the given size, hides the loading indicator in both outcomes, and
 * posts the result as a one-shot navigation event; a failure also shows a long snackbar.
 */
package app.capture

import com.google.android.material.snackbar.Snackbar
import android.view.View
import com.nornetia.qram.core.domain.model.ScreenshotData
import core.event.ConsumableEvent

suspend fun TransactionDetailPresenter.captureScreenshot(rootView: View, destWidth: Int, destHeight: Int) {
    when (val captureData = utilityHelper.captureScreenshot(rootView, destWidth, destHeight)) {
        is ScreenshotData.Success -> {
            view.setLoadingHidden(true)
            mutableNavigation.postValue(ConsumableEvent(captureData.data))
        }

        is ScreenshotData.Error -> {
            view.setLoadingHidden(true)
            // A null payload marks the failed capture, so navigation observers receive an event in
            // both branches.
            mutableNavigation.postValue(ConsumableEvent(null))
            Snackbar.make(view.requireBinding().root, "Error capturing image because : ${captureData.msg}", Snackbar.LENGTH_LONG)
                .show()
        }
    }
}
