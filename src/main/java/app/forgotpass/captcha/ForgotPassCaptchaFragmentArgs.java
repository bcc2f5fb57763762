/*
 * Holds the navigation argument of the captcha screen, the forgot-password user id, in a map keyed
 * by "passedForgotUserId". fromBundle rejects a bundle without the key or with a null value, so
 * args built that way always carry a non-null id. equals, hashCode and toString all read through
 * the same map.
 */
package app.forgotpass.captcha;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ForgotPassCaptchaFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ForgotPassCaptchaFragmentArgs fromBundle(Bundle bundle) {
        ForgotPassCaptchaFragmentArgs forgotPassCaptchaFragmentArgs = new ForgotPassCaptchaFragmentArgs();
        // The class loader is set before any read from the bundle.
        bundle.setClassLoader(ForgotPassCaptchaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("passedForgotUserId")) {
            String string = bundle.getString("passedForgotUserId");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"passedForgotUserId\" is marked as non-null but was passed a null value.");
            }
            forgotPassCaptchaFragmentArgs.arguments.put("passedForgotUserId", string);
            return forgotPassCaptchaFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"passedForgotUserId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only for an instance made with the constructor and never filled.
     */
    public final String getPassedForgotUserId() {
        return (String) this.arguments.get("passedForgotUserId");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ForgotPassCaptchaFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ForgotPassCaptchaFragmentArgs forgotPassCaptchaFragmentArgs = (ForgotPassCaptchaFragmentArgs) obj;
        if (this.arguments.containsKey("passedForgotUserId") != forgotPassCaptchaFragmentArgs.arguments.containsKey("passedForgotUserId")) {
            return false;
        }
        // Two args are equal when both lack the key, or when both hold the key with equal ids.
        return getPassedForgotUserId() == null ? forgotPassCaptchaFragmentArgs.getPassedForgotUserId() == null : getPassedForgotUserId().equals(forgotPassCaptchaFragmentArgs.getPassedForgotUserId());
    }

    public final int hashCode() {
        // For example, an id of "abc" gives 31 + 96354 = 96385, and a missing id gives 31.
        return 31 + (getPassedForgotUserId() != null ? getPassedForgotUserId().hashCode() : 0);
    }

    public final String toString() {
        return "ForgotPassCaptchaFragmentArgs{passedForgotUserId=" + getPassedForgotUserId() + "}";
    }
}
