/*
 * Holds the step-four fragment and the collaborators the flow handlers and callbacks reach through
 * it, together with LiveData pairs. Each of loading, error and navigation is the same object as
 * its mutable partner, assigned once in the constructor. mutablePin has no read-only partner.
 * setPin is the one mutator that the pin-pad actions and login result handlers call, to replace or
 * clear the pin.
 */
package forgotid.stepfour;

import app.fragment.BasePresenter;

import androidx.lifecycle.MutableLiveData;

import app.imagecache.UtilityHelper;

import app.request.AuthRequestFactory;

import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;

import timer.ForgotIdStepFourRepository;

import ui.binding.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotIdStepFourViewModel extends BasePresenter {
   /**
    * The collectors and the loading lambda reach the fragment through this field, as
    * viewModel.view.
    */
   public final ForgotIdFragmentStepFour view;
   public final AuthRequestFactory loginUseCase;
   public final UtilityHelper utilityHelper;
   public final ViewHelper viewHelper;
   public final ForgotIdStepFourRepository timerHelper;
   public final MutableLiveData mutableLoading;
   public final MutableLiveData loading;
   public final MutableLiveData mutableError;
   public final MutableLiveData error;
   public final MutableLiveData mutableNavigation;
   public final MutableLiveData navigation;
   public final MutableLiveData mutablePin;

   public ForgotIdStepFourViewModel(ForgotIdFragmentStepFour mView, AuthRequestFactory loginUseCase, UtilityHelper utilityHelper, ViewHelper viewHelper, ForgotIdStepFourRepository timerHelper) {
      super();
      // Every collaborator is null-checked before any field is set, so a null argument fails
      // construction.
      Intrinsics.checkNotNullParameter(mView, "mView");
      Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
      Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
      Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
      Intrinsics.checkNotNullParameter(timerHelper, "timerHelper");
      this.view = mView;
      this.loginUseCase = loginUseCase;
      this.utilityHelper = utilityHelper;
      this.viewHelper = viewHelper;
      this.timerHelper = timerHelper;
      this.mutableLoading = new MutableLiveData();
      this.loading = this.mutableLoading;
      this.mutableError = new MutableLiveData();
      this.error = this.mutableError;
      this.mutableNavigation = new MutableLiveData();
      this.navigation = this.mutableNavigation;
      this.mutablePin = new MutableLiveData();
   }

   public final void setPin(String pin) {
      Intrinsics.checkNotNullParameter(pin, "pin");
      // setValue notifies active observers synchronously and must run on the main thread. The
      // other classes pass an empty string to clear the pin.
      this.mutablePin.setValue(pin);
   }
}
