/*
 * Holds the one navigation argument of the OTP screen, an email string under the key
 * "passedEmail". fromBundle is the only shown path that fills the map: it copies the value from a
 * Bundle and rejects a missing key or a null value. The getter, equals, hashCode and toString all
 * read that one map entry, so two instances are equal exactly when their emails match.
 */
package feature.otp;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class CustomOtpFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static CustomOtpFragmentArgs fromBundle(Bundle bundle) {
        CustomOtpFragmentArgs customOtpFragmentArgs = new CustomOtpFragmentArgs();
        // The bundle's class loader is set before any value is read, so values are unpacked with
        // the loader that loaded this class.
        bundle.setClassLoader(CustomOtpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("passedEmail")) {
            String string = bundle.getString("passedEmail");
            // The key may be present yet map to null, so presence and non-null are checked
            // separately. Each case throws its own IllegalArgumentException.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"passedEmail\" is marked as non-null but was passed a null value.");
            }
            customOtpFragmentArgs.arguments.put("passedEmail", string);
            return customOtpFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"passedEmail\" is missing and does not have an android:defaultValue");
    }

    public String getPassedEmail() {
        return (String) this.arguments.get("passedEmail");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CustomOtpFragmentArgs.class == obj.getClass()) {
            CustomOtpFragmentArgs customOtpFragmentArgs = (CustomOtpFragmentArgs) obj;
            // An instance made with the bare constructor has no key, so it never equals one built
            // by fromBundle.
            if (this.arguments.containsKey("passedEmail") != customOtpFragmentArgs.arguments.containsKey("passedEmail")) {
                return false;
            }
            return getPassedEmail() == null ? customOtpFragmentArgs.getPassedEmail() == null : getPassedEmail().equals(customOtpFragmentArgs.getPassedEmail());
        }
        return false;
    }

    public int hashCode() {
        // A null email hashes to 31. Otherwise the result is 31 plus the string's hash, so equal
        // emails give equal hashes.
        return 31 + (getPassedEmail() != null ? getPassedEmail().hashCode() : 0);
    }

    public String toString() {
        return "CustomOtpFragmentArgs{passedEmail=" + getPassedEmail() + "}";
    }
}
