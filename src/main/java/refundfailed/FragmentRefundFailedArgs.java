/*
 * Reads the refund failed screen's single argument from a navigation Bundle into a map and exposes
 * it as getErrorCode. equals, hashCode and toString are all derived from that one value.
 */
package refundfailed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the refund failed screen: the error code ("passedErrorCode") that the second
 * approval step or the refund process screen navigates with.
 */
public final class FragmentRefundFailedArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The key must be present and its value must be non-null. Each case throws
     * IllegalArgumentException with its own message, and no args object is returned.
     */
    public static FragmentRefundFailedArgs fromBundle(Bundle bundle) {
        FragmentRefundFailedArgs args = new FragmentRefundFailedArgs();
        // The class loader is set before any value is read.
        bundle.setClassLoader(FragmentRefundFailedArgs.class.getClassLoader());
        if (!bundle.containsKey("passedErrorCode")) {
            throw new IllegalArgumentException("Required argument \"passedErrorCode\" is missing and does not have an android:defaultValue");
        }
        String passedErrorCode = bundle.getString("passedErrorCode");
        if (passedErrorCode == null) {
            throw new IllegalArgumentException("Argument \"passedErrorCode\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("passedErrorCode", passedErrorCode);
        return args;
    }

    public final String getErrorCode() {
        return (String) this.arguments.get("passedErrorCode");
    }

    /**
     * Two args objects are equal when both have the key or both lack it, and their error codes
     * match. Two null codes count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FragmentRefundFailedArgs.class != obj.getClass()) {
            return false;
        }
        FragmentRefundFailedArgs other = (FragmentRefundFailedArgs) obj;
        if (this.arguments.containsKey("passedErrorCode") != other.arguments.containsKey("passedErrorCode")) {
            return false;
        }
        return getErrorCode() != null ? getErrorCode().equals(other.getErrorCode()) : other.getErrorCode() == null;
    }

    public final int hashCode() {
        // A null error code hashes to 31. Otherwise the result is 31 plus the string's hash, so
        // objects that are equal also have equal hashes.
        return 31 + (getErrorCode() != null ? getErrorCode().hashCode() : 0);
    }

    public final String toString() {
        return "FragmentRefundFailedArgs{passedErrorCode=" + getErrorCode() + "}";
    }
}
