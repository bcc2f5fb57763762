/*
 * Presenter for the captcha screen, holding the fragment, the auth request factory and the helpers
 * for views and strings. loadCaptcha requests a captcha through the factory and feeds each result
 * to CaptchaResultCollector, which posts the decoded bitmap back here. loadInit and
 * showNetworkError both start that same load. The on* handlers wrap CaptchaActionCallback with
 * kinds 1 to 4, and submitCaptcha checks the text before handing off to a ForgotPassCaptchaLoader.
 * Several methods write straight into the fragment's binding and its captchaText field.
 */
package app.forgotpass.captcha;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.FlowKt;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import app.request.AuthRequestFactory;

import app.imagecache.UtilityHelper;

import app.fragment.BasePresenter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ViewHelper;

public final class ForgotPassCaptchaViewModel extends BasePresenter {
    public final ForgotPassCaptchaFragment fragment;
    public final AuthRequestFactory loginUseCase;
    /**
     * Same object as navigationEvents, set in the constructor; the typed field and the raw one are
     * two names for one LiveData.
     */
    public final MutableLiveData<androidx.navigation.NavDirections> navigationEvent;
    /**
     * Same object as captchaBitmapData, which CaptchaResultCollector writes.
     */
    public final MutableLiveData<android.graphics.Bitmap> captchaBitmap;
    public final MutableLiveData<String> captchaInput;
    public final MutableLiveData captchaBitmapData;
    public final MutableLiveData navigationEvents;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    public ForgotPassCaptchaViewModel(ForgotPassCaptchaFragment forgotPassCaptchaFragment, AuthRequestFactory authRequestFactory, UtilityHelper utilityHelper, ViewHelper viewHelper) {
        Intrinsics.checkNotNullParameter(forgotPassCaptchaFragment, "mView");
        Intrinsics.checkNotNullParameter(authRequestFactory, "loginUseCase");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        this.fragment = forgotPassCaptchaFragment;
        this.loginUseCase = authRequestFactory;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
        this.captchaInput = new MutableLiveData();
        this.navigationEvents = new MutableLiveData();
        this.navigationEvent = this.navigationEvents;
        this.captchaBitmapData = new MutableLiveData();
        this.captchaBitmap = this.captchaBitmapData;
    }

    public final Object loadCaptcha(kotlin.coroutines.Continuation continuation) {
        AuthRequestFactory authRequestFactory = this.loginUseCase;
        // onStart runs LoadCaptchaCoroutine of kind 2 before the first result, showing the loading
        // indicator. CaptchaResultCollector hides it again on each handled result.
        Object collect = FlowKt.onStart(authRequestFactory.captchaFlow(authRequestFactory.buildCaptchaRequest()), new LoadCaptchaCoroutine(this, null, 2)).collect(new CaptchaResultCollector(this), continuation);
        // The suspended marker is passed up so that the caller's coroutine waits. Otherwise the
        // collection has finished and Unit is returned.
        return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    /** The first captcha of the screen. */
    public final Object loadInit(kotlin.coroutines.Continuation continuation) {
        return loadCaptcha(continuation);
    }

    /** After a repeated error, a fresh captcha replaces the one that was refused. */
    public final Object showNetworkError(kotlin.coroutines.Continuation continuation) {
        return loadCaptcha(continuation);
    }

    /**
     * Runs on every change of the captcha field: a text with a space is cleared, the clear icon
     * shows only while there is text, and the fragment keeps the latest text.
     */
    public final void handleInputState(final ForgotPassCaptchaFragment fragment, final String state) {
        // For example, " ab" contains a space, so captchaInput is set to "".
        if (state.contains(" ")) {
            captchaInput.setValue("");
        }
        // Visibility follows the text that was passed in, so an empty string hides the icon.
        fragment.getBinding().clearIcon.setVisibility(state.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        fragment.captchaText = state;
    }

    public final void showKeyboard(final android.widget.EditText editText) {
        viewHelper.showKeyboard(editText);
    }

    public final void disableTextSelection(final android.widget.EditText editText) {
        viewHelper.disableTextSelection(editText);
    }

    public final void setTextOrDefault(final android.widget.TextView textView, final String text) {
        viewHelper.setTextOrDefault(textView, text);
    }

    public final void onResend() {
        new CaptchaActionCallback(fragment, 1).invoke();
    }

    public final void onClearInput() {
        new CaptchaActionCallback(fragment, 2).invoke();
    }

    public final void onNavigationBackPress() {
        new CaptchaActionCallback(fragment, 3).invoke();
    }

    public final void onShowInfo() {
        // Kind 4 falls to the default branch, which dispatches the action to the invalid-captcha
        // destination.
        new CaptchaActionCallback(fragment, 4).invoke();
    }

    /**
     * A blank captcha shows the inline error; otherwise the keyboard is hidden and the access check
     * runs, after which the forgot-password request is sent with the captcha text.
     */
    public final void submitCaptcha(final String text) {
        // Whitespace-only text counts as blank: "  " trims to length 0.
        if (text == null || text.trim().length() == 0) {
            fragment.getBinding().clearIcon.setVisibility(android.view.View.GONE);
            viewHelper.showError(fragment.getBinding().titleView, fragment.getString(com.nornetia.qram.R.string.forgot_captcha_empty_error));
            return;
        }
        viewHelper.hideKeyboard(fragment.getBinding().input);
        // The text is stored on the fragment before the loader starts; ShowCaptchaCoroutine later
        // does its work only while captchaText is non-null.
        fragment.captchaText = text;
        fragment.collectWhenStarted(androidx.lifecycle.Lifecycle.State.STARTED, new ForgotPassCaptchaLoader(fragment, null, 2));
    }
}
