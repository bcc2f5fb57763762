/*
 * Holds four shared ClipboardGuard instances. LTR and RTL get no algorithm, while FIRSTSTRONG_LTR
 * and FIRSTSTRONG_RTL get FirstStrongAlgorithm.INSTANCE, and each pair differs in the boolean
 * passed second.
 */
package app.text;

import app.bidi.ClipboardGuard;

public abstract class TextDirectionHeuristics {
    public static final ClipboardGuard LTR;
    public static final ClipboardGuard FIRSTSTRONG_LTR;
    public static final ClipboardGuard RTL = new ClipboardGuard(null, true);
    public static final ClipboardGuard FIRSTSTRONG_RTL = new ClipboardGuard(FirstStrongAlgorithm.INSTANCE, true);

    static {
        ClipboardGuard clipboardGuard = new ClipboardGuard(null, false);
        LTR = clipboardGuard;
        FIRSTSTRONG_LTR = new ClipboardGuard(FirstStrongAlgorithm.INSTANCE, false);
    }
}
