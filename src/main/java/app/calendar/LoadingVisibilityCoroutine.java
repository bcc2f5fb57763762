/*
 * Gives a flow's start hook a suspend block bound to a presenter. Each invoke makes a fresh copy
 * carrying the caller's continuation and runs it straight through without suspending. The loading
 * dialog is therefore hidden before the flow's first emission reaches HomeDataCollector.
 */
package app.calendar;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend block run with a flow collector. Both variants behave the same: they only call
 * setLoadingHidden(true) on the presenter's view.
 */
public final class LoadingVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept so that create copies the block with the same variant.
     */
    public final int variant;
    public final HomePresenter presenter;

    public LoadingVisibilityCoroutine(HomePresenter homePresenter, Continuation continuation, int variant) {
        // Arity 2 matches the collector and continuation that invoke receives.
        super(2, continuation);
        this.variant = variant;
        this.presenter = homePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new LoadingVisibilityCoroutine(this.presenter, continuation, 0);
            default:
                return new LoadingVisibilityCoroutine(this.presenter, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A new instance is built on every invoke, so the stored instance acts only as a
                // template and the copy carries the caller's continuation.
                LoadingVisibilityCoroutine loadingVisibilityCoroutine = (LoadingVisibilityCoroutine) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped and Unit is returned. This is correct
                // because the body never suspends.
                loadingVisibilityCoroutine.invokeSuspend(unit);
                return unit;
            default:
                LoadingVisibilityCoroutine loadingVisibilityCoroutine2 = (LoadingVisibilityCoroutine) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                loadingVisibilityCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        final HomePresenter homePresenter = this.presenter;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown before the view is touched.
                ResultKt.throwOnFailure(result);
                homePresenter.view.setLoadingHidden(true);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                homePresenter.view.setLoadingHidden(true);
                return unit;
        }
    }
}
