/*
 * Table that translates ordinals of the values from StringBuilds.getValues(9) into dense case
 * numbers for a switch. The static initializer builds it once.
 */
package util.mapfmt;

import solver.StringBuilds;

public abstract class ActionTypeSwitchMap {
    // Maps each value ordinal to its switch case number.
    public static final int[] ORDINAL_MAP;

    static {
        // The array is sized to the values array. Indexes 0 to 8 are all written and only
        // NoSuchFieldError is caught, so at least nine slots are needed. Unset slots stay 0. For
        // example, ordinal 6 maps to 3, while ordinals 2 to 5 map to 4 to 7.
        int[] iArr = new int[StringBuilds.getValues(9).length];
        ORDINAL_MAP = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
