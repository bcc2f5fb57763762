/*
 * Suspend block that loadCaptcha attaches with onStart to the captcha flow, so the loading
 * indicator appears before the first captcha result is collected. The flow calls invoke with the
 * collector and a continuation; invoke uses create to build a fresh instance carrying the same
 * view model and variant, then runs invokeSuspend on it directly. The block never suspends, so
 * each call completes at once and returns Unit.
 */
package app.forgotid;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block passed along with the captcha flow. Every variant ends by calling
 * setLoadingHidden(false) on the view model's fragment.
 */
public final class LoadCaptchaContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    // All variants run the same body
    public final int variant;

    /**
     * Shared with the collectors, which hide the loading indicator again once a result arrives.
     */
    public final ForgotIdStepThreeViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ForgotIdStepThreeViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so the view is touched
                // only on a normal start.
                ResultKt.throwOnFailure(obj);
                viewModel.view.setLoadingHidden(false);
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.view.setLoadingHidden(false);
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.view.setLoadingHidden(false);
                return unit;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (variant) {
            case 0: {
                // A new instance is built for each call, so this instance's state is not reused
                // between collections.
                LoadCaptchaContinuation loadCaptchaContinuation = (LoadCaptchaContinuation) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadCaptchaContinuation.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadCaptchaContinuation loadCaptchaContinuation = (LoadCaptchaContinuation) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadCaptchaContinuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadCaptchaContinuation loadCaptchaContinuation = (LoadCaptchaContinuation) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadCaptchaContinuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    public LoadCaptchaContinuation(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel, kotlin.coroutines.Continuation continuation, int i) {
        // Arity 2 matches the collector and continuation arguments taken by invoke.
        super(2, continuation);
        this.variant = i;
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Variants 0 and 1 carry over as they are; any other value becomes 2, which every switch
        // here handles in its default branch.
        switch (this.variant) {
            case 0:
                return new LoadCaptchaContinuation(this.viewModel, continuation, 0);
            case 1:
                return new LoadCaptchaContinuation(this.viewModel, continuation, 1);
            default:
                return new LoadCaptchaContinuation(this.viewModel, continuation, 2);
        }
    }
}
