/*
 * Table that maps each EntryType ordinal to a switch case number from 1 to 4. Slots for constants
 * that are not listed stay 0.
 */
package app.security;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$core$EntryType = new int[EntryType.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so its slot
        // stays 0.
        try {
            $SwitchMap$core$EntryType[EntryType.FIRST_CASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$EntryType[EntryType.SECOND_CASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$EntryType[EntryType.THIRD_CASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$EntryType[EntryType.FOURTH_CASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
