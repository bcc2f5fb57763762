/*
 * Reports right-to-left, left-to-right or undecided for a slice of text, based on its first
 * character with strong directionality. The private constructor leaves INSTANCE as the only
 * object, and checkRtl keeps no state.
 */
package app.text;

/** Decides the direction from the first strong directional character of the text. */
public final class FirstStrongAlgorithm {
    public static final int STATE_TRUE = 0;
    public static final int STATE_FALSE = 1;
    public static final int STATE_UNKNOWN = 2;
    public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

    private FirstStrongAlgorithm() {
    }

    /** STATE_TRUE for right to left, STATE_FALSE for left to right, STATE_UNKNOWN if nothing decides. */
    public int checkRtl(CharSequence charSequence, int start, int count) {
        int result = STATE_UNKNOWN;
        // The loop stops at the first strong character. For a digit followed by an Arabic letter,
        // the digit falls to default and the letter gives STATE_TRUE; a count of 0 gives
        // STATE_UNKNOWN.
        for (int i = start, end = start + count; i < end && result == STATE_UNKNOWN; i++) {
            switch (Character.getDirectionality(charSequence.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = STATE_FALSE;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = STATE_TRUE;
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
