package telviro;

import h5.k_2;

/**
 * A two-argument suspend lambda whose body only hides the loading view. Kinds 0 and 1 behave
 * identically.
 */
public final class HideProgressCoroutine extends m5.g implements t5.p_2 {
	public final int kind;
	public final ApprovalSecondStepViewModel viewModel;

	public HideProgressCoroutine(ApprovalSecondStepViewModel secondStepViewModel, k5.c_2 continuation, int i) {
		super(2, continuation);
		this.kind = i;
		this.viewModel = secondStepViewModel;
	}


	@Override
	public final k5.c_2 create(Object obj, k5.c_2 continuation) {
		switch (this.kind) {
			case 0:
				// The copy keeps the kind, so it runs the same branch as the original.
				return new HideProgressCoroutine(this.viewModel, continuation, 0);
			default:
				return new HideProgressCoroutine(this.viewModel, continuation, 1);
		}
	}

	@Override
	public final Object e(Object obj, Object obj2) {
		int i = this.kind;
		G5.c_2 flowCollector = (G5.c_2) obj;
		k5.c_2 continuation = (k5.c_2) obj2;
		switch (i) {
			case 0:
				// Each call builds a fresh copy and runs it at once. The body never suspends, so
				// the result is always unit.
				HideProgressCoroutine hideProgressCoroutine = (HideProgressCoroutine) create(flowCollector, continuation);
				k_2 unit = k_2.a;
				hideProgressCoroutine.invokeSuspend(unit);
				return unit;
			default:
				HideProgressCoroutine hideProgressCoroutine2 = (HideProgressCoroutine) create(flowCollector, continuation);
				k_2 unit2 = k_2.a;
				hideProgressCoroutine2.invokeSuspend(unit2);
				return unit2;
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		int i = this.kind;
		k_2 unit = k_2.a;
		ApprovalSecondStepViewModel secondStepViewModel = this.viewModel;
		switch (i) {
			case 0:
				l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
				A0.E0_2.t(obj);
				// In submitApproval this is combined with the refund flow before that flow is
				// collected.
				secondStepViewModel.view.setLoadingVisible(false);
				return unit;
			default:
				l5.a_2 coroutineSingletons2 = l5.a_2.COROUTINE_SUSPENDED;
				A0.E0_2.t(obj);
				secondStepViewModel.view.setLoadingVisible(false);
				return unit;
		}
	}
}
