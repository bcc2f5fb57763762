/*
 * Both $id values build the same block. create makes a fresh instance bound to the same presenter,
 * and invoke creates one and runs it at once with Unit. invokeSuspend rethrows a failed result and
 * otherwise calls showLoading(false) on the presenter's view. No step suspends, so invoke has
 * finished that work before it returns Unit.
 */
package app.capture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend block that turns the presenter view's loading state off.
public final class TransactionDetailSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int $id;
   public final TransactionDetailPresenter controller;

   public TransactionDetailSuspendLambda(TransactionDetailPresenter $receiver, Continuation $completion, int $id) {
      // An arity of 2 matches Function2, whose invoke receives a value and a completion
      // continuation.
      super(2, $completion);
      this.$id = $id;
      this.controller = $receiver;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.$id) {
      case 0:
         return (Continuation)(new TransactionDetailSuspendLambda(this.controller, completion, 0));
      default:
         return (Continuation)(new TransactionDetailSuspendLambda(this.controller, completion, 1));
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch(this.$id) {
      case 0:
         ((TransactionDetailSuspendLambda)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((TransactionDetailSuspendLambda)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.$id) {
      case 0: {
         CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // throwOnFailure rethrows the exception held by a failed Result. A plain value such as
         // Unit passes through, so showLoading runs.
         ResultKt.throwOnFailure(result);
         this.controller.view.showLoading(false);
         return Unit.INSTANCE;
      }
      default: {
         CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         this.controller.view.showLoading(false);
         return Unit.INSTANCE;
      }
      }
   }
}
