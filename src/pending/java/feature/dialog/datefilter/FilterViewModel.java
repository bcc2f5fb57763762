package feature.dialog.datefilter;

import core.event.ConsumableEvent;

import androidx.lifecycle.D_2;
import androidx.lifecycle.W_2;

// Holds the date filter's selections; each public field without an underscore is the same holder as its underscored twin.
public final class FilterViewModel extends W_2 {
    public final D_2 _day;
    public final D_2 _range;
    public final D_2 _selectedDate;
    public final D_2 _dateOnly;
    public final D_2 _startTime;
    public final D_2 day;

    public final D_2 range;

    public final D_2 selectedDate;

    public final D_2 dateOnly;

    public final D_2 startTime;

    /**
     * Each public field is the same holder as its underscored twin, so a write through _range
     * reaches observers of range. DateSelectAction writes the underscored side, and
     * FilterTagHandler observes the public side.
     */
    public FilterViewModel() {
        // Created and discarded; no field keeps this holder.
        new D_2(new ConsumableEvent<>(Boolean.FALSE));

        D_2 _day = new D_2();
        this._day = _day;
        this.day = _day;

        D_2 _range = new D_2();
        this._range = _range;
        this.range = _range;

        D_2 _date = new D_2();
        this._selectedDate = _date;
        this.selectedDate = _date;

        D_2 _dateOnly = new D_2();
        this._dateOnly = _dateOnly;
        this.dateOnly = _dateOnly;

        D_2 _timeOnly = new D_2();
        this._startTime = _timeOnly;
        this.startTime = _timeOnly;
    }
}
