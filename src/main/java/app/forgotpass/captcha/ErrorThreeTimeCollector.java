/*
 * Handles each result of the captcha check, for the view model and user id it was built with.
 * Success resets the fragment's errorShownCount, hides the keyboard and navigates on through
 * CaptchaResultCallback. Error shows its message. ErrorLoginThreeTime writes its message into the
 * inline error text and, once per run of failures, starts a ForgotPassCaptchaLoader of kind 4.
 * ForceLogout sends the user to login, and any other result type throws
 * NoWhenBranchMatchedException.
 */
package app.forgotpass.captcha;

import app.ui.binding.EditorCardBinding;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import core.event.ConsumableEvent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorThreeTimeCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ForgotPassCaptchaViewModel $this_loginCaptcha;
    /**
     * Kept from construction and handed on unchanged when the check succeeds.
     */
    public final String $userId;

    public ErrorThreeTimeCollector(ForgotPassCaptchaViewModel forgotPassCaptchaViewModel, String str) {
        this.$this_loginCaptcha = forgotPassCaptchaViewModel;
        this.$userId = str;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        String msg;
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData = (LoginRepositoryErrorThreeTimeVoidData) obj;
        // Every branch first calls setLoadingHidden(true) and only then does its own work.
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.$this_loginCaptcha.fragment;
        if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            forgotPassCaptchaFragment.setLoadingHidden(true);
            forgotPassCaptchaFragment.getClass();
            // Reset so that a later run of failures again triggers the one-time handling below.
            forgotPassCaptchaFragment.errorShownCount = 0;
            ForgotPassCaptchaViewModel viewModel = forgotPassCaptchaFragment.getViewModel();
            TextInputEditText textInputEditText = ((EditorCardBinding) forgotPassCaptchaFragment.getBinding()).input;
            Intrinsics.checkNotNullExpressionValue(textInputEditText, "etUserCaptcha");
            viewModel.getClass();
            // The keyboard is closed before the screen is left.
            viewModel.viewHelper.hideKeyboard(textInputEditText);
            // The user id is passed on to the OTP screen (as "passedEmail"), which carries the id on to the
            // next step.
            new CaptchaResultCallback(forgotPassCaptchaFragment, 1).invoke(this.$userId);
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            forgotPassCaptchaFragment.setLoadingHidden(true);
            forgotPassCaptchaFragment.showError(((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData).getMsg());
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
            forgotPassCaptchaFragment.setLoadingHidden(true);
            LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime errorLoginThreeTime = (LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData;
            msg = errorLoginThreeTime.getMsg();
            forgotPassCaptchaFragment.getClass();
            // A null message throws NullPointerException here, before anything is shown.
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Only the first failure in a row triggers the extra handling.
            if (forgotPassCaptchaFragment.errorShownCount < 1) {
                // With the count at 0 the loader starts and the count becomes 1. A second failure
                // finds 1 and skips it, until a success or a freshly decoded captcha sets the
                // count back to 0.
                forgotPassCaptchaFragment.collectWhenStarted(Lifecycle.State.STARTED, new ForgotPassCaptchaLoader(forgotPassCaptchaFragment, null, 4));
                forgotPassCaptchaFragment.errorShownCount++;
            }
            ForgotPassCaptchaViewModel viewModel2 = forgotPassCaptchaFragment.getViewModel();
            TextView textView = ((EditorCardBinding) forgotPassCaptchaFragment.getBinding()).titleView;
            Intrinsics.checkNotNullExpressionValue(textView, "tvErrorEditText");
            viewModel2.getClass();
            // The message is shown on every such failure, whether or not the loader was started.
            viewModel2.viewHelper.setTextOrDefault(textView, msg);
        } else {
            if (!(loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout)) {
                throw new NoWhenBranchMatchedException();
            }
            forgotPassCaptchaFragment.setLoadingHidden(true);
            forgotPassCaptchaFragment.navigateToLogin();
        }
        return Unit.INSTANCE;
    }
}
