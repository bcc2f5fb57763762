/*
 * Describes a navigation action from the old-password step to the new-password step that carries a
 * username and a password. The constructor rejects null values and stores both strings in the
 * arguments map. getArguments copies them into a Bundle for the navigation component. equals,
 * hashCode and toString are all derived from that same map plus the fixed action id.
 */
package app.changepassword;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionChangePassOldToChangePassNew implements NavDirections {

    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        // hashCode and toString embed the same constant, so a change here must be made in all
        // three places.
        return 2131361877;
    }

    public ActionChangePassOldToChangePassNew(String str, String str2) {
        // Username is checked first, so when both are null the exception names username.
        if (str != null) {
            this.arguments.put("username", str);
            if (str2 != null) {
                this.arguments.put("password", str2);
                return;
            }
            throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A missing key is left out of the Bundle rather than written as null.
        if (this.arguments.containsKey("username")) {
            bundle.putString("username", (String) this.arguments.get("username"));
        }
        if (this.arguments.containsKey("password")) {
            bundle.putString("password", (String) this.arguments.get("password"));
        }
        return bundle;
    }

    public final String getUsername() {
        return (String) this.arguments.get("username");
    }

    public final String getPassword() {
        return (String) this.arguments.get("password");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionChangePassOldToChangePassNew.class != obj.getClass()) {
            return false;
        }
        ActionChangePassOldToChangePassNew actionChangePassOldToChangePassNew = (ActionChangePassOldToChangePassNew) obj;
        // Key presence is compared before values, so a removed key differs from a key mapped to
        // null.
        if (this.arguments.containsKey("username") != actionChangePassOldToChangePassNew.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() == null ? actionChangePassOldToChangePassNew.getUsername() != null : !getUsername().equals(actionChangePassOldToChangePassNew.getUsername())) {
            return false;
        }
        if (this.arguments.containsKey("password") != actionChangePassOldToChangePassNew.arguments.containsKey("password")) {
            return false;
        }
        if (getPassword() == null ? actionChangePassOldToChangePassNew.getPassword() == null : getPassword().equals(actionChangePassOldToChangePassNew.getPassword())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes ((usernameHash + 31) * 31 + passwordHash) * 31 plus the action id, using 0 for
        // a null string; with both null that is 961 * 31 = 29791 plus the action id.
        return (((((getUsername() != null ? getUsername().hashCode() : 0) + 31) * 31) + (getPassword() != null ? getPassword().hashCode() : 0)) * 31) + 2131361877;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionFragmentChangePassOldToFragmentChangePassNew(actionId=");
        sb.append(2131361877);
        sb.append("){username=");
        sb.append(getUsername());
        sb.append(", password=");
        sb.append(getPassword());
        sb.append("}");
        return sb.toString();
    }
}
