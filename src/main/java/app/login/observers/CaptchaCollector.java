/*
 * Collects captcha load results for the login fragment. On success it decodes the Base64 image
 * into a Bitmap, resets the fragment's error counter and posts the bitmap to the view model's
 * captcha LiveData. Error and forced-logout results hide the loading indicator and show a captcha
 * or generic error instead. Failures while decoding are caught and shown as a captcha error, using
 * a localized unknown-error string when the exception carries no message.
 */
package app.login.observers;

import kotlin.NoWhenBranchMatchedException;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.imagecache.ReceiptHelper;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryData;
import com.nornetia.qram.core.domain.model.response.Captcha;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaCollector implements kotlinx.coroutines.flow.FlowCollector {

  public final LoginViewModel viewModel;

  public CaptchaCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {

    LoginRepositoryData result = (LoginRepositoryData) value;

    if (result instanceof LoginRepositoryData.Success) {

      viewModel.view.setLoadingHidden(true);

      FragmentLogin view = viewModel.view;

      Captcha data = (Captcha) ((LoginRepositoryData.Success) result).getData();

      view.getClass();
      Intrinsics.checkNotNullParameter(data, "data");

      LoginViewModel fragmentViewModel = view.getViewModel();

      FragmentLogin fragment = fragmentViewModel.view;
      // Base64.decode throws IllegalArgumentException on malformed input, which the catch below
      // turns into a captcha error message.
      try {

        // The captcha image arrives Base64-encoded
        byte[] bytes = Base64.decode(data.getImg(), 0);

        Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");

        // decodeByteArray returns null when the bytes are not a decodable image, so the null check
        // that follows throws and the same catch handles it.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(...)");

        fragment.getClass();

        // Resetting to zero re-arms the one-shot LoginStateCollector launch in
        // LoginCompleteCollector, which only fires while errorCount is below 1.
        fragment.errorCount = 0;

        LoginViewModel captchaViewModel = fragment.getViewModel();
        captchaViewModel.getClass();
        captchaViewModel.mutableCaptchaImage.setValue(bitmap);
      } catch (Exception e) {

        String errorMessage = e.getLocalizedMessage();

        if (errorMessage == null)
          errorMessage =
              ((ReceiptHelper) fragmentViewModel.utilityHelper).getString(R.string.unknown_error);

        fragment.showCaptchaError(errorMessage);
      }
    } else if (result instanceof LoginRepositoryData.Error) {

      viewModel.view.setLoadingHidden(true);

      viewModel.view.showCaptchaError(((LoginRepositoryData.Error) result).getMsg());
    } else {

      // Any other LoginRepositoryData subtype throws, so a new variant must get its own branch
      // here.
      if (!(result instanceof LoginRepositoryData.ForceLogout))
        throw new NoWhenBranchMatchedException();

      viewModel.view.setLoadingHidden(true);

      viewModel.view.showGenericError();
    }

    return Unit.INSTANCE;
  }
}
