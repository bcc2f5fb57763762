/*
 * Handles two kinds of values for the history screen, chosen by branch. Branch 0 reads the value
 * as a hyphen-separated date string and writes it into dateText as day, month name and year. Any
 * other branch reads the value as a GenericPair whose data1 is a due date. When that date is not
 * after the date one month ago, it shows a dialog inflated from incl_quranic_badge. Each path that
 * completes returns Unit.
 */
package app.history

import android.app.AlertDialog
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentHistoryBinding
import app.util.AppUtils
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.GenericPair
import com.nornetia.qram.feature.history.HistoryFragment
import java.util.Date

class HistoryItemDialogHandler(
    private val branch: Int,
    private val fragment: HistoryFragment
) {
    operator fun invoke(value: Any?): Any {
        when (branch) {
            0 -> {
                val str = value as String
                // For a value shaped A-B-C, dateText becomes C, then the month name for B, then A.
                // A string with fewer than three pieces throws on the index access.
                str.split("-", limit = 6).also { list ->
                    (fragment.binding as FragmentHistoryBinding).dateText.text =
                        list[2] + " " + AppUtils.getMonthName(fragment.requireContext(), list[1]) + " " + list[0]
                }
            }

            else -> {
                value as GenericPair<*, *>
                fragment.viewModelLazy.value.also { viewModel ->
                    val dueDate = value.data1 as String
                    // Both dates use a format from the same createDateFormat call. The dialog
                    // appears only when the due date is on or before the one-month-ago date. Later
                    // dates skip all UI and reach the final return.
                    if (!(viewModel.dateUtil.createDateFormat().parse(dueDate) as Date).after(viewModel.dateUtil.getDateOneMonthAgo(viewModel.dateUtil.createDateFormat()))) {
                        val layoutInflater = fragment.layoutInflater
                        val inflate = layoutInflater.inflate(R.layout.incl_quranic_badge, null, false)
                        // Id reported when a required view is missing from the layout
                        var missingViewId = R.id.ayah_translation
                        val textView = inflate.findViewById<TextView>(R.id.ayah_translation)
                        // Both views must be found before the dialog is built. If either lookup
                        // returns null, control falls to the throw, which names the id held in
                        // missingViewId at that moment.
                        if (textView != null) {
                            missingViewId = R.id.ayah_translation_text_arab
                            val textView2 = inflate.findViewById<TextView>(R.id.ayah_translation_text_arab)
                            if (textView2 != null) {
                                val alertDialogCreate = AlertDialog.Builder(fragment.requireContext()).setView(inflate as ConstraintLayout).create()
                                // Background and animation are set on the window after create()
                                // and before show(), so they apply to the first display.
                                alertDialogCreate.window?.setBackgroundDrawableResource(R.drawable.dialog_container)
                                alertDialogCreate.window?.attributes?.windowAnimations = R.style.DialogAnimation
                                // Tapping the ayah_translation view is the dialog's close action.
                                AppUtils.setClickAction(textView) {
                                    alertDialogCreate.dismiss()
                                }
                                // An exception while showing is printed and swallowed, so the
                                // handler still returns Unit.
                                try {
                                    alertDialogCreate.show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return Unit
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(missingViewId)))
                    }
                }
            }
        }
        return Unit
    }
}
