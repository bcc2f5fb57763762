/*
 * Wraps the fragment in a Koin parameters holder, so that objects resolved with it receive the
 * fragment as an argument. Every variant builds the same holder.
 */
package app.calendar;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class FragmentStateProvider implements Function0<Object> {
    /**
     * Any value gives the same result, because both branches of invoke are identical.
     */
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
                return ParametersHolderKt.parametersOf(calendarFragment);
            default:
                return ParametersHolderKt.parametersOf(calendarFragment);
        }
    }
}
