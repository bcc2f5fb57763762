/*
 * Reads the navigation input of forgot-id step two from a Bundle and exposes the user email.
 * fromBundle is the only shown path that fills the map. It fails with IllegalArgumentException
 * when the key is absent or holds null, so an instance it returns always has a non-null email.
 */
package forgotid.steptwo.flow;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ForgotIdFragmentStepTwoArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ForgotIdFragmentStepTwoArgs fromBundle(Bundle bundle) {
        ForgotIdFragmentStepTwoArgs forgotIdFragmentStepTwoArgs = new ForgotIdFragmentStepTwoArgs();
        // The class loader is set before any read, so values are unparcelled with this class's
        // loader.
        bundle.setClassLoader(ForgotIdFragmentStepTwoArgs.class.getClassLoader());
        // An absent key and a key mapped to null are reported separately, each with its own
        // message.
        if (!bundle.containsKey("userEmail")) {
            throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("userEmail");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
        }
        forgotIdFragmentStepTwoArgs.arguments.put("userEmail", string);
        return forgotIdFragmentStepTwoArgs;
    }

    public final String getUserEmail() {
        return (String) this.arguments.get("userEmail");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ForgotIdFragmentStepTwoArgs.class != obj.getClass()) {
            return false;
        }
        ForgotIdFragmentStepTwoArgs forgotIdFragmentStepTwoArgs = (ForgotIdFragmentStepTwoArgs) obj;
        if (this.arguments.containsKey("userEmail") != forgotIdFragmentStepTwoArgs.arguments.containsKey("userEmail")) {
            return false;
        }
        // Two instances that both lack an email compare equal.
        return getUserEmail() == null ? forgotIdFragmentStepTwoArgs.getUserEmail() == null : getUserEmail().equals(forgotIdFragmentStepTwoArgs.getUserEmail());
    }

    @Override
    public final int hashCode() {
        // The hash is 31 plus the email's hash, or just 31 when no email is stored, as in an
        // instance made with the implicit constructor.
        return 31 + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ForgotIdFragmentStepTwoArgs{userEmail=" + getUserEmail() + "}";
    }
}
