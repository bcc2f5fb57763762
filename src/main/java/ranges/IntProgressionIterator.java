/*
 * Walks the ints from first toward last in steps of step. The constructor works out whether the
 * range is empty and which value is reached last, and next() hands out values until it has
 * returned that final one.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * next is the value to hand out, finalElement the last one; hasNext turns false once finalElement
 * has been handed out.
 */
public final class IntProgressionIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = lastElement(first, last, step);
        this.hasNext = step > 0 ? first <= last : first >= last;
        // An empty range starts at last, which equals finalElement, so the first next() call
        // reaches the throw instead of returning a value.
        this.next = this.hasNext ? first : last;
    }

    /**
     * Finds the last value actually reached. For example, first 1, last 9, step 3 gives diff 8,
     * and 8 % 3 = 2, so the result is 7. For a negative step, first 10, last 2, step -3 gives -8 %
     * -3 = -2, so the result is 4.
     */
    private static int lastElement(int first, int last, int step) {
        boolean nonEmpty = step > 0 ? first <= last : first >= last;
        if (step == 0 || !nonEmpty) {
            return last;
        }
        // The subtraction is done in long so that extreme first and last values cannot overflow
        // before the remainder is taken.
        long diff = (long) last - first;
        return (int) (last - diff % step);
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
