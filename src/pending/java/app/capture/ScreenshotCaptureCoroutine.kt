package app.capture

import B2.q_2
import android.view.View
import com.nornetia.qram.core.domain.model.ScreenshotData
import core.event.ConsumableEvent

suspend fun TransactionDetailPresenter.captureScreenshot(rootView: View, destWidth: Int, destHeight: Int) {
    when (val captureData = utilityHelper.captureScreenshot(rootView, destWidth, destHeight)) {
        is ScreenshotData.Success -> {
            view.setLoadingVisible(true)
            mutableNavigation.i(ConsumableEvent(captureData.data))
        }

        is ScreenshotData.Error -> {
            view.setLoadingVisible(true)
            // A null event still reaches observers, so the failure is signalled as well as the
            // success.
            mutableNavigation.i(ConsumableEvent(null))
            // The message includes the error text from the capture result.
            q_2.f(view.requireBinding().root, "Error capturing image because : ${captureData.msg}")
                .g()
        }
    }
}
