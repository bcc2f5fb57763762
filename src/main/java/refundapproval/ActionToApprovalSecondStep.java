/*
 * Describes the navigation from the first approval step to the second. The approval id and the
 * refund data string are kept in a map under fixed keys, copied into a Bundle on request, and
 * paired with a fixed action id. Equality and hashing follow the two values and whether each key
 * is present.
 */
package refundapproval;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.util.DirectionsHash;

public final class ActionToApprovalSecondStep implements NavDirections {
    /**
     * Public and mutable, so the methods below check for each key instead of assuming the
     * constructor's two puts.
     */
    public final HashMap arguments = new HashMap();

    public ActionToApprovalSecondStep(String str, String str2) {
        if (str == null) {
            throw new IllegalArgumentException("Argument \"approvalID\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("approvalID", str);
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"passedRefundData\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("passedRefundData", str2);
    }

    @Override // i0.B_2
    public final Bundle getArguments() {
        // A new Bundle is built on each call, and keys missing from the map are left out rather
        // than written as null.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("approvalID")) {
            bundle.putString("approvalID", (String) hashMap.get("approvalID"));
        }
        if (hashMap.containsKey("passedRefundData")) {
            bundle.putString("passedRefundData", (String) hashMap.get("passedRefundData"));
        }
        return bundle;
    }

    @Override // i0.B_2
    public final int getActionId() {
        // hashCode and toString repeat this constant, so any change here must be made in both of
        // them too.
        return 2131361872;
    }

    public final String getApprovalID() {
        return (String) this.arguments.get("approvalID");
    }

    public final String getPassedRefundData() {
        return (String) this.arguments.get("passedRefundData");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionToApprovalSecondStep.class != obj.getClass()) {
            return false;
        }
        ActionToApprovalSecondStep actionToApprovalSecondStep = (ActionToApprovalSecondStep) obj;
        // Presence is compared before values, so a removed key never equals a key mapped to null.
        if (this.arguments.containsKey("approvalID") != actionToApprovalSecondStep.arguments.containsKey("approvalID")) {
            return false;
        }
        if (getApprovalID() != null) {
            if (!getApprovalID().equals(actionToApprovalSecondStep.getApprovalID())) {
                return false;
            }
        } else if (actionToApprovalSecondStep.getApprovalID() != null) {
            return false;
        }
        if (this.arguments.containsKey("passedRefundData") != actionToApprovalSecondStep.arguments.containsKey("passedRefundData")) {
            return false;
        }
        if (getPassedRefundData() != null) {
            if (!getPassedRefundData().equals(actionToApprovalSecondStep.getPassedRefundData())) {
                return false;
            }
        } else if (actionToApprovalSecondStep.getPassedRefundData() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The id hash, or 0 for null, is offset by 31 and multiplied by 31, and that product goes
        // to combineHash with the refund data hash, 31 and the action id; for the id "a" (hash 97)
        // the product is (97 + 31) * 31 = 3968.
        return DirectionsHash.combineHash(((getApprovalID() != null ? getApprovalID().hashCode() : 0) + 31) * 31, getPassedRefundData() != null ? getPassedRefundData().hashCode() : 0, 31, 2131361872);
    }

    public final String toString() {
        return "ActionFragmentApprovalFirstStepToFragmentApprovalSecondStep(actionId=2131361872){approvalID=" + getApprovalID() + ", passedRefundData=" + getPassedRefundData() + "}";
    }
}
