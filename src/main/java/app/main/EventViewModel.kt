package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.event.ConsumableEvent

/**
 * Activity-scoped view model of the main screen: eventLiveData carries one-shot events (a
 * ConsumableEvent per tap) to the fragments observing it; the profile screen reads the same
 * holder as event.
 */
class EventViewModel : ViewModel() {
    @JvmField
    val eventLiveData = MutableLiveData<ConsumableEvent<Unit>>()

    val event: MutableLiveData<ConsumableEvent<Unit>>
        get() = eventLiveData

    /** The same holder under the name the home screen reads. */
    val events: MutableLiveData<ConsumableEvent<Unit>>
        get() = eventLiveData
}
