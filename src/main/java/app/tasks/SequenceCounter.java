/*
 * Holds one process-wide atomic integer, starting at zero, for thread-safe counting.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SequenceCounter {

    public static final AtomicInteger counter = new AtomicInteger(0);

}
