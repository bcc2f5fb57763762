/*
 * Schedules one event for sending on a named transport backend, as a Runnable. It looks up the
 * backend in the runtime's registry, lets that backend decorate the event, and hands a SendTask
 * carrying the decorated event to the runtime's scheduler. The callback learns the outcome: null
 * when the task was handed over, or the exception otherwise.
 */
package app.transport;

import java.util.logging.Logger;

import backend.TransportBackend;

import callback.EventCallback;

import client.BackendClient;

import event.EventPayload;
import event.SendRequest;

import store.EventStore;

import sync.Scheduler;

import task.SendTask;

public final class ScheduleEventTask implements Runnable {
    public final EventPayload event;
    public final EventCallback callback;
    public final SendRequest request;
    public final TransportRuntime runtime;

    public ScheduleEventTask(TransportRuntime runtime, SendRequest request, EventCallback callback, EventPayload event) {
        this.runtime = runtime;
        this.request = request;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        SendRequest request = this.request;
        String backendName = request.backendName;
        EventCallback callback = this.callback;
        EventPayload event = this.event;
        TransportRuntime runtime = this.runtime;
        Logger logger = TransportRuntime.LOGGER;
        try {
            TransportBackend backend = runtime.backends.get(backendName);
            // An unregistered backend name is reported through the callback as an
            // IllegalArgumentException rather than thrown, and nothing is scheduled.
            if (backend == null) {
                String message = "Transport backend '" + backendName + "' is not registered";
                logger.warning(message);
                callback.onScheduled(new IllegalArgumentException(message));
                return;
            }
            EventPayload decorated = ((BackendClient) backend).decorate(event);
            Scheduler scheduler = runtime.scheduler;
            // The task is queued through the scheduler cast to EventStore. onScheduled(null)
            // confirms only that execute returned without throwing, not that the event was sent.
            SendTask task = new SendTask(runtime, request, decorated, 1);
            ((EventStore) scheduler).execute(task);
            callback.onScheduled(null);
            return;
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onScheduled(e);
            return;
        }
    }
}
