/*
 * Captures the given view as an image of the given width and height through the presenter's
 * utility helper, then reports the result back to the presenter. Both outcomes hide the loading
 * state and post one event: it carries the image data on success and null on error, and an error
 * also shows a snackbar.
 */
package app.notification.detail

import android.view.View
import com.nornetia.qram.core.domain.model.ScreenshotData
import core.event.ConsumableEvent
import widget.AppSnackbar

class ScreenshotCapture(
    private val presenter: NotificationDetailPresenter,
    private val context: View,
    private val widthOfBitmap: Int,
    private val heightOfBitmap: Int
){
    suspend fun run(){
        when(val captureResult = presenter.utilityHelper.captureScreenshot( context, widthOfBitmap, heightOfBitmap)){
            is ScreenshotData.Success -> {
                presenter.view.setLoadingHidden(true)
                presenter.mutableEvent.postValue(ConsumableEvent(captureResult.data))
            }
            is ScreenshotData.Error -> {
                presenter.view.setLoadingHidden(true)
                // The error path also posts an event, with null in place of the data.
                presenter.mutableEvent.postValue(ConsumableEvent(null))
                val message = "Error capturing image because : ${captureResult.msg}"
                AppSnackbar.make(presenter.view.requireBinding().root, message).show()
            }
        }
    }
}
