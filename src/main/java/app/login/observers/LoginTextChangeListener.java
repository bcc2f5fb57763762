/*
 * Text-change callback for three login inputs chosen by id: 0 is the captcha, 1 the password, and
 * any other id the user id. Each stores the new text on the fragment, where LoginResultHandler
 * checks it, and clears the matching error when the text starts with a space.
 */
package app.login.observers;

import com.nornetia.qram.feature.login.login.FragmentLogin;

public final class LoginTextChangeListener implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
   public final int id;
   public final LoginViewModel viewModel;
   public final FragmentLogin fragment;

   public LoginTextChangeListener(LoginViewModel viewModel, FragmentLogin fragment, int id) {
      this.id = id;
      this.viewModel = viewModel;
      this.fragment = fragment;
   }

   @Override
   public final kotlin.Unit invoke(Object value) {
      switch (this.id) {
         case 0:
            String captcha = (String) value;
            // A null value fails this check, so every change must deliver a string, though it may
            // be empty.
            kotlin.jvm.internal.Intrinsics.checkNotNull(captcha);
            if (captcha.startsWith(" ")) {
               // The error is cleared to "" before the text is stored; text without a leading
               // space leaves the error unchanged.
               this.viewModel.captchaError.setValue("");
            }

            this.fragment.savedCaptcha = captcha;
            return kotlin.Unit.INSTANCE;
         case 1:
            String password = (String) value;
            kotlin.jvm.internal.Intrinsics.checkNotNull(password);
            if (password.startsWith(" ")) {
               this.viewModel.passwordError.setValue("");
            }

            this.fragment.savedPassword = password;
            return kotlin.Unit.INSTANCE;
         default:
            String userId = (String) value;
            kotlin.jvm.internal.Intrinsics.checkNotNull(userId);
            if (userId.startsWith(" ")) {
               this.viewModel.usernameError.setValue("");
            }

            this.fragment.savedId = userId;
            return kotlin.Unit.INSTANCE;
      }
   }
}
