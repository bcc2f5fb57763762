package extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetia.qram.R
import core.event.ConsumableEvent

/** Runs the action on every click. */
fun View.setClickAction(a: () -> Unit) {
    setOnClickListener { a() }
}

/** Runs the action on every click. */
fun View.setOnClickAction(a: () -> Unit) {
    setOnClickListener { a() }
}

/** Minimum time between two handled clicks of one view. */
private const val DEBOUNCE_INTERVAL_MS = 1000L

/**
 * Runs the action on a click, but ignores further clicks of the same view within
 * DEBOUNCE_INTERVAL_MS, so a double tap does not navigate twice.
 */
fun View.setDebounceClick(a: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_INTERVAL_MS) {
            lastClick = now
            a()
        }
    }
}

/** Vertical list layout. */
fun RecyclerView.setVerticalLinearLayout() {
    layoutManager = LinearLayoutManager(context)
}

/** Observes data while the fragment's view lives. */
fun <T> observeFragmentData(fragment: Fragment, data: LiveData<T>, l: (T) -> Unit) {
    data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
}

/** Observes data while this fragment's view lives. */
@JvmName("observeFragmentDataOf")
fun <T> Fragment.observeFragmentData(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}

fun <T> Fragment.observeFragmentDataSimple(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}

fun <T> Fragment.observeFragmentDataFromView(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}

/**
 * Observes one-shot events: each ConsumableEvent's content is passed on once and the event is
 * marked handled.
 */
fun <T> observeEventValue(fragment: Fragment, data: LiveData<ConsumableEvent<T>>, l: (T) -> Unit) {
    data.observe(fragment.viewLifecycleOwner, Observer { event ->
        if (event != null && !event.handled) {
            event.handled = true
            l(event.content)
        }
    })
}

/** The same for a holder whose value type is not known here (the date filter's Java fields). */
@JvmName("observeAnyEventValue")
fun observeEventValue(fragment: Fragment, data: androidx.lifecycle.MutableLiveData<*>, l: (Any?) -> Unit) {
    data.observe(fragment.viewLifecycleOwner, Observer { event ->
        if (event is ConsumableEvent<*> && !event.handled) {
            event.handled = true
            l(event.content)
        }
    })
}

/**
 * Month name for a month number "1" to "12" from R.array.months; any other value gives the last
 * entry.
 */
fun getCurrentMonthName(context: Context, month: String): String {
    val months = context.resources.getStringArray(R.array.months)
    val index = month.toIntOrNull()
    return if (index != null && index in 1..11) months[index - 1] else months[11]
}

/** Runs the callback on every click (for the screens' Java click handlers). */
@JvmName("setOnClickActionAny")
fun View.setOnClickAction(a: Function0<*>) {
    setOnClickListener { a.invoke() }
}
