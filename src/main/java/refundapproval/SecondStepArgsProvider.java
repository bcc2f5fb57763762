/*
 * Zero-argument lambda bound to the second-step fragment: kind 0 fetches a Gson instance from the
 * fragment's default Koin scope, and any other kind returns the fragment's argument Bundle.
 */
package refundapproval;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class SecondStepArgsProvider extends Lambda implements Function0 {
	public final int kind;
	public final FragmentApprovalSecondStep step;

	public SecondStepArgsProvider(FragmentApprovalSecondStep notify, int i) {
		super(0);
		this.kind = i;
		this.step = notify;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		FragmentApprovalSecondStep notify = this.step;
		switch(kind) {
			case 0:
				// The lookup passes no qualifier and no parameters.
				return ComponentCallbackExtKt.getDefaultScope(notify).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);

			default:
				Fragment fragment = notify;
				Bundle arguments = fragment.getArguments();
				if (arguments != null) {
					return arguments;
				}
				// A fragment with no arguments fails here, and the message includes the fragment's
				// toString.
				throw new IllegalStateException("Fragment " + this.step + " has null arguments");
		}
	}
}
