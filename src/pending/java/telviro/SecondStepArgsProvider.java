package telviro;

import android.os.Bundle;

import androidx.fragment.app.q_2;

import com.google.gson.Gson;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

public final class SecondStepArgsProvider extends u5.j_2 implements t5.a_2 {
	public final int kind;
	public final FragmentApprovalSecondStep step;

	public SecondStepArgsProvider(FragmentApprovalSecondStep notify, int i) {
		super(0);
		this.kind = i;
		this.step = notify;
	}

	@Override
	public final Object c() {
		int kind = this.kind;
		FragmentApprovalSecondStep notify = this.step;
		switch(kind) {
			case 0:
				// Kind 0 resolves the Gson instance, looked up by its class.
				return com.bumptech.glide.c_2.r(notify).a(null, null, u5.s_2.a(Gson.class));

			default:
				q_2 fragment = notify;
				Bundle arguments = fragment.p;
				if (arguments != null) {
					return arguments;
				}
				// Any other kind returns the fragment's arguments. A fragment made without
				// arguments fails here, before fromBundle runs.
				throw new IllegalStateException("Fragment " + this.step + " has null arguments");
		}
	}
}
