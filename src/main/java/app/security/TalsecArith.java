package app.security;

/**
 * Integer helper of the RASP library's string tables that R8 merged into com.bumptech.glide.c_2
 * (member a), called as (t, 3, ~t * 2) for the next trailing-byte counter.
 */
public final class TalsecArith {
    private TalsecArith() {
    }

    // Trailing-byte step of a run-time string table. Not reconstructed: the strings hidden in those
    // tables stay hidden (every table in this tree is empty, so the step is not reached on them).
    public static int a(int a, int b, int c) {
        throw new UnsupportedOperationException("string-table index arithmetic is not reconstructed");
    }
}
