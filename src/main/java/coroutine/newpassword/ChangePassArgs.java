/*
 * Holds two required string navigation arguments, username and password, in a map and rebuilds
 * them from a Bundle. fromBundle is the only path shown that fills the map. equals, hashCode and
 * toString all read the values back through the getters, so two instances built from bundles with
 * equal strings compare equal.
 */
package coroutine.newpassword;

import android.os.Bundle;

import java.util.HashMap;

public final class ChangePassArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by "username" and "password", with String values put there by fromBundle. An instance
     * made with the no-arg constructor has neither key.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ChangePassArgs.class != object.getClass()) {
            return false;
        }
        ChangePassArgs that = (ChangePassArgs) object;
        // Key presence is compared before the value, so a missing key and a key mapped to null are
        // not treated alike even though both getters return null.
        if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
            return false;
        }
        if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
            return false;
        }
        return getPassword() != null ? getPassword().equals(that.getPassword()) : that.getPassword() == null;
    }

    public static ChangePassArgs fromBundle(Bundle bundle) {
        ChangePassArgs __result = new ChangePassArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(ChangePassArgs.class.getClassLoader());
        // Both keys are mandatory and non-null. A bundle without "username", or with it mapped to
        // null, throws IllegalArgumentException before password is looked at.
        if (bundle.containsKey("username")) {
            String username;
            username = bundle.getString("username");
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("username", username);
        } else {
            throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("password")) {
            String password;
            password = bundle.getString("password");
            if (password == null) {
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("password", password);
        } else {
            throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final String getPassword() {
        return (String) arguments.get("password");
    }

    public final String getUsername() {
        return (String) arguments.get("username");
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, with null counted as 0. For example, username
        // "a" (hash 97) and no password give 31*1+97 = 128, then 31*128+0 = 3968.
        int result = 1;
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FragmentChangePassNewArgs{" + "username=" + getUsername() +
                ", " + "password=" + getPassword() + "}";
    }
}
