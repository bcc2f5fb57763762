/*
 * Gives the transaction list screen its binding through a function that forwards the inflater,
 * parent and attach flag to ListScreenBinding.inflate.
 */
package historylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ListScreenBinding

/** The transaction list screen's binding inflater. */
object HomeFragment2 {
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ListScreenBinding =
        { inflater, parent, attach -> ListScreenBinding.inflate(inflater, parent, attach) }
}
