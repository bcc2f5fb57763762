package feature.dialog.datefilter;

import core.event.ConsumableEvent;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

// Holds the date filter's selections; each public field without an underscore is the same holder as its underscored twin.
public final class FilterViewModel extends ViewModel {
    public final MutableLiveData _day;
    public final MutableLiveData _range;
    public final MutableLiveData _selectedDate;
    public final MutableLiveData _dateOnly;
    public final MutableLiveData _startTime;
    public final MutableLiveData day;

    public final MutableLiveData range;

    public final MutableLiveData selectedDate;

    public final MutableLiveData dateOnly;

    public final MutableLiveData startTime;

    /**
     * The chosen day as a whole-day range: first the start (" 00:00:00"), second the end
     * (" 23:59:59"). Written by setTimeStr.
     */
    public final MutableLiveData<Pair<String, String>> dayData = new MutableLiveData<>();

    /**
     * Publishes the day ("year-month-day") the date filter emitted as dayData's range.
     */
    public final void setTimeStr(Object day) {
        dayData.setValue(new Pair<>(day + " 00:00:00", day + " 23:59:59"));
    }

    /**
     * Each public field is the same holder as its underscored twin, so a write through _range
     * reaches observers of range. DateSelectAction writes the underscored side, and
     * FilterTagHandler observes the public side.
     */
    public FilterViewModel() {
        // Created and discarded; no field keeps this holder.
        new MutableLiveData(new ConsumableEvent<>(Boolean.FALSE));

        MutableLiveData _day = new MutableLiveData();
        this._day = _day;
        this.day = _day;

        MutableLiveData _range = new MutableLiveData();
        this._range = _range;
        this.range = _range;

        MutableLiveData _date = new MutableLiveData();
        this._selectedDate = _date;
        this.selectedDate = _date;

        MutableLiveData _dateOnly = new MutableLiveData();
        this._dateOnly = _dateOnly;
        this.dateOnly = _dateOnly;

        MutableLiveData _timeOnly = new MutableLiveData();
        this._startTime = _timeOnly;
        this.startTime = _timeOnly;
    }
}
