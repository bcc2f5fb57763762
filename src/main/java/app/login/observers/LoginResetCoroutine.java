/*
 * Suspend lambda of two parameters, whose first is cast to a FlowCollector. All six ids behave the
 * same way: when run, it rethrows a failed result and then calls setLoadingHidden(false) on the
 * view model's fragment. create builds a fresh instance with the same id and view model for each
 * completion. invoke builds one and runs its body to the end at once, since the body never
 * suspends.
 */
package app.login.observers;

public final class LoginResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Ids 0 to 5 survive create unchanged; any other id, including a negative one, becomes 5
    * through create's default branch.
    */
   public final int id;
   public final LoginViewModel viewModel;

   public LoginResetCoroutine(LoginViewModel viewModel, kotlin.coroutines.Continuation completion, int id) {
      super(2, completion);
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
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

   @Override
   public final Object invoke(Object p1, Object p2) {
      int id = this.id;
      // collector is only passed on to create, which ignores it, but the cast still throws
      // ClassCastException if p1 is not a FlowCollector.
      kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector)p1;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)p2;
      switch (id) {
         case 0: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // The return of invokeSuspend is discarded and Unit is returned, so the body has fully
            // run by the time invoke returns.
            task.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         default: {
            LoginResetCoroutine task = (LoginResetCoroutine)this.create(collector, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.id) {
         case 0:
            // throwOnFailure rethrows the exception held in a failed result, so the loading call
            // below runs only on a successful start.
            kotlin.ResultKt.throwOnFailure(result);
            // false here is the opposite of what LoginResultHandler passes on Error and
            // ForceLogout.
            this.viewModel.view.setLoadingHidden(false);
            return kotlin.Unit.INSTANCE;
         case 1:
            kotlin.ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            return kotlin.Unit.INSTANCE;
         case 2:
            kotlin.ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            return kotlin.Unit.INSTANCE;
         case 3:
            kotlin.ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            return kotlin.Unit.INSTANCE;
         case 4:
            kotlin.ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            return kotlin.Unit.INSTANCE;
         default:
            kotlin.ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            return kotlin.Unit.INSTANCE;
      }
   }
}
