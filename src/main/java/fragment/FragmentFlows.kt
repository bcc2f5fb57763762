package fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Passes every value of data to l while the fragment's view lives (the new-password fields). */
fun <T> collectFlow(fragment: Fragment, data: LiveData<T>, l: (T) -> Any?) {
    data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
}
