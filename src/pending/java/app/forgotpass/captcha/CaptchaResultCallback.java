package app.forgotpass.captcha;

import app.ui.binding.EditorCardBinding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import h5.k_2;

import i0.A_2;
import i0.F_2;

import java.util.HashMap;

import t5.l_2;

import u5.i_2;

/**
 * One class serves two one-argument callbacks, picked by kind. Kind 0 expects a Bitmap and any
 * other kind expects a String, so the caller must match kind to the value it passes.
 */
public final class CaptchaResultCallback implements l_2 {
    public final int kind;
    public final ForgotPassCaptchaFragment fragment;

    public CaptchaResultCallback(ForgotPassCaptchaFragment forgotPassCaptchaFragment, int kind) {
        this.kind = kind;
        this.fragment = forgotPassCaptchaFragment;
    }

    // Kind 0 shows the decoded captcha image, any other kind navigates on with the passed e-mail.
    @Override
    public final Object invoke(Object obj) {
        F_2 NavigateSafe;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap is ignored, so the image view keeps whatever it showed before.
                if (bitmap != null) {
                    ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.fragment;
                    ForgotPassCaptchaViewModel viewModel = forgotPassCaptchaFragment.getViewModel();
                    ImageView icon = ((EditorCardBinding) forgotPassCaptchaFragment.getBinding()).icon;
                    i_2.e(icon, "captcha");
                    viewModel.getClass();
                    viewModel.viewHelper.loadBitmap(icon, bitmap);
                    break;
                }
                break;
            default:
                String str = (String) obj;
                i_2.f(str, "it");
                HashMap hashMap = new HashMap();
                hashMap.put("passedEmail", str);
                NavigateSafe = P1.e_2.g(this.fragment);
                A_2 destination = NavigateSafe.g();
                // Navigation happens only when there is a current destination and its lookup for
                // this action id returns non-null. Otherwise the call does nothing instead of
                // navigating from the wrong screen.
                if (destination != null && destination.g(R.id.action_forgotPassCaptcha_to_forgotPassSuccess) != null) {
                    Bundle bundle = new Bundle();
                    // The key was put just above, so the e-mail always reaches the bundle.
                    if (hashMap.containsKey("passedEmail")) {
                        bundle.putString("passedEmail", (String) hashMap.get("passedEmail"));
                    }
                    NavigateSafe.l(R.id.action_forgotPassCaptcha_to_forgotPassSuccess, bundle, null);
                    break;
                }
                break;
        }
        return k_2.a;
    }
}
