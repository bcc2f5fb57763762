package com.nornetia.qram.feature.forgotpass.captcha

import androidx.lifecycle.Lifecycle
import app.fragment.BaseBindingFragment

/** Runs block while the fragment's view is at least in state (the captcha screen's loads). */
internal fun BaseBindingFragment<*>.viewLifecycleScoped(state: Lifecycle.State, block: suspend () -> Unit) {
    collectWhenStarted(state, block)
}
