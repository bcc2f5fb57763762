/*
 * Wraps a map holding one required string navigation argument under the key passedData. fromBundle
 * rejects a Bundle that lacks the key or maps it to null, so every instance it returns carries a
 * non-null value. The no-argument constructor leaves the map empty. equals, hashCode and toString
 * all read the value through getPassedData.
 */
package app.capture;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FragmentDetailTransactionArgs implements NavArgs {
   public final HashMap arguments;

   public FragmentDetailTransactionArgs() {
      this.arguments = new HashMap();
   }

   public static FragmentDetailTransactionArgs fromBundle(Bundle bundle) {
      FragmentDetailTransactionArgs args = new FragmentDetailTransactionArgs();
      // The class loader is set before any value is read, so the Bundle can unparcel its contents
      // with this class's loader.
      bundle.setClassLoader(FragmentDetailTransactionArgs.class.getClassLoader());
      if (bundle.containsKey("passedData")) {
         String passedData = bundle.getString("passedData");
         if (passedData != null) {
            args.arguments.put("passedData", passedData);
            return args;
         } else {
            throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"passedData\" is missing and does not have an android:defaultValue");
      }
   }

   public final String getPassedData() {
      return (String)this.arguments.get("passedData");
   }

   /**
    * Requires an exact class match rather than instanceof, and then compares first whether the key
    * is present and then the value.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && FragmentDetailTransactionArgs.class == o.getClass()) {
         FragmentDetailTransactionArgs other = (FragmentDetailTransactionArgs)o;
         // An instance whose map lacks the key is unequal to one holding the key, even when
         // getPassedData returns null for both.
         boolean hasPassedData = this.arguments.containsKey("passedData");
         if (hasPassedData != other.arguments.containsKey("passedData")) {
            return false;
         } else {
            if (this.getPassedData() != null) {
               if (!this.getPassedData().equals(other.getPassedData())) {
                  return false;
               }
            } else if (other.getPassedData() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.getPassedData() != null) {
         hash = this.getPassedData().hashCode();
      } else {
         hash = 0;
      }

      // For example, null gives 31, and "a" gives 31 + 97 = 128.
      return 31 + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FragmentDetailTransactionArgs{passedData=");
      builder.append(this.getPassedData());
      builder.append("}");
      return builder.toString();
   }
}
