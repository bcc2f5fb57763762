package app.login.observers;

import D5.q_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.imagecache.ReceiptHelper;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryData;
import com.nornetia.qram.core.domain.model.response.Captcha;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import h5.k_2;

import u5.i_2;

/**
 * Turns a LoginRepositoryData result carrying a Captcha into the fragment's captcha image. Errors
 * show a message, and subtypes that are not handled throw.
 */
public final class CaptchaCollector implements G5.c_2 {

  public final LoginViewModel viewModel;

  public CaptchaCollector(LoginViewModel viewModel) {

    this.viewModel = viewModel;
  }

  @Override
  public final Object a(Object value, k5.c_2 continuation) {

    LoginRepositoryData result = (LoginRepositoryData) value;

    if (result instanceof LoginRepositoryData.Success) {

      viewModel.view.setLoadingVisible(true);

      FragmentLogin view = viewModel.view;

      Captcha data = (Captcha) ((LoginRepositoryData.Success) result).getData();

      view.getClass();
      i_2.f(data, "data");

      LoginViewModel fragmentViewModel = view.getViewModel();

      FragmentLogin fragment = fragmentViewModel.view;
      // Decode failures, such as malformed Base64, end up in the catch below. They are shown as a
      // captcha error and the exception does not leave this method.
      try {

        // The captcha image arrives Base64-encoded
        byte[] bytes = Base64.decode(data.getImg(), 0);

        i_2.e(bytes, "decode(...)");

        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        i_2.e(bitmap, "decodeByteArray(...)");

        fragment.getClass();

        // The counter resets only after the image has decoded. A failed captcha leaves errorCount
        // unchanged.
        fragment.errorCount = 0;

        LoginViewModel captchaViewModel = fragment.getViewModel();
        captchaViewModel.getClass();
        captchaViewModel.mutableCaptchaImage.k(bitmap);
      } catch (Exception e) {

        String errorMessage = e.getLocalizedMessage();

        // getLocalizedMessage can return null, so the unknown_error string is used instead.
        if (errorMessage == null)
          errorMessage =
              ((ReceiptHelper) fragmentViewModel.utilityHelper).getString(R.string.unknown_error);

        fragment.showCaptchaError(errorMessage);
      }
    } else if (result instanceof LoginRepositoryData.Error) {

      viewModel.view.setLoadingVisible(true);

      viewModel.view.showCaptchaError(((LoginRepositoryData.Error) result).getMsg());
    } else {

      if (!(result instanceof LoginRepositoryData.ForceLogout))
        throw new q_2();

      viewModel.view.setLoadingVisible(true);

      viewModel.view.showGenericError();
    }

    return k_2.a;
  }
}
