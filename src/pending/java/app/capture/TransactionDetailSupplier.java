package app.capture;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue;
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import h5.k_2;

import t5.a_2;

/**
 * One class serves several callbacks. switchIndex picks the behaviour, and it is fixed when the
 * instance is created.
 */
public final class TransactionDetailSupplier implements a_2 {
   public final int switchIndex;
   public final FragmentDetailTransaction fragment;

   public TransactionDetailSupplier(FragmentDetailTransaction transaction, int switchIndex) {
      this.switchIndex = switchIndex;
      this.fragment = transaction;
   }

   @Override
   public final Object c() {
      int index = this.switchIndex;
      k_2 unit = k_2.a;
      FragmentDetailTransaction transaction = this.fragment;
      Object result;
      switch(index) {
      case 0:
         result = N1.a_2.B(transaction);
         break;
      case 1:
         // Parses the detail JSON passed through navigation arguments. Gson returns null for null
         // input, so callers may receive null.
         Gson gson = (Gson)((h5.d)transaction.utilityLazy).getValue();
         TransactionDetailArgs args = (TransactionDetailArgs)transaction.navViewModelProvider.getValue();
         String json = args.getDetailJson();
         result = (TransactionDetailNavigationValue)gson.fromJson(json, TransactionDetailNavigationValue.class);
         break;
      case 2:
         transaction.navigateUp();
         result = unit;
         break;
      // Any index other than 0 or 1 behaves like 2: navigate up and return k_2.a.
      default:
         transaction.navigateUp();
         result = unit;
      }

      return result;
   }
}
