package app.fragment

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback that LoadingDialogFragment.observeResult registers on the host activity for
 * the fragment's view lifecycle: Back runs the callback instead of the default handling.
 */
class HomeView(private val callback: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        callback()
    }
}
