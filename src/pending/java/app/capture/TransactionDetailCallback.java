package app.capture;

import A0.M_2;

import app.util.AppUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import i0.A_2;
import i0.F_2;

import java.util.HashMap;

import P1.e_2;

import h5.k_2;

import t5.l_2;

import u5.i_2;

/**
 * switchIndex selects the behaviour. It is 0 for sharing a bitmap, 1 for the refund navigation,
 * and anything else for the other detail navigation.
 */
public final class TransactionDetailCallback implements l_2 {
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
         // A null bitmap is ignored and nothing is shared.
         if (bitmap != null) {
            FragmentDetailTransaction transaction = this.fragment;
            transaction.setLoadingVisible(true);

            try {
               // Failures while saving or sharing are caught and passed to M_2.j().a(e), so they
               // do not propagate out of the callback.
               Uri uri = AppUtils.saveBitmapToCache(bitmap, transaction.L());
               AppUtils.shareImage(transaction.K(), uri);
            } catch (Exception e) {
               transaction.setLoadingVisible(true);
               M_2.j().a(e);
            }
         }

         result = k_2.a;
         break;
      case 1:
         String refundData = (String)value;
         i_2.f(refundData, "it");
         HashMap refundArguments = new HashMap<>();
         refundArguments.put("passedRefundData", refundData);
         F_2 refundNavController = e_2.g(this.fragment);
         A_2 refundDestination = refundNavController.g();
         // Navigation happens only when a current destination exists and it resolves this action
         // id. Otherwise the call does nothing.
         if (refundDestination != null) {
            int refundActionId = 2131361855;
            if (refundDestination.g(2131361855) != null) {
               Bundle refundBundle = new Bundle();
               if (refundArguments.containsKey("passedRefundData")) {
                  // The argument name must match the name the target destination reads.
                  refundBundle.putString("passedRefundData", (String)refundArguments.get("passedRefundData"));
               }

               refundNavController.l(refundActionId, refundBundle, null);
            }
         }

         result = k_2.a;
         break;
      default:
         String data = (String)value;
         i_2.f(data, "it");
         HashMap arguments = new HashMap<>();
         arguments.put("passedData", data);
         F_2 navController = e_2.g(this.fragment);
         A_2 destination = navController.g();
         // Same guard as the refund case: with no current destination, or if the action cannot be
         // resolved from it, nothing happens.
         if (destination != null) {
            int actionId = 2131361856;
            if (destination.g(2131361856) != null) {
               Bundle bundle = new Bundle();
               if (arguments.containsKey("passedData")) {
                  bundle.putString("passedData", (String)arguments.get("passedData"));
               }

               navController.l(actionId, bundle, null);
            }
         }

         result = k_2.a;
      }

      return result;
   }
}
