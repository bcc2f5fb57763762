package widget

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The app's short message bar at the bottom of a screen. */
object AppSnackbar {
    @JvmStatic
    fun make(view: View, message: String): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
}
