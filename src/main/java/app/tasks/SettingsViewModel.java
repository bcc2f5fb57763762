/*
 * Exposes one setting stored in a DataStore as LiveData and writes it back in the background.
 * createLiveData takes the store's data Flow, narrows it with settingOf to the value under
 * DispatcherHolder.settingKey and converts it to LiveData. update launches an UpdateSettingJob
 * coroutine on the injected scope, so the caller never waits for the write.
 */
package app.tasks;

import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.datastore.DataStoreHelper;
import app.datastore.DispatcherHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

public final class SettingsViewModel {
    public final DataStoreHelper dataStore;
    public final CoroutineScope scope;

    public SettingsViewModel(DataStoreHelper dataStoreHelper, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(dataStoreHelper, "dataStoreHelper");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.dataStore = dataStoreHelper;
        this.scope = coroutineScope;
    }

    public final LiveData createLiveData() {
        DataStoreHelper dataStoreHelper = this.dataStore;
        // getClass() here only serves as a null check on the helper.
        dataStoreHelper.getClass();
        Preferences.Key key = DispatcherHolder.settingKey;
        Intrinsics.checkNotNullParameter(key, "key");
        Flow data = dataStoreHelper.store.getData();
        Flow mapped = SettingFlowKt.settingOf(data, key);
        // asLiveData collects the flow only while the LiveData has active observers.
        return FlowLiveDataConversions.asLiveData(mapped);
    }

    public final void update(boolean enabled) {
        UpdateSettingJob updateJob = new UpdateSettingJob(this, enabled, null);
        // The job is neither kept nor awaited; its lifetime follows the scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, updateJob);
    }
}
