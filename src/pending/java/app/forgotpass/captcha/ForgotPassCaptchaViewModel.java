package app.forgotpass.captcha;

import androidx.lifecycle.D_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import app.request.AuthRequestFactory;

import app.imagecache.UtilityHelper;

import app.fragment.BasePresenter;

import h5.k_2;

import u5.i_2;

import ui.binding.ViewHelper;

/**
 * This holds the captcha screen state. navigationEvent and captchaBitmap are the same objects as
 * navigationEvents and captchaBitmapData, so both names see the same values.
 */
public final class ForgotPassCaptchaViewModel extends BasePresenter {
    public final ForgotPassCaptchaFragment fragment;
    public final AuthRequestFactory loginUseCase;
    public final D_2 navigationEvent;
    public final D_2 captchaBitmap;
    public final D_2 captchaInput;
    public final D_2 captchaBitmapData;
    public final D_2 navigationEvents;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    public ForgotPassCaptchaViewModel(ForgotPassCaptchaFragment forgotPassCaptchaFragment, AuthRequestFactory authRequestFactory, UtilityHelper utilityHelper, ViewHelper viewHelper) {
        i_2.f(forgotPassCaptchaFragment, "mView");
        i_2.f(authRequestFactory, "loginUseCase");
        i_2.f(utilityHelper, "utilityHelper");
        i_2.f(viewHelper, "viewHelper");
        this.fragment = forgotPassCaptchaFragment;
        this.loginUseCase = authRequestFactory;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
        this.captchaInput = new D_2();
        this.navigationEvents = new D_2();
        this.navigationEvent = this.navigationEvents;
        this.captchaBitmapData = new D_2();
        this.captchaBitmap = this.captchaBitmapData;
    }

    /**
     * This builds a captcha request, combines its flow with a kind-2 LoadCaptchaCoroutine, and
     * collects the results into CaptchaResultCollector. It returns COROUTINE_SUSPENDED while
     * collection is suspended and unit once collection has finished without suspending.
     */
    public final Object loadCaptcha(m5.g continuation) {
        AuthRequestFactory authRequestFactory = this.loginUseCase;
        Object collect = new g1_2(new LoadCaptchaCoroutine(this, null, 2), authRequestFactory.captchaFlow(authRequestFactory.buildCaptchaRequest())).r(new CaptchaResultCollector(this), continuation);
        return collect == l5.a_2.COROUTINE_SUSPENDED ? collect : k_2.a;
    }
}
