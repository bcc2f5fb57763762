package app.login.observers;

import com.nornetia.qram.feature.login.login.FragmentLogin;

public final class LoginTextChangeListener implements t5.l_2 {
   public final int id;
   public final LoginViewModel viewModel;
   public final FragmentLogin fragment;

   public LoginTextChangeListener(LoginViewModel viewModel, FragmentLogin fragment, int id) {
      this.id = id;
      this.viewModel = viewModel;
      this.fragment = fragment;
   }

   /**
    * The id picks the field: 0 captcha, 1 password, anything else user id. The value is always
    * saved on the fragment. LoginResultHandler continues only when all three saved values are
    * non-null.
    */
   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            String captcha = (String) value;
            u5.i_2.c(captcha);
            if (B5.m_2.C(captcha, " ")) {
               this.viewModel.captchaError.k("");
            }

            this.fragment.savedCaptcha = captcha;
            return h5.k_2.a;
         case 1:
            String password = (String) value;
            u5.i_2.c(password);
            if (B5.m_2.C(password, " ")) {
               this.viewModel.passwordError.k("");
            }

            this.fragment.savedPassword = password;
            return h5.k_2.a;
         default:
            String userId = (String) value;
            u5.i_2.c(userId);
            if (B5.m_2.C(userId, " ")) {
               this.viewModel.usernameError.k("");
            }

            this.fragment.savedId = userId;
            return h5.k_2.a;
      }
   }
}
