/*
 * Holds the queue's entry for one bar: its callback held weakly, so the record does not keep it
 * alive, plus its timeout and a dismissed flag.
 */
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<ActionQueue> callbackRef;
    public int duration;
    public boolean dismissed;

    public SnackbarRecord(int i, ActionQueue actionQueue) {
        this.callbackRef = new WeakReference<>(actionQueue);
        this.duration = i;
    }
}
