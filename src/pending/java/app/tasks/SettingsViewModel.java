package app.tasks;

import app.coroutine2.DataFlow;
import app.coroutine2.MultiStateSuspendLambda;
import app.coroutine2.ValueFlow;
import app.datastore.DataStoreHelper;
import app.datastore.DispatcherHolder;
import app.mainthread.MainThreadExecutor;

import arch.IterableMap;

import callbacks.CleanupLambda;

import com.google.android.gms.internal.measurement.g1_2;

import contexts.Aligner;

import coroutinecontext.EmptyCoroutineContext;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.DispatcherSet;
import coroutines.SupervisingJob;

import coroutinesinternal.MainDispatcherSource;
import coroutinesinternal.ScopeImpl;

import handlerdispatch.HandlerDispatcher;

import prefkeys.PrefKey;

import runners.TimedSuspend;

import runtime.RuntimeChecks;

import scheduling.SchedulerDispatcher;

/**
 * Exposes one DataStore setting as live data, and writes it through the given scope.
 */
public final class SettingsViewModel {
    public final DataStoreHelper dataStore;
    public final CoroutineScope scope;

    public SettingsViewModel(DataStoreHelper dataStoreHelper, CoroutineScope coroutineScope) {
        RuntimeChecks.requireParam(dataStoreHelper, "dataStoreHelper");
        RuntimeChecks.requireParam(coroutineScope, "scope");
        this.dataStore = dataStoreHelper;
        this.scope = coroutineScope;
    }

    /**
     * Builds the live data by hand from the store's data flow, mapped to the setting key.
     */
    public final androidx.lifecycle.f_2 createLiveData() {
        DataStoreHelper dataStoreHelper = this.dataStore;
        dataStoreHelper.getClass();
        PrefKey key = DispatcherHolder.settingKey;
        RuntimeChecks.requireParam(key, "key");
        DataFlow data = dataStoreHelper.store.data();
        g1_2 mapped = new g1_2(22, data, key);
        MultiStateSuspendLambda block = new MultiStateSuspendLambda(mapped, null, 12);
        androidx.lifecycle.f_2 liveData = new androidx.lifecycle.f_2();
        liveData.l = new IterableMap();
        // The live data gets a scope of its own, made from the immediate main dispatcher and this
        // new job, so it is not tied to the view model's scope.
        SupervisingJob job = new SupervisingJob(null);
        SchedulerDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;
        HandlerDispatcher mainDispatcher = MainDispatcherSource.dispatcher.immediate;
        mainDispatcher.getClass();
        ScopeImpl liveDataScope = CoroutineBuilders.scopeOf(Aligner.combine(mainDispatcher, EmptyCoroutineContext.instance).combinedWith(job));
        CleanupLambda onDone = new CleanupLambda(liveData, 17);
        TimedSuspend runner = new TimedSuspend();
        runner.liveData = liveData;
        runner.block = block;
        runner.scope = liveDataScope;
        runner.onDone = onDone;
        // The runner holds the block, the scope and the cleanup, so the live data can start and
        // stop the collection.
        liveData.m = runner;
        // A flow that already holds a value publishes it at once
        if ((Object) mapped instanceof ValueFlow) {
            // A value that is already present goes out by one call on the main thread and by
            // another call elsewhere.
            if (MainThreadExecutor.getInstance().isMainThread()) {
                liveData.k(((ValueFlow) (Object) mapped).getValue());
                return liveData;
            }
            liveData.i(((ValueFlow) (Object) mapped).getValue());
        }
        return liveData;
    }

    public final void update(boolean enabled) {
        UpdateSettingJob updateJob = new UpdateSettingJob(this, enabled, null);
        // Returns at once. The write happens in a job launched in the scope given to the
        // constructor.
        CoroutineBuilders.launchJob(this.scope, null, updateJob, 3);
    }
}
