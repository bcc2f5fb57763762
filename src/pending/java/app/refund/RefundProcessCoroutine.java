package app.refund;

import A0.ResourceCompat;

import G5.FlowCollector;

import h5.Unit;

import k5.Continuation;

import l5.CoroutineSingletons;

import m5.SuspendLambda;

import t5.Function2;

/**
 * Two-argument suspend block over a FlowCollector; both kinds run the same body, which calls
 * setLoadingVisible(false).
 */
public final class RefundProcessCoroutine extends SuspendLambda implements Function2 {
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
    public final Object e(Object obj, Object obj2) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                {
                    RefundProcessCoroutine coroutine = (RefundProcessCoroutine) create(flowCollector, continuation);
                    Unit unit = Unit.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RefundProcessCoroutine coroutine = (RefundProcessCoroutine) create(flowCollector, continuation);
                    Unit unit = Unit.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Unit unit = Unit.a;
        RefundProcessPresenter presenter = this.this$0;
        switch (this.kind) {
            case 0:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows a failure carried by the resumed value before the view is touched.
                    ResourceCompat.throwOnFailure(input);
                    presenter.view.setLoadingVisible(false);
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResourceCompat.throwOnFailure(input);
                    presenter.view.setLoadingVisible(false);
                    return unit;
                }
        }
    }
}
