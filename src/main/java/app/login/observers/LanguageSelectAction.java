/*
 * Click handler for one row of the language dialog: id 0 passes "en" to the host LoginActivity's
 * setLanguage, and any other id passes "in". Both paths then dismiss the dialog and relaunch the
 * activity with its own intent.
 */
package app.login.observers;

import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.login.login.FragmentLogin;

public final class LanguageSelectAction implements kotlin.jvm.functions.Function0 {
   public final int id;
   public final FragmentLogin fragment;
   public final androidx.appcompat.app.AlertDialog dialog;

   public LanguageSelectAction(FragmentLogin fragment, androidx.appcompat.app.AlertDialog dialog, int id) {
      this.id = id;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      // requireActivity must return a LoginActivity here, or the cast throws ClassCastException.
      switch (this.id) {
         case 0: {
            ((LoginActivity)this.fragment.requireActivity()).setLanguage("en");
            this.dialog.dismiss();
            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
            // finish followed by startActivity with the same intent restarts the screen under the
            // new language setting, and overridePendingTransition(0, 0) turns off the switch
            // animation.
            activity.finish();
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            ((LoginActivity)this.fragment.requireActivity()).setLanguage("in");
            this.dialog.dismiss();
            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
            activity.finish();
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
