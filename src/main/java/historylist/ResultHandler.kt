/*
 * Handles the transaction list screen's results, choosing by kind. Kind 0 takes a date range as a
 * GenericPair of start and end strings, stores it on the fragment, resets to page 1 and loads that
 * page only when the start is recent enough. Any other kind takes a tapped row's
 * TransactionDetailNavigationValue, serializes it with the fragment's Gson and opens the detail
 * screen with the JSON as the "passedData" argument.
 */
package historylist

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.GenericPair
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import androidx.navigation.fragment.NavHostFragment
import java.util.Date
import java.util.HashMap

internal class ResultHandler(private val fragment: RefreshFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = obj as GenericPair<*, *>
                // Page 1 makes TransactionListCollector replace the list's rows instead of
                // appending the new page to the old range's rows.
                fragment.pageIndex = 1
                fragment.startTimeForRefresh = pair.data1 as String
                fragment.endTimeForRefresh = pair.data2 as String
                val viewModel = fragment.getViewModel()
                val startTimeForRefresh = fragment.startTimeForRefresh
                val date = viewModel.utilityHelper.createDateFormat().parse(startTimeForRefresh) as Date
                val dateHelper = fragment.getViewModel().utilityHelper
                // Only a start date later than one month ago triggers a load; an older start still
                // updates the stored range and page index, but nothing is fetched.
                if (date.after(dateHelper.getDateOneMonthAgo(dateHelper.createDateFormat()))) {
                    fragment.collectWhenStarted(Lifecycle.State.RESUMED) {
                        fragment.getViewModel().loadTransactions(
                            fragment.pageIndex.toString(),
                            fragment.pageSize.toString(),
                            fragment.startTimeForRefresh,
                            fragment.endTimeForRefresh,
                            fragment.selectedId)
                    }
                }
                return Unit
            }
            else -> {
                val transactionDetailNavigationValue = obj as TransactionDetailNavigationValue
                val json = fragment.gsonLazy.value.toJson(transactionDetailNavigationValue)
                val bundle = HashMap<String, String>()
                bundle["passedData"] = json
                NavHostFragment.findNavController(fragment).run { run { currentDestination }?.let {
                    // navigate is called only when the current destination has this action, so a
                    // call made once the detail screen is already showing is skipped.
                    if (it.getAction(R.id.action_refresh_to_txDetail) != null) {
                        navigate(R.id.action_refresh_to_txDetail, Bundle().apply {
                            if (bundle.containsKey("passedData")) {
                                putString(
                                    "passedData",
                                    bundle["passedData"] as String?
                                )
                            }
                        }, null)
                    }
                }}
                return Unit
            }
        }
    }

}
