/*
 * Turns the date panel's three number pickers into filter values when a date row is tapped. Every
 * kind first dismisses the dialog, then reads year, month and day through the binding this action
 * holds, and writes strings into FilterViewModel's holders. Kinds 0 and 1 fill selectedDate and
 * range and are wired under the HistoryFragment tag. Kinds 2 and 3 fill startTime and dateOnly and
 * are wired under the NotificationFragment tag. Observers of those holders then receive the new
 * strings.
 */
package feature.dialog.datefilter;

import com.nornetia.qram.core.domain.model.GenericPair;
import com.nornetia.qram.feature.dialog.BottomDateDialogFilter;

import app.ui.binding.PanelBinding;

import android.widget.NumberPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Click action that publishes the picked date to the view model: kinds 0 and 1 as a date
// and a whole-day range, other kinds as a start time and a date.
public final class DateSelectAction implements Function0 {
    public final int kind;
    public final BottomDateDialogFilter filter;
    public final PanelBinding binding;

    public DateSelectAction(BottomDateDialogFilter bottomDateDialogFilter, PanelBinding panelBinding, int kind) {
        this.kind = kind;
        this.filter = bottomDateDialogFilter;
        this.binding = panelBinding;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BottomDateDialogFilter bottomDateDialogFilter = filter;
                // Dismissal comes first; the pickers are read afterward through the binding kept
                // in this action, not through the dialog.
                bottomDateDialogFilter.dismiss();
                FilterViewModel filterViewModel = bottomDateDialogFilter.getViewModel();
                PanelBinding panelBinding2 = binding;
                int year1 = ((NumberPicker) panelBinding2.npYear).getValue();
                NumberPicker npMonth1 = (NumberPicker) panelBinding2.npMonth;
                int month1 = npMonth1.getValue();
                NumberPicker npDay1 = (NumberPicker) panelBinding2.npDay;
                // Parts are joined without zero padding: month 3 and day 5 give "…-3-5", so
                // consumers must not expect fixed-width dates.
                filterViewModel._selectedDate.setValue(year1 + "-" + month1 + "-" + npDay1.getValue());
                FilterViewModel filterViewModel2 = bottomDateDialogFilter.getViewModel();
                // Also push the matching whole-day time range.
                NumberPicker npYear2 = (NumberPicker) panelBinding2.npYear;
                int year2 = npYear2.getValue();
                NumberPicker npMonth2 = (NumberPicker) panelBinding2.npMonth;
                int month2 = npMonth2.getValue();
                NumberPicker npDay2 = (NumberPicker) panelBinding2.npDay;
                // The range spans the whole picked day; for month 3, day 5 the pair is ("…-3-5
                // 00:00:00", "…-3-5 23:59:59").
                String startTime1 = year2 + "-" + month2 + "-" + npDay2.getValue() + " 00:00:00";
                int year3 = npYear2.getValue();
                int month3 = npMonth2.getValue();
                // The pickers are read a second time here instead of reusing year1 and month1; the
                // range is built for the same day that selectedDate received.
                filterViewModel2._range.setValue(new GenericPair(startTime1, year3 + "-" + month3 + "-" + npDay2.getValue() + " 23:59:59"));
                break;
            case 1:
                BottomDateDialogFilter bottomDateDialogFilter2 = filter;
                // Kind 1 runs the same steps as kind 0 and is the action given to the
                // selectedYesterday row.
                bottomDateDialogFilter2.dismiss();
                FilterViewModel filterViewModel3 = bottomDateDialogFilter2.getViewModel();
                PanelBinding panelBinding3 = binding;
                int year4 = ((NumberPicker) panelBinding3.npYear).getValue();
                NumberPicker npMonth3 = (NumberPicker) panelBinding3.npMonth;
                int month4 = npMonth3.getValue();
                NumberPicker npDay3 = (NumberPicker) panelBinding3.npDay;
                filterViewModel3._selectedDate.setValue(year4 + "-" + month4 + "-" + npDay3.getValue());
                FilterViewModel filterViewModel4 = bottomDateDialogFilter2.getViewModel();
                // Also push the matching whole-day time range.
                NumberPicker npYear4 = (NumberPicker) panelBinding3.npYear;
                int year5 = npYear4.getValue();
                NumberPicker npMonth4 = (NumberPicker) panelBinding3.npMonth;
                int month5 = npMonth4.getValue();
                NumberPicker npDay4 = (NumberPicker) panelBinding3.npDay;
                String startTime2 = year5 + "-" + month5 + "-" + npDay4.getValue() + " 00:00:00";
                int year6 = npYear4.getValue();
                int month6 = npMonth4.getValue();
                filterViewModel4._range.setValue(new GenericPair(startTime2, year6 + "-" + month6 + "-" + npDay4.getValue() + " 23:59:59"));
                break;
            case 2:
                BottomDateDialogFilter bottomDateDialogFilter3 = filter;
                bottomDateDialogFilter3.dismiss();
                FilterViewModel filterViewModel5 = bottomDateDialogFilter3.getViewModel();
                PanelBinding panelBinding4 = binding;
                int year7 = ((NumberPicker) panelBinding4.npYear).getValue();
                NumberPicker npMonth5 = (NumberPicker) panelBinding4.npMonth;
                int month7 = npMonth5.getValue();
                NumberPicker npDay5 = (NumberPicker) panelBinding4.npDay;
                // startTime gets only the midnight start of the picked day, for example "…-3-5
                // 00:00:00", with no matching end value.
                filterViewModel5._startTime.setValue(year7 + "-" + month7 + "-" + npDay5.getValue() + " 00:00:00");
                FilterViewModel filterViewModel6 = bottomDateDialogFilter3.getViewModel();
                // dateOnly carries the bare date. Under the NotificationFragment tag, a kind-1
                // FilterTagHandler observes it and writes it back into the pickers.
                filterViewModel6._dateOnly.setValue(((NumberPicker) panelBinding4.npYear).getValue() + "-" + ((NumberPicker) panelBinding4.npMonth).getValue() + "-" + ((NumberPicker) panelBinding4.npDay).getValue());
                break;
            default:
                // Every kind above 2 lands here and behaves like kind 2; kind 3 is the one given
                // to the selectedYesterday row.
                BottomDateDialogFilter bottomDateDialogFilter4 = filter;
                bottomDateDialogFilter4.dismiss();
                FilterViewModel filterViewModel7 = bottomDateDialogFilter4.getViewModel();
                PanelBinding panelBinding5 = binding;
                int year8 = ((NumberPicker) panelBinding5.npYear).getValue();
                NumberPicker npMonth6 = (NumberPicker) panelBinding5.npMonth;
                int month8 = npMonth6.getValue();
                NumberPicker npDay6 = (NumberPicker) panelBinding5.npDay;
                filterViewModel7._startTime.setValue(year8 + "-" + month8 + "-" + npDay6.getValue() + " 00:00:00");
                FilterViewModel filterViewModel8 = bottomDateDialogFilter4.getViewModel();
                filterViewModel8._dateOnly.setValue(((NumberPicker) panelBinding5.npYear).getValue() + "-" + ((NumberPicker) panelBinding5.npMonth).getValue() + "-" + ((NumberPicker) panelBinding5.npDay).getValue());
                break;
        }
        // Returns Unit, the Kotlin no-value result for a Function0 used as an action.
        return Unit.INSTANCE;
    }
}
