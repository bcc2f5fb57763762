package app.bidi;

import app.text.FirstStrongAlgorithm;

/**
 * A text direction heuristic: the algorithm decides from the text, and when it has none or finds
 * no strong character the default direction holds.
 */
public final class ClipboardGuard {
    public final FirstStrongAlgorithm algorithm;
    public final boolean defaultIsRtl;

    public ClipboardGuard(FirstStrongAlgorithm algorithm, boolean defaultIsRtl) {
        this.algorithm = algorithm;
        this.defaultIsRtl = defaultIsRtl;
    }

    /** Whether the first count characters of the text read right to left. */
    public final boolean isRtl(CharSequence charSequence, int count) {
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        if (this.algorithm == null) {
            return this.defaultIsRtl;
        }
        switch (this.algorithm.checkRtl(charSequence, 0, count)) {
            case FirstStrongAlgorithm.STATE_TRUE:
                return true;
            case FirstStrongAlgorithm.STATE_FALSE:
                return false;
            default:
                return this.defaultIsRtl;
        }
    }
}
