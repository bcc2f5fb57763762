/*
 * A suspend lambda with no parameters besides its continuation, which VoidResultCollector launches
 * on success. When the fragment holds captcha text, it starts a ForgotPassCaptchaLoader of kind 5
 * while the fragment is at least STARTED. With no text it does nothing, and the body never
 * suspends.
 */
package app.forgotpass.captcha;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import kotlin.Unit;


public final class ShowCaptchaCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ForgotPassCaptchaFragment this$0;

    public ShowCaptchaCoroutine(ForgotPassCaptchaFragment forgotPassCaptchaFragment, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.this$0 = forgotPassCaptchaFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ShowCaptchaCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a new instance for the given continuation and runs it at once.
        return ((ShowCaptchaCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.this$0;
        // A null captchaText skips the loader; submitCaptcha sets the text before its own loader
        // runs.
        if (forgotPassCaptchaFragment.captchaText != null) {
            forgotPassCaptchaFragment.collectWhenStarted(Lifecycle.State.STARTED, new ForgotPassCaptchaLoader(forgotPassCaptchaFragment, null, 5));
        }
        return unit;
    }
}
