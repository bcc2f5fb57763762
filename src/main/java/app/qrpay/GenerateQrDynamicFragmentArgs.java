/*
 * Typed holder for the dynamic QR screen's two string navigation arguments, passedData and
 * userAmount, kept in one map. fromBundle validates a Bundle and fills the map. The getters,
 * equals, hashCode and toString all read back through that map. A missing key and a null value are
 * told apart only in equals.
 */
package app.qrpay;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class GenerateQrDynamicFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static GenerateQrDynamicFragmentArgs fromBundle(Bundle bundle) {
        GenerateQrDynamicFragmentArgs args = new GenerateQrDynamicFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(GenerateQrDynamicFragmentArgs.class.getClassLoader());
        // Checks run in order, passedData then userAmount. Each must be present and non-null, or
        // an IllegalArgumentException names the failing key, so a bundle missing both reports only
        // passedData.
        if (!bundle.containsKey("passedData")) {
            throw new IllegalArgumentException("Required argument \"passedData\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("passedData") != null) {
            args.arguments.put("passedData", bundle.getString("passedData"));
            if (bundle.containsKey("userAmount")) {
                String string = bundle.getString("userAmount");
                if (string != null) {
                    args.arguments.put("userAmount", string);
                    return args;
                }
                throw new IllegalArgumentException("Argument \"userAmount\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"userAmount\" is missing and does not have an android:defaultValue");
        } else {
            throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
        }
    }

    public final String getPassedData() {
        return (String) this.arguments.get("passedData");
    }

    public final String getUserAmount() {
        return (String) this.arguments.get("userAmount");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GenerateQrDynamicFragmentArgs.class != obj.getClass()) {
            return false;
        }
        GenerateQrDynamicFragmentArgs other = (GenerateQrDynamicFragmentArgs) obj;
        // Key presence is compared before values. A map holding a key with null therefore differs
        // from one lacking it, even though both getters return null.
        if (this.arguments.containsKey("passedData") != other.arguments.containsKey("passedData")) {
            return false;
        }
        if (getPassedData() == null ? other.getPassedData() != null : !getPassedData().equals(other.getPassedData())) {
            return false;
        }
        if (this.arguments.containsKey("userAmount") != other.arguments.containsKey("userAmount")) {
            return false;
        }
        return getUserAmount() == null ? other.getUserAmount() == null : getUserAmount().equals(other.getUserAmount());
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0. With both null the result is (0 + 31) * 31 + 0 = 961.
        return (((getPassedData() != null ? getPassedData().hashCode() : 0) + 31) * 31) + (getUserAmount() != null ? getUserAmount().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GenerateQrDynamicFragmentArgs{passedData=" + getPassedData() + ", userAmount=" + getUserAmount() + "}";
    }
}
