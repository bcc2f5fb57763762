/*
 * Turns a result handed to invoke into a screen update, chosen by the kind fixed at construction.
 * Kind 0 takes a Bitmap and loads it into the binding's icon view through the view model's
 * ViewHelper. Any other kind takes a user-id string and navigates to the success destination,
 * passing it under the key "passedEmail". ErrorThreeTimeCollector uses kind 1 after a successful
 * captcha check.
 */
package app.forgotpass.captcha;

import app.ui.binding.EditorCardBinding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import kotlin.Unit;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaResultCallback implements Function1 {
    public final int kind;
    public final ForgotPassCaptchaFragment fragment;

    public CaptchaResultCallback(ForgotPassCaptchaFragment forgotPassCaptchaFragment, int kind) {
        this.kind = kind;
        this.fragment = forgotPassCaptchaFragment;
    }

    // Kind 0 shows the decoded captcha image, any other kind navigates on with the passed e-mail.
    @Override
    public final Object invoke(Object obj) {
        NavController NavigateSafe;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap is ignored, and the call still returns Unit.
                if (bitmap != null) {
                    ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.fragment;
                    ForgotPassCaptchaViewModel viewModel = forgotPassCaptchaFragment.getViewModel();
                    ImageView icon = ((EditorCardBinding) forgotPassCaptchaFragment.getBinding()).icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "captcha");
                    viewModel.getClass();
                    viewModel.viewHelper.loadBitmap(icon, bitmap);
                    break;
                }
                break;
            default:
                String str = (String) obj;
                // A null string throws here, before any navigation.
                Intrinsics.checkNotNullParameter(str, "it");
                HashMap hashMap = new HashMap();
                hashMap.put("passedEmail", str);
                NavigateSafe = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                NavDestination destination = NavigateSafe.getCurrentDestination();
                // Navigation happens only while the current destination still owns the success
                // action. A second result after the screen has already moved on therefore does
                // nothing, where navigate would throw for an unknown action.
                if (destination != null && destination.getAction(R.id.action_forgotPassCaptcha_to_forgotPassSuccess) != null) {
                    Bundle bundle = new Bundle();
                    // This key was just put, so the check always passes.
                    if (hashMap.containsKey("passedEmail")) {
                        bundle.putString("passedEmail", (String) hashMap.get("passedEmail"));
                    }
                    NavigateSafe.navigate(R.id.action_forgotPassCaptcha_to_forgotPassSuccess, bundle, null);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
