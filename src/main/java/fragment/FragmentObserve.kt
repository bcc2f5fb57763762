package fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes data for as long as the fragment's view lives, so no update reaches a destroyed view.
 */
fun <T> Fragment.observeSafe(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}
