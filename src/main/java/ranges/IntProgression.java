package ranges;

/**
 * The ints from first to last in steps of step, walked by an IntProgressionIterator whose state
 * the caller reads and advances itself.
 */
public final class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
