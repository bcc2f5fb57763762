/*
 * Holds a fixed array of four attribute ids.
 */
package app.textinput.styles;

public abstract class StyleableIds {
    public static final int[] attrs = new int[] {2130968857, 2130968956, 2130968957, 2130968958};
}
