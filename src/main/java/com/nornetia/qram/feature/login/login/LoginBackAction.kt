package com.nornetia.qram.feature.login.login

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Back on the login form runs the action (LoginDialogBuilder 2 closes the app) for as long as its view lives. */
fun Fragment.addBackAction(action: () -> Any?) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action()
        }
    })
}
