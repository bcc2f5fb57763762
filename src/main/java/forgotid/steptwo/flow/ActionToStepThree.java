/*
 * Carries the user's email and phone number from the second forgot-id screen to the third as a
 * navigation action. The constructor checks both strings and stores them in the arguments map. The
 * navigation library then reads getActionId and getArguments, so the destination receives both
 * values as string extras under the same two keys. equals, hashCode and toString all read the
 * values back through the getters.
 */
package forgotid.steptwo.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.nornetia.qram.R;

import format.CalendarFormatter;

import java.util.HashMap;

public final class ActionToStepThree implements NavDirections {
    /**
     * The keys are userEmail and userPhoneNumber. The map is raw, so the getters cast each value
     * back to String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Email is checked before phone, so when both are null the message names userEmail. A null
     * never reaches the map.
     */
    public ActionToStepThree(String userEmail, String userPhoneNumber) {
        if (userEmail == null) {
            throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("userEmail", userEmail);
        if (userPhoneNumber == null) {
            throw new IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("userPhoneNumber", userPhoneNumber);
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call. Only keys present in the map are copied, and the
        // constructor always puts both.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("userEmail")) {
            bundle.putString("userEmail", (String) hashMap.get("userEmail"));
        }
        if (hashMap.containsKey("userPhoneNumber")) {
            bundle.putString("userPhoneNumber", (String) hashMap.get("userPhoneNumber"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_FragmentStepTwo_to_FragmentStepThree;
    }

    public final String getUserEmail() {
        // This returns null only for a map that lacks the key, which the constructor never leaves.
        return (String) this.arguments.get("userEmail");
    }

    public final String getUserPhoneNumber() {
        return (String) this.arguments.get("userPhoneNumber");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionToStepThree.class != obj.getClass()) {
            return false;
        }
        ActionToStepThree actionToStepThree = (ActionToStepThree) obj;
        HashMap hashMap = this.arguments;
        // Key presence and then value must both match, so an instance missing a key never equals
        // one that holds it, even when the held value is null.
        if (hashMap.containsKey("userEmail") != actionToStepThree.arguments.containsKey("userEmail")) {
            return false;
        }
        if (getUserEmail() == null ? actionToStepThree.getUserEmail() != null : !getUserEmail().equals(actionToStepThree.getUserEmail())) {
            return false;
        }
        if (hashMap.containsKey("userPhoneNumber") != actionToStepThree.arguments.containsKey("userPhoneNumber")) {
            return false;
        }
        return getUserPhoneNumber() == null ? actionToStepThree.getUserPhoneNumber() == null : getUserPhoneNumber().equals(actionToStepThree.getUserPhoneNumber());
    }

    @Override
    public final int hashCode() {
        // Combines (emailHash + 31) * 31, the phone hash, 31 and the action id through
        // CalendarFormatter.combineHashes. A null value counts as 0, matching how equals treats
        // null.
        return CalendarFormatter.combineHashes(((getUserEmail() != null ? getUserEmail().hashCode() : 0) + 31) * 31, getUserPhoneNumber() != null ? getUserPhoneNumber().hashCode() : 0, 31, R.id.action_FragmentStepTwo_to_FragmentStepThree);
    }

    @Override
    public final String toString() {
        return "ActionForgotIdFragmentStepTwoToForgotIdFragmentStepThree(actionId=" + R.id.action_FragmentStepTwo_to_FragmentStepThree + "){userEmail=" + getUserEmail() + ", userPhoneNumber=" + getUserPhoneNumber() + "}";
    }
}
