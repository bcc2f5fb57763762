package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Passes every value of data to l while this fragment's view lives (the forgot-password screens). */
fun <T> Fragment.collectEvent(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}
