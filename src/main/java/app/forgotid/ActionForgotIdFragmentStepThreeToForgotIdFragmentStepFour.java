/*
 * Navigation directions from forgot-ID step three to step four, carrying a user email and a phone
 * number. The constructor checks both strings and stores them in a key-value map, and getArguments
 * copies whichever keys are present into a Bundle for the navigation library. equals, hashCode and
 * toString all read the same map through the two getters, so two directions holding equal strings
 * compare equal and hash alike.
 */
package app.forgotid;

import android.os.Bundle;

import app.util.DirectionsHash;

import com.nornetia.qram.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour implements NavDirections {

    /**
     * Keyed by the literal names userEmail and userPhoneNumber; the getters, getArguments, equals
     * and hashCode all depend on these exact keys.
     */
    public final HashMap arguments;

    /**
     * Email is checked before phone, so a call with both null fails with the userEmail message;
     * when the constructor returns normally, both keys are present.
     */
    public ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour(String userEmail, String userPhoneNumber) {
        this.arguments = new HashMap();
        if (userEmail != null) {
            this.arguments.put("userEmail", userEmail);
            if (userPhoneNumber != null) {
                this.arguments.put("userPhoneNumber", userPhoneNumber);
                return;
            }
            throw new IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        // Each key is copied only if present; directions built by the constructor therefore yield
        // a Bundle holding both strings.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("userEmail")) {
            bundle.putString("userEmail", (String) this.arguments.get("userEmail"));
        }
        if (this.arguments.containsKey("userPhoneNumber")) {
            bundle.putString("userPhoneNumber", (String) this.arguments.get("userPhoneNumber"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Fixed action id shared by every instance; equals does not compare it, but hashCode and
        // toString include it.
        return R.id.action_forgotIdFragmentStepThree_to_forgotIdFragmentStepFour;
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
        ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour = (ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour) obj;
        // Key presence is compared before values, so a missing key and a key mapped to null count
        // as different.
        if (this.arguments.containsKey("userEmail") == actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour.arguments.containsKey("userEmail")) {
            if (getUserEmail() == null ? actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour.getUserEmail() != null : !getUserEmail().equals(actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour.getUserEmail())) {
                return false;
            }
            if (this.arguments.containsKey("userPhoneNumber") != actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour.arguments.containsKey("userPhoneNumber")) {
                z = false;
            }
            if (z) {
                if (getUserPhoneNumber() == null ? actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour.getUserPhoneNumber() != null : !getUserPhoneNumber().equals(actionForgotIdFragmentStepThreeToForgotIdFragmentStepFour.getUserPhoneNumber())) {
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
        // The email hash (0 if null) plus 31, times 31, is passed with the phone hash, 31 and the
        // action id to DirectionsHash.h; for an email hash of 1 the first argument is (1 + 31) *
        // 31 = 992.
        return DirectionsHash.h(((getUserEmail() != null ? getUserEmail().hashCode() : 0) + 31) * 31, getUserPhoneNumber() != null ? getUserPhoneNumber().hashCode() : 0, 31, R.id.action_forgotIdFragmentStepThree_to_forgotIdFragmentStepFour);
    }

    @Override
    public final String toString() {
        return "ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour(actionId=" + getActionId() + "){userEmail=" + getUserEmail() + ", userPhoneNumber=" + getUserPhoneNumber() + "}";
    }
}
