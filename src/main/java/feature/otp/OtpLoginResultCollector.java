/*
 * Collects the result of the login request made from the OTP screen and applies it to the fragment
 * that the Flags object holds. On success the view model's countdown is stopped and a new
 * five-minute one is started on the view model's timer repository. Errors go to a snackbar, after
 * the code is cleared, or to the fragment's error display. ForceLogout returns to the login
 * screen.
 */
package feature.otp;

import app.security.ResultHandler;

import widget.AppSnackbar;

import app.ui.binding.FragmentOtpCustomBinding;

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;

import handlers.TimerTickHandler;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timer.ForgotIdCountDownTimer;
import timer.ForgotIdStepFourRepository;

/**
 * Handles login results for the fragment held by the view model. Every branch calls
 * setLoadingHidden(true) first. An unknown result subtype throws NoWhenBranchMatchedException, so
 * a new subtype needs its own branch here.
 */
public final class OtpLoginResultCollector implements FlowCollector {
    /**
     * The Flags instance, whose fragment field is the screen every branch updates.
     */
    public final Flags viewModel;

    /**
     * Only the Flags is kept, and the string argument is not stored.
     */
    public OtpLoginResultCollector(Flags flags, String str) {
        this.viewModel = flags;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData = (LoginRepositoryErrorThreeTimeVoidData) obj;
        CustomOtpFragment customOtpFragment = this.viewModel.fragment;
        if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            customOtpFragment.setLoadingHidden(true);
            // The running timer is cancelled before the field is overwritten below. Otherwise the
            // old countdown would keep ticking with no reference left to stop it.
            customOtpFragment.getViewModel().timerRepository.cancel();
            // Restart the five-minute countdown
            Flags viewModel = customOtpFragment.getViewModel();
            ForgotIdStepFourRepository timerRepository = viewModel.timerRepository;
            // The tick and finish callbacks are both built around the same view model, with case
            // ids 9 and 15.
            TimerTickHandler tickHandler = new TimerTickHandler(viewModel, 9);
            ResultHandler resultHandler = new ResultHandler(viewModel, 15);
            // 300 * 1000L is 300000 ms, or five minutes, and the long suffix keeps the product in
            // long arithmetic. The value that start returns is stored as the repository's current
            // timer.
            timerRepository.timer = new ForgotIdCountDownTimer(300 * 1000L, tickHandler, resultHandler).start();
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            customOtpFragment.setLoadingHidden(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData).getMsg();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
            // The typed code is cleared before the snackbar appears, so the user starts the entry
            // again.
            customOtpFragment.getViewModel().setOtpCode("");
            AppSnackbar.make(((FragmentOtpCustomBinding) customOtpFragment.requireBinding()).root, msg).show();
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
            customOtpFragment.setLoadingHidden(true);
            customOtpFragment.navigateToLogin();
        } else {
            // ErrorLoginThreeTime is the last subtype handled. Its message goes to the fragment's
            // showError and not to a snackbar.
            if (!(loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            customOtpFragment.setLoadingHidden(true);
            customOtpFragment.showError(((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData).getMsg());
        }
        return Unit.INSTANCE;
    }
}
