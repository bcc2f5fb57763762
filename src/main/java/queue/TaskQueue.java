package queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snackbar.ActionQueue;
import snackbar.SnackbarRecord;

/**
 * Shows one bar at a time. next is the record on screen, current the one waiting for its turn;
 * each holds its bar's ActionQueue weakly. Durations: -2 stays until dismissed, -1 is short, 0 is
 * long, a positive value is milliseconds.
 */
public final class TaskQueue {
    public static final int MSG_TIMEOUT = 0;
    public static final int SHORT_DURATION_MS = 1500;
    public static final int LONG_DURATION_MS = 2750;
    /** Dismiss events passed to ActionQueue.dismiss. */
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    private static TaskQueue instance;

    public final Object lock = new Object();
    public final Object handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != MSG_TIMEOUT) {
            return false;
        }
        TaskQueue.getInstance().handleTimeout((SnackbarRecord) message.obj);
        return true;
    });
    public Object current;
    public Object next;

    public static TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue();
        }
        return instance;
    }

    /** Whether the bar of this ActionQueue is the one on screen. */
    public boolean contains(ActionQueue actionQueue) {
        return this.next != null && ((SnackbarRecord) this.next).callbackRef.get() == actionQueue;
    }

    /** Starts the record's timeout, unless it stays until dismissed. */
    public void showRecord(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (record.duration > 0) {
            durationMs = record.duration;
        } else if (record.duration == -1) {
            durationMs = SHORT_DURATION_MS;
        }
        Handler h = (Handler) this.handler;
        h.removeCallbacksAndMessages(record);
        h.sendMessageDelayed(Message.obtain(h, MSG_TIMEOUT, record), durationMs);
    }

    /** Dismisses the record's bar; false when the bar is gone already. */
    public boolean cancelRecord(SnackbarRecord record, int event) {
        ActionQueue actionQueue = record.callbackRef.get();
        if (actionQueue == null) {
            return false;
        }
        ((Handler) this.handler).removeCallbacksAndMessages(record);
        actionQueue.dismiss(event);
        return true;
    }

    /** Puts the waiting record on screen. */
    public void scheduleNext() {
        if (this.current != null) {
            this.next = this.current;
            this.current = null;
            ActionQueue actionQueue = ((SnackbarRecord) this.next).callbackRef.get();
            if (actionQueue != null) {
                actionQueue.show();
            } else {
                this.next = null;
            }
        }
    }

    /** Called by a bar once it is on screen: its timeout starts. */
    public void onShown(ActionQueue actionQueue) {
        synchronized (this.lock) {
            if (contains(actionQueue)) {
                showRecord((SnackbarRecord) this.next);
            }
        }
    }

    /** Called by a bar once it is gone: the waiting one, if any, is shown. */
    public void onDismissed(ActionQueue actionQueue) {
        synchronized (this.lock) {
            if (contains(actionQueue)) {
                this.next = null;
                if (this.current != null) {
                    scheduleNext();
                }
            }
        }
    }

    /** While the user drags the bar its timeout is held (SnackbarRecord.dismissed marks it paused). */
    public void pause(ActionQueue actionQueue) {
        synchronized (this.lock) {
            if (contains(actionQueue)) {
                SnackbarRecord record = (SnackbarRecord) this.next;
                if (!record.dismissed) {
                    record.dismissed = true;
                    ((Handler) this.handler).removeCallbacksAndMessages(record);
                }
            }
        }
    }

    public void resume(ActionQueue actionQueue) {
        synchronized (this.lock) {
            if (contains(actionQueue)) {
                SnackbarRecord record = (SnackbarRecord) this.next;
                if (record.dismissed) {
                    record.dismissed = false;
                    showRecord(record);
                }
            }
        }
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (this.lock) {
            if (this.next == record || this.current == record) {
                cancelRecord(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
