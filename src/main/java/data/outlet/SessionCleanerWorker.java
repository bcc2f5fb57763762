/*
 * Performs the same cleanup as SessionCleaner.clearCache: it removes the outlet, token and profile
 * keys from the preference store, then launches SessionClearSuspend with 1 in the given scope.
 * Unlike SessionCleaner, it has no token getter.
 */
package data.outlet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.prefs.PreferenceStore;
import app.datastore.DataStoreHelper;
import app.config.ClientConfig;
import app.cipher.CipherHolder;
import security.hashing.FtaesProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCleanerWorker {
    public final DataStoreHelper dataStoreHelper;
    public final ClientConfig deviceHelperProvider;
    public final FtaesProvider ftaesProvider;
    public final Gson gson;
    public final PreferenceStore preferenceHelper;
    public final CipherHolder rsaHelperProvider;
    public final CoroutineScope scope;

    public SessionCleanerWorker(CoroutineScope scope, DataStoreHelper dataStoreHelper,
                                PreferenceStore preferenceHelper, ClientConfig deviceHelperProvider,
                                FtaesProvider ftaesProvider, CipherHolder rsaHelperProvider,
                                Gson gson) {
        // Every argument is checked for null before any field is assigned, so a null argument
        // throws first.
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(rsaHelperProvider, "rsaHelperProvider");
        Intrinsics.checkNotNullParameter(dataStoreHelper, "dataStoreHelper");
        Intrinsics.checkNotNullParameter(deviceHelperProvider, "deviceHelperProvider");
        Intrinsics.checkNotNullParameter(ftaesProvider, "ftaesProvider");
        Intrinsics.checkNotNullParameter(scope, "scope");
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
        // Each removal is applied at once. Because apply updates the in-memory preferences
        // immediately, any read of these keys after clearCache returns finds them absent.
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
        // The returned Job is dropped, so callers of clearCache cannot wait for or cancel this
        // coroutine except through the scope.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionClearSuspend(this, null, 1));
    }
}
