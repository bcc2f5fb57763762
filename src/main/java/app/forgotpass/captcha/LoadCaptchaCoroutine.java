/*
 * A suspend lambda taking a flow collector, whose every kind does the same thing: it shows the
 * loading indicator by calling setLoadingHidden(false) on the view model's fragment. loadCaptcha
 * passes kind 2 to the flow's onStart, so it runs once before the captcha request emits. create
 * copies the view model and kind into a new instance bound to the given continuation, and invoke
 * makes such an instance and runs its body at once. The body has no suspension point, so invoke
 * always returns Unit.
 */
package app.forgotpass.captcha;

import kotlin.Unit;


public final class LoadCaptchaCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the switch branch; kinds 0, 1 and any other value act alike.
     */
    public final int kind;
    public final ForgotPassCaptchaViewModel this$0;

    public LoadCaptchaCoroutine(ForgotPassCaptchaViewModel forgotPassCaptchaViewModel, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = forgotPassCaptchaViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call makes a fresh instance, so repeated invocations share no coroutine state.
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
    public final Object invoke(Object obj, Object continuationObj) {
        int kind = this.kind;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationObj;
        switch (kind) {
            case 0: {
                // The collector argument is passed to create but not kept, since this lambda never
                // uses it.
                LoadCaptchaCoroutine loadCaptchaCoroutine = (LoadCaptchaCoroutine) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadCaptchaCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoadCaptchaCoroutine loadCaptchaCoroutine = (LoadCaptchaCoroutine) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadCaptchaCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadCaptchaCoroutine loadCaptchaCoroutine = (LoadCaptchaCoroutine) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                loadCaptchaCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ForgotPassCaptchaViewModel forgotPassCaptchaViewModel = this.this$0;
        switch (kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before the indicator is
                // touched.
                kotlin.ResultKt.throwOnFailure(obj);
                forgotPassCaptchaViewModel.fragment.setLoadingHidden(false);
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                forgotPassCaptchaViewModel.fragment.setLoadingHidden(false);
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                forgotPassCaptchaViewModel.fragment.setLoadingHidden(false);
                return unit;
            }
        }
    }
}
