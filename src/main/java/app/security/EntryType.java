package app.security;

/**
 * The four kinds of entry that TypeSwitchMap numbers 1 to 4 for a switch over them.
 */
public enum EntryType {
    FIRST_CASE,
    SECOND_CASE,
    THIRD_CASE,
    FOURTH_CASE
}
