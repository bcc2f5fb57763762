package app.refresh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.home.presenter.HomeViewHolder
import app.imagecache.UtilityHelper
import app.outlet.DiffCallbacks
import app.ui.binding.PanelBinding
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.core.domain.model.response.TransactionList
import recycler.RecyclerAdapter
import recycler.RecyclerViewHolder
import historylist.RefreshFragment

/**
 * Rows of a paged transaction list (the history pages): issuer, reference, status, time and
 * amount. Pages are appended with addItems; a tapped row goes to the screen as the detail
 * screen's navigation value.
 */
class RefreshPresenter(
    private val config: RefreshConfig,
    private val utilityHelper: UtilityHelper
) : RecyclerAdapter(DiffCallbacks.transactionDiff) {

    /** Appends one loaded page after the rows already shown. */
    fun addItems(items: List<*>) {
        submitList(currentList + items)
    }

    /** Starts again from an empty list (a new range or search). */
    fun clear() {
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerViewHolder =
        HomeViewHolder(PanelBinding.inflate(LayoutInflater.from(parent.context), parent), utilityHelper)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val binding = (holder as HomeViewHolder).binding
        val data = getItem(position) as TransactionList
        val status = utilityHelper.getStatus(data)
        (binding.firstView as TextView).text = data.issuerName
        (binding.secondView as TextView).text = "Pay Ref:" + data.referenceNumber.chunked(4).joinToString(" - ")
        (binding.thirdView as TextView).text = status
        (binding.fourthView as TextView).text = data.transactionDateTime.split(" ").getOrElse(1) { "" }
        binding.titleView.text = "Rp " + utilityHelper.formatCurrency(data.amountTotal)
        holder.itemView.setOnClickListener {
            (config as RefreshFragment).getViewModel().navigateToDetail.value =
                TransactionDetailNavigationValue(
                    data.transactionID, data.referenceNumber, status, data.customerPan, data.amountTotal
                )
        }
    }
}
