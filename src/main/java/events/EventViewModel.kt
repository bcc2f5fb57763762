package events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.event.ConsumableEvent

/**
 * Activity-scoped one-shot events for the main screen's fragments: each tap that asks a screen
 * to reload is posted here once as a ConsumableEvent.
 */
class EventViewModel : ViewModel() {
    val events = MutableLiveData<ConsumableEvent<Unit>>()

    fun post() {
        events.value = ConsumableEvent(Unit)
    }
}
