package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Base of the RASP library's preference stores (SecurePrefsStore): a named SharedPreferences file
 * and the value operations that subclasses define. Callers reach the values through
 * putString/getString/contains, which go to the subclass's putValue/getValue/hasValue.
 */
public abstract class LoginBase {
    public static final String separator = File.separator;

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final String[] values;

    public LoginBase(Context context, String name, String[] values) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.sharedPreferences = this.prefs;
        this.values = values;
    }

    public abstract String getValue(String key);

    public abstract void putValue(String key, String value);

    public abstract boolean hasValue(String key);

    public final String getString(String key) {
        return getValue(key);
    }

    public final void putString(String key, String value) {
        putValue(key, value);
    }

    public final boolean contains(String key) {
        return hasValue(key);
    }
}
