package app.coroutine;

import core.DispatcherProvider;

import android.content.ComponentCallbacks;

import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;
import com.nornetia.qram.feature.forgotid.ForgotIdFragment;
import com.nornetia.qram.feature.forgotid.intro.ForgotIdIntroFragment;
import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;
import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;
import com.nornetia.qram.feature.forgotpass.intro.ForgotPassIntroFragment;
import com.nornetia.qram.feature.history.HistoryFragment;
import com.nornetia.qram.feature.home.HomeFragment;
import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;
import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;
import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess;
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;
import com.nornetia.qram.feature.splash.SplashActivity;
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;
import com.nornetia.qram.util.firebase.PermataFirebaseMessage;

import app.di.modules.ModuleArgument;
import app.qrpay.GenerateQrDynamicPresenter;
import app.qrpay.QrDynamicFragmentAction;
import app.qrpay.ui.NotificationFragmentProvider;
import app.qrpay.ui.QrPayNotificationPresenter;
import app.qrpay.ui.TransactionListAdapter;
import app.refund.RefundProcessFactory;
import app.refund.RefundProcessPresenter;
import app.refund.success.RefundSuccessPresenter;
import app.refund.success.RefundSuccessProvider;
import app.capture.TransactionDetailPresenter;
import app.capture.TransactionDetailSupplier;
import app.changepassword.ChangePassOldCallback;
import app.changepassword.ChangePassOldViewModel;
import app.changepass.fourthstep.ChangePassDonePresenter;
import app.changepass.fourthstep.ChangePassDoneStarter;
import F4.ApprovalFirstStepAction;
import F4.ApprovalFirstStepViewModel;
import telviro.ApprovalSecondStepViewModel;
import telviro.SecondStepSupplier;
import coroutine.newpassword.NavigationAction;
import coroutine.newpassword.ProfileViewModel;
import app.forgotid.StepThreeClickHandler;
import app.forgotid.ForgotIdStepThreeViewModel;
import app.forgotpass.captcha.CaptchaActionCallback;
import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import forgotid.stepfour.PinPadAction;
import forgotid.stepfour.ForgotIdStepFourViewModel;
import forgotid.steptwo.flow.KeypadAction;
import forgotid.steptwo.flow.ForgotIdStepTwoViewModel;
import forgotidform.CompactViewModel;
import forgotidform.ForgotIdAction;
import forgotidintro.ForgotIdIntroAction;
import forgotidintro.ForgotIdIntroViewModel;
import forgotpassintro.ForgotPassIntroAction;
import forgotpassintro.ForgotPassIntroViewModel;
import history.HistoryAction;
import app.history.HistoryViewModel;
import qualifiers.DefaultQualifier;
import refresh.RefreshTimeFragment;
import refresh.LoginFormViewModel;
import talroro.RefreshFragment;
import talroro.RefreshAction;
import talroro.RefreshPresenter;
import talroro.TransactionListPresenter;
import app.home.presenter.HomeFragmentAction;
import app.home.presenter.HomePresenter;
import app.home.presenter.HomeTransactionAdapter;
import home.ui.QrStaticFragment;
import home.ui.QrStaticPresenter;
import splash.SplashParameters;
import splash.SplashViewModel;

import jvmruntime.AbstractLambda;
import jvmruntime.ClassRef;
import functions.Callback;

/**
 * One no-argument callback type shared by many screens. `kind` decides which component class and
 * argument class are cast, and which class is requested. Each instance therefore serves exactly
 * one pairing.
 */
public final class ViewModelLambda extends AbstractLambda
        implements Callback {
    /**
     * Values 0 to 28 each select a fixed component/argument/result triple. Any other value goes to
     * the default branch.
     */
    public final int kind;
    /**
     * The component is only cast inside invoke. Pairing a kind with the wrong component type fails
     * with ClassCastException when invoked, not when constructed.
     */
    public final ComponentCallbacks component;
    public final Object argument;

    public ViewModelLambda(final ComponentCallbacks componentCallbacks, final Object o, final int kind) {
        // Arity 0 matches invoke() taking no parameters.
        super(0);
        this.kind = kind;
        this.component = componentCallbacks;
        this.argument = o;
    }

    @Override
    public final Object invoke() {
        // The default branch catches every kind not listed below, not one specific number. An
        // unexpected kind with a LoginActivity component resolves a DispatcherProvider. With any
        // other component it throws ClassCastException.
        switch (this.kind) {
            default:
                final LoginActivity loginActivity = (LoginActivity) this.component;
                final DefaultQualifier loginQualifier = (DefaultQualifier) this.argument;
                // The dispatcher lookups (default, 18, 9) pass the argument in the first position
                // and null in the second. All presenter and view-model lookups do the reverse.
                // Keep that order when adding a dispatcher case.
                return com.bumptech.glide.c_2.r(loginActivity).get(loginQualifier, null, ClassRef.of(DispatcherProvider.class));
            case 27:
                final HomeFragment observer = (HomeFragment) this.component;
                final HomeFragmentAction userAction = (HomeFragmentAction) this.argument;
                // Kinds 27 and 28 take the same fragment and argument types and differ only in the
                // requested class. The kind value alone tells them apart, so the two numbers must
                // not be swapped at the call site.
                return com.bumptech.glide.c_2.r(observer).get(null, userAction, ClassRef.of(HomePresenter.class));
            case 28:
                final HomeFragment observer2 = (HomeFragment) this.component;
                final HomeFragmentAction userAction2 = (HomeFragmentAction) this.argument;
                return com.bumptech.glide.c_2.r(observer2).get(null, userAction2, ClassRef.of(HomeTransactionAdapter.class));
            case 26:
                final RefreshTimeFragment observer3 = (RefreshTimeFragment) this.component;
                final ModuleArgument userAction3 = (ModuleArgument) this.argument;
                // ModuleArgument is also the argument type for kind 2. The component type, not the
                // argument, separates the two.
                return com.bumptech.glide.c_2.r(observer3).get(null, userAction3, ClassRef.of(LoginFormViewModel.class));
            case 25:
                final RefreshFragment observer4 = (RefreshFragment) this.component;
                final RefreshAction userAction4 = (RefreshAction) this.argument;
                // Kinds 24 and 25 share RefreshFragment and RefreshAction. Only the requested
                // class differs.
                return com.bumptech.glide.c_2.r(observer4).get(null, userAction4, ClassRef.of(TransactionListPresenter.class));
            case 24:
                final RefreshFragment observer5 = (RefreshFragment) this.component;
                final RefreshAction userAction5 = (RefreshAction) this.argument;
                return com.bumptech.glide.c_2.r(observer5).get(null, userAction5, ClassRef.of(RefreshPresenter.class));
            case 23:
                final HistoryFragment observer6 = (HistoryFragment) this.component;
                final HistoryAction userAction6 = (HistoryAction) this.argument;
                return com.bumptech.glide.c_2.r(observer6).get(null, userAction6, ClassRef.of(HistoryViewModel.class));
            case 22:
                final ForgotPassIntroFragment observer7 = (ForgotPassIntroFragment) this.component;
                final ForgotPassIntroAction userAction7 = (ForgotPassIntroAction) this.argument;
                return com.bumptech.glide.c_2.r(observer7).get(null, userAction7, ClassRef.of(ForgotPassIntroViewModel.class));
            case 21:
                final ForgotPassCaptchaFragment observer8 = (ForgotPassCaptchaFragment) this.component;
                CaptchaActionCallback userAction8 = (CaptchaActionCallback) this.argument;
                return com.bumptech.glide.c_2.r(observer8).get(null, userAction8, ClassRef.of(ForgotPassCaptchaViewModel.class));
            case 20:
                final ForgotIdFragmentStepTwo observer9 = (ForgotIdFragmentStepTwo) this.component;
                final KeypadAction userAction9 = (KeypadAction) this.argument;
                return com.bumptech.glide.c_2.r(observer9).get(null, userAction9, ClassRef.of(ForgotIdStepTwoViewModel.class));
            case 19:
                final ForgotIdFragmentStepThree observer10 = (ForgotIdFragmentStepThree) this.component;
                final StepThreeClickHandler userAction10 = (StepThreeClickHandler) this.argument;
                return com.bumptech.glide.c_2.r(observer10).get(null, userAction10, ClassRef.of(ForgotIdStepThreeViewModel.class));
            case 18:
                final PermataFirebaseMessage observer11 = (PermataFirebaseMessage) this.component;
                final DefaultQualifier firebaseQualifier = (DefaultQualifier) this.argument;
                // Same lookup as the default branch, but the component here is a
                // PermataFirebaseMessage, so it needs its own kind.
                return com.bumptech.glide.c_2.r(observer11).get(firebaseQualifier, null, ClassRef.of(DispatcherProvider.class));
            case 17:
                final ForgotIdFragmentStepFour observer12 = (ForgotIdFragmentStepFour) this.component;
                final PinPadAction userAction11 = (PinPadAction) this.argument;
                return com.bumptech.glide.c_2.r(observer12).get(null, userAction11, ClassRef.of(ForgotIdStepFourViewModel.class));
            case 16:
                final ForgotIdIntroFragment observer13 = (ForgotIdIntroFragment) this.component;
                final ForgotIdIntroAction userAction12 = (ForgotIdIntroAction) this.argument;
                return com.bumptech.glide.c_2.r(observer13).get(null, userAction12, ClassRef.of(ForgotIdIntroViewModel.class));
            case 15:
                final ForgotIdFragment observer14 = (ForgotIdFragment) this.component;
                final ForgotIdAction userAction13 = (ForgotIdAction) this.argument;
                return com.bumptech.glide.c_2.r(observer14).get(null, userAction13, ClassRef.of(CompactViewModel.class));
            case 14:
                final FragmentChangePassNew observer15 = (FragmentChangePassNew) this.component;
                final NavigationAction userAction14 = (NavigationAction) this.argument;
                return com.bumptech.glide.c_2.r(observer15).get(null, userAction14, ClassRef.of(ProfileViewModel.class));
            case 13:
                FragmentChangePassDone observer16 = (FragmentChangePassDone) this.component;
                ChangePassDoneStarter userAction15 = (ChangePassDoneStarter) this.argument;
                return com.bumptech.glide.c_2.r(observer16).get(null, userAction15, ClassRef.of(ChangePassDonePresenter.class));
            case 12:
                FragmentChangePassOld observer17 = (FragmentChangePassOld) this.component;
                ChangePassOldCallback userAction16 = (ChangePassOldCallback) this.argument;
                return com.bumptech.glide.c_2.r(observer17).get(null, userAction16, ClassRef.of(ChangePassOldViewModel.class));
            case 11:
                FragmentDetailTransaction observer18 = (FragmentDetailTransaction) this.component;
                TransactionDetailSupplier userAction17 = (TransactionDetailSupplier) this.argument;
                return com.bumptech.glide.c_2.r(observer18).get(null, userAction17, ClassRef.of(TransactionDetailPresenter.class));
            case 10:
                final SplashActivity splashActivity = (SplashActivity) this.component;
                final SplashParameters splashParameters = (SplashParameters) this.argument;
                return com.bumptech.glide.c_2.r(splashActivity).get(null, splashParameters, ClassRef.of(SplashViewModel.class));
            case 9:
                final RegisterWebViewActivity observer19 = (RegisterWebViewActivity) this.component;
                final DefaultQualifier registerQualifier = (DefaultQualifier) this.argument;
                // Same dispatcher lookup again, with a RegisterWebViewActivity component.
                return com.bumptech.glide.c_2.r(observer19).get(registerQualifier, null, ClassRef.of(DispatcherProvider.class));
            case 8:
                FragmentRefundSuccess observer20 = (FragmentRefundSuccess) this.component;
                RefundSuccessProvider userAction18 = (RefundSuccessProvider) this.argument;
                return com.bumptech.glide.c_2.r(observer20).get(null, userAction18, ClassRef.of(RefundSuccessPresenter.class));
            case 7:
                FragmentRefundProcess observer21 = (FragmentRefundProcess) this.component;
                RefundProcessFactory userAction19 = (RefundProcessFactory) this.argument;
                return com.bumptech.glide.c_2.r(observer21).get(null, userAction19, ClassRef.of(RefundProcessPresenter.class));
            case 6:
                FragmentApprovalSecondStep observer22 = (FragmentApprovalSecondStep) this.component;
                SecondStepSupplier userAction20 = (SecondStepSupplier) this.argument;
                return com.bumptech.glide.c_2.r(observer22).get(null, userAction20, ClassRef.of(ApprovalSecondStepViewModel.class));
            case 5:
                FragmentApprovalFirstStep observer23 = (FragmentApprovalFirstStep) this.component;
                ApprovalFirstStepAction userAction21 = (ApprovalFirstStepAction) this.argument;
                return com.bumptech.glide.c_2.r(observer23).get(null, userAction21, ClassRef.of(ApprovalFirstStepViewModel.class));
            case 4:
                final QrPayNotificationFragment observer24 = (QrPayNotificationFragment) this.component;
                final NotificationFragmentProvider userAction22 = (NotificationFragmentProvider) this.argument;
                // Kinds 3 and 4 share the notification fragment and provider. One resolves the
                // list adapter and the other the presenter.
                return com.bumptech.glide.c_2.r(observer24).get(null, userAction22, ClassRef.of(TransactionListAdapter.class));
            case 3:
                final QrPayNotificationFragment observer25 = (QrPayNotificationFragment) this.component;
                final NotificationFragmentProvider userAction23 = (NotificationFragmentProvider) this.argument;
                return com.bumptech.glide.c_2.r(observer25).get(null, userAction23, ClassRef.of(QrPayNotificationPresenter.class));
            case 2:
                final QrStaticFragment observer26 = (QrStaticFragment) this.component;
                final ModuleArgument userAction24 = (ModuleArgument) this.argument;
                return com.bumptech.glide.c_2.r(observer26).get(null, userAction24, ClassRef.of(QrStaticPresenter.class));
            case 1:
                final GenerateQrDynamicFragment observer27 = (GenerateQrDynamicFragment) this.component;
                final QrDynamicFragmentAction userAction25 = (QrDynamicFragmentAction) this.argument;
                return com.bumptech.glide.c_2.r(observer27).get(null, userAction25, ClassRef.of(GenerateQrDynamicPresenter.class));
            case 0:
                // AmountInputFragment and ApprovalViewModel come from this package, which is why
                // they have no import.
                final AmountInputFragment observer28 = (AmountInputFragment) this.component;
                final KeypadKeyHandler userAction26 = (KeypadKeyHandler) this.argument;
                return com.bumptech.glide.c_2.r(observer28).get(null, userAction26, ClassRef.of(ApprovalViewModel.class));
        }
    }
}
