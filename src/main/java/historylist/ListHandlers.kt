package historylist

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

/** Loads page pageIndex of the chosen range and query once the fragment is RESUMED. */
internal fun RefreshFragment.loadPage() {
    collectWhenStarted(Lifecycle.State.RESUMED) {
        getViewModel().loadTransactions(
            pageIndex.toString(), pageSize.toString(), startTimeForRefresh, endTimeForRefresh, selectedId
        )
    }
}

/** The list screen's LiveData observer (kind 3): hands each value to the ResultHandler. */
internal class RangeObserver(private val function: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}

/**
 * The search text (kind 7): a text holding a space is cleared, the search icon shows while there
 * is text, and the text is kept as the query.
 */
internal class SearchTextHandler(
    private val viewModel: TransactionListPresenter,
    private val fragment: RefreshFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val text = obj as String
        if (text.contains(" ")) {
            viewModel.loading.setValue("")
        }
        fragment.binding.icon.visibility = if (text.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        fragment.selectedId = text
    }
}

/**
 * The list's scroll (kind 6): at the bottom of the page, when the last page came back full, the
 * next page is loaded.
 */
internal class ListScrollHandler(private val fragment: RefreshFragment, private val kind: Int) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(0) ?: return
        if (scrollY < content.measuredHeight - v.measuredHeight) return
        val rows = fragment.binding.recyclerView.adapter?.itemCount ?: 0
        if (rows < fragment.pageIndex * fragment.pageSize) return
        fragment.pageIndex++
        fragment.loadPage()
    }
}
