/*
 * Reads the first approval screen's arguments from a Bundle, which hold only the refund data
 * string; it must be present and non-null. Equality, hashing and the text form all go by that one
 * value.
 */
package refundapproval;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ApprovalFirstStepArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ApprovalFirstStepArgs fromBundle(Bundle bundle) {
        ApprovalFirstStepArgs approvalFirstStepArgs = new ApprovalFirstStepArgs();
        // The class loader is set before any read, so the Bundle unpacks its contents with this
        // class's loader.
        bundle.setClassLoader(ApprovalFirstStepArgs.class.getClassLoader());
        // There are two separate failures, each throwing IllegalArgumentException: a missing key
        // throws before anything is read, and a key holding null throws after the read.
        if (!bundle.containsKey("passedRefundData")) {
            throw new IllegalArgumentException("Required argument \"passedRefundData\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("passedRefundData");
        if (string != null) {
            approvalFirstStepArgs.arguments.put("passedRefundData", string);
            return approvalFirstStepArgs;
        }
        throw new IllegalArgumentException("Argument \"passedRefundData\" is marked as non-null but was passed a null value.");
    }

    public final String getPassedRefundData() {
        return (String) this.arguments.get("passedRefundData");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApprovalFirstStepArgs.class != obj.getClass()) {
            return false;
        }
        ApprovalFirstStepArgs approvalFirstStepArgs = (ApprovalFirstStepArgs) obj;
        // Key presence is checked first, so two instances can be equal only if both maps hold the
        // key or both lack it.
        if (this.arguments.containsKey("passedRefundData") != approvalFirstStepArgs.arguments.containsKey("passedRefundData")) {
            return false;
        }
        if (getPassedRefundData() != null) {
            if (!getPassedRefundData().equals(approvalFirstStepArgs.getPassedRefundData())) {
                return false;
            }
        } else if (approvalFirstStepArgs.getPassedRefundData() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Null hashes to 31; otherwise 31 is added to the string hash, so "ab" (hash 3105) gives
        // 3136.
        return getPassedRefundData() != null ? getPassedRefundData().hashCode() + 31 : 31;
    }

    public final String toString() {
        return "FragmentApprovalFirstStepArgs{passedRefundData=" + getPassedRefundData() + "}";
    }
}
