/*
 * Collects the results of a captcha request and applies them to the step-three fragment. On
 * success it hides the loading indicator, decodes the Base64 payload into a Bitmap, publishes it
 * through the view model's mutableCaptchaBitmap and resets the fragment's errorCount; on error it
 * shows the message, and on forced logout it returns to login.
 * ForgotIdStepThreeViewModel.loadCaptcha creates one of these for each collection.
 */
package app.forgotid;

import kotlin.NoWhenBranchMatchedException;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.nornetia.qram.core.domain.model.LoginRepositoryData;
import com.nornetia.qram.core.domain.model.response.Captcha;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import kotlin.Unit;

public final class CaptchaResultCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final ForgotIdStepThreeViewModel viewModel;

    public CaptchaResultCollector(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel) {
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The flow must emit LoginRepositoryData; any other object fails this cast.
        LoginRepositoryData loginRepositoryData2 = (LoginRepositoryData) obj;
        boolean z = loginRepositoryData2 instanceof LoginRepositoryData.Success;
        ForgotIdStepThreeViewModel forgotIdStepThreeViewModel = this.viewModel;
        if (z) {
            forgotIdStepThreeViewModel.view.setLoadingHidden(true);
            ForgotIdFragmentStepThree fragment = forgotIdStepThreeViewModel.view;
            Captcha captcha = (Captcha) ((LoginRepositoryData.Success) loginRepositoryData2).getData();
            // Decoding and publishing go through the fragment's getCaptchaViewModel() and that
            // presenter's view, not through this.viewModel directly.
            ForgotIdStepThreeViewModel presenter = fragment.getCaptchaViewModel();
            ForgotIdFragmentStepThree presenterView = presenter.view;
            try {
                // The captcha image arrives as Base64-encoded bytes
                byte[] bytes = Base64.decode(captcha.getImg(), 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
                // BitmapFactory returns null for bytes that are not an image; the null check then
                // throws, and the catch shows a captcha error.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(...)");
                // A fresh captcha clears errorCount, which ThreeTimeErrorCollector checks to start
                // its extra coroutine only once until the count is reset.
                presenterView.errorCount = 0;
                ForgotIdStepThreeViewModel bitmapOwner = presenterView.getCaptchaViewModel();
                bitmapOwner.mutableCaptchaBitmap.setValue(bitmap);
            } catch (Exception e) {
                // An exception without a message falls back to a string resource from
                // utilityHelper.
                String localizedMessage = e.getLocalizedMessage();
                presenterView.showCaptchaError(localizedMessage == null ? presenter.utilityHelper.getString(2131951731) : localizedMessage);
            }
        } else if (loginRepositoryData2 instanceof LoginRepositoryData.Error) {
            forgotIdStepThreeViewModel.view.setLoadingHidden(true);
            forgotIdStepThreeViewModel.view.showCaptchaError(((LoginRepositoryData.Error) loginRepositoryData2).getMsg());
        } else if (loginRepositoryData2 instanceof LoginRepositoryData.ForceLogout) {
            forgotIdStepThreeViewModel.view.setLoadingHidden(true);
            forgotIdStepThreeViewModel.view.navigateToLogin();
        } else {
            // Reached only for a LoginRepositoryData subtype other than the three handled here.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
