/*
 * Rebuilds the old-password screen's arguments from a Bundle and exposes the one required
 * "username" string. fromBundle is the only place that fills the map, and equals, hashCode and
 * toString all read it through getUsername.
 */
package app.changepassword;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ChangePassOldArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static ChangePassOldArgs fromBundle(Bundle bundle) {
        ChangePassOldArgs changePassOldArgs = new ChangePassOldArgs();
        // The class loader is set on the Bundle before any value is read from it.
        bundle.setClassLoader(ChangePassOldArgs.class.getClassLoader());
        // A missing key and a key mapped to null each throw IllegalArgumentException with a
        // different message, so an instance returned from here always holds a non-null username.
        if (bundle.containsKey("username")) {
            String string = bundle.getString("username");
            if (string != null) {
                changePassOldArgs.arguments.put("username", string);
                return changePassOldArgs;
            }
            throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }

    public final String getUsername() {
        return (String) this.arguments.get("username");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChangePassOldArgs.class != obj.getClass()) {
            return false;
        }
        ChangePassOldArgs changePassOldArgs = (ChangePassOldArgs) obj;
        if (this.arguments.containsKey("username") != changePassOldArgs.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() == null ? changePassOldArgs.getUsername() == null : getUsername().equals(changePassOldArgs.getUsername())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // With a null username this is 31; otherwise it is 31 plus the string's hash.
        return 31 + (getUsername() != null ? getUsername().hashCode() : 0);
    }

    public final String toString() {
        return "FragmentChangePassOldArgs{username=" + getUsername() + "}";
    }
}
