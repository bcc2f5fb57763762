package app.forgotid;

import F3.BasePresenter;

import M3.AuthRequestFactory;

import P4.UtilityHelper;

import android.graphics.Bitmap;

import androidx.lifecycle.D_2;

import ui.binding.ViewHelper;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import h5.k_2;

/**
 * Holds the captcha bitmap and message state for step three and runs the captcha request.
 */
public final class ForgotIdStepThreeViewModel extends BasePresenter {

    public final D_2<Bitmap> mutableCaptchaBitmap;

    public final D_2<Bitmap> captchaBitmap;

    public final D_2<String> messageLiveData;

    public final AuthRequestFactory loginUseCase;

    public final UtilityHelper utilityHelper;

    public final ViewHelper viewHelper;

    public final ForgotIdFragmentStepThree view;

    public ForgotIdStepThreeViewModel(ForgotIdFragmentStepThree forgotIdFragmentStepThree, AuthRequestFactory authRequestFactory, UtilityHelper utilityHelper, ViewHelper viewHelper) {
        u5.i_2.f(forgotIdFragmentStepThree, "mView");
        u5.i_2.f(authRequestFactory, "loginUseCase");
        u5.i_2.f(utilityHelper, "utilityHelper");
        u5.i_2.f(viewHelper, "viewHelper");
        this.view = forgotIdFragmentStepThree;
        this.loginUseCase = authRequestFactory;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
        this.messageLiveData = new D_2();
        D_2<Bitmap> d_2 = new D_2();
        this.mutableCaptchaBitmap = d_2;
        // Both fields point to the same object, so a bitmap posted to mutableCaptchaBitmap is seen
        // through captchaBitmap.
        this.captchaBitmap = d_2;
    }

    /**
     * Requests a captcha, wraps the flow with variant 1 of LoadCaptchaContinuation, and sends the
     * results to CaptchaResultCollector.
     */
    public final Object loadCaptcha(m5.g continuation) {
        AuthRequestFactory loginUseCase = this.loginUseCase;
        g1_2 captchaFlow = loginUseCase.getCaptcha(loginUseCase.buildCaptchaRequest());
        LoadCaptchaContinuation loadCaptchaContinuation = new LoadCaptchaContinuation(this, null, 1);
        Object result = new g1_2(loadCaptchaContinuation, captchaFlow).r(new CaptchaResultCollector(this), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; otherwise returns the unit
        // value.
        if (result == l5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return k_2.a;
    }
}
