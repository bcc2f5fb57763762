package app.home;

import A0.E0_2;

import h5.k_2;

import l5.a_2;

import m5.g;

import t5.p_2;

/**
 * Suspend lambda that calls setLoadingVisible(false) on the view model's fragment; both variants
 * run the same body.
 */
public final class HomeLoadingResetLambda extends g implements p_2 {
    public final int variant;
    public final HomeViewModel viewModel;

    @Override
    public final k5.c_2 create(Object value, k5.c_2 continuation) {
        switch (this.variant) {
            default: {
                return new HomeLoadingResetLambda(this.viewModel, continuation, 1);
            }
            case 0: 
        }
        return new HomeLoadingResetLambda(this.viewModel, continuation, 0);
    }

    @Override
    public final Object e(Object collectorArg, Object continuationArg) {
        G5.c_2 collector = (G5.c_2)collectorArg;
        k5.c_2 continuation = (k5.c_2)continuationArg;
        switch (this.variant) {
            default: {
                HomeLoadingResetLambda lambda = (HomeLoadingResetLambda)this.create(collector, continuation);
                k_2 unit = k_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 0: 
        }
        HomeLoadingResetLambda lambda = (HomeLoadingResetLambda)this.create(collector, continuation);
        k_2 unit = k_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            default: {
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                E0_2.t(result);
                // HomeStateCollector calls setLoadingVisible(true) on every emission, and this is
                // the call that sets it to false.
                this.viewModel.view.setLoadingVisible(false);
                return k_2.a;
            }
            case 0: 
        }
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        E0_2.t(result);
        this.viewModel.view.setLoadingVisible(false);
        return k_2.a;
    }

    public HomeLoadingResetLambda(HomeViewModel homeViewModel, k5.c_2 continuation, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
        super(2, continuation);
    }
}
