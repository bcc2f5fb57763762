package screen

import android.view.Window
import app.window.WindowUtils

object BitMixer {
    /** Draws the activity edge to edge, under the system bars (see WindowUtils). */
    @JvmStatic
    fun applyEdgeToEdge(window: Window) {
        WindowUtils.setActivityFullscreen(window)
    }
}
