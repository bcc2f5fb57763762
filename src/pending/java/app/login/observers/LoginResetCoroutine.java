package app.login.observers;

/**
 * All six ids behave identically: each hides the loading view. The id is only carried into the
 * copy that create makes.
 */
public final class LoginResetCoroutine extends m5.g implements t5.p_2 {
   public final int id;
   public final LoginViewModel viewModel;

   public LoginResetCoroutine(LoginViewModel viewModel, k5.c_2 completion, int id) {
      super(2, completion);
      this.id = id;
      this.viewModel = viewModel;
   }

   /**
    * Each call returns a fresh instance with the same id, bound to the given completion.
    */
   @Override
   public final k5.c_2 create(Object value, k5.c_2 completion) {
      switch (this.id) {
         case 0:
            return new LoginResetCoroutine(this.viewModel, completion, 0);
         case 1:
            return new LoginResetCoroutine(this.viewModel, completion, 1);
         case 2:
            return new LoginResetCoroutine(this.viewModel, completion, 2);
         case 3:
            return new LoginResetCoroutine(this.viewModel, completion, 3);
         case 4:
            return new LoginResetCoroutine(this.viewModel, completion, 4);
         default:
            return new LoginResetCoroutine(this.viewModel, completion, 5);
      }
   }

   /**
    * Runs the body at once on a new instance and returns Unit, so it never suspends.
    */
   @Override
   public final Object e(Object p1, Object p2) {
      int id = this.id;
      G5.c_2 collector = (G5.c_2)p1;
      k5.c_2 completion = (k5.c_2)p2;
      switch (id) {
         case 0: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            h5.k_2 unit = h5.k_2.a;
            task.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            h5.k_2 unit = h5.k_2.a;
            task.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            h5.k_2 unit = h5.k_2.a;
            task.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            h5.k_2 unit = h5.k_2.a;
            task.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            h5.k_2 unit = h5.k_2.a;
            task.invokeSuspend(unit);
            return unit;
         }
         default: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            h5.k_2 unit = h5.k_2.a;
            task.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.id) {
         case 0:
            // The incoming result goes to A0.E0_2.t before the view is touched.
            A0.E0_2.t(result);
            this.viewModel.view.setLoadingVisible(false);
            return h5.k_2.a;
         case 1:
            A0.E0_2.t(result);
            this.viewModel.view.setLoadingVisible(false);
            return h5.k_2.a;
         case 2:
            A0.E0_2.t(result);
            this.viewModel.view.setLoadingVisible(false);
            return h5.k_2.a;
         case 3:
            A0.E0_2.t(result);
            this.viewModel.view.setLoadingVisible(false);
            return h5.k_2.a;
         case 4:
            A0.E0_2.t(result);
            this.viewModel.view.setLoadingVisible(false);
            return h5.k_2.a;
         default:
            A0.E0_2.t(result);
            this.viewModel.view.setLoadingVisible(false);
            return h5.k_2.a;
      }
   }
}
