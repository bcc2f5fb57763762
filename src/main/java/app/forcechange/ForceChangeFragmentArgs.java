/*
 * Typed navigation arguments for the force-change screen, holding one required string, userId,
 * read from a Bundle. fromBundle checks that the value is present and non-null, and equals,
 * hashCode and toString are all based on that single value.
 */
package app.forcechange;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ForceChangeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public ForceChangeFragmentArgs() {
    }

    public static ForceChangeFragmentArgs fromBundle(Bundle bundle) {
        ForceChangeFragmentArgs __result = new ForceChangeFragmentArgs();
        // Sets the class loader before any read, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(ForceChangeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userId")) {
            String userId;
            userId = bundle.getString("userId");
            if (userId == null) {
                throw new IllegalArgumentException(
                        "Argument \"userId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userId", userId);
        }
        else {
            // Both a missing key and a null value throw IllegalArgumentException, so any instance
            // from fromBundle holds a non-null userId.
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getUserId() {
        // Returns null for an instance from the no-argument constructor, because its map is empty.
        return (String) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ForceChangeFragmentArgs that = (ForceChangeFragmentArgs) object;
        // Two instances are equal only if both hold the key or both lack it; the values are then
        // compared in a null-safe way.
        if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
            return false;
        }
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: userId "ab" gives 31 * 1 + 3105 = 3136, and a null userId gives 31.
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ForceChangeFragmentArgs{"
                + "userId=" + getUserId()
                + "}";
    }
}
