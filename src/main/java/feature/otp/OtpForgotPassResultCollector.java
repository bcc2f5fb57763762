/*
 * Collects results of the forgot-password OTP check and applies each one to the CustomOtpFragment
 * that the Flags object holds. Every branch first calls setLoadingHidden(true) and then handles
 * one result subtype. Success builds a ForgotPassHelper from the typed code and the email argument
 * and posts it as an event. An error either shows the message on the fragment or clears the code
 * and shows a snackbar. ForceLogout returns to login. A subtype with no branch throws
 * NoWhenBranchMatchedException, so a new subtype needs a branch here.
 */
package feature.otp;

import widget.AppSnackbar;

import app.ui.binding.FragmentOtpCustomBinding;

import com.nornetia.qram.core.domain.model.ForgotPassHelper;
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;

import core.event.ConsumableEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OtpForgotPassResultCollector implements FlowCollector {
    /**
     * The field is named viewModel but holds a Flags. Its fragment field is where every result is
     * shown.
     */
    public final Flags viewModel;

    public OtpForgotPassResultCollector(Flags flags) {
        this.viewModel = flags;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData = (LoginRepositoryErrorThreeTimeVoidData) obj;
        CustomOtpFragment customOtpFragment = this.viewModel.fragment;
        if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            customOtpFragment.setLoadingHidden(true);
            Flags viewModel = customOtpFragment.getViewModel();
            // The helper pairs the fragment's current otpCode with passedEmail, read from the
            // CustomOtpFragmentArgs that viewModelDelegate yields. A missing email argument throws
            // there, inside fromBundle.
            ForgotPassHelper forgotPassHelper = new ForgotPassHelper(customOtpFragment.otpCode, ((CustomOtpFragmentArgs) customOtpFragment.viewModelDelegate.getValue()).getPassedEmail());
            viewModel.getClass();
            // postValue hands the wrapped helper to the LiveData, which delivers it on the main
            // thread, so emit does not have to run there.
            viewModel.resultEvents.postValue(new ConsumableEvent(forgotPassHelper));
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
            customOtpFragment.setLoadingHidden(true);
            customOtpFragment.showError(((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData).getMsg());
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            customOtpFragment.setLoadingHidden(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData).getMsg();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
            // A plain error clears the typed code in the view model first, then shows the message
            // in a snackbar attached to the binding root. The ErrorLoginThreeTime branch above
            // does not clear the code; it hands the message to showError.
            customOtpFragment.getViewModel().setOtpCode("");
            AppSnackbar.make(((FragmentOtpCustomBinding) customOtpFragment.requireBinding()).root, msg).show();
        } else {
            // ForceLogout is the last known subtype, so anything else ends in the exception.
            if (!(loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            customOtpFragment.setLoadingHidden(true);
            customOtpFragment.navigateToLogin();
        }
        return Unit.INSTANCE;
    }
}
