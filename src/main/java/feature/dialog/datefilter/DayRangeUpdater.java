package feature.dialog.datefilter;

import com.nornetia.qram.feature.dialog.BottomDateDialogFilter;

import app.ui.binding.PanelBinding;

import android.widget.NumberPicker;

import java.util.GregorianCalendar;

// Reacts to a new month value and limits the day picker to that month's number of days.
public final class DayRangeUpdater implements NumberPicker.OnValueChangeListener {
    public final PanelBinding binding;

    public DayRangeUpdater(PanelBinding panelBinding, BottomDateDialogFilter bottomDateDialogFilter) {
        this.binding = panelBinding;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // When the month changes, constrain the day picker to the correct number of days.
        PanelBinding panelBinding = this.binding;

        // Only values 1 to 12 are matched; any other value leaves the day picker untouched.
        switch (newValue) {
            case 1: case 3: case 5: case 7: case 8: case 10: case 12:
                NumberPicker npDay = (NumberPicker) panelBinding.npDay;
                // The bounds are set before setValue, so the default day is placed against this
                // month's range rather than the previous one.
                npDay.setMinValue(1);
                npDay.setMaxValue(31);
                // The day resets to getDefaultDay() on every month change and does not keep the
                // previous day. 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS.
                npDay.setValue(BottomDateDialogFilter.getDefaultDay());
                // Focus Ignore — disable keyboard entry on the picker to force scroll-only interaction.
                npDay.setDescendantFocusability(393216);
                break;
            case 2:
                NumberPicker npDay2 = (NumberPicker) panelBinding.npDay;
                npDay2.setMinValue(1);
                npDay2.setMaxValue(new GregorianCalendar().isLeapYear(((NumberPicker) panelBinding.npYear).getValue()) ? 29 : 28);
                npDay2.setValue(BottomDateDialogFilter.getDefaultDay());
                // Focus Ignore — disable keyboard entry on the picker to force scroll-only interaction.
                npDay2.setDescendantFocusability(393216);
                break;
            case 4: case 6: case 9: case 11:
                NumberPicker npDay3 = (NumberPicker) panelBinding.npDay;
                npDay3.setMinValue(1);
                npDay3.setMaxValue(30);
                npDay3.setValue(BottomDateDialogFilter.getDefaultDay());
                // Focus Ignore — disable keyboard entry on the picker to force scroll-only interaction.
                npDay3.setDescendantFocusability(393216);
                break;
        }
    }
}
