package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    /**
     * One editor is created here and reused for every later write, so all writes share its pending
     * changes.
     */
    public PreferenceStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "edit(...)");
        this.editor = editorEdit;
    }

    /**
     * The SharedPreferences behind this store (the same object as preferences), for callers that
     * read with their own default.
     */
    public final SharedPreferences getSharedPreferences() {
        return this.preferences;
    }

    /**
     * Never returns null: a missing key and a stored null both come back as an empty string.
     */
    /** The same preferences, under the name the receipt screens read them by. */
    public final SharedPreferences getSharedPrefs() {
        return preferences;
    }

    public final String getString(String key) {
        String string = this.preferences.getString(key, "");
        return string == null ? "" : string;
    }

    public final void setString(String key, String value) {
        // Token keys are written synchronously, all other keys asynchronously.
        if (key.equals("x access pref key") || key.equals("x refresh pref key")) {
            // commit blocks until the value is stored, so tokens are persisted before this
            // returns; its boolean result is ignored.
            this.editor.putString(key, value).commit();
        } else {
            this.editor.putString(key, value).apply();
        }
    }
}
