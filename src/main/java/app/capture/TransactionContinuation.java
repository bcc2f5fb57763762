/*
 * Holds the state of one suspended runWithLoading call: the presenter to resume into, the last
 * resumed result and the step label.
 */
package app.capture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of TransactionDetailPresenter.runWithLoading; the sign bit of label marks a resumed call.
public final class TransactionContinuation extends ContinuationImpl {
   public TransactionDetailPresenter delegate;
   public final TransactionDetailPresenter controller;
   public Object result;
   public int label;

   public TransactionContinuation(TransactionDetailPresenter controller, ContinuationImpl completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits still hold the step
      // reached; for example, label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.controller.runWithLoading(null, 0, 0, (TransactionContinuation) this);
   }
}
