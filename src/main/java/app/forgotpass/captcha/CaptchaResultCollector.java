/*
 * Handles each result of the captcha-load flow for the view model it was built with. Each of the
 * three handled results first hides the loading indicator. Success decodes the Base64 image into a
 * Bitmap, resets the fragment's errorShownCount and posts the bitmap to captchaBitmapData. Error
 * shows its message, ForceLogout sends the user to login, and any other result type throws
 * NoWhenBranchMatchedException. Decoding failures are caught and shown as an error instead of
 * ending the collection.
 */
package app.forgotpass.captcha;

import app.imagecache.ReceiptHelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryData;
import com.nornetia.qram.core.domain.model.response.Captcha;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class CaptchaResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ForgotPassCaptchaViewModel this$0;

    public CaptchaResultCollector(ForgotPassCaptchaViewModel forgotPassCaptchaViewModel) {
        this.this$0 = forgotPassCaptchaViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ForgotPassCaptchaViewModel forgotPassCaptchaViewModel = this.this$0;
        LoginRepositoryData loginRepositoryData = (LoginRepositoryData) obj;
        boolean isSuccess = loginRepositoryData instanceof LoginRepositoryData.Success;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = forgotPassCaptchaViewModel.fragment;
        if (isSuccess) {
            forgotPassCaptchaViewModel.fragment.setLoadingHidden(true);
            Captcha captcha = (Captcha) ((LoginRepositoryData.Success) loginRepositoryData).getData();
            forgotPassCaptchaFragment.getClass();
            Intrinsics.checkNotNullParameter(captcha, "data");
            ForgotPassCaptchaViewModel viewModel = forgotPassCaptchaFragment.getViewModel();
            // From here on the fragment is the one held by its own view model, and the catch block
            // below reports errors to it.
            forgotPassCaptchaFragment = viewModel.fragment;
            // The captcha image arrives as Base64-encoded bytes.
            try {
                // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which
                // the catch turns into an error message.
                byte[] decode = Base64.decode(captcha.getImg(), 0);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                // decodeByteArray returns null for bytes that are not an image. This check then
                // throws NullPointerException, which is also caught below.
                Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
                forgotPassCaptchaFragment.getClass();
                // A fresh captcha resets the count, so the next repeated-error result can again
                // trigger the one-time handling in ErrorThreeTimeCollector.
                forgotPassCaptchaFragment.errorShownCount = 0;
                ForgotPassCaptchaViewModel viewModel2 = forgotPassCaptchaFragment.getViewModel();
                viewModel2.getClass();
                // setValue must run on the main thread. Observers of captchaBitmap, the same
                // object, receive the new image.
                viewModel2.captchaBitmapData.setValue(decodeByteArray);
            } catch (Exception e) {
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    // When the exception carries no message, the generic unknown-error string is
                    // shown instead.
                    localizedMessage = ((ReceiptHelper) viewModel.utilityHelper).getString2(R.string.error_unknown);
                }
                forgotPassCaptchaFragment.showError(localizedMessage);
            }
        } else if (loginRepositoryData instanceof LoginRepositoryData.Error) {
            forgotPassCaptchaViewModel.fragment.setLoadingHidden(true);
            forgotPassCaptchaViewModel.fragment.showError(((LoginRepositoryData.Error) loginRepositoryData).getMsg());
        } else {
            if (!(loginRepositoryData instanceof LoginRepositoryData.ForceLogout)) {
                throw new NoWhenBranchMatchedException();
            }
            forgotPassCaptchaViewModel.fragment.setLoadingHidden(true);
            forgotPassCaptchaViewModel.fragment.navigateToLogin();
        }
        return Unit.INSTANCE;
    }
}
