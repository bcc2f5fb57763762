/*
 * Supplies values on demand for a transaction-detail fragment, and switchIndex chooses what invoke
 * produces. Index 0 returns the fragment's NavController. Index 1 parses the JSON passed in the
 * navigation arguments into a TransactionDetailNavigationValue with the fragment's lazily created
 * Gson. Any other index navigates up and returns Unit.
 */
package app.capture;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue;
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionDetailSupplier implements Function0 {
   public final int switchIndex;
   public final FragmentDetailTransaction fragment;

   public TransactionDetailSupplier(FragmentDetailTransaction transaction, int switchIndex) {
      this.switchIndex = switchIndex;
      this.fragment = transaction;
   }

   @Override
   public final Object invoke() {
      int index = this.switchIndex;
      Unit unit = Unit.INSTANCE;
      FragmentDetailTransaction transaction = this.fragment;
      Object result;
      switch(index) {
      case 0:
         result = NavHostFragment.findNavController(transaction);
         break;
      case 1:
         // The Gson instance and the navigation arguments are both resolved only when this branch
         // runs; Gson.fromJson returns null rather than throwing when given a null string.
         Gson gson = (Gson)((Lazy)transaction.utilityLazy).getValue();
         FragmentDetailTransactionArgs args = (FragmentDetailTransactionArgs)transaction.navViewModelProvider.getValue();
         String json = args.getPassedData();
         result = (TransactionDetailNavigationValue)gson.fromJson(json, TransactionDetailNavigationValue.class);
         break;
      case 2:
         transaction.navigateUp();
         result = unit;
         break;
      default:
         transaction.navigateUp();
         result = unit;
      }

      return result;
   }
}
