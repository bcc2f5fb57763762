/*
 * Coroutine body in two variants chosen by id. Each variant rethrows a failed resume result and
 * then calls setLoadingHidden(false) on the view model's fragment, and both ids do the same thing.
 * create makes a fresh instance bound to the same view model, and invoke runs that instance at
 * once with Unit. invokeSuspend never suspends and returns Unit.
 */
package forgotid.stepfour;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ForgotIdLoadingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int id;
   public final ForgotIdStepFourViewModel viewModel;

   public ForgotIdLoadingSuspendLambda(ForgotIdStepFourViewModel viewModel, Continuation completion, int id) {
      super(2, completion);
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Any id other than 0 becomes 1 in the copy, and that copy behaves the same.
      switch(this.id) {
         case 0:
            return new ForgotIdLoadingSuspendLambda(this.viewModel, completion, 0);
         default:
            return new ForgotIdLoadingSuspendLambda(this.viewModel, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      switch(this.id) {
         case 0:
            // Each call runs a new instance from create, so this object serves only as a template.
            // The collector argument goes to create, which ignores it.
            return ((ForgotIdLoadingSuspendLambda)this.create(collector, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ForgotIdLoadingSuspendLambda)this.create(collector, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit;
      switch(this.id) {
         case 0:
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows the exception when the coroutine was resumed with a failure,
            // so the loading state is left unchanged in that case.
            ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            unit = Unit.INSTANCE;
            break;
         default:
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            this.viewModel.view.setLoadingHidden(false);
            unit = Unit.INSTANCE;
      }

      return unit;
   }
}
