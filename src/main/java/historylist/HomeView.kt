package historylist

import android.view.KeyEvent
import android.widget.TextView
import app.ui.binding.ListScreenBinding

/**
 * The search field's action key: the typed text becomes the query and the list loads again from
 * the first page.
 */
internal class HomeView(
    private val fragment: RefreshFragment,
    private val binding: ListScreenBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.selectedId = binding.input.text?.toString()
        fragment.pageIndex = 1
        fragment.loadPage()
        return true
    }
}
