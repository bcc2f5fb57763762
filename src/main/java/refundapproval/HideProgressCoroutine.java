/*
 * Suspend lambda used as the onStart hook of the refund flow: when collection begins it calls
 * setLoadingHidden(false) on the view model's fragment to show the loading view. create keeps kind
 * and viewModel on each copy, and both kinds run the same body.
 */
package refundapproval;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class HideProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int kind;
	public final ApprovalSecondStepViewModel viewModel;

	public HideProgressCoroutine(ApprovalSecondStepViewModel secondStepViewModel, Continuation continuation, int i) {
		// Arity 2: the flow collector and the continuation.
		super(2, continuation);
		this.kind = i;
		this.viewModel = secondStepViewModel;
	}


	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		switch (this.kind) {
			case 0:
				return new HideProgressCoroutine(this.viewModel, continuation, 0);
			default:
				return new HideProgressCoroutine(this.viewModel, continuation, 1);
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.kind;
		FlowCollector flowCollector = (FlowCollector) obj;
		Continuation continuation = (Continuation) obj2;
		switch (i) {
			case 0:
				HideProgressCoroutine hideProgressCoroutine = (HideProgressCoroutine) create(flowCollector, continuation);
				Unit unit = Unit.INSTANCE;
				hideProgressCoroutine.invokeSuspend(unit);
				return unit;
			default:
				HideProgressCoroutine hideProgressCoroutine2 = (HideProgressCoroutine) create(flowCollector, continuation);
				Unit unit2 = Unit.INSTANCE;
				hideProgressCoroutine2.invokeSuspend(unit2);
				return unit2;
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		int i = this.kind;
		Unit unit = Unit.INSTANCE;
		ApprovalSecondStepViewModel secondStepViewModel = this.viewModel;
		switch (i) {
			case 0:
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				// Rethrows if the lambda was resumed with a failed result, before it touches the
				// view.
				ResultKt.throwOnFailure(obj);
				secondStepViewModel.view.setLoadingHidden(false);
				return unit;
			default:
				CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(obj);
				secondStepViewModel.view.setLoadingHidden(false);
				return unit;
		}
	}
}
