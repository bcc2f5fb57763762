package app.login.observers;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.D_2;

import app.fragment.BasePresenter;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import h5.k_2;

import u5.i_2;

/**
 * Ties the login fragment to its use cases and holds the error and captcha image fields that the
 * collectors in this package write to.
 */
public final class LoginViewModel extends BasePresenter {

  public final FragmentLogin view;

  public final HomeRequestBuilder homeUseCase;

  public final AuthRequestFactory loginUseCase;

  public final UtilityHelper utilityHelper;

  public final ViewHelper viewHelper;

  public final D_2 captchaError;

  public final D_2 passwordError;

  public final D_2 usernameError;

  public final D_2 mutableCaptchaImage;

  public final D_2 captchaImage;

  public LoginViewModel(
      FragmentLogin mView,
      HomeRequestBuilder homeUseCase,
      AuthRequestFactory loginUseCase,
      UtilityHelper utilityHelper,
      ViewHelper viewHelper) {

    i_2.f(mView, "mView");
    i_2.f(homeUseCase, "homeUseCase");
    i_2.f(loginUseCase, "loginUseCase");
    i_2.f(utilityHelper, "utilityHelper");
    i_2.f(viewHelper, "viewHelper");

    view = mView;

    this.homeUseCase = homeUseCase;

    this.loginUseCase = loginUseCase;

    this.utilityHelper = utilityHelper;

    this.viewHelper = viewHelper;

    captchaError = new D_2();

    passwordError = new D_2();

    usernameError = new D_2();

    mutableCaptchaImage = new D_2();

    // Read-only view of the captcha image
    captchaImage = mutableCaptchaImage;
  }

  /**
   * Builds the access request and passes its flow, together with a LoginResetCoroutine created
   * with 0, to a wrapper. That wrapper's r call hands results to LoginResultHandler.
   */
  public final Object checkSession(m5.g continuation) {

    AuthRequestFactory loginUseCase = this.loginUseCase;

    g1_2 sessionFlow = loginUseCase.accessFlow(loginUseCase.buildAccessRequest());

    LoginResetCoroutine onStart = new LoginResetCoroutine(this, null, 0);

    Object result = new g1_2(onStart, sessionFlow).r(new LoginResultHandler(this), continuation);

    // When r reports COROUTINE_SUSPENDED, that marker must be returned unchanged. Only a call that
    // has finished returns k_2.a.
    if (result == l5.a_2.COROUTINE_SUSPENDED) {

      return result;
    }

    return k_2.a;
  }

  public final Drawable getDrawable(int mId) {

    return ((ReceiptHelper) this.utilityHelper).getDrawable(mId);
  }

  /**
   * Follows the same pattern as checkSession for the captcha flow. It uses LoginResetCoroutine
   * created with 3, and CaptchaCollector handles each result.
   */
  public final Object loadCaptcha(m5.g continuation) {

    AuthRequestFactory loginUseCase = this.loginUseCase;

    g1_2 captchaFlow = loginUseCase.captchaFlow(loginUseCase.buildCaptchaRequest());

    LoginResetCoroutine onStart = new LoginResetCoroutine(this, null, 3);

    Object result = new g1_2(onStart, captchaFlow).r(new CaptchaCollector(this), continuation);

    if (result == l5.a_2.COROUTINE_SUSPENDED) {

      return result;
    }

    return k_2.a;
  }

  /**
   * LoginCompleteCollector routes its captcha-field error text here.
   */
  public final void showError(TextView textView, String message) {

    i_2.f(textView, "textView");

    this.viewHelper.setTextOrDefault(textView, message);
  }
}
