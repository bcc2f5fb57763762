package app.history

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.TextView
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.util.AppUtils
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.GenericPair
import com.nornetia.qram.feature.history.HistoryFragment
import resources.ResourceProvider

/**
 * History screen's model: the date header follows the date filter's chosen day, and a chosen
 * range that starts a month or more ago brings up the notice dialog.
 */
class HistoryViewModel(utilityHelper: UtilityHelper, val view: HistoryFragment) : BasePresenter() {

    val resourceProvider = ResourceProvider(utilityHelper)

    /** The date helper (the same ResourceProvider), as HistoryItemDialogHandler reads it. */
    val dateUtil: ResourceProvider
        get() = resourceProvider

    /**
     * date is the filter's "year-month-day"; the header shows day, month name and year, e.g.
     * "2024-5-17" gives "17 May 2024".
     */
    fun onDateSelected(date: Any?) {
        val parts = (date as String).split("-", limit = 6)
        view.requireBinding().dateText.text =
            parts[2] + " " + AppUtils.getMonthName(view.requireContext(), parts[1]) + " " + parts[0]
    }

    /**
     * range is the filter's GenericPair of start and end date-time; a start not after the date
     * one month ago shows the notice, whose first text closes it.
     */
    fun onRangeSelected(range: Any?) {
        val start = (range as GenericPair<*, *>).data1 as String
        val format = resourceProvider.createDateFormat()
        val startDate = format.parse(start) ?: return
        if (startDate.after(resourceProvider.getDateOneMonthAgo(format))) return
        val context = view.requireContext()
        val content = LayoutInflater.from(context).inflate(R.layout.incl_quranic_badge, null, false)
        val closeText = content.findViewById<TextView>(R.id.ayah_translation)
        val dialog = AlertDialog.Builder(context).setView(content).create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_container)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        AppUtils.setClickAction(closeText) { dialog.dismiss() }
        dialog.show()
    }
}
