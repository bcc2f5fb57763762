package app.di;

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
import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment;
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

import F4.ApprovalFirstStepViewModel;
import telviro.ApprovalSecondStepViewModel;
import app.capture.TransactionDetailPresenter;
import app.changepass.fourthstep.ChangePassDonePresenter;
import app.changepassword.ChangePassOldViewModel;
import app.common.DefinitionArguments;
import app.coroutine.ApprovalParameters;
import app.coroutine.ApprovalViewModel;
import app.dispatch.DispatcherProvider;
import app.garnoria.GarnoRiaPresenter;
import app.forgotid.CompactViewModel;
import app.forgotid.intro.ForgotIdIntroViewModel;
import app.forgotid.repository.ForgotIdStepFourRepository;
import app.forgotpass.ForgotPassViewModel;
import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import app.forgotpass.intro.ForgotPassIntroViewModel;
import app.forgotpass.success.SuccessForgotPassViewModel;
import app.history.HistoryViewModel;
import app.home.HomeViewModel;
import app.home.NotificationListFragment;
import app.imagecache.UtilityHelper;
import app.login.observers.LoginViewModel;
import app.message.detail.MessageDetailViewModel;
import app.notification.UtilityHelperHolder;
import app.notification.detail.NotificationDetailPresenter;
import app.qrpay.GenerateQrDynamicPresenter;
import app.qrpay.ui.QrPayNotificationPresenter;
import home.ui.QrStaticFragment;
import app.qrstatic.QrStaticView;
import app.refund.RefundProcessPresenter;
import app.refund.success.RefundSuccessPresenter;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;
import forgotid.stepfour.ForgotIdStepFourViewModel;
import app.forgotid.ForgotIdStepThreeViewModel;
import forgotid.steptwo.flow.ForgotIdStepTwoViewModel;
import home.ui.HomePresenter;
import refresh.LoginFormViewModel;
import refresh.LoginParameters;
import talroro.DetailArguments;
import talroro.TransactionListPresenter;
import ui.binding.ViewHelper;

/**
 * Factory definitions, one per id, each building its object from the destructured
 * parameter and the dependencies resolved from the scope.
 */
public final class FactoryDefinitions implements t5.p_2 {

    /**
     * Fixed at construction, so an instance always builds the same kind of object.
     */
    public final int id;

    public FactoryDefinitions(int id) {
        this.id = id;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Ids 0 to 28 pick the matching builder. Any other id, negative or too large, falls to the
        // default and yields a NotificationDetailPresenter rather than an error. obj and obj2 are
        // cast to the scope and parameter-holder types, so other arguments throw
        // ClassCastException.
        switch (this.id) {
            case 0:
                return createQrStaticFragment((p6.d) obj, (m6.a_2) obj2);
            case 1:
                return createApprovalViewModel((p6.d) obj, (m6.a_2) obj2);
            case 2:
                return createRefundProcessPresenter((p6.d) obj, (m6.a_2) obj2);
            case 3:
                return createApprovalFirstStepViewModel((p6.d) obj, (m6.a_2) obj2);
            case 4:
                return createChangePassOldViewModel((p6.d) obj, (m6.a_2) obj2);
            case 5:
                return createApprovalSecondStepViewModel((p6.d) obj, (m6.a_2) obj2);
            case 6:
                return createTransactionDetailPresenter((p6.d) obj, (m6.a_2) obj2);
            case 7:
                return createQrPayNotificationPresenter((p6.d) obj, (m6.a_2) obj2);
            case 8:
                return createGarnoRiaPresenter((p6.d) obj, (m6.a_2) obj2);
            case 9:
                return createGenerateQrDynamicPresenter((p6.d) obj, (m6.a_2) obj2);
            case 10:
                return createRefundSuccessPresenter((p6.d) obj, (m6.a_2) obj2);
            case 11:
                return createForgotIdIntroViewModel((p6.d) obj, (m6.a_2) obj2);
            case 12:
                return createForgotPassIntroViewModel((p6.d) obj, (m6.a_2) obj2);
            case 13:
                return createMessageDetailViewModel((p6.d) obj, (m6.a_2) obj2);
            case 14:
                return createSuccessForgotPassViewModel((p6.d) obj, (m6.a_2) obj2);
            case 15:
                return createLoginFormViewModel((p6.d) obj, (m6.a_2) obj2);
            case 16:
                return createHistoryViewModel((p6.d) obj, (m6.a_2) obj2);
            case 17:
                return createChangePassDonePresenter((p6.d) obj, (m6.a_2) obj2);
            case 18:
                return createCompactViewModel((p6.d) obj, (m6.a_2) obj2);
            case 19:
                return createForgotIdStepTwoViewModel((p6.d) obj, (m6.a_2) obj2);
            case 20:
                return createForgotIdStepThreeViewModel((p6.d) obj, (m6.a_2) obj2);
            case 21:
                return createForgotIdStepFourViewModel((p6.d) obj, (m6.a_2) obj2);
            case 22:
                return createForgotPassViewModel((p6.d) obj, (m6.a_2) obj2);
            case 23:
                return createForgotPassCaptchaViewModel((p6.d) obj, (m6.a_2) obj2);
            case 24:
                return createTransactionListPresenter((p6.d) obj, (m6.a_2) obj2);
            case 25:
                return createHomePresenter((p6.d) obj, (m6.a_2) obj2);
            case 26:
                return createLoginViewModel((p6.d) obj, (m6.a_2) obj2);
            case 27:
                return createUtilityHelperHolder((p6.d) obj, (m6.a_2) obj2);
            case 28:
                return createHomeViewModel((p6.d) obj, (m6.a_2) obj2);
            default:
                return createNotificationDetailPresenter((p6.d) obj, (m6.a_2) obj2);
        }
    }

    /**
     * Builds a new QrStaticFragment on every call. The view comes from the caller's parameters and
     * the three helpers from the scope.
     */
    private static QrStaticFragment createQrStaticFragment(p6.d scope, m6.a_2 parametersHolder) {
        // The destructured value is cast, so parameters holding something other than a
        // QrStaticView fail here with ClassCastException. The same holds for every destructuring
        // builder below.
        QrStaticView view = (QrStaticView) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", QrStaticView.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        return new QrStaticFragment(view, homeRequestBuilder, utilityHelper, viewHelper);
    }

    /**
     * Same shape as createQrStaticFragment, except the caller supplies ApprovalParameters instead
     * of a view.
     */
    private static ApprovalViewModel createApprovalViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ApprovalParameters parameters = (ApprovalParameters) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ApprovalParameters.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        return new ApprovalViewModel(parameters, homeRequestBuilder, utilityHelper, viewHelper);
    }

    /**
     * Needs no ViewHelper; only the request builder and the utility helper are resolved.
     */
    private static RefundProcessPresenter createRefundProcessPresenter(p6.d scope, m6.a_2 parametersHolder) {
        FragmentRefundProcess process = (FragmentRefundProcess) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentRefundProcess.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new RefundProcessPresenter(process, homeRequestBuilder, utilityHelper);
    }

    /**
     * The fragment is passed last, after the ViewHelper, which is the order this constructor
     * takes.
     */
    private static ApprovalFirstStepViewModel createApprovalFirstStepViewModel(p6.d scope, m6.a_2 parametersHolder) {
        FragmentApprovalFirstStep step = (FragmentApprovalFirstStep) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentApprovalFirstStep.class);
        return new ApprovalFirstStepViewModel((ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class)), step);
    }

    private static ChangePassOldViewModel createChangePassOldViewModel(p6.d scope, m6.a_2 parametersHolder) {
        FragmentChangePassOld old = (FragmentChangePassOld) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentChangePassOld.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new ChangePassOldViewModel(old, homeRequestBuilder, viewHelper, utilityHelper);
    }

    private static ApprovalSecondStepViewModel createApprovalSecondStepViewModel(p6.d scope, m6.a_2 parametersHolder) {
        FragmentApprovalSecondStep step = (FragmentApprovalSecondStep) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentApprovalSecondStep.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        // The constructor takes viewHelper before utilityHelper, the reverse of the resolution
        // order above. Keep the order of the call, not the order of the declarations.
        return new ApprovalSecondStepViewModel(step, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * Builds a TransactionDetailPresenter with five dependencies: the caller's fragment, the
     * request builder, two helpers and a dispatcher.
     */
    private static TransactionDetailPresenter createTransactionDetailPresenter(p6.d scope, m6.a_2 parametersHolder) {
        FragmentDetailTransaction transaction = (FragmentDetailTransaction) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentDetailTransaction.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        // Unlike the other lookups, this one passes the named qualifier "default". The
        // DispatcherProvider registration must carry that same name.
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.a(new n6.a_2("default"), null, u5.s_2.a(DispatcherProvider.class));
        // The dispatcher goes third, between the request builder and the two helpers.
        return new TransactionDetailPresenter(transaction, homeRequestBuilder, dispatcherProvider, utilityHelper, viewHelper);
    }

    /**
     * Needs the request builder and both helpers, but no dispatcher.
     */
    private static QrPayNotificationPresenter createQrPayNotificationPresenter(p6.d scope, m6.a_2 parametersHolder) {
        QrPayNotificationFragment fragment = (QrPayNotificationFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", QrPayNotificationFragment.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        // viewHelper precedes utilityHelper in this constructor, although they were resolved the
        // other way round.
        return new QrPayNotificationPresenter(fragment, homeRequestBuilder, viewHelper, utilityHelper);
    }

    private static GarnoRiaPresenter createGarnoRiaPresenter(p6.d scope, m6.a_2 parametersHolder) {
        GarnoRiaFragment fragment = (GarnoRiaFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", GarnoRiaFragment.class);
        // Uses AuthRequestFactory instead of HomeRequestBuilder, as do the forgot-id step three
        // and four, captcha and login builders.
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, u5.s_2.a(AuthRequestFactory.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new GarnoRiaPresenter(fragment, authRequestFactory, viewHelper, utilityHelper);
    }

    /**
     * Also needs Gson, which no other builder here resolves.
     */
    private static GenerateQrDynamicPresenter createGenerateQrDynamicPresenter(p6.d scope, m6.a_2 parametersHolder) {
        GenerateQrDynamicFragment fragment = (GenerateQrDynamicFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", GenerateQrDynamicFragment.class);
        // Java evaluates arguments left to right. Gson, the request builder, the utility helper
        // and the view helper are therefore resolved in that order, and the fragment is passed
        // last.
        return new GenerateQrDynamicPresenter((Gson) scope.a(null, null, u5.s_2.a(Gson.class)), (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class)), (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class)), (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class)), fragment);
    }

    private static RefundSuccessPresenter createRefundSuccessPresenter(p6.d scope, m6.a_2 parametersHolder) {
        FragmentRefundSuccess success = (FragmentRefundSuccess) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentRefundSuccess.class);
        // Helpers come first and the fragment last, the reverse of most builders here.
        return new RefundSuccessPresenter((ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class)), (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class)), success);
    }

    /**
     * Builds the forgot-id intro model from the fragment and two helpers; no request builder is
     * needed.
     */
    private static ForgotIdIntroViewModel createForgotIdIntroViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotIdIntroFragment fragment = (ForgotIdIntroFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdIntroFragment.class);
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new ForgotIdIntroViewModel(fragment, viewHelper, utilityHelper);
    }

    /**
     * Mirrors createForgotIdIntroViewModel for the forgot-password intro: fragment, then view
     * helper, then utility helper.
     */
    private static ForgotPassIntroViewModel createForgotPassIntroViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotPassIntroFragment fragment = (ForgotPassIntroFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotPassIntroFragment.class);
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new ForgotPassIntroViewModel(fragment, viewHelper, utilityHelper);
    }

    /**
     * Builds a MessageDetailViewModel from the caller's FragmentMessageDetail and three
     * dependencies from the scope.
     */
    private static MessageDetailViewModel createMessageDetailViewModel(p6.d scope, m6.a_2 parametersHolder) {
        FragmentMessageDetail detail = (FragmentMessageDetail) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentMessageDetail.class);
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        // homeRequestBuilder is resolved last but passed second.
        return new MessageDetailViewModel(detail, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * Fragment, view helper and utility helper, in the order the constructor takes them.
     */
    private static SuccessForgotPassViewModel createSuccessForgotPassViewModel(p6.d scope, m6.a_2 parametersHolder) {
        SuccessForgotPassFrag frag = (SuccessForgotPassFrag) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", SuccessForgotPassFrag.class);
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new SuccessForgotPassViewModel(frag, viewHelper, utilityHelper);
    }

    /**
     * The caller supplies LoginParameters rather than a fragment, and no ViewHelper is resolved.
     */
    private static LoginFormViewModel createLoginFormViewModel(p6.d scope, m6.a_2 parametersHolder) {
        LoginParameters parameters = (LoginParameters) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", LoginParameters.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new LoginFormViewModel(parameters, homeRequestBuilder, utilityHelper);
    }

    /**
     * History needs no request builder. The model gets only the utility helper, followed by the
     * fragment.
     */
    private static HistoryViewModel createHistoryViewModel(p6.d scope, m6.a_2 parametersHolder) {
        HistoryFragment fragment = (HistoryFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", HistoryFragment.class);
        return new HistoryViewModel((UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class)), fragment);
    }

    private static ChangePassDonePresenter createChangePassDonePresenter(p6.d scope, m6.a_2 parametersHolder) {
        FragmentChangePassDone done = (FragmentChangePassDone) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentChangePassDone.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        // The only builder here that needs LogoutRequestFactory.
        LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.a(null, null, u5.s_2.a(LogoutRequestFactory.class));
        return new ChangePassDonePresenter(done, homeRequestBuilder, logoutRequestFactory);
    }

    /**
     * Builds CompactViewModel from the caller's ForgotIdFragment and the ViewHelper, with the
     * fragment passed last.
     */
    private static CompactViewModel createCompactViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotIdFragment fragment = (ForgotIdFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragment.class);
        return new CompactViewModel((ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class)), fragment);
    }

    /**
     * Only the ViewHelper is needed; the fragment is passed after it.
     */
    private static ForgotIdStepTwoViewModel createForgotIdStepTwoViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotIdFragmentStepTwo two = (ForgotIdFragmentStepTwo) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragmentStepTwo.class);
        return new ForgotIdStepTwoViewModel((ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class)), two);
    }

    /**
     * Resolves the auth factory, utility helper and view helper in constructor order, after the
     * fragment.
     */
    private static ForgotIdStepThreeViewModel createForgotIdStepThreeViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotIdFragmentStepThree three = (ForgotIdFragmentStepThree) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragmentStepThree.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, u5.s_2.a(AuthRequestFactory.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        return new ForgotIdStepThreeViewModel(three, authRequestFactory, utilityHelper, viewHelper);
    }

    private static ForgotIdStepFourViewModel createForgotIdStepFourViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotIdFragmentStepFour four = (ForgotIdFragmentStepFour) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotIdFragmentStepFour.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, u5.s_2.a(AuthRequestFactory.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        // Step four is the only builder that also resolves ForgotIdStepFourRepository, which is
        // passed last.
        ForgotIdStepFourRepository repository = (ForgotIdStepFourRepository) scope.a(null, null, u5.s_2.a(ForgotIdStepFourRepository.class));
        return new ForgotIdStepFourViewModel(four, authRequestFactory, utilityHelper, viewHelper, repository);
    }

    /**
     * Nothing is destructured here, so the caller's parameters are never read. The result depends
     * only on the resolved ViewHelper.
     */
    private static ForgotPassViewModel createForgotPassViewModel(p6.d scope, m6.a_2 parametersHolder) {
        u5.i_2.f(scope, "$this$factory");
        u5.i_2.f(parametersHolder, "it");
        return new ForgotPassViewModel((ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class)));
    }

    /**
     * Same dependencies and order as forgot-id step three, but for the captcha fragment.
     */
    private static ForgotPassCaptchaViewModel createForgotPassCaptchaViewModel(p6.d scope, m6.a_2 parametersHolder) {
        ForgotPassCaptchaFragment fragment = (ForgotPassCaptchaFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", ForgotPassCaptchaFragment.class);
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, u5.s_2.a(AuthRequestFactory.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        return new ForgotPassCaptchaViewModel(fragment, authRequestFactory, utilityHelper, viewHelper);
    }

    private static TransactionListPresenter createTransactionListPresenter(p6.d scope, m6.a_2 parametersHolder) {
        // The caller supplies DetailArguments rather than a fragment.
        DetailArguments arguments = (DetailArguments) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", DetailArguments.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        return new TransactionListPresenter(arguments, homeRequestBuilder, viewHelper, utilityHelper);
    }

    /**
     * The request builder is passed second, and the view helper goes before the utility helper.
     */
    private static HomePresenter createHomePresenter(p6.d scope, m6.a_2 parametersHolder) {
        HomeFragment fragment = (HomeFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", HomeFragment.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        return new HomePresenter(fragment, homeRequestBuilder, viewHelper, utilityHelper);
    }

    private static LoginViewModel createLoginViewModel(p6.d scope, m6.a_2 parametersHolder) {
        FragmentLogin login = (FragmentLogin) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentLogin.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, u5.s_2.a(AuthRequestFactory.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        // The largest argument list here: fragment, request builder, auth factory, then the
        // utility and view helpers in that order.
        return new LoginViewModel(login, homeRequestBuilder, authRequestFactory, utilityHelper, viewHelper);
    }

    /**
     * Like createForgotPassViewModel, this reads no caller parameter and only wraps the resolved
     * UtilityHelper.
     */
    private static UtilityHelperHolder createUtilityHelperHolder(p6.d scope, m6.a_2 parametersHolder) {
        u5.i_2.f(scope, "$this$factory");
        u5.i_2.f(parametersHolder, "it");
        return new UtilityHelperHolder((UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class)));
    }

    private static HomeViewModel createHomeViewModel(p6.d scope, m6.a_2 parametersHolder) {
        // HomeViewModel is built from NotificationListFragment and needs no ViewHelper.
        NotificationListFragment fragment = (NotificationListFragment) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", NotificationListFragment.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        return new HomeViewModel(fragment, homeRequestBuilder, utilityHelper);
    }

    /**
     * Reached for id 29 and for any id outside 0 to 28, since it sits in the switch's default.
     */
    private static NotificationDetailPresenter createNotificationDetailPresenter(p6.d scope, m6.a_2 parametersHolder) {
        FragmentNotificationDetail detail = (FragmentNotificationDetail) DefinitionArguments.destructure(scope, "$this$factory", parametersHolder, "<destruct>", FragmentNotificationDetail.class);
        HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, u5.s_2.a(HomeRequestBuilder.class));
        UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, u5.s_2.a(UtilityHelper.class));
        ViewHelper viewHelper = (ViewHelper) scope.a(null, null, u5.s_2.a(ViewHelper.class));
        // Uses the same "default" qualifier as the transaction-detail builder, so both must find
        // the same named registration.
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.a(new n6.a_2("default"), null, u5.s_2.a(DispatcherProvider.class));
        return new NotificationDetailPresenter(detail, homeRequestBuilder, dispatcherProvider, utilityHelper, viewHelper);
    }
}
