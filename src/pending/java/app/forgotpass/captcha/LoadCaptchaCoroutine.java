package app.forgotpass.captcha;

import h5.k_2;

import t5.p_2;

/**
 * A two-argument suspend block in three kinds that all do the same work: set the loading state to
 * false and return unit. loadCaptcha creates kind 2.
 */
public final class LoadCaptchaCoroutine extends m5.g implements p_2 {
    public final int kind;
    public final ForgotPassCaptchaViewModel this$0;

    public LoadCaptchaCoroutine(ForgotPassCaptchaViewModel forgotPassCaptchaViewModel, k5.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = forgotPassCaptchaViewModel;
    }

    /**
     * A copy keeps the original kind, so a re-created block behaves like the one it came from. The
     * first argument is not stored.
     */
    @Override
    public final k5.c_2 create(Object obj, k5.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new LoadCaptchaCoroutine(this.this$0, continuation, 0);
            case 1:
                return new LoadCaptchaCoroutine(this.this$0, continuation, 1);
            default:
                return new LoadCaptchaCoroutine(this.this$0, continuation, 2);
        }
    }

    @Override
    public final Object e(Object obj, Object continuationObj) {
        int kind = this.kind;
        G5.c_2 flowCollector = (G5.c_2) obj;
        k5.c_2 continuation = (k5.c_2) continuationObj;
        switch (kind) {
            case 0: {
                LoadCaptchaCoroutine loadCaptchaCoroutine = (LoadCaptchaCoroutine) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                loadCaptchaCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadCaptchaCoroutine loadCaptchaCoroutine = (LoadCaptchaCoroutine) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                loadCaptchaCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadCaptchaCoroutine loadCaptchaCoroutine = (LoadCaptchaCoroutine) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                loadCaptchaCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * No kind ever returns COROUTINE_SUSPENDED, so callers always get unit back synchronously.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        k_2 unit = k_2.a;
        ForgotPassCaptchaViewModel forgotPassCaptchaViewModel = this.this$0;
        switch (kind) {
            case 0: {
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                forgotPassCaptchaViewModel.fragment.setLoadingVisible(false);
                return unit;
            }
            case 1: {
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                forgotPassCaptchaViewModel.fragment.setLoadingVisible(false);
                return unit;
            }
            default: {
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                forgotPassCaptchaViewModel.fragment.setLoadingVisible(false);
                return unit;
            }
        }
    }
}
