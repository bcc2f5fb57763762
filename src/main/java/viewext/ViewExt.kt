package viewext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import extensions.setClickAction as setClick
import extensions.setVerticalLinearLayout as setVertical

/** Observes data for as long as the fragment's view lives. */
fun <T> Fragment.observeFragment(data: LiveData<T>, l: (T) -> Any?) {
    data.observe(viewLifecycleOwner) { l(it) }
}

/** Runs a on each click. */
fun View.setClickAction(a: () -> Any?) {
    setClick { a() }
}

/** A vertical LinearLayoutManager. */
fun RecyclerView.setVerticalLinearLayout() {
    setVertical()
}
