/*
 * Carries the owner screen's single navigation argument, a required non-null passedData string,
 * which is read out of a Bundle and compared by value.
 */
package app.owner;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class OwnerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    /**
     * The two failures differ: a missing key and a key mapped to null each throw
     * IllegalArgumentException with its own message. Setting the class loader first lets the
     * bundle unpack values of the app's classes.
     */
    public static OwnerFragmentArgs fromBundle(Bundle bundle) {
        OwnerFragmentArgs ownerFragmentArgs = new OwnerFragmentArgs();
        bundle.setClassLoader(OwnerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("passedData")) {
            String string = bundle.getString("passedData");
            if (string != null) {
                ownerFragmentArgs.arguments.put("passedData", string);
                return ownerFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"passedData\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only for an instance not built by fromBundle, whose map is empty.
     */
    public final String getPassedData() {
        return (String) this.arguments.get("passedData");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OwnerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        OwnerFragmentArgs ownerFragmentArgs = (OwnerFragmentArgs) obj;
        // Key presence is compared first, so args lacking the key never equal args that hold it.
        // The values are then compared null-safely.
        if (this.arguments.containsKey("passedData") != ownerFragmentArgs.arguments.containsKey("passedData")) {
            return false;
        }
        if (getPassedData() != null) {
            if (!getPassedData().equals(ownerFragmentArgs.getPassedData())) {
                return false;
            }
        } else if (ownerFragmentArgs.getPassedData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An instance without passedData hashes to 31; with a value v, the hash is 31 plus
        // v.hashCode().
        return 31 + (getPassedData() != null ? getPassedData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OwnerFragmentArgs{passedData=");
        builder.append(getPassedData());
        builder.append("}");
        return builder.toString();
    }
}
