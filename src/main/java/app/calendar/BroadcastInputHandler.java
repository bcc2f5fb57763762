/*
 * Handles a date string in one of two ways chosen by the variant. Variant 0 records it as the
 * fragment's selected date and, when it is non-empty, starts a load once the fragment is resumed.
 * Any other variant turns a year-month-day string into a display label and posts it to the date
 * view model.
 */
package app.calendar;

import androidx.lifecycle.Lifecycle;

import kotlin.text.StringsKt;
import app.util.AppUtils;

import core.event.ConsumableEvent;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;


import app.notification.DateViewModel;

public final class BroadcastInputHandler implements Function1 {
    public final int variant;
    public final CalendarFragment fragment;

    public BroadcastInputHandler(CalendarFragment calendarFragment, int variant) {
        this.variant = variant;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument is cast to String, so a non-string value throws ClassCastException, while
        // null passes through.
        String date = (String) obj;
        switch (variant) {
            case 0:
                CalendarFragment calendarFragment = this.fragment;
                // Stored even when null or empty, so a blank date clears the selection without
                // starting a load.
                calendarFragment.selectedDate = date;
                if (date != null && date.length() != 0) {
                    calendarFragment.launchOnLifecycle(Lifecycle.State.RESUMED, new LoadCoroutine(calendarFragment, date, 6));
                }
                return Unit.INSTANCE;
            default:
                if (date != null && date.length() != 0) {
                    // Date arrives as year-month-day; shown as "day MonthName year"
                    List listOf = StringsKt.split(date, new String[]{"-"}, false, 0);
                    CalendarFragment calendarFragment2 = this.fragment;
                    // The month part is converted to its name using the fragment's context. A date
                    // with fewer than three dash-separated parts makes get(1) or get(2) throw
                    // IndexOutOfBoundsException, and any extra parts are ignored.
                    String monthName = AppUtils.getMonthName(calendarFragment2.requireContext(), (String) listOf.get(1));
                    DateViewModel dateViewModel = (DateViewModel) calendarFragment2.dateViewModel.getValue();
                    // With parts a, b and c, the label reads "c <name of month b> a".
                    String text = listOf.get(2) + " " + monthName + " " + listOf.get(0);
                    Intrinsics.checkNotNullParameter(text, "data");
                    dateViewModel.dateLabel.setValue(new ConsumableEvent(text));
                }
                return Unit.INSTANCE;
        }
    }
}
