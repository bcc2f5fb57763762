/*
 * Clears the cached outlet list, outlet data, refresh and access tokens, and profile values from
 * the preference store, then launches SessionClearSuspend in the given scope. It also reads back
 * the stored access token. It removes the same keys as OutletRepositoryImpl.clearCache, but passes
 * 1 instead of 0 as the last SessionClearSuspend argument.
 */
package data.outlet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import app.securestore.GenerateValueUseCase;
import app.datastore.DataStoreHelper;
import app.config.ClientConfig;
import app.cipher.CipherHolder;
import security.hashing.FtaesProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCleaner {
    public final DataStoreHelper dataStoreHelper;
    public final ClientConfig deviceHelperProvider;
    public final FtaesProvider ftaesProvider;
    public final PreferenceStore preferenceHelper;
    public final GenerateValueUseCase provideValue;
    public final CipherHolder rsaHelperProvider;
    public final CoroutineScope scope;

    public SessionCleaner(PreferenceStore preferenceHelper, CipherHolder rsaHelperProvider,
                          DataStoreHelper dataStoreHelper, ClientConfig deviceHelperProvider,
                          FtaesProvider ftaesProvider, GenerateValueUseCase provideValue,
                          CoroutineScope scope) {
        // All seven dependencies are null-checked before any is stored; a null argument throws
        // before any field is set.
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        Intrinsics.checkNotNullParameter(rsaHelperProvider, "rsaHelperProvider");
        Intrinsics.checkNotNullParameter(dataStoreHelper, "dataStoreHelper");
        Intrinsics.checkNotNullParameter(deviceHelperProvider, "deviceHelperProvider");
        Intrinsics.checkNotNullParameter(ftaesProvider, "ftaesProvider");
        Intrinsics.checkNotNullParameter(provideValue, "provideValue");
        Intrinsics.checkNotNullParameter(scope, "scope");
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
        // Each removal is applied through the shared editor, so the keys are gone from the
        // in-memory preferences before the coroutine below is launched.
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
        // The coroutine uses the scope's context with default start, so clearCache returns without
        // waiting for it, and the returned Job is dropped.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionClearSuspend(this, null, 1));
    }

    public final String getAccessToken() {
        // Reads the access-token key that clearCache removes, so a read made after a clear no
        // longer finds the stored token.
        return this.preferenceHelper.getString("x access pref key");
    }
}
