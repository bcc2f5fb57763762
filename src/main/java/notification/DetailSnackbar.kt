package notification

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A message shown at the bottom of the given screen view. */
class DetailSnackbar(private val view: View) {
    fun show(text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }
}
