/*
 * Presenter for forgot-ID step three that loads the captcha image and exposes it and a message to
 * the fragment as LiveData. loadCaptcha asks loginUseCase for a captcha flow, shows the loading
 * indicator before collection starts, and passes each emitted result to CaptchaResultCollector,
 * which writes the decoded Bitmap into mutableCaptchaBitmap. The collectors and click handlers
 * reach the fragment through the view field.
 */
package app.forgotid;

import app.fragment.BasePresenter;

import app.request.AuthRequestFactory;

import app.imagecache.UtilityHelper;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import ui.binding.ViewHelper;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import kotlin.Unit;

public final class ForgotIdStepThreeViewModel extends BasePresenter {

    public final MutableLiveData<Bitmap> mutableCaptchaBitmap;

    /**
     * Same object as mutableCaptchaBitmap, so values set through that field are seen by observers
     * of this one.
     */
    public final MutableLiveData<Bitmap> captchaBitmap;

    public final MutableLiveData<String> messageLiveData;

    public final AuthRequestFactory loginUseCase;

    public final UtilityHelper utilityHelper;

    public final ViewHelper viewHelper;

    public final ForgotIdFragmentStepThree view;

    /**
     * Each argument must be non-null, or the check throws before any field is set.
     */
    public ForgotIdStepThreeViewModel(ForgotIdFragmentStepThree forgotIdFragmentStepThree, AuthRequestFactory authRequestFactory, UtilityHelper utilityHelper, ViewHelper viewHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgotIdFragmentStepThree, "mView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authRequestFactory, "loginUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        this.view = forgotIdFragmentStepThree;
        this.loginUseCase = authRequestFactory;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
        this.messageLiveData = new MutableLiveData();
        MutableLiveData<Bitmap> d_2 = new MutableLiveData();
        this.mutableCaptchaBitmap = d_2;
        this.captchaBitmap = d_2;
    }

    public final Object loadCaptcha(kotlin.coroutines.Continuation continuation) {
        AuthRequestFactory loginUseCase = this.loginUseCase;
        // The request is built first and passed straight into captchaFlow; nothing runs until the
        // flow is collected below.
        Flow captchaFlow = loginUseCase.captchaFlow(loginUseCase.buildCaptchaRequest());
        // Variant 1 calls setLoadingHidden(false) when collection starts, before the first result
        // arrives.
        LoadCaptchaContinuation loadCaptchaContinuation = new LoadCaptchaContinuation(this, null, 1);
        Object result = kotlinx.coroutines.flow.FlowKt.onStart(captchaFlow, loadCaptchaContinuation).collect(new CaptchaResultCollector(this), continuation);
        // If collection suspends, the suspension marker is returned so the caller's coroutine
        // resumes later; otherwise collection has finished and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
