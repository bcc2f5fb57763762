/*
 * Handles the results of callbacks raised by a transaction-detail fragment, and switchIndex, fixed
 * at construction, picks one of three behaviours. Index 0 takes a Bitmap and shares it as an
 * image. Index 1 takes a refund string, and any other index takes a data string; both navigate
 * onward with that string in a Bundle. Every branch returns Unit, so the object fits wherever a
 * Kotlin one-argument function returning Unit is expected.
 */
package app.capture;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailCallback implements Function1 {
   /**
    * Selects the branch in invoke: 0 and 1 are specific cases, and every other value falls to the
    * data navigation.
    */
   public final int switchIndex;
   public final FragmentDetailTransaction fragment;

   public TransactionDetailCallback(FragmentDetailTransaction transaction, int switchIndex) {
      this.switchIndex = switchIndex;
      this.fragment = transaction;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch(this.switchIndex) {
      case 0:
         Bitmap bitmap = (Bitmap)value;
         // A null bitmap skips the share entirely, and the callback still returns Unit.
         if (bitmap != null) {
            FragmentDetailTransaction transaction = this.fragment;
            transaction.setLoadingHidden(true);

            // requireContext and requireActivity throw if the fragment is detached, and the
            // AppCompatActivity cast throws for any other activity type; these, and any failure
            // while saving or sharing, land in the catch and are sent to Crashlytics instead of
            // propagating.
            try {
               Uri uri = AppUtils.saveBitmapToCache(bitmap, transaction.requireContext());
               AppUtils.shareImage((AppCompatActivity) transaction.requireActivity(), uri);
            } catch (Exception e) {
               transaction.setLoadingHidden(true);
               FirebaseCrashlytics.getInstance().recordException(e);
            }
         }

         result = Unit.INSTANCE;
         break;
      case 1:
         String refundData = (String)value;
         // A null string throws NullPointerException here, before any navigation is attempted.
         Intrinsics.checkNotNullParameter(refundData, "it");
         HashMap refundArguments = new HashMap<>();
         refundArguments.put("passedRefundData", refundData);
         NavController refundNavController = NavHostFragment.findNavController(this.fragment);
         NavDestination refundDestination = refundNavController.getCurrentDestination();
         // With no current destination, or one that lacks the action, the string is dropped and
         // nothing navigates; NavController.navigate would throw IllegalArgumentException for an
         // action the current destination cannot resolve.
         if (refundDestination != null) {
            int refundActionId = 2131361855;
            if (refundDestination.getAction(2131361855) != null) {
               Bundle refundBundle = new Bundle();
               if (refundArguments.containsKey("passedRefundData")) {
                  refundBundle.putString("passedRefundData", (String)refundArguments.get("passedRefundData"));
               }

               refundNavController.navigate(refundActionId, refundBundle, null);
            }
         }

         result = Unit.INSTANCE;
         break;
      default:
         String data = (String)value;
         Intrinsics.checkNotNullParameter(data, "it");
         HashMap arguments = new HashMap<>();
         arguments.put("passedData", data);
         NavController navController = NavHostFragment.findNavController(this.fragment);
         NavDestination destination = navController.getCurrentDestination();
         // Same guard as the refund branch, with its own action id and the passedData key.
         if (destination != null) {
            int actionId = 2131361856;
            if (destination.getAction(2131361856) != null) {
               Bundle bundle = new Bundle();
               if (arguments.containsKey("passedData")) {
                  bundle.putString("passedData", (String)arguments.get("passedData"));
               }

               navController.navigate(actionId, bundle, null);
            }
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
