/*
 * Holds the two navigation arguments of the second step, approvalID and passedRefundData, both as
 * strings in a map. fromBundle is the only way shown to fill them. Both arguments are required and
 * non-null, so a missing or null value throws IllegalArgumentException and no object is returned.
 * The getters read back from the map, and equals, hashCode and toString use only those two values.
 */
package refundapproval;

import android.os.Bundle;

import java.util.HashMap;

public final class FragmentApprovalSecondStepArgs implements androidx.navigation.NavArgs {
	public final HashMap arguments = new HashMap();

	/**
	 * approvalID is checked first, so when both arguments are missing the message names
	 * approvalID.
	 */
	public static FragmentApprovalSecondStepArgs fromBundle(Bundle bundle) {
		FragmentApprovalSecondStepArgs secondStepArgs = new FragmentApprovalSecondStepArgs();
		// Sets this class's loader on the bundle before its values are read.
		bundle.setClassLoader(FragmentApprovalSecondStepArgs.class.getClassLoader());
		if (!bundle.containsKey("approvalID")) {
			throw new IllegalArgumentException("Required argument \"approvalID\" is missing and does not have an android:defaultValue");
		}
		String string = bundle.getString("approvalID");
		if (string == null) {
			throw new IllegalArgumentException("Argument \"approvalID\" is marked as non-null but was passed a null value.");
		}
		secondStepArgs.arguments.put("approvalID", string);
		if (!bundle.containsKey("passedRefundData")) {
			throw new IllegalArgumentException("Required argument \"passedRefundData\" is missing and does not have an android:defaultValue");
		}
		String string2 = bundle.getString("passedRefundData");
		if (string2 == null) {
			throw new IllegalArgumentException("Argument \"passedRefundData\" is marked as non-null but was passed a null value.");
		}
		secondStepArgs.arguments.put("passedRefundData", string2);
		return secondStepArgs;
	}

	public String getApprovalID() {
		return (String) this.arguments.get("approvalID");
	}

	public String getPassedRefundData() {
		return (String) this.arguments.get("passedRefundData");
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		FragmentApprovalSecondStepArgs secondStepArgs = (FragmentApprovalSecondStepArgs) object;
		// A key present on one side and absent on the other makes the two unequal, even before the
		// values are compared.
		if (this.arguments.containsKey("approvalID") != secondStepArgs.arguments.containsKey("approvalID")) {
			return false;
		}
		// Null-safe comparison: two null IDs count as equal.
		if (getApprovalID() != null ? !getApprovalID().equals(secondStepArgs.getApprovalID()) : secondStepArgs.getApprovalID() != null) {
			return false;
		}
		if (this.arguments.containsKey("passedRefundData") != secondStepArgs.arguments.containsKey("passedRefundData")) {
			return false;
		}
		return getPassedRefundData() != null ? getPassedRefundData().equals(secondStepArgs.getPassedRefundData()) : secondStepArgs.getPassedRefundData() == null;
	}

	public int hashCode() {
		// With both values null the result is (0 + 31) * 31 + 0 = 961; in general it is (idHash +
		// 31) * 31 + dataHash.
		return (((getApprovalID() != null ? getApprovalID().hashCode() : 0) + 31) * 31) + (getPassedRefundData() != null ? getPassedRefundData().hashCode() : 0);
	}

	public String toString() {
		return "FragmentApprovalSecondStepArgs{approvalID=" + getApprovalID() + ", passedRefundData=" + getPassedRefundData() + "}";
	}
}
