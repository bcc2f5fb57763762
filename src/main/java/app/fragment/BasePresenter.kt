package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' presenters (view models resolved through Koin). The companion helpers
 * observe a presenter's LiveData for as long as the fragment's view lives.
 */
abstract class BasePresenter : ViewModel() {

    companion object {
        @JvmStatic
        fun <T> observe(fragment: Fragment, data: LiveData<T>, l: (T) -> Unit) {
            data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
        }

        @JvmStatic
        fun <T> collect(fragment: Fragment, data: LiveData<T>, l: (T) -> Unit) {
            data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
        }
    }
}
