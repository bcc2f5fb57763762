package app.login.observers;

import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.login.login.FragmentLogin;

/**
 * Id 0 sets "en" and anything else sets "in". The host must be a LoginActivity or the cast throws.
 */
public final class LanguageSelectAction implements t5.a_2 {
   public final int id;
   public final FragmentLogin fragment;
   public final f.f_2 dialog;

   public LanguageSelectAction(FragmentLogin fragment, f.f_2 dialog, int id) {
      this.id = id;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final Object c() {
      switch (this.id) {
         case 0: {
            ((LoginActivity)this.fragment.K()).setLanguage("en");
            this.dialog.dismiss();
            // The activity is restarted with its own intent so the new language takes effect.
            // overridePendingTransition(0, 0) hides the switch.
            f.i_2 activity = this.fragment.K();
            activity.finish();
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return h5.k_2.a;
         }
         default: {
            ((LoginActivity)this.fragment.K()).setLanguage("in");
            this.dialog.dismiss();
            f.i_2 activity = this.fragment.K();
            activity.finish();
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return h5.k_2.a;
         }
      }
   }
}
