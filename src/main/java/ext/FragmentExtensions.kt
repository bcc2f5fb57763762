package ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Runs [a] on each click of this view. */
fun View.setClickAction(a: () -> Unit) {
    setOnClickListener { a() }
}

/** Passes each value of [data] to [l] while this fragment's view lives. */
fun <T> Fragment.observeFragmentDataSimple(data: LiveData<T>, l: (T) -> Unit) {
    data.observe(viewLifecycleOwner, Observer { l(it) })
}
