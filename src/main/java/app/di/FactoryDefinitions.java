/*
 * Builds presenters and view models for fragments as Koin factory bodies, with one Function2
 * instance per id. Koin calls invoke with the requesting Scope and the ParametersHolder supplied
 * at injection time, and invoke switches on id to pick one private builder. Most builders first
 * take a fragment or argument value out of the holder through
 * CalendarFormatter.resolveDestructured. They then resolve shared helpers such as
 * HomeRequestBuilder, UtilityHelper and ViewHelper from the scope and call the constructor. The
 * builders keep no state between calls, so each invocation returns a new object, and only the id
 * fixed at construction decides its type.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import org.koin.core.qualifier.StringQualifier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;
import com.nornetia.qram.feature.forgotid.ForgotIdFragment;
import com.nornetia.qram.feature.forgotid.intro.ForgotIdIntroFragment;
import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;
import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;
import com.nornetia.qram.feature.forgotpass.intro.ForgotPassIntroFragment;
import com.nornetia.qram.feature.history.HistoryFragment;
import com.nornetia.qram.feature.home.HomeFragment;
import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;
import com.nornetia.qram.feature.login.login.FragmentLogin;
import com.nornetia.qram.feature.notification.fragments.message.detail.FragmentMessageDetail;
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail;
import com.nornetia.qram.feature.otp.success.SuccessForgotPassFrag;
import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;
import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;
import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess;
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import refundapproval.ApprovalFirstStepViewModel;
import refundapproval.ApprovalSecondStepViewModel;
import app.capture.TransactionDetailPresenter;
import app.changepass.fourthstep.ChangePassDonePresenter;
import app.changepassword.ChangePassOldViewModel;
import app.util.CalendarFormatter;
import app.coroutine.ApprovalParameters;
import app.coroutine.ApprovalViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import app.forcechange.ForceChangePresenter;
import compact.CompactViewModel;
import forgotidintro.ForgotIdIntroViewModel;
import timer.ForgotIdStepFourRepository;
import app.forgotpass.ForgotPassViewModel;
import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import forgotpassintro.ForgotPassIntroViewModel;
import success.SuccessForgotPassViewModel;
import app.history.HistoryViewModel;
import app.home.HomeViewModel;
import app.home.NotificationListFragment;
import app.imagecache.UtilityHelper;
import app.login.observers.LoginViewModel;
import messagedetail.MessageDetailViewModel;
import app.notification.UtilityHelperHolder;
import app.notification.detail.NotificationDetailPresenter;
import app.qrpay.GenerateQrDynamicPresenter;
import app.qrpay.ui.QrPayNotificationPresenter;
import app.refund.RefundProcessPresenter;
import app.refund.success.RefundSuccessPresenter;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;
import forgotid.stepfour.ForgotIdStepFourViewModel;
import app.forgotid.ForgotIdStepThreeViewModel;
import forgotid.steptwo.flow.ForgotIdStepTwoViewModel;
import app.home.presenter.HomePresenter;
import refresh.LoginFormViewModel;
import refresh.LoginParameters;
import historylist.DetailArguments;
import historylist.TransactionListPresenter;
import ui.binding.ViewHelper;

/**
 * Factory definitions, one per id, each building its object from the destructured
 * parameter and the dependencies resolved from the scope.
 */
public final class FactoryDefinitions implements Function2 {

    /**
     * Chooses the builder that invoke runs. It is final and set once in the constructor, so a
     * given instance always produces the same type, whatever parameters arrive.
     */
    public final int id;

    /**
     * Nothing checks the range here; an out-of-range id is only noticed in invoke, where it falls
     * through to the default case.
     */
    public FactoryDefinitions(int id) {
        this.id = id;
    }

    /**
     * Koin passes the resolving Scope first and the request's ParametersHolder second. Both are
     * cast without checks, so calling this with other argument types throws ClassCastException
     * before any builder runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 28 each map to exactly one builder. The mapping is positional, so renumbering a
        // case changes what every registration using that id receives.
        switch (this.id) {
            case 0:
                return createQrStaticFragment((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return createApprovalViewModel((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return createRefundProcessPresenter((Scope) obj, (ParametersHolder) obj2);
            case 3:
                return createApprovalFirstStepViewModel((Scope) obj, (ParametersHolder) obj2);
            case 4:
                return createChangePassOldViewModel((Scope) obj, (ParametersHolder) obj2);
            case 5:
                return createApprovalSecondStepViewModel((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return createTransactionDetailPresenter((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return createQrPayNotificationPresenter((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return createForceChangePresenter((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return createGenerateQrDynamicPresenter((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return createRefundSuccessPresenter((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return createForgotIdIntroViewModel((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return createForgotPassIntroViewModel((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return createMessageDetailViewModel((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return createSuccessForgotPassViewModel((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return createLoginFormViewModel((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return createHistoryViewModel((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return createChangePassDonePresenter((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return createCompactViewModel((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return createForgotIdStepTwoViewModel((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return createForgotIdStepThreeViewModel((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return createForgotIdStepFourViewModel((Scope) obj, (ParametersHolder) obj2);
            case 22:
                return createForgotPassViewModel((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return createForgotPassCaptchaViewModel((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return createTransactionListPresenter((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return createHomePresenter((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return createLoginViewModel((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return createUtilityHelperHolder((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return createHomeViewModel((Scope) obj, (ParametersHolder) obj2);
            // Any id outside 0 to 28, including negatives and 29, lands here and silently builds a
            // NotificationDetailPresenter instead of failing.
            default:
                return createNotificationDetailPresenter((Scope) obj, (ParametersHolder) obj2);
        }
    }

    /**
     * Despite the method name, this builds home.ui.HomePresenter, a different class from the
     * app.home.presenter.HomePresenter produced by id 25. The view comes from the request
     * parameters. The other three dependencies are resolved from the scope in the order shown, and
     * Koin throws before the presenter is created if any of them has no definition.
     */
    private static home.ui.HomePresenter createQrStaticFragment(Scope scope, ParametersHolder parametersHolder) {
        // resolveDestructured receives the scope with the "$this$factory" label, the holder with
        // the "<destruct>" label, and the expected class. Its result is cast to HomeView, so a
        // parameter of another type fails right here with ClassCastException.
        home.ui.HomeView view = (home.ui.HomeView) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", home.ui.HomeView.class);
        // Each scope.get here passes a null qualifier and null parameters, so it matches only the
        // unnamed definition for the type, and that dependency is built without request
        // parameters.
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new home.ui.HomePresenter(view, homeRequestBuilder, utilityHelper, viewHelper);
    }

    /**
     * Reads an ApprovalParameters value from the request instead of a fragment. It then resolves
     * the same three scoped helpers as id 0 and passes them in the same constructor order: request
     * builder, utility helper, ViewHelper.
     */
    private static ApprovalViewModel createApprovalViewModel(Scope scope, ParametersHolder parametersHolder) {
        ApprovalParameters parameters = (ApprovalParameters) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ApprovalParameters.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new ApprovalViewModel(parameters, homeRequestBuilder, utilityHelper, viewHelper);
    }

    /**
     * Besides the refund process fragment, needs only the request builder and the utility helper;
     * no ViewHelper is resolved here.
     */
    private static RefundProcessPresenter createRefundProcessPresenter(Scope scope, ParametersHolder parametersHolder) {
        FragmentRefundProcess process = (FragmentRefundProcess) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentRefundProcess.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new RefundProcessPresenter(process, homeRequestBuilder, utilityHelper);
    }

    /**
     * The constructor takes ViewHelper first and the fragment second, the reverse of most builders
     * in this class. ViewHelper is the only scoped dependency.
     */
    private static ApprovalFirstStepViewModel createApprovalFirstStepViewModel(Scope scope, ParametersHolder parametersHolder) {
        FragmentApprovalFirstStep step = (FragmentApprovalFirstStep) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentApprovalFirstStep.class);
        return new ApprovalFirstStepViewModel((ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null), step);
    }

    /**
     * After reading the old-password fragment, resolves the request builder, ViewHelper and
     * utility helper in the same order the constructor takes them.
     */
    private static ChangePassOldViewModel createChangePassOldViewModel(Scope scope, ParametersHolder parametersHolder) {
        FragmentChangePassOld old = (FragmentChangePassOld) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentChangePassOld.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new ChangePassOldViewModel(old, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * The resolution order differs from the constructor order here. The utility helper is fetched
     * before ViewHelper but passed after it, following the fragment and request builder.
     */
    private static ApprovalSecondStepViewModel createApprovalSecondStepViewModel(Scope scope, ParametersHolder parametersHolder) {
        FragmentApprovalSecondStep step = (FragmentApprovalSecondStep) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentApprovalSecondStep.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new ApprovalSecondStepViewModel(step, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * Besides the usual three helpers, needs a CoroutineDispatcher registered under the name
     * "default". The dispatcher goes third in the constructor, between the request builder and the
     * utility helper.
     */
    private static TransactionDetailPresenter createTransactionDetailPresenter(Scope scope, ParametersHolder parametersHolder) {
        FragmentDetailTransaction transaction = (FragmentDetailTransaction) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentDetailTransaction.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        // The StringQualifier must equal the name used when the dispatcher was defined. An
        // unqualified CoroutineDispatcher definition does not satisfy this lookup, and Koin throws
        // instead.
        CoroutineDispatcher dispatcherProvider = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), new StringQualifier("default"), null);
        return new TransactionDetailPresenter(transaction, homeRequestBuilder, dispatcherProvider, utilityHelper, viewHelper);
    }

    /**
     * Takes the same three helpers as the approval view model but with a
     * QrPayNotificationFragment. ViewHelper comes before the utility helper in the constructor
     * even though it is resolved last.
     */
    private static QrPayNotificationPresenter createQrPayNotificationPresenter(Scope scope, ParametersHolder parametersHolder) {
        QrPayNotificationFragment fragment = (QrPayNotificationFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", QrPayNotificationFragment.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new QrPayNotificationPresenter(fragment, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * Uses AuthRequestFactory in place of HomeRequestBuilder; it is one of five builders here that
     * resolve it. The fragment is passed first, then the auth factory, ViewHelper and utility
     * helper.
     */
    private static ForceChangePresenter createForceChangePresenter(Scope scope, ParametersHolder parametersHolder) {
        ForceChangeFragment fragment = (ForceChangeFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForceChangeFragment.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new ForceChangePresenter(fragment, authRequestFactory, viewHelper, utilityHelper);
    }

    /**
     * The only builder that resolves Gson. All four scoped dependencies are fetched inline as
     * constructor arguments, so they resolve left to right: Gson, request builder, utility helper,
     * ViewHelper, with the fragment passed last.
     */
    private static GenerateQrDynamicPresenter createGenerateQrDynamicPresenter(Scope scope, ParametersHolder parametersHolder) {
        GenerateQrDynamicFragment fragment = (GenerateQrDynamicFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", GenerateQrDynamicFragment.class);
        return new GenerateQrDynamicPresenter((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null), (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null), (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null), fragment);
    }

    /**
     * Resolves no request builder. The presenter gets ViewHelper and the utility helper first and
     * the refund success fragment last.
     */
    private static RefundSuccessPresenter createRefundSuccessPresenter(Scope scope, ParametersHolder parametersHolder) {
        FragmentRefundSuccess success = (FragmentRefundSuccess) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentRefundSuccess.class);
        return new RefundSuccessPresenter((ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null), (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null), success);
    }

    /**
     * Needs only ViewHelper and the utility helper, in that order, alongside the intro fragment;
     * no request builder or auth factory is involved.
     */
    private static ForgotIdIntroViewModel createForgotIdIntroViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotIdIntroFragment fragment = (ForgotIdIntroFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdIntroFragment.class);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new ForgotIdIntroViewModel(fragment, viewHelper, utilityHelper);
    }

    /**
     * Mirrors id 11 for the forgot-password intro fragment, with the same dependencies in the same
     * order.
     */
    private static ForgotPassIntroViewModel createForgotPassIntroViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotPassIntroFragment fragment = (ForgotPassIntroFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotPassIntroFragment.class);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new ForgotPassIntroViewModel(fragment, viewHelper, utilityHelper);
    }

    /**
     * Fetches ViewHelper and the utility helper before the request builder, yet the constructor
     * expects the request builder right after the fragment.
     */
    private static MessageDetailViewModel createMessageDetailViewModel(Scope scope, ParametersHolder parametersHolder) {
        FragmentMessageDetail detail = (FragmentMessageDetail) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentMessageDetail.class);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        return new MessageDetailViewModel(detail, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * Takes the success fragment plus ViewHelper and the utility helper, in that order; no request
     * builder or auth factory is resolved.
     */
    private static SuccessForgotPassViewModel createSuccessForgotPassViewModel(Scope scope, ParametersHolder parametersHolder) {
        SuccessForgotPassFrag frag = (SuccessForgotPassFrag) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", SuccessForgotPassFrag.class);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new SuccessForgotPassViewModel(frag, viewHelper, utilityHelper);
    }

    /**
     * Reads a LoginParameters value from the request rather than a fragment, and resolves only the
     * request builder and the utility helper.
     */
    private static LoginFormViewModel createLoginFormViewModel(Scope scope, ParametersHolder parametersHolder) {
        LoginParameters parameters = (LoginParameters) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", LoginParameters.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new LoginFormViewModel(parameters, homeRequestBuilder, utilityHelper);
    }

    /**
     * The history view model receives the utility helper first and the fragment second, with no
     * other scoped dependencies.
     */
    private static HistoryViewModel createHistoryViewModel(Scope scope, ParametersHolder parametersHolder) {
        HistoryFragment fragment = (HistoryFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", HistoryFragment.class);
        return new HistoryViewModel((UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null), fragment);
    }

    /**
     * The only builder here that resolves LogoutRequestFactory. It is passed after the request
     * builder, and neither ViewHelper nor the utility helper is used.
     */
    private static ChangePassDonePresenter createChangePassDonePresenter(Scope scope, ParametersHolder parametersHolder) {
        FragmentChangePassDone done = (FragmentChangePassDone) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentChangePassDone.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class), null, null);
        return new ChangePassDonePresenter(done, homeRequestBuilder, logoutRequestFactory);
    }

    /**
     * Despite the CompactViewModel name, its request parameter is a ForgotIdFragment. ViewHelper
     * goes first and the fragment second.
     */
    private static CompactViewModel createCompactViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotIdFragment fragment = (ForgotIdFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragment.class);
        return new CompactViewModel((ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null), fragment);
    }

    /**
     * Same shape as id 18 for the second forgot-ID step: ViewHelper first, then the step fragment.
     */
    private static ForgotIdStepTwoViewModel createForgotIdStepTwoViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotIdFragmentStepTwo two = (ForgotIdFragmentStepTwo) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragmentStepTwo.class);
        return new ForgotIdStepTwoViewModel((ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null), two);
    }

    /**
     * Resolves the auth factory, utility helper and ViewHelper, and passes them in that same order
     * after the third-step fragment.
     */
    private static ForgotIdStepThreeViewModel createForgotIdStepThreeViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotIdFragmentStepThree three = (ForgotIdFragmentStepThree) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragmentStepThree.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new ForgotIdStepThreeViewModel(three, authRequestFactory, utilityHelper, viewHelper);
    }

    /**
     * Extends id 20 with a ForgotIdStepFourRepository, the only builder that resolves it; the
     * repository is passed last.
     */
    private static ForgotIdStepFourViewModel createForgotIdStepFourViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotIdFragmentStepFour four = (ForgotIdFragmentStepFour) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragmentStepFour.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        ForgotIdStepFourRepository repository = (ForgotIdStepFourRepository) scope.get(Reflection.getOrCreateKotlinClass(ForgotIdStepFourRepository.class), null, null);
        return new ForgotIdStepFourViewModel(four, authRequestFactory, utilityHelper, viewHelper, repository);
    }

    /**
     * Takes no request parameter. The holder is only null-checked, so it must be non-null even
     * though nothing is read from it, and ViewHelper is the sole dependency.
     */
    private static ForgotPassViewModel createForgotPassViewModel(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ForgotPassViewModel((ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null));
    }

    /**
     * Same dependency set and constructor order as id 20 (fragment, auth factory, utility helper,
     * ViewHelper), but for the captcha fragment.
     */
    private static ForgotPassCaptchaViewModel createForgotPassCaptchaViewModel(Scope scope, ParametersHolder parametersHolder) {
        ForgotPassCaptchaFragment fragment = (ForgotPassCaptchaFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", ForgotPassCaptchaFragment.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new ForgotPassCaptchaViewModel(fragment, authRequestFactory, utilityHelper, viewHelper);
    }

    /**
     * Reads a DetailArguments value from the request. It then builds the presenter with the
     * request builder, ViewHelper and utility helper, in that constructor order.
     */
    private static TransactionListPresenter createTransactionListPresenter(Scope scope, ParametersHolder parametersHolder) {
        DetailArguments arguments = (DetailArguments) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", DetailArguments.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new TransactionListPresenter(arguments, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * Builds app.home.presenter.HomePresenter from a HomeFragment. This is not the
     * home.ui.HomePresenter that id 0 makes, so injecting one type never yields the other.
     */
    private static HomePresenter createHomePresenter(Scope scope, ParametersHolder parametersHolder) {
        HomeFragment fragment = (HomeFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", HomeFragment.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new HomePresenter(fragment, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * The only builder that needs both HomeRequestBuilder and AuthRequestFactory. The constructor
     * takes them in that order, after the login fragment and before the utility helper and
     * ViewHelper.
     */
    private static LoginViewModel createLoginViewModel(Scope scope, ParametersHolder parametersHolder) {
        FragmentLogin login = (FragmentLogin) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentLogin.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        return new LoginViewModel(login, homeRequestBuilder, authRequestFactory, utilityHelper, viewHelper);
    }

    /**
     * Like id 22, ignores the parameter holder beyond its null check and wraps the scoped utility
     * helper.
     */
    private static UtilityHelperHolder createUtilityHelperHolder(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new UtilityHelperHolder((UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null));
    }

    /**
     * Although it returns HomeViewModel, its request parameter is a NotificationListFragment. Only
     * the request builder and the utility helper come from the scope.
     */
    private static HomeViewModel createHomeViewModel(Scope scope, ParametersHolder parametersHolder) {
        NotificationListFragment fragment = (NotificationListFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", NotificationListFragment.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        return new HomeViewModel(fragment, homeRequestBuilder, utilityHelper);
    }

    /**
     * Reached for id 29 and for every id without its own case. Like id 6, it also needs the
     * dispatcher named "default", passed third.
     */
    private static NotificationDetailPresenter createNotificationDetailPresenter(Scope scope, ParametersHolder parametersHolder) {
        FragmentNotificationDetail detail = (FragmentNotificationDetail) CalendarFormatter.resolveDestructured(scope, "$this$factory", parametersHolder, "<destruct>", FragmentNotificationDetail.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
        UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
        ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
        // Must use the same "default" qualifier as the transaction detail builder; changing one
        // name without the matching definition breaks only this presenter.
        CoroutineDispatcher dispatcherProvider = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), new StringQualifier("default"), null);
        return new NotificationDetailPresenter(detail, homeRequestBuilder, dispatcherProvider, utilityHelper, viewHelper);
    }
}
