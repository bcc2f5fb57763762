package feature.dialog.datefilter;

import com.nornetia.qram.feature.dialog.BottomDateDialogFilter;

import app.ui.binding.PanelBinding;

import app.util.AppUtils;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import h5.k_2;

import java.util.List;

import t5.l_2;

import u5.i_2;

// Callback taking a String. Kind 0 wires the two date buttons for the calling screen's tag
// ("HistoryFragment" or "NotificationFragment"); other kinds split a "year-month-day" date
// into the day, month and year pickers.
public final class FilterTagHandler implements l_2 {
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
        String str = (String) obj;
        // Kind 0 expects a screen tag. Any tag other than the two below wires nothing, and both
        // buttons are left without a click action.
        switch (kind) {
            case 0:
                // History pairs buttons using actions 0 and 1, which write _selectedDate, with an
                // observer on selectedDate (kind 2). Both fields are the same holder.
                boolean _areEqual = i_2.a(str, "HistoryFragment");
                BottomDateDialogFilter bottomDateDialogFilter = this.filter;
                if (_areEqual) {
                    FilterViewModel viewModel = bottomDateDialogFilter.getViewModel();
                    AppUtils.observe(bottomDateDialogFilter, viewModel.selectedDate, new FilterTagHandler(bottomDateDialogFilter, 2));
                    PanelBinding binding = bottomDateDialogFilter.binding;
                    i_2.c(binding);
                    LinearLayout linearLayout = (LinearLayout) binding.selectedToday;
                    AppUtils.onClick(linearLayout, new DateSelectAction(bottomDateDialogFilter, binding, 0));
                    LinearLayout linearLayout2 = binding.selectedYesterday;
                    AppUtils.onClick(linearLayout2, new DateSelectAction(bottomDateDialogFilter, binding, 1));

                } else if (i_2.a(str, "NotificationFragment")) {
                    // Notification pairs actions 2 and 3, which write _dateOnly, with an observer
                    // on dateOnly (kind 1). This keeps the pickers in step with what the buttons
                    // publish.
                    FilterViewModel viewModel2 = bottomDateDialogFilter.getViewModel();
                    AppUtils.observe(bottomDateDialogFilter, viewModel2.dateOnly, new FilterTagHandler(bottomDateDialogFilter, 1));
                    PanelBinding binding2 = bottomDateDialogFilter.binding;
                    i_2.c(binding2);
                    LinearLayout linearLayout3 = (LinearLayout) binding2.selectedToday;
                    AppUtils.onClick(linearLayout3, new DateSelectAction(bottomDateDialogFilter, binding2, 2));
                    LinearLayout linearLayout4 = binding2.selectedYesterday;
                    AppUtils.onClick(linearLayout4, new DateSelectAction(bottomDateDialogFilter, binding2, 3));
                }
                return k_2.a;
            case 1:
                // A null or empty string leaves the pickers as they are. Otherwise the parts must
                // be year, month and day in that order. Fewer than three parts, or a non-numeric
                // part, throws.
                if (str != null && str.length() != 0) {
                    List parts = B5.e_2.O(str, new String[]{"-"}, 6);
                    // NumberPicker.setValue does not call the month picker's
                    // OnValueChangeListener, so the day range is not re-limited here.
                    BottomDateDialogFilter dialogFilter = this.filter;
                    PanelBinding binding1 = dialogFilter.binding;
                    i_2.c(binding1);
                    ((NumberPicker) binding1.npDay).setValue(Integer.parseInt((String) parts.get(2)));
                    PanelBinding binding2 = dialogFilter.binding;
                    i_2.c(binding2);
                    ((NumberPicker) binding2.npMonth).setValue(Integer.parseInt((String) parts.get(1)));
                    PanelBinding binding3 = dialogFilter.binding;
                    i_2.c(binding3);
                    ((NumberPicker) binding3.npYear).setValue(Integer.parseInt((String) parts.get(0)));
                }
                return k_2.a;
            default:
                // Kind 2 is handled the same way as kind 1. History observes through this branch.
                if (str != null && str.length() != 0) {
                    List parts = B5.e_2.O(str, new String[]{"-"}, 6);
                    BottomDateDialogFilter dialogFilter = this.filter;
                    PanelBinding binding1 = dialogFilter.binding;
                    i_2.c(binding1);
                    ((NumberPicker) binding1.npDay).setValue(Integer.parseInt((String) parts.get(2)));
                    PanelBinding binding2 = dialogFilter.binding;
                    i_2.c(binding2);
                    ((NumberPicker) binding2.npMonth).setValue(Integer.parseInt((String) parts.get(1)));
                    PanelBinding binding3 = dialogFilter.binding;
                    i_2.c(binding3);
                    ((NumberPicker) binding3.npYear).setValue(Integer.parseInt((String) parts.get(0)));
                }
                return k_2.a;
        }
    }
}
