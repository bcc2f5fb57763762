/*
 * Runs as a coroutine body over a flow collector and marks the view model's fragment busy by
 * calling setIdle(false). invoke builds a fresh instance through create and runs invokeSuspend
 * straight away, so each call works on its own copy with the same view model and variant. Both
 * variants take identical paths.
 */
package coroutine.newpassword;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LoadingResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the switch branch in create, invoke and invokeSuspend. create keeps 0 as 0 and turns
     * any other value into 1.
     */
    public final int variant;
    public final ProfileViewModel viewModel;

    /**
     * Arity 2 is passed to SuspendLambda to match the two invoke parameters, the flow collector
     * and the continuation.
     */
    public LoadingResetCoroutine(ProfileViewModel viewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new LoadingResetCoroutine(this.viewModel, continuation, 0);
            default:
                return new LoadingResetCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0:
                LoadingResetCoroutine bBLoading = (LoadingResetCoroutine) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                // The body has no suspension point, so it finishes here and invoke returns Unit
                // rather than a suspended marker.
                bBLoading.invokeSuspend(unit);
                return unit;
            default:
                LoadingResetCoroutine bBLoading2 = (LoadingResetCoroutine) create(flowCollector, continuation);
                Unit unit2 = Unit.INSTANCE;
                bBLoading2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed previous result is rethrown before any UI change, so setIdle is reached
                // only on a successful resume.
                ResultKt.throwOnFailure(obj);
                profileViewModel.fragment.setIdle(false);
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                profileViewModel.fragment.setIdle(false);
                return unit;
        }
    }
}
