package data.outlet;

import D5.x_2;
import D5.z_2;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import app.securestore.GenerateValueUseCase;
import datastore.DataStoreHelper;
import device.ClientConfig;
import rsa.CipherHolder;
import security.hashing.FtaesProvider;
import u5.i_2;

/**
 * Removes the same nine preference keys as OutletRepositoryImpl and SessionCleanerWorker. Keep the
 * lists in step so every clearing path leaves the same state behind.
 */
public final class SessionCleaner {
    public final DataStoreHelper dataStoreHelper;
    public final ClientConfig deviceHelperProvider;
    public final FtaesProvider ftaesProvider;
    public final PreferenceStore preferenceHelper;
    public final GenerateValueUseCase provideValue;
    public final CipherHolder rsaHelperProvider;
    public final x_2 scope;

    public SessionCleaner(PreferenceStore preferenceHelper, CipherHolder rsaHelperProvider,
                          DataStoreHelper dataStoreHelper, ClientConfig deviceHelperProvider,
                          FtaesProvider ftaesProvider, GenerateValueUseCase provideValue,
                          x_2 scope) {
        i_2.f(preferenceHelper, "preferenceHelper");
        i_2.f(rsaHelperProvider, "rsaHelperProvider");
        i_2.f(dataStoreHelper, "dataStoreHelper");
        i_2.f(deviceHelperProvider, "deviceHelperProvider");
        i_2.f(ftaesProvider, "ftaesProvider");
        i_2.f(provideValue, "provideValue");
        i_2.f(scope, "scope");
        this.preferenceHelper = preferenceHelper;
        this.rsaHelperProvider = rsaHelperProvider;
        this.dataStoreHelper = dataStoreHelper;
        this.deviceHelperProvider = deviceHelperProvider;
        this.ftaesProvider = ftaesProvider;
        this.provideValue = provideValue;
        this.scope = scope;
    }

    // Drops cached outlet and session data, then continues the cleanup in a coroutine
    public final void clearCache() {
        // Each apply() takes effect in memory at once and writes to disk in the background, so the
        // coroutine launched below already sees these keys removed.
        SharedPreferences.Editor editor = this.preferenceHelper.editor;
        editor.remove("outlet list data profile").apply();
        editor.remove("mid status data").apply();
        editor.remove("outlet data").apply();
        editor.remove("x refresh valid until key").apply();
        editor.remove("x refresh pref key").apply();
        editor.remove("x access pref key").apply();
        editor.remove("profile pref name key").apply();
        editor.remove("profile pref userName key").apply();
        editor.remove("profile pref role key").apply();
        // The third argument is 1 here and 0 in OutletRepositoryImpl, with this instance as the
        // first.
        z_2.j(this.scope, null, new DeferredActionSuspend(this, null, 1), 3);
    }

    /**
     * Reads a key that clearCache removes, so after clearing it no longer returns the old value.
     */
    public final String getAccessToken() {
        return this.preferenceHelper.getString("x access pref key");
    }
}
