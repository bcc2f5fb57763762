package app.forgotid;

import A0.E0_2;

import h5.k_2;

import t5.p_2;

/**
 * Coroutine block passed along with the captcha flow. Every variant ends by calling
 * setLoadingVisible(false) on the view model's fragment.
 */
public final class LoadCaptchaContinuation extends m5.g implements p_2 {

    // All variants run the same body
    public final int variant;

    public final ForgotIdStepThreeViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The three cases are identical. The variant only decides which value create copies.
        int variant = this.variant;
        k_2 unit = k_2.a;
        ForgotIdStepThreeViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(obj);
                viewModel.view.setLoadingVisible(false);
                return unit;
            }
            case 1: {
                l5.a_2 coroutineSingletons2 = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(obj);
                viewModel.view.setLoadingVisible(false);
                return unit;
            }
            default: {
                l5.a_2 coroutineSingletons3 = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(obj);
                viewModel.view.setLoadingVisible(false);
                return unit;
            }
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int variant = this.variant;
        G5.c_2 flowCollector = (G5.c_2) obj;
        k5.c_2 continuation = (k5.c_2) obj2;
        switch (variant) {
            case 0: {
                LoadCaptchaContinuation loadCaptchaContinuation = (LoadCaptchaContinuation) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                loadCaptchaContinuation.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadCaptchaContinuation loadCaptchaContinuation = (LoadCaptchaContinuation) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                loadCaptchaContinuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadCaptchaContinuation loadCaptchaContinuation = (LoadCaptchaContinuation) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                loadCaptchaContinuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    public LoadCaptchaContinuation(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel, k5.c_2 continuation, int i) {
        // Arity 2 matches the two arguments taken by e.
        super(2, continuation);
        this.variant = i;
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final k5.c_2 create(Object obj, k5.c_2 continuation) {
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
