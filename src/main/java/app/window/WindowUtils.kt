package app.window

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    /**
     * Lets the activity's content draw under the status and navigation bars; the screen pads its
     * root by the bar insets itself.
     */
    @JvmStatic
    fun setActivityFullscreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
