/*
 * Supplies one of two values to the refund fragment on demand, chosen by kind. Kind 0 looks up
 * Gson in the fragment's default Koin scope. Any other kind returns the fragment's arguments
 * Bundle.
 */
package app.refund;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RefundArgumentProvider extends Lambda implements Function0 {
  public final int kind;
  public final FragmentRefundProcess this$0;

  public RefundArgumentProvider(FragmentRefundProcess fragmentRefundProcess, int kind) {
    super(0);
    this.kind = kind;
    this.this$0 = fragmentRefundProcess;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.this$0).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
      default:
        {
          Fragment fragment = this.this$0;
          Bundle arguments = fragment.getArguments();
          // Arguments are required here, so a fragment created without them fails with
          // IllegalStateException on first use instead of yielding null.
          if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
          }
          return arguments;
        }
    }
  }
}
