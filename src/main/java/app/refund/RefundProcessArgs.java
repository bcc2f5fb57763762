/*
 * Holds the refund screen's navigation argument. fromBundle copies the required passedData string
 * from a Bundle into a map, and equality, hashing and toString all derive from that one entry. A
 * missing key and a null value both throw IllegalArgumentException, so an instance from fromBundle
 * always holds a non-null string.
 */
package app.refund;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class RefundProcessArgs implements NavArgs {

  public final HashMap values = new HashMap();

  public static RefundProcessArgs fromBundle(Bundle bundle) {
    RefundProcessArgs refundProcessArgs = new RefundProcessArgs();
    // Setting the class loader before reading lets the Bundle unparcel with this app's classes.
    bundle.setClassLoader(RefundProcessArgs.class.getClassLoader());
    if (!bundle.containsKey("passedData")) {
      throw new IllegalArgumentException(
          "Required argument \"passedData\" is missing and does not have an android:defaultValue");
    }
    String string = bundle.getString("passedData");
    if (string == null) {
      throw new IllegalArgumentException(
          "Argument \"passedData\" is marked as non-null but was passed a null value.");
    }
    refundProcessArgs.values.put("passedData", string);
    return refundProcessArgs;
  }

  public final String getPassedData() {
    return (String) this.values.get("passedData");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || RefundProcessArgs.class != object.getClass()) {
      return false;
    }
    RefundProcessArgs refundProcessArgs = (RefundProcessArgs) object;
    if (this.values.containsKey("passedData") != refundProcessArgs.values.containsKey("passedData")) {
      return false;
    }
    return getPassedData() == null
        ? refundProcessArgs.getPassedData() == null
        : getPassedData().equals(refundProcessArgs.getPassedData());
  }

  @Override
  public final int hashCode() {
    // Example: with passedData null the hash is 31; otherwise it is 31 plus the string's hashCode.
    return 31 + (getPassedData() != null ? getPassedData().hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "FragmentRefundProcessArgs{passedData=" + getPassedData() + "}";
  }
}
