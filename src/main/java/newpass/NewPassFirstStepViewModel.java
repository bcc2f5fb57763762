package newpass;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The new-password screen's navigation arguments: "userData" is the JSON of the user's
 * forgot-password data (e-mail and OTP), passed on by the OTP screen.
 */
public final class NewPassFirstStepViewModel implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static NewPassFirstStepViewModel fromBundle(Bundle bundle) {
        NewPassFirstStepViewModel args = new NewPassFirstStepViewModel();
        bundle.setClassLoader(NewPassFirstStepViewModel.class.getClassLoader());
        if (bundle.containsKey("userData")) {
            String string = bundle.getString("userData");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"userData\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("userData", string);
            return args;
        }
        throw new IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue");
    }

    public final String getUserData() {
        return (String) this.arguments.get("userData");
    }

    /** The forgot-password data JSON (the "userData" argument). */
    public final String getForgotPassJson() {
        return getUserData();
    }
}
