package app.text;

/** Walks a text one character (or surrogate pair) at a time, reading each one's directionality. */
public final class DirectionalityScanner {
    /** Directionality of every character below U+0700, looked up once. */
    public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];

    static {
        for (int i = 0; i < DIRECTIONALITY_TABLE.length; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char current;

    public DirectionalityScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back over the character before index and returns its directionality. */
    public byte previousDirectionality() {
        char c = this.text.charAt(this.index - 1);
        this.current = c;
        if (Character.isLowSurrogate(c)) {
            int codePoint = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.index--;
        return c < 1792 ? DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
    }
}
