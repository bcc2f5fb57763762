package app.fragment

import androidx.activity.OnBackPressedCallback

/**
 * Back-press handler of a screen: while the screen's view lives, the back button runs the given
 * callback instead of popping the screen.
 */
class HomeView(private val callback: () -> Unit) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        callback()
    }
}
