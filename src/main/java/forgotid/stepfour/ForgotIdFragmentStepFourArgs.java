/*
 * Carries the two string arguments of a navigation destination, userEmail and userPhoneNumber, in
 * a HashMap keyed by argument name. fromBundle fills the map from a Bundle and rejects any
 * argument that is absent or null. The getters, equals, hashCode and toString all read back
 * through that map.
 */
package forgotid.stepfour;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ForgotIdFragmentStepFourArgs implements NavArgs {
   /**
    * An instance made with the implicit constructor starts with an empty map, so both getters
    * return null until keys are put.
    */
   public final HashMap arguments = new HashMap();

   public static ForgotIdFragmentStepFourArgs fromBundle(Bundle bundle) {
      ForgotIdFragmentStepFourArgs args = new ForgotIdFragmentStepFourArgs();
      // The class loader is set before any value is read, so anything unparcelled from the bundle
      // uses this class's loader.
      bundle.setClassLoader(ForgotIdFragmentStepFourArgs.class.getClassLoader());
      // userEmail is checked first. A bundle missing both keys fails on userEmail, and
      // userPhoneNumber is read only after userEmail has been stored.
      if (bundle.containsKey("userEmail")) {
         String userEmail = bundle.getString("userEmail");
         if (userEmail == null) {
            throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
         } else {
            args.arguments.put("userEmail", userEmail);
            if (bundle.containsKey("userPhoneNumber")) {
               String userPhoneNumber = bundle.getString("userPhoneNumber");
               // A key that is present with a null value fails differently from an absent key, but
               // both throw IllegalArgumentException. For example, {userEmail=x,
               // userPhoneNumber=null} fails here after userEmail was put.
               if (userPhoneNumber == null) {
                  throw new IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.");
               } else {
                  args.arguments.put("userPhoneNumber", userPhoneNumber);
                  return args;
               }
            } else {
               throw new IllegalArgumentException("Required argument \"userPhoneNumber\" is missing and does not have an android:defaultValue");
            }
         }
      } else {
         throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
      }
   }

   public String getUserEmail() {
      return (String)this.arguments.get("userEmail");
   }

   public String getUserPhoneNumber() {
      return (String)this.arguments.get("userPhoneNumber");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null) {
         if (this.getClass() != object.getClass()) {
            return false;
         } else {
            ForgotIdFragmentStepFourArgs that = (ForgotIdFragmentStepFourArgs)object;
            // A missing key and a null value both read as null through the getter, so presence is
            // compared separately. Two instances are equal only when each key is present in both
            // or in neither and the values match.
            if (this.arguments.containsKey("userEmail") != that.arguments.containsKey("userEmail")) {
               return false;
            } else if (this.getUserEmail() != null) {
               if (!this.getUserEmail().equals(that.getUserEmail())) {
                  return false;
               }
            } else if (that.getUserEmail() != null) {
               return false;
            }

            if (this.arguments.containsKey("userPhoneNumber") != that.arguments.containsKey("userPhoneNumber")) {
               return false;
            } else if (this.getUserPhoneNumber() != null) {
               if (!this.getUserPhoneNumber().equals(that.getUserPhoneNumber())) {
                  return false;
               }
            } else if (that.getUserPhoneNumber() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // A null value hashes as 0. With both values null the result is (0 + 31) * 31 + 0 = 961.
      int phoneHash = 0;
      int emailHash;
      if (this.getUserEmail() != null) {
         emailHash = this.getUserEmail().hashCode();
      } else {
         emailHash = 0;
      }

      if (this.getUserPhoneNumber() != null) {
         phoneHash = this.getUserPhoneNumber().hashCode();
      }

      return (emailHash + 31) * 31 + phoneHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ForgotIdFragmentStepFourArgs{userEmail=");
      builder.append(this.getUserEmail());
      builder.append(", userPhoneNumber=");
      builder.append(this.getUserPhoneNumber());
      builder.append("}");
      return builder.toString();
   }
}
