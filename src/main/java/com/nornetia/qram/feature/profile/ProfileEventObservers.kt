package com.nornetia.qram.feature.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import core.event.EventObserver

/**
 * The profile screen observes its one-shot event holders by name (owner, flow, action): while the
 * owner's view lives, action gets each ConsumableEvent's content once, as EventObserver kind 0
 * hands it on; an event already handled is skipped.
 */
fun observeFragmentData(owner: Fragment, flow: LiveData<*>, action: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    (flow as LiveData<Any?>).observe(owner.viewLifecycleOwner, EventObserver(action, 0))
}
