/*
 * Holds the login fragment's collaborators and the LiveData for field errors and the captcha
 * image, and runs two suspending flows: a session check and a captcha load. Each builds a request
 * through the AuthRequestFactory and attaches a LoginResetCoroutine as the onStart hook (variants
 * 0 and 3). It then collects results into a handler that calls back into the fragment. The
 * collectors in this package read the view and loginUseCase fields directly, so these fields are
 * the shared state.
 */
package app.login.observers;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.fragment.BasePresenter;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BasePresenter {

  public final FragmentLogin view;

  public final HomeRequestBuilder homeUseCase;

  public final AuthRequestFactory loginUseCase;

  public final UtilityHelper utilityHelper;

  public final ViewHelper viewHelper;

  public final MutableLiveData captchaError;

  public final MutableLiveData passwordError;

  public final MutableLiveData usernameError;

  public final MutableLiveData mutableCaptchaImage;

  /**
   * Same instance as mutableCaptchaImage, so bitmaps posted by CaptchaCollector reach observers of
   * this field.
   */
  public final MutableLiveData captchaImage;

  public LoginViewModel(
      FragmentLogin mView,
      HomeRequestBuilder homeUseCase,
      AuthRequestFactory loginUseCase,
      UtilityHelper utilityHelper,
      ViewHelper viewHelper) {

    // Every argument is checked before any field is assigned, so a null one throws and no view
    // model is built.
    Intrinsics.checkNotNullParameter(mView, "mView");
    Intrinsics.checkNotNullParameter(homeUseCase, "homeUseCase");
    Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
    Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
    Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");

    view = mView;

    this.homeUseCase = homeUseCase;

    this.loginUseCase = loginUseCase;

    this.utilityHelper = utilityHelper;

    this.viewHelper = viewHelper;

    captchaError = new MutableLiveData();

    passwordError = new MutableLiveData();

    usernameError = new MutableLiveData();

    mutableCaptchaImage = new MutableLiveData();

    // Read-only view of the captcha image
    captchaImage = mutableCaptchaImage;
  }

  public final Object checkSession(kotlin.coroutines.Continuation continuation) {

    AuthRequestFactory loginUseCase = this.loginUseCase;

    Flow sessionFlow = loginUseCase.accessFlow(loginUseCase.buildAccessRequest());

    LoginResetCoroutine onStart = new LoginResetCoroutine(this, null, 0);

    // The onStart hook runs before the first request result is emitted to LoginResultHandler.
    Object result = kotlinx.coroutines.flow.FlowKt.onStart(sessionFlow, onStart).collect(new LoginResultHandler(this), continuation);

    // collect returns COROUTINE_SUSPENDED when it suspends; passing it back lets the caller's
    // continuation resume later, otherwise the call finished at once and Unit is returned.
    if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {

      return result;
    }

    return Unit.INSTANCE;
  }

  public final Drawable getDrawable(int mId) {

    // The cast requires the injected UtilityHelper to be a ReceiptHelper; any other implementation
    // throws ClassCastException.
    return ((ReceiptHelper) this.utilityHelper).getDrawable(mId);
  }

  public final Object loadCaptcha(kotlin.coroutines.Continuation continuation) {

    AuthRequestFactory loginUseCase = this.loginUseCase;

    Flow captchaFlow = loginUseCase.captchaFlow(loginUseCase.buildCaptchaRequest());

    LoginResetCoroutine onStart = new LoginResetCoroutine(this, null, 3);

    Object result = kotlinx.coroutines.flow.FlowKt.onStart(captchaFlow, onStart).collect(new CaptchaCollector(this), continuation);

    if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {

      return result;
    }

    return Unit.INSTANCE;
  }

  public final void showError(TextView textView, String message) {

    // Only textView is checked; message is passed through to setTextOrDefault unchecked.
    Intrinsics.checkNotNullParameter(textView, "textView");

    this.viewHelper.setTextOrDefault(textView, message);
  }
}
