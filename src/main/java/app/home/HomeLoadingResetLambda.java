/*
 * HomeViewModel.fetchTransactions attaches this suspend lambda with FlowKt.onStart, so its body
 * runs once when collection of the transaction flow begins, before the first value reaches
 * HomeStateCollector. create makes a fresh instance bound to the given continuation. invoke builds
 * one through create and runs invokeSuspend on it directly, and since the body never suspends, the
 * caller gets Unit back at once.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that calls setLoadingHidden(false) on the view model's fragment; both variants
 * run the same body.
 */
public final class HomeLoadingResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final HomeViewModel viewModel;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Variant 0 copies to variant 0 and every other variant copies to variant 1, so the
        // variant carries into the new instance; the value argument, the flow collector, is not
        // kept.
        switch (this.variant) {
            default: {
                return new HomeLoadingResetLambda(this.viewModel, continuation, 1);
            }
            case 0: 
        }
        return new HomeLoadingResetLambda(this.viewModel, continuation, 0);
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        FlowCollector collector = (FlowCollector)collectorArg;
        Continuation continuation = (Continuation)continuationArg;
        switch (this.variant) {
            default: {
                // The body runs on the fresh copy rather than on this instance, so one lambda
                // object can start any number of collections.
                HomeLoadingResetLambda lambda = (HomeLoadingResetLambda)this.create(collector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 0: 
        }
        HomeLoadingResetLambda lambda = (HomeLoadingResetLambda)this.create(collector, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the lambda is resumed with a failed Result, this rethrows its exception
                // before the view is touched.
                ResultKt.throwOnFailure(result);
                // HomeStateCollector calls setLoadingHidden(true) on every emission, and this is
                // the call that sets it to false.
                this.viewModel.view.setLoadingHidden(false);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.view.setLoadingHidden(false);
        return Unit.INSTANCE;
    }

    public HomeLoadingResetLambda(HomeViewModel homeViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.variant = variant;
    }
}
