/*
 * Resolves dependencies from Koin on demand. Each instance pairs an Android component, an argument
 * and an integer kind, and invoke switches on the kind to cast both and call get on the
 * component's default scope. The 29 kinds from 0 through 28 each name a component class and the
 * type to resolve, and any other kind falls to the default branch for LoginActivity. The default,
 * 9 and 18 branches pass the argument as a Qualifier to fetch a CoroutineDispatcher with no
 * parameters; the rest pass it as the parameters function with no qualifier. Nothing is cached
 * here, so each invoke does a fresh lookup, and whether that returns a new or a shared object
 * depends on the Koin definition.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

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
import refundapproval.ApprovalFirstStepAction;
import refundapproval.ApprovalFirstStepViewModel;
import refundapproval.ApprovalSecondStepViewModel;
import refundapproval.SecondStepSupplier;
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
import compact.CompactViewModel;
import forgotidform.ForgotIdAction;
import forgotidintro.ForgotIdIntroClickHandler;
import forgotidintro.ForgotIdIntroViewModel;
import forgotpassintro.ForgotPassIntroAction;
import forgotpassintro.ForgotPassIntroViewModel;
import history.HistoryAction;
import app.history.HistoryViewModel;
import org.koin.core.qualifier.Qualifier;
import refresh.RefreshTimeFragment;
import refresh.LoginFormViewModel;
import historylist.RefreshFragment;
import historylist.FragmentActions;
import app.refresh.RefreshPresenter;
import historylist.TransactionListPresenter;
import app.home.presenter.HomeFragmentAction;
import app.home.presenter.HomePresenter;
import home.ui.HomeView;
import splash.SplashParameters;
import splash.SplashComponent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class ViewModelLambda extends Lambda
        implements Function0 {
    /**
     * Chooses the branch in invoke. The value fixes which classes component and argument must be,
     * and a mismatch is not caught at construction: it fails with ClassCastException only when
     * invoke runs.
     */
    public final int kind;
    /**
     * Typed only as ComponentCallbacks; each branch casts it to the concrete class its kind
     * expects, and its default scope is used for the lookup.
     */
    public final ComponentCallbacks component;
    /**
     * Either a Qualifier for the three dispatcher branches, or an object handed to Koin as the
     * parameters function; in that second role it must implement Function0, or the cast in that
     * branch throws.
     */
    public final Object argument;

    public ViewModelLambda(final ComponentCallbacks componentCallbacks, final Object o, final int kind) {
        // Arity 0 matches Function0: invoke takes no arguments and reads everything from the three
        // fields.
        super(0);
        this.kind = kind;
        this.component = componentCallbacks;
        this.argument = o;
    }

    @Override
    public final Object invoke() {
        // The case labels appear in descending order after default, but Java matches by value, so
        // their order has no effect; kind 0 still reaches the AmountInputFragment branch at the
        // bottom.
        switch (this.kind) {
            // Reached for any kind outside 0 to 28, for example -1 or 29. The component must then
            // be a LoginActivity and the argument a Qualifier, which picks the named
            // CoroutineDispatcher binding.
            default:
                final LoginActivity loginActivity = (LoginActivity) this.component;
                final Qualifier loginQualifier = (Qualifier) this.argument;
                // The trailing null means no parameters are passed to the dispatcher definition.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(loginActivity).get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), loginQualifier, null);
            // Kinds 27 and 28 share the same component and argument types but resolve different
            // classes, so one HomeFragment can get both a HomePresenter and an adapter from the
            // same action object.
            case 27:
                final HomeFragment observer = (HomeFragment) this.component;
                final HomeFragmentAction userAction = (HomeFragmentAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer).get(Reflection.getOrCreateKotlinClass(HomePresenter.class), null, (Function0) userAction);
            case 28:
                final HomeFragment observer2 = (HomeFragment) this.component;
                final HomeFragmentAction userAction2 = (HomeFragmentAction) this.argument;
                // This TransactionListAdapter is the one in the home presenter package. It is
                // fully qualified because the imported TransactionListAdapter, used in case 4, is
                // a different class.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer2).get(Reflection.getOrCreateKotlinClass(app.home.presenter.TransactionListAdapter.class), null, (Function0) userAction2);
            // Uses ModuleArgument as the parameters function, the same type case 2 passes for
            // HomeView.
            case 26:
                final RefreshTimeFragment observer3 = (RefreshTimeFragment) this.component;
                final ModuleArgument userAction3 = (ModuleArgument) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer3).get(Reflection.getOrCreateKotlinClass(LoginFormViewModel.class), null, (Function0) userAction3);
            // Kinds 25 and 24 both take a RefreshFragment with FragmentActions and resolve
            // TransactionListPresenter and RefreshPresenter respectively, like the 27 and 28 pair.
            case 25:
                final RefreshFragment observer4 = (RefreshFragment) this.component;
                final FragmentActions userAction4 = (FragmentActions) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer4).get(Reflection.getOrCreateKotlinClass(TransactionListPresenter.class), null, (Function0) userAction4);
            case 24:
                final RefreshFragment observer5 = (RefreshFragment) this.component;
                final FragmentActions userAction5 = (FragmentActions) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer5).get(Reflection.getOrCreateKotlinClass(RefreshPresenter.class), null, (Function0) userAction5);
            // Kinds 23 down to 19 follow one pattern: the fragment class fixes the view model
            // type, and that fragment's action or handler object becomes Koin's parameters.
            case 23:
                final HistoryFragment observer6 = (HistoryFragment) this.component;
                final HistoryAction userAction6 = (HistoryAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer6).get(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, (Function0) userAction6);
            case 22:
                final ForgotPassIntroFragment observer7 = (ForgotPassIntroFragment) this.component;
                final ForgotPassIntroAction userAction7 = (ForgotPassIntroAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer7).get(Reflection.getOrCreateKotlinClass(ForgotPassIntroViewModel.class), null, (Function0) userAction7);
            case 21:
                final ForgotPassCaptchaFragment observer8 = (ForgotPassCaptchaFragment) this.component;
                CaptchaActionCallback userAction8 = (CaptchaActionCallback) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer8).get(Reflection.getOrCreateKotlinClass(ForgotPassCaptchaViewModel.class), null, (Function0) userAction8);
            case 20:
                final ForgotIdFragmentStepTwo observer9 = (ForgotIdFragmentStepTwo) this.component;
                final KeypadAction userAction9 = (KeypadAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer9).get(Reflection.getOrCreateKotlinClass(ForgotIdStepTwoViewModel.class), null, (Function0) userAction9);
            case 19:
                final ForgotIdFragmentStepThree observer10 = (ForgotIdFragmentStepThree) this.component;
                final StepThreeClickHandler userAction10 = (StepThreeClickHandler) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer10).get(Reflection.getOrCreateKotlinClass(ForgotIdStepThreeViewModel.class), null, (Function0) userAction10);
            // Like the default branch, kind 18 resolves a CoroutineDispatcher by Qualifier with
            // null parameters, here for the Firebase message component class.
            case 18:
                final PermataFirebaseMessage observer11 = (PermataFirebaseMessage) this.component;
                final Qualifier firebaseQualifier = (Qualifier) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer11).get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), firebaseQualifier, null);
            // Kinds 17 through 11 each pair one fragment with one presenter or view model. A
            // caller must build this lambda with the matching argument type, for example kind 17
            // with a PinPadAction, or the cast fails.
            case 17:
                final ForgotIdFragmentStepFour observer12 = (ForgotIdFragmentStepFour) this.component;
                final PinPadAction userAction11 = (PinPadAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer12).get(Reflection.getOrCreateKotlinClass(ForgotIdStepFourViewModel.class), null, (Function0) userAction11);
            case 16:
                final ForgotIdIntroFragment observer13 = (ForgotIdIntroFragment) this.component;
                final ForgotIdIntroClickHandler userAction12 = (ForgotIdIntroClickHandler) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer13).get(Reflection.getOrCreateKotlinClass(ForgotIdIntroViewModel.class), null, (Function0) userAction12);
            case 15:
                final ForgotIdFragment observer14 = (ForgotIdFragment) this.component;
                final ForgotIdAction userAction13 = (ForgotIdAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer14).get(Reflection.getOrCreateKotlinClass(CompactViewModel.class), null, (Function0) userAction13);
            case 14:
                final FragmentChangePassNew observer15 = (FragmentChangePassNew) this.component;
                final NavigationAction userAction14 = (NavigationAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer15).get(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, (Function0) userAction14);
            case 13:
                FragmentChangePassDone observer16 = (FragmentChangePassDone) this.component;
                ChangePassDoneStarter userAction15 = (ChangePassDoneStarter) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer16).get(Reflection.getOrCreateKotlinClass(ChangePassDonePresenter.class), null, (Function0) userAction15);
            case 12:
                FragmentChangePassOld observer17 = (FragmentChangePassOld) this.component;
                ChangePassOldCallback userAction16 = (ChangePassOldCallback) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer17).get(Reflection.getOrCreateKotlinClass(ChangePassOldViewModel.class), null, (Function0) userAction16);
            case 11:
                FragmentDetailTransaction observer18 = (FragmentDetailTransaction) this.component;
                TransactionDetailSupplier userAction17 = (TransactionDetailSupplier) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer18).get(Reflection.getOrCreateKotlinClass(TransactionDetailPresenter.class), null, (Function0) userAction17);
            // Kind 10 resolves SplashComponent for the splash activity, with SplashParameters as
            // the parameters function.
            case 10:
                final SplashActivity splashActivity = (SplashActivity) this.component;
                final SplashParameters splashParameters = (SplashParameters) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(splashActivity).get(Reflection.getOrCreateKotlinClass(SplashComponent.class), null, (Function0) splashParameters);
            // The third dispatcher branch has the same shape as default and 18, with the qualifier
            // taken from argument.
            case 9:
                final RegisterWebViewActivity observer19 = (RegisterWebViewActivity) this.component;
                final Qualifier registerQualifier = (Qualifier) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer19).get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), registerQualifier, null);
            // Kinds 8 down to 5 cover the refund fragments. Each resolves its presenter or view
            // model, with its own supplier, factory or action object as parameters.
            case 8:
                FragmentRefundSuccess observer20 = (FragmentRefundSuccess) this.component;
                RefundSuccessProvider userAction18 = (RefundSuccessProvider) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer20).get(Reflection.getOrCreateKotlinClass(RefundSuccessPresenter.class), null, (Function0) userAction18);
            case 7:
                FragmentRefundProcess observer21 = (FragmentRefundProcess) this.component;
                RefundProcessFactory userAction19 = (RefundProcessFactory) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer21).get(Reflection.getOrCreateKotlinClass(RefundProcessPresenter.class), null, (Function0) userAction19);
            case 6:
                FragmentApprovalSecondStep observer22 = (FragmentApprovalSecondStep) this.component;
                SecondStepSupplier userAction20 = (SecondStepSupplier) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer22).get(Reflection.getOrCreateKotlinClass(ApprovalSecondStepViewModel.class), null, (Function0) userAction20);
            case 5:
                FragmentApprovalFirstStep observer23 = (FragmentApprovalFirstStep) this.component;
                ApprovalFirstStepAction userAction21 = (ApprovalFirstStepAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer23).get(Reflection.getOrCreateKotlinClass(ApprovalFirstStepViewModel.class), null, (Function0) userAction21);
            // Kinds 4 and 3 share QrPayNotificationFragment and NotificationFragmentProvider and
            // yield an adapter and a presenter respectively, so one provider object feeds both
            // definitions.
            case 4:
                final QrPayNotificationFragment observer24 = (QrPayNotificationFragment) this.component;
                final NotificationFragmentProvider userAction22 = (NotificationFragmentProvider) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer24).get(Reflection.getOrCreateKotlinClass(TransactionListAdapter.class), null, (Function0) userAction22);
            case 3:
                final QrPayNotificationFragment observer25 = (QrPayNotificationFragment) this.component;
                final NotificationFragmentProvider userAction23 = (NotificationFragmentProvider) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer25).get(Reflection.getOrCreateKotlinClass(QrPayNotificationPresenter.class), null, (Function0) userAction23);
            // Resolves home.ui.HomePresenter, written in full because the bare name HomePresenter
            // refers to the class imported for case 27.
            case 2:
                final HomeView observer26 = (HomeView) this.component;
                final ModuleArgument userAction24 = (ModuleArgument) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer26).get(Reflection.getOrCreateKotlinClass(home.ui.HomePresenter.class), null, (Function0) userAction24);
            // Kind 1 resolves GenerateQrDynamicPresenter, with a QrDynamicFragmentAction as
            // parameters.
            case 1:
                final GenerateQrDynamicFragment observer27 = (GenerateQrDynamicFragment) this.component;
                final QrDynamicFragmentAction userAction25 = (QrDynamicFragmentAction) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer27).get(Reflection.getOrCreateKotlinClass(GenerateQrDynamicPresenter.class), null, (Function0) userAction25);
            // Kind 0 yields the ApprovalViewModel whose getFragment field the flow collectors and
            // ResetLoadingCoroutine cast to AmountInputFragment. The KeypadKeyHandler argument
            // goes to Koin as parameters.
            case 0:
                final AmountInputFragment observer28 = (AmountInputFragment) this.component;
                final KeypadKeyHandler userAction26 = (KeypadKeyHandler) this.argument;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(observer28).get(Reflection.getOrCreateKotlinClass(ApprovalViewModel.class), null, (Function0) userAction26);
        }
    }
}
