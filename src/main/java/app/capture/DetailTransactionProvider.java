/*
 * Builds three values for a FragmentDetailTransaction as a no-argument Kotlin function. Case 0
 * yields a Gson instance and case 1 a SettingsViewModel, both looked up in the fragment's default
 * Koin scope; any other id yields the fragment's argument Bundle.
 */
package app.capture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import app.tasks.SettingsViewModel;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Depending on $id, resolves a dependency from the fragment's scope or returns the fragment's arguments.
public final class DetailTransactionProvider extends Lambda implements Function0 {
   public final int $id;
   public final FragmentDetailTransaction this$0;

   public DetailTransactionProvider(FragmentDetailTransaction fragment, int id) {
      // super(0) records an arity of zero, which matches Function0.
      super(0);
      this.$id = id;
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.$id) {
      case 0:
         // The scope is asked again on each call. The two null arguments pass no qualifier and no
         // parameters.
         return ComponentCallbackExtKt.getDefaultScope(this.this$0).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
      case 1:
         return ComponentCallbackExtKt.getDefaultScope(this.this$0).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
      default:
         Fragment fragment = this.this$0;
         Bundle arguments = fragment.getArguments();
         // A fragment created without arguments fails here with an IllegalStateException naming
         // the fragment, so callers never receive null.
         if (arguments != null) {
            return arguments;
         } else {
            StringBuilder message = new StringBuilder("Fragment ");
            message.append(fragment);
            message.append(" has null arguments");
            throw new IllegalStateException(message.toString());
         }
      }
   }
}
