package app.forgotpass.captcha;

import androidx.lifecycle.p_2;

import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import h5.k_2;

import t5.l_2;

/**
 * A one-shot suspend block with no input of its own. It only reads the fragment it was built with.
 */
public final class ShowCaptchaCoroutine extends m5.g implements l_2 {
    public final ForgotPassCaptchaFragment this$0;

    public ShowCaptchaCoroutine(ForgotPassCaptchaFragment forgotPassCaptchaFragment, k5.c_2 continuation) {
        super(1, continuation);
        this.this$0 = forgotPassCaptchaFragment;
    }

    @Override
    public final k5.c_2 create(k5.c_2 continuation) {
        return new ShowCaptchaCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowCaptchaCoroutine) create((k5.c_2) obj)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
        A0.E0_2.t(obj);
        k_2 unit = k_2.a;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.this$0;
        // When the fragment has no captchaText, nothing starts. Otherwise a loader of kind 5 is
        // collected with state STARTED.
        if (forgotPassCaptchaFragment.captchaText != null) {
            forgotPassCaptchaFragment.collectWhenStarted(p_2.STARTED, new ForgotPassCaptchaLoader(forgotPassCaptchaFragment, null, 5));
        }
        return unit;
    }
}
