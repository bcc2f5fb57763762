/*
 * Bundles the collaborators the transport code works with into one object: an executor, the
 * registry of backends, g1_2 settings, storage and the scheduler, plus a static logger. Scheduling
 * tasks read the registry, the scheduler and the logger from it.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import l.g1_2;

import event.LogTag;

import backend.BackendRegistry;

import store.Storage;

import sync.Scheduler;

public final class TransportRuntime implements TransportComponent {

    /**
     * Static, so every task logs through the same logger whichever runtime instance it holds.
     */
    public static final Logger LOGGER = Logger.getLogger(LogTag.class.getName());
    public final BackendRegistry backends;
    public final Executor executor;
    public final g1_2 settings;
    public final Scheduler scheduler;
    public final Storage storage;

    public TransportRuntime(Executor executor, BackendRegistry backends, g1_2 settings, Storage storage, Scheduler scheduler) {
        this.executor = executor;
        this.backends = backends;
        this.settings = settings;
        this.storage = storage;
        this.scheduler = scheduler;
    }
}
