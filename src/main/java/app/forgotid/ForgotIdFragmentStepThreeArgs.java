/*
 * Typed holder for the two string arguments that forgot-ID step three receives, userEmail and
 * userPhoneNumber. fromBundle reads and checks them from the navigation Bundle into a key-value
 * map, and the getters, equals, hashCode and toString all read that map. ThreeTimeErrorCollector
 * reads these values to build the step-four directions.
 */
package app.forgotid;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ForgotIdFragmentStepThreeArgs implements NavArgs {

    /**
     * Empty after the no-argument constructor, in which case both getters return null; fromBundle
     * either fills both keys or throws.
     */
    public final HashMap arguments;

    public ForgotIdFragmentStepThreeArgs() {
        this.arguments = new HashMap();
    }

    public static ForgotIdFragmentStepThreeArgs fromBundle(Bundle bundle) {
        String userEmail;
        ForgotIdFragmentStepThreeArgs forgotIdFragmentStepThreeArgs = new ForgotIdFragmentStepThreeArgs();
        // Sets the Bundle's class loader to this class's loader before any value is read.
        bundle.setClassLoader(ForgotIdFragmentStepThreeArgs.class.getClassLoader());
        // Checks run in this order: email present, email non-null, phone present, phone non-null;
        // the first one to fail decides the exception message.
        if (bundle.containsKey("userEmail")) {
            userEmail = bundle.getString("userEmail");
            if (userEmail != null) {
                forgotIdFragmentStepThreeArgs.arguments.put("userEmail", userEmail);
                if (bundle.containsKey("userPhoneNumber")) {
                    // The local named userEmail is reused here to hold the phone value.
                    userEmail = bundle.getString("userPhoneNumber");
                    if (userEmail != null) {
                        forgotIdFragmentStepThreeArgs.arguments.put("userPhoneNumber", userEmail);
                        return forgotIdFragmentStepThreeArgs;
                    }
                    throw new IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"userPhoneNumber\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
    }

    public final String getUserEmail() {
        return (String) this.arguments.get("userEmail");
    }

    public final String getUserPhoneNumber() {
        return (String) this.arguments.get("userPhoneNumber");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        boolean z2 = false;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ForgotIdFragmentStepThreeArgs forgotIdFragmentStepThreeArgs = (ForgotIdFragmentStepThreeArgs) obj;
        // Key presence is compared before values, so a missing key and a key mapped to null count
        // as different.
        if (this.arguments.containsKey("userEmail") == forgotIdFragmentStepThreeArgs.arguments.containsKey("userEmail")) {
            if (getUserEmail() == null ? forgotIdFragmentStepThreeArgs.getUserEmail() != null : !getUserEmail().equals(forgotIdFragmentStepThreeArgs.getUserEmail())) {
                return false;
            }
            if (this.arguments.containsKey("userPhoneNumber") != forgotIdFragmentStepThreeArgs.arguments.containsKey("userPhoneNumber")) {
                z = false;
            }
            if (z) {
                if (getUserPhoneNumber() == null ? forgotIdFragmentStepThreeArgs.getUserPhoneNumber() != null : !getUserPhoneNumber().equals(forgotIdFragmentStepThreeArgs.getUserPhoneNumber())) {
                    z2 = true;
                }
                if (z2) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null values hash as 0; for an email hash of 2 and a phone hash of 5 the result is (2 +
        // 31) * 31 + 5 = 1028.
        return ((getUserEmail() != null ? getUserEmail().hashCode() : 0) + 31) * 31 + (getUserPhoneNumber() != null ? getUserPhoneNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ForgotIdFragmentStepThreeArgs{userEmail=" + getUserEmail() + ", userPhoneNumber=" + getUserPhoneNumber() + "}";
    }
}
