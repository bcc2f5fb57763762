/*
 * Shows a bottom sheet with month, day and year pickers, and closes once the activity-scoped
 * FilterViewModel emits a chosen day, after storing it with setTimeStr. onCreateView inflates the
 * layout, checks every required child view and builds PanelBinding. onViewCreated sets up the
 * pickers and passes the caller's name to FilterTagHandler. onStart begins observing the day.
 * Because the view model belongs to the activity, the screen that opened the dialog sees the same
 * values. binding is non-null only between onCreateView and onDestroyView.
 */
package com.nornetia.qram.feature.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.ui.binding.PanelBinding
import feature.dialog.datefilter.FilterViewModel
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as h_2
import app.util.AppUtils
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.nornetia.qram.R
import feature.dialog.datefilter.FilterTagHandler

/**
 * Dialog with month, day and year pickers for a date filter.
 */
class BottomDateDialogFilter : h_2() {

    /**
     * Cleared in onDestroyView so the dialog keeps no views after they are gone. onViewCreated
     * dereferences it with !!, so it relies on onCreateView having set it.
     */
    @JvmField var binding: PanelBinding? = null
    val viewModel: FilterViewModel by activityViewModels()
    /**
     * Read once when the fragment is created. It is the top of the year range and the fallback
     * year for the February check.
     */
    private val maxYear = Calendar.getInstance().get(Calendar.YEAR)
    private val months: Array<String> by lazy {
        // Keeps the first 12 short English month names. NumberPicker needs at least max - min + 1
        // displayed values, which is 12 for the range 1..12.
        DateFormatSymbols(Locale.ENGLISH).shortMonths.copyOfRange(0, 12)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558454, container, false)
        // Each lookup first sets missingId to the ID it is about to check. So when a lookup fails,
        // the exception names that view.
        var missingId = 2131361979
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361979)
        if (layout != null) {
            missingId = 2131362238
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362238) != null) {
                missingId = 2131362327
                val picker = ViewBindings.findChildViewById<NumberPicker>(view, 2131362327)
                if (picker != null) {
                    missingId = 2131362328
                    val picker1 = ViewBindings.findChildViewById<NumberPicker>(view, 2131362328)
                    if (picker1 != null) {
                        missingId = 2131362329
                        val picker2 = ViewBindings.findChildViewById<NumberPicker>(view, 2131362329)
                        if (picker2 != null) {
                            missingId = 2131362581
                            val textView = ViewBindings.findChildViewById<TextView>(view, 2131362581)
                            if (textView != null) {
                                missingId = 2131362582
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362582) != null) {
                                    missingId = 2131362646
                                    if (ViewBindings.findChildViewById<View>(view, 2131362646) != null) {
                                        // The layout's root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        val root = view as RelativeLayout
                                        binding = PanelBinding(root, layout, picker, picker1, picker2, textView)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts show the roles: thirdView is the month picker, fourthView the year picker and
        // secondView the day picker. The day picker is set up last because it attaches listeners
        // to the other two.
        binding!!.apply {
            (thirdView as NumberPicker).setupMonthPicker()
            (fourthView as NumberPicker).setupYearPicker()
            (secondView as NumberPicker).setupDayPicker(thirdView as NumberPicker)
        }
        // The calling screen's tag wires the quick-pick rows (FilterTagHandler kind 0): the tag the
        // dialog was shown with, or, when it was opened by navigation, the class name of the
        // destination it was opened from (e.g. "HistoryFragment").
        val navController = NavHostFragment.findNavController(this)
        val caller = if (navController.currentDestination?.id == R.id.dateFilterDialog)
            (navController.previousBackStackEntry?.destination as? FragmentNavigator.Destination)
                ?.className?.substringAfterLast('.')
        else tag
        FilterTagHandler(this, 0).invoke(caller)
    }

    override fun onStart() {
        super.onStart()
        AppUtils.observeFragmentData(this, viewModel.day) {
            // Each emitted day is stored and the dialog closed. dismissAllowingStateLoss does not
            // throw if the state has already been saved.
            viewModel.setTimeStr(it)
            dismissAllowingStateLoss()
        }
    }

    private fun NumberPicker.setupMonthPicker() {
        minValue = 1
        maxValue = months.size
        displayedValues = months
        // Calendar.MONTH counts from 0, so adding 1 matches the picker's 1-based range. For
        // example, March is 2 + 1 = 3.
        value = Calendar.getInstance().get(Calendar.MONTH) + 1
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    private fun NumberPicker.setupYearPicker() {
        // The range is 2017 up to the year the fragment was created in. It wraps from the last
        // year back to 2017.
        maxValue = maxYear
        minValue = 2017
        value = Calendar.getInstance().get(Calendar.YEAR)
        wrapSelectorWheel = true
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    private fun NumberPicker.setupDayPicker(month: NumberPicker) {
        // Set up the days for the current month
        when (Calendar.getInstance().get(Calendar.MONTH) + 1) {
            1, 3, 5, 7, 8, 10, 12 -> {
                minValue = 1
                maxValue = 31
                value = getCurrentDay()
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            }

            4, 6, 9, 11 -> {
                minValue = 1
                maxValue = 30
                value = getCurrentDay()
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            }

            2 -> {
                minValue = 1
                // Gives 28 or 29, depending on whether the current year is a leap year.
                maxValue = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
                value = getCurrentDay()
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            }
        }
        // Set a value change listener for the month picker to adjust days accordingly
        month.setOnValueChangedListener { _, _, newMonth ->
            maxValue = when (newMonth) {
                // The year picker's value is read when the month changes. For example, month 2
                // with year 2024 gives 29, and with 2023 gives 28. If the year picker is absent,
                // maxYear is used.
                2 -> if (GregorianCalendar().isLeapYear((binding?.fourthView as? NumberPicker)?.value ?: maxYear)) 29 else 28
                4, 6, 9, 11 -> 30
                else -> 31
            }
        }
        (binding?.fourthView as? NumberPicker)?.setOnValueChangedListener { _, _, newYear ->
            if (month.value == 2) maxValue = if (GregorianCalendar().isLeapYear(newYear)) 29 else 28
        }
    }


    companion object {
        @JvmStatic
        fun getCurrentDay(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        /** The day a month change puts the day picker on: today's day of the month. */
        @JvmStatic
        fun getDefaultDay(): Int = getCurrentDay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
