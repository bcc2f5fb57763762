/*
 * Implements the onStart block that RefundProcessPresenter attaches to the refund flow, so the
 * loading indicator is shown before the first result is collected. create builds a fresh instance
 * of the same kind for each start. invoke creates one and runs its body immediately. invokeSuspend
 * does the work and completes without suspending.
 */
package app.refund;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend block over a FlowCollector; both kinds run the same body, which calls
 * setLoadingHidden(false).
 */
public final class RefundProcessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; the branches behave the same, so
     * kind is only carried into the copies.
     */
    public final int kind;
    public final RefundProcessPresenter this$0;

    public RefundProcessCoroutine(RefundProcessPresenter refundProcessPresenter, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = refundProcessPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new RefundProcessCoroutine(this.this$0, continuation, 0);
            default:
                return new RefundProcessCoroutine(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                {
                    RefundProcessCoroutine coroutine = (RefundProcessCoroutine) create(flowCollector, continuation);
                    Unit unit = Unit.INSTANCE;
                    // The body never suspends, so its result is not checked and Unit is returned
                    // directly.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RefundProcessCoroutine coroutine = (RefundProcessCoroutine) create(flowCollector, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Unit unit = Unit.INSTANCE;
        RefundProcessPresenter presenter = this.this$0;
        switch (this.kind) {
            case 0:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows when the resumed input is a failure result, before the view is
                    // touched.
                    ResultKt.throwOnFailure(input);
                    presenter.view.setLoadingHidden(false);
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(input);
                    presenter.view.setLoadingHidden(false);
                    return unit;
                }
        }
    }
}
