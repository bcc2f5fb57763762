package app.calendar;

import functions.Callback;

import injection.BitMixer;

/**
 * Both variant branches return parameters built from the fragment, so the variant value never
 * changes the result.
 */
public final class FragmentStateProvider implements Callback {
    public final int variant;
    public final CalendarFragment fragment;

    public FragmentStateProvider(CalendarFragment calendarFragment, int variant) {
        this.variant = variant;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        CalendarFragment calendarFragment = this.fragment;
        switch (variant) {
            case 0:
                return BitMixer.parametersOf(calendarFragment);
            default:
                return BitMixer.parametersOf(calendarFragment);
        }
    }
}
