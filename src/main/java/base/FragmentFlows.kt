package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Passes every value of data to l while this fragment's view lives. */
fun <T> Fragment.collectFlow(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}
