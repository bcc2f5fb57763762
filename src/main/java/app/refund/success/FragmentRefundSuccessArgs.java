/*
 * Holds the one required navigation argument of the refund success screen: a string stored under
 * "passedData" in the shared arguments map. fromBundle checks a Bundle and fills that map. The
 * accessor, equals, hashCode and toString all read the same map, so two instances compare by that
 * string alone.
 */
package app.refund.success;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FragmentRefundSuccessArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * A missing key and a null value each throw IllegalArgumentException, so every instance built
     * here has a non-null passedData.
     */
    public static FragmentRefundSuccessArgs fromBundle(Bundle bundle) {
        FragmentRefundSuccessArgs args = new FragmentRefundSuccessArgs();
        bundle.setClassLoader(FragmentRefundSuccessArgs.class.getClassLoader());
        if (bundle.containsKey("passedData")) {
            String passedData = bundle.getString("passedData");
            if (passedData != null) {
                args.arguments.put("passedData", passedData);
                return args;
            }
            throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"passedData\" is missing and does not have an android:defaultValue");
    }

    public final String getPassedData() {
        return (String) this.arguments.get("passedData");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FragmentRefundSuccessArgs.class != obj.getClass()) {
            return false;
        }
        FragmentRefundSuccessArgs fragmentRefundSuccessArgs = (FragmentRefundSuccessArgs) obj;
        // Key presence is compared first, so an instance made with the no-argument constructor,
        // whose map is empty, never equals one made by fromBundle.
        if (this.arguments.containsKey("passedData") != fragmentRefundSuccessArgs.arguments.containsKey("passedData")) {
            return false;
        }
        return getPassedData() != null ? getPassedData().equals(fragmentRefundSuccessArgs.getPassedData()) : fragmentRefundSuccessArgs.getPassedData() == null;
    }

    public final int hashCode() {
        // For example, a null passedData hashes to 31, and equal strings give equal hashes, as
        // equals requires.
        return 31 + (getPassedData() != null ? getPassedData().hashCode() : 0);
    }

    public final String toString() {
        return "FragmentRefundSuccessArgs{passedData=" + getPassedData() + "}";
    }
}
