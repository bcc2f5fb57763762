package data.outlet;

import D5.x_2;
import D5.z_2;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.prefs.PreferenceStore;
import datastore.DataStoreHelper;
import device.ClientConfig;
import rsa.CipherHolder;
import security.hashing.FtaesProvider;
import u5.i_2;

/**
 * Holds the same dependencies as OutletRepositoryImpl and removes the same nine keys. It differs
 * in launching SessionClearSuspend, so key changes must be made in all three classes.
 */
public final class SessionCleanerWorker {
    public final DataStoreHelper dataStoreHelper;
    public final ClientConfig deviceHelperProvider;
    public final FtaesProvider ftaesProvider;
    public final Gson gson;
    public final PreferenceStore preferenceHelper;
    public final CipherHolder rsaHelperProvider;
    public final x_2 scope;

    public SessionCleanerWorker(x_2 scope, DataStoreHelper dataStoreHelper,
                                PreferenceStore preferenceHelper, ClientConfig deviceHelperProvider,
                                FtaesProvider ftaesProvider, CipherHolder rsaHelperProvider,
                                Gson gson) {
        i_2.f(preferenceHelper, "preferenceHelper");
        i_2.f(gson, "gson");
        i_2.f(rsaHelperProvider, "rsaHelperProvider");
        i_2.f(dataStoreHelper, "dataStoreHelper");
        i_2.f(deviceHelperProvider, "deviceHelperProvider");
        i_2.f(ftaesProvider, "ftaesProvider");
        i_2.f(scope, "scope");
        this.preferenceHelper = preferenceHelper;
        this.gson = gson;
        this.rsaHelperProvider = rsaHelperProvider;
        this.dataStoreHelper = dataStoreHelper;
        this.deviceHelperProvider = deviceHelperProvider;
        this.ftaesProvider = ftaesProvider;
        this.scope = scope;
    }

    // Drops cached outlet and session data, then continues the cleanup in a coroutine
    public final void clearCache() {
        // One shared editor, and each removal is applied on its own. Every apply() updates memory
        // immediately, so the removals are visible before the coroutine below starts.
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
        // Started only after all nine removals have been applied in memory.
        z_2.j(this.scope, null, new SessionClearSuspend(this, null, 1), 3);
    }
}
