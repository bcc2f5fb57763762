/*
 * Produces deferred values and callbacks for the refund fragment, chosen by kind. Kind 0 builds
 * Koin parameters holding the fragment. Kind 1 decodes the passedData argument into a
 * TransactionDetail. Kind 2 navigates up. Any other kind launches RefundProcessAction kind 2 once
 * the view is STARTED.
 */
package app.refund;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.response.TransactionDetail;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

// Backs several of the fragment's lazy values and callbacks, selected by kind.
public final class RefundProcessFactory implements Function0 {
  public final int kind;
  public final FragmentRefundProcess this$0;

  public RefundProcessFactory(FragmentRefundProcess fragmentRefundProcess, int kind) {
    this.kind = kind;
    this.this$0 = fragmentRefundProcess;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    FragmentRefundProcess fragmentRefundProcess = this.this$0;
    switch (this.kind) {
      case 0:
        return ParametersHolderKt.parametersOf(fragmentRefundProcess);
      case 1:
        // Forces both gsonLazy and argsLazy, so the Gson instance and the navigation args are
        // created the first time this value is requested.
        return (TransactionDetail)
            ((Gson) ((Lazy) fragmentRefundProcess.gsonLazy).getValue())
                .fromJson(
                    ((RefundProcessArgs) fragmentRefundProcess.argsLazy.getValue()).getPassedData(),
                    TransactionDetail.class);
      case 2:
        fragmentRefundProcess.navigateUp();
        return unit;
      default:
        {
          RefundProcessAction action = new RefundProcessAction(fragmentRefundProcess, null, 2);
          fragmentRefundProcess.viewLifecycleScoped(Lifecycle.State.STARTED, action);
          return unit;
        }
    }
  }
}
