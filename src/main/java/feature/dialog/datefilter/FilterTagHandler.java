/*
 * Handles strings that set up or fill the date dialog, with one role for each kind. Kind 0 runs
 * with the calling screen's tag. It subscribes a date handler to the matching view-model holder,
 * kind 2 for history and kind 1 for notifications, and attaches DateSelectAction clicks to both
 * date rows. Kinds 1 and 2 are those subscribed handlers: each parses a published "year-month-day"
 * string back into the day, month and year pickers. Kind 1 also widens the day range first when
 * needed.
 */
package feature.dialog.datefilter;

import com.nornetia.qram.feature.dialog.BottomDateDialogFilter;

import app.ui.binding.PanelBinding;

import app.util.AppUtils;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Callback taking a String. Kind 0 wires the two date buttons for the calling screen's tag
// ("HistoryFragment" or "NotificationFragment"); other kinds split a "year-month-day" date
// into the day, month and year pickers.
public final class FilterTagHandler implements Function1 {
    public final int kind;
    public final BottomDateDialogFilter filter;

    public FilterTagHandler(BottomDateDialogFilter bottomDateDialogFilter, int kind) {
        this.kind = kind;
        this.filter = bottomDateDialogFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 receives the calling screen's tag; the other kinds receive a date string.
        int kind = this.kind;
        // A non-String argument fails at this cast, whatever the kind.
        String str = (String) obj;
        switch (kind) {
            case 0:
                // Tags are compared exactly. Any other tag, including null, wires nothing and only
                // returns Unit.
                boolean _areEqual = Intrinsics.areEqual(str, "HistoryFragment");
                BottomDateDialogFilter bottomDateDialogFilter = this.filter;
                if (_areEqual) {
                    FilterViewModel viewModel = bottomDateDialogFilter.getViewModel();
                    // History mode follows selectedDate, the holder that DateSelectAction kinds 0
                    // and 1 write.
                    AppUtils.observe(bottomDateDialogFilter, viewModel.selectedDate, new FilterTagHandler(bottomDateDialogFilter, 2));
                    PanelBinding binding = bottomDateDialogFilter.binding;
                    // The dialog's binding must already exist here; a null binding throws
                    // NullPointerException before any click is attached.
                    Intrinsics.checkNotNull(binding);
                    LinearLayout linearLayout = (LinearLayout) binding.selectedToday;
                    AppUtils.onClick(linearLayout, new DateSelectAction(bottomDateDialogFilter, binding, 0));
                    LinearLayout linearLayout2 = binding.selectedYesterday;
                    AppUtils.onClick(linearLayout2, new DateSelectAction(bottomDateDialogFilter, binding, 1));

                } else if (Intrinsics.areEqual(str, "NotificationFragment")) {
                    FilterViewModel viewModel2 = bottomDateDialogFilter.getViewModel();
                    // Notification mode follows dateOnly, the holder that DateSelectAction kinds 2
                    // and 3 write.
                    AppUtils.observe(bottomDateDialogFilter, viewModel2.dateOnly, new FilterTagHandler(bottomDateDialogFilter, 1));
                    PanelBinding binding2 = bottomDateDialogFilter.binding;
                    Intrinsics.checkNotNull(binding2);
                    LinearLayout linearLayout3 = (LinearLayout) binding2.selectedToday;
                    AppUtils.onClick(linearLayout3, new DateSelectAction(bottomDateDialogFilter, binding2, 2));
                    LinearLayout linearLayout4 = binding2.selectedYesterday;
                    AppUtils.onClick(linearLayout4, new DateSelectAction(bottomDateDialogFilter, binding2, 3));
                }
                return Unit.INSTANCE;
            case 1:
                // Null or empty strings are skipped, so an unset holder leaves the pickers
                // unchanged.
                if (str != null && str.length() != 0) {
                    // Splitting "y-m-d" on "-" yields [year, month, day]. A string with fewer than
                    // three parts makes get(2) throw, and a non-numeric part makes parseInt throw
                    // NumberFormatException.
                    List parts = StringsKt.split(str, new String[]{"-"}, false, 0);
                    // NumberPicker.setValue does not call the month picker's
                    // OnValueChangeListener, so the day range is only widened here when the day needs it.
                    BottomDateDialogFilter dialogFilter = this.filter;
                    PanelBinding binding1 = dialogFilter.binding;
                    Intrinsics.checkNotNull(binding1);
                    int day = Integer.parseInt((String) parts.get(2));
                    NumberPicker dayPicker = (NumberPicker) binding1.npDay;
                    // For example, day 31 with a picker maximum of 30 raises the maximum to 31
                    // before the value is set; a smaller day leaves the range as it is.
                    if (day > dayPicker.getMaxValue()) {
                        dayPicker.setMaxValue(day);
                    }
                    // The day is set before the month and the year, each read through its own
                    // binding check.
                    dayPicker.setValue(day);
                    PanelBinding binding2 = dialogFilter.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((NumberPicker) binding2.npMonth).setValue(Integer.parseInt((String) parts.get(1)));
                    PanelBinding binding3 = dialogFilter.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((NumberPicker) binding3.npYear).setValue(Integer.parseInt((String) parts.get(0)));
                }
                return Unit.INSTANCE;
            default:
                // Parsing matches kind 1, but the day picker's range is not touched, so no room is
                // made for a day above its current maximum.
                if (str != null && str.length() != 0) {
                    List parts = StringsKt.split(str, new String[]{"-"}, false, 0);
                    BottomDateDialogFilter dialogFilter = this.filter;
                    PanelBinding binding1 = dialogFilter.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((NumberPicker) binding1.npDay).setValue(Integer.parseInt((String) parts.get(2)));
                    PanelBinding binding2 = dialogFilter.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((NumberPicker) binding2.npMonth).setValue(Integer.parseInt((String) parts.get(1)));
                    PanelBinding binding3 = dialogFilter.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((NumberPicker) binding3.npYear).setValue(Integer.parseInt((String) parts.get(0)));
                }
                return Unit.INSTANCE;
        }
    }
}
