package app.di.modules;

import android.content.SharedPreferences;

import app.coroutine.ApprovalViewModel;
import F4.ApprovalFirstStepViewModel;
import telviro.ApprovalSecondStepViewModel;
import bottomnav.BottomNavState;
import app.changepass.fourthstep.ChangePassDonePresenter;
import cipher.CipherHolder;
import client.ClientConfig;
import com.google.gson.Gson;
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface;
import com.nornetia.qram.core.data.datasource.remote.network.DecryptInterceptor;
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface;
import com.nornetia.qram.core.data.datasource.remote.network.RefundApiInterface;
import compact.CompactViewModel;
import config.ConfigStore;
import datastore.DataStoreHelper;
import app.di.DependencyDefinition;
import app.di.FactoryDefinitions;
import definitions.ModuleDefinitions;
import app.di.SingleDefinitions;
import ui.EncryptedPrefsReader;
import app.garnoria.GarnoRiaPresenter;
import forgotidintro.ForgotIdIntroViewModel;
import forgotidrepository.ForgotIdStepFourRepository;
import forgotid.stepfour.ForgotIdStepFourViewModel;
import app.forgotid.ForgotIdStepThreeViewModel;
import forgotid.steptwo.flow.ForgotIdStepTwoViewModel;
import app.forgotpass.ForgotPassViewModel;
import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import forgotpassintro.ForgotPassIntroViewModel;
import forgotpasssuccess.SuccessForgotPassViewModel;
import app.qrpay.GenerateQrDynamicPresenter;
import app.securestore.GenerateValueUseCase;
import hashing.HashingProvider;
import app.imagecache.UtilityHelper;
import app.history.HistoryViewModel;
import app.home.HomeViewModel;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;
import app.keystore.KeyStoreCipher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.login.observers.LoginViewModel;
import refresh.LoginFormViewModel;
import messagedetail.MessageDetailViewModel;
import navigation.NavigationHelper;
import app.newpass.NewPassFirstStepPresenter;
import app.calendar.NotificationAdapter;
import app.notification.detail.NotificationDetailPresenter;
import otp.OtpPresenter;
import owner.OwnerViewModel;
import app.prefs.PreferenceStore;
import profile.ProfileViewModel;
import profile.ProfileDetailPresenter;
import app.qrpay.ui.QrPayNotificationPresenter;
import refresh.RefreshPresenter;
import talroro.TransactionListPresenter;
import app.refund.RefundProcessPresenter;
import app.refund.success.RefundSuccessPresenter;
import app.home.remote.ApiServices;
import app.home.remote.RemoteHomeDataSource;
import app.home.remote.RemoteProfileDataSource;
import home.repository.AuthRepository;
import repository.HomeRepository;
import repository.ProfileRepository;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;
import app.root.RootDetector;
import scope.CoroutineScopeProvider;
import app.keystore.CipherEngine;
import app.token.SecureValueStore;
import securestorage.SecureStorage;
import data.outlet.HomeMapperHolder;
import data.outlet.SessionCleaner;
import data.outlet.SessionCleanerWorker;
import app.capture.TransactionDetailPresenter;
import transactions.HomePresenter;
import transactions.TransactionListAdapter;
import app.notification.UtilityHelperHolder;
import ui.binding.ViewHelper;

/**
 * Koin module bodies; the constructor argument selects which set of
 * definitions is registered on the module passed to {@link #invoke}.
 * Kind 2 definitions are added as factories, kind 1 as singletons.
 */
public final class KoinModuleLambda implements Function1 {

    /**
     * Fixed at construction, so one instance always registers the same set of definitions each
     * time it is invoked.
     */
    private final int moduleId;

    public KoinModuleLambda(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Registers one set of definitions on the module passed in and returns Unit. The module must
     * be the registry type each register method casts to; any other object fails with a
     * ClassCastException before anything is registered.
     */
    @Override
    public final Object invoke(Object module) {
        // Ids 0 to 10 each pick one set. Any other value, including negatives and anything above
        // 10, falls through to registerUtilities, so a new set needs its own case before the
        // default.
        switch (moduleId) {
            case 0:
                // Id 0 registers nothing and returns a Boolean, not Unit: true only when the
                // module is null.
                return (isNull(module));
            case 1:
                return (registerUiHelpers(module));
            case 2:
                return (registerAdapters(module));
            case 3:
                return (registerPreferences(module));
            case 4:
                return (registerDataSources(module));
            case 5:
                return (registerDispatchers(module));
            case 6:
                return (registerViewModels(module));
            case 7:
                return (registerImageLoading(module));
            case 8:
                return (registerNetwork(module));
            case 9:
                return (registerRepositories(module));
            case 10:
                return (registerRequestFactories(module));
            default:
                return (registerUtilities(module));
        }
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Registers five UI-side entries as kind 2, so each lookup gets a new instance. They use
     * ModuleDefinitions 0 to 4, and the later methods carry on from 5 without reusing a number.
     */
    private static Unit registerUiHelpers(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(0);
        u5.d ref0 = u5.s_2.a(CoroutineScopeProvider.class);
        // Every method reads this same static value and passes it to both the bean and its key.
        n6.a_2 id0 = o6.a_2.c;
        // The last argument is the kind. Kind 2 is always paired with the j6.a_2 wrapper and kind
        // 1 with j6.c_2 throughout this class, so a change of kind must change the wrapper on the
        // next line as well.
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, def0, 2);
        // The key is built from the class, the qualifier (null here) and id0, the same three
        // values given to the bean. A second entry only gets its own key if one of these differs.
        registry.a(H2.b_2.m(ref0, null, id0), new j6.a_2(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(1);
        u5.d ref1 = u5.s_2.a(EncryptedPrefsReader.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, def1, 2);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.a_2(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(2);
        u5.d ref2 = u5.s_2.a(NavigationHelper.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, def2, 2);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.a_2(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(3);
        u5.d ref3 = u5.s_2.a(BottomNavState.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, def3, 2);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.a_2(bean3), false);

        ModuleDefinitions def4 = new ModuleDefinitions(4);
        u5.d ref4 = u5.s_2.a(SecureStorage.class);
        h6.b_2 bean4 = new h6.b_2(id0, ref4, null, def4, 2);
        registry.a(H2.b_2.m(ref4, null, id0), new j6.a_2(bean4), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers five entries as kind 2, numbered ModuleDefinitions 5 to 9.
     */
    private static Unit registerAdapters(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(5);
        u5.d ref0 = u5.s_2.a(TransactionListAdapter.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, def0, 2);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.a_2(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(6);
        // Three classes share the simple name TransactionListAdapter (transactions, qrpay, home).
        // Each key uses the full class, so they stay separate, and a lookup must name the right
        // package.
        u5.d ref1 = u5.s_2.a(qrpay.TransactionListAdapter.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, def1, 2);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.a_2(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(7);
        u5.d ref2 = u5.s_2.a(RefreshPresenter.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, def2, 2);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.a_2(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(8);
        u5.d ref3 = u5.s_2.a(NotificationAdapter.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, def3, 2);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.a_2(bean3), false);

        ModuleDefinitions def4 = new ModuleDefinitions(9);
        u5.d ref4 = u5.s_2.a(home.TransactionListAdapter.class);
        h6.b_2 bean4 = new h6.b_2(id0, ref4, null, def4, 2);
        registry.a(H2.b_2.m(ref4, null, id0), new j6.a_2(bean4), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers four entries as kind 1, so one shared instance per key, numbered ModuleDefinitions
     * 10 to 13.
     */
    private static Unit registerPreferences(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(10);
        u5.d ref0 = u5.s_2.a(SharedPreferences.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, def0, 1);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.c_2(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(11);
        u5.d ref1 = u5.s_2.a(U.g.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, def1, 1);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.c_2(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(12);
        u5.d ref2 = u5.s_2.a(PreferenceStore.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, def2, 1);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.c_2(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(13);
        u5.d ref3 = u5.s_2.a(DataStoreHelper.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, def3, 1);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.c_2(bean3), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers six entries as kind 1, numbered ModuleDefinitions 15 to 20.
     */
    private static Unit registerDataSources(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(15);
        u5.d ref0 = u5.s_2.a(RemoteHomeDataSource.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, def0, 1);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.c_2(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(16);
        u5.d ref1 = u5.s_2.a(SessionCleaner.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, def1, 1);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.c_2(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(17);
        u5.d ref2 = u5.s_2.a(ApiServices.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, def2, 1);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.c_2(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(18);
        u5.d ref3 = u5.s_2.a(HomeMapperHolder.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, def3, 1);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.c_2(bean3), false);

        ModuleDefinitions def4 = new ModuleDefinitions(19);
        u5.d ref4 = u5.s_2.a(RemoteProfileDataSource.class);
        h6.b_2 bean4 = new h6.b_2(id0, ref4, null, def4, 1);
        registry.a(H2.b_2.m(ref4, null, id0), new j6.c_2(bean4), false);

        ModuleDefinitions def5 = new ModuleDefinitions(20);
        u5.d ref5 = u5.s_2.a(SessionCleanerWorker.class);
        h6.b_2 bean5 = new h6.b_2(id0, ref5, null, def5, 1);
        registry.a(H2.b_2.m(ref5, null, id0), new j6.c_2(bean5), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers three kind 1 entries, each with a named qualifier. The qualifier goes into the
     * key, so a lookup must pass the same name or it will not match.
     */
    private static Unit registerDispatchers(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        // D5.u_2 is registered twice, under "default" here and under "io" below. Only the
        // qualifier tells the two keys apart, so removing either name would make both entries use
        // one key.
        n6.a_2 defaultId = new n6.a_2("default");
        ModuleDefinitions def0 = new ModuleDefinitions(21);
        u5.d ref0 = u5.s_2.a(D5.u_2.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, defaultId, def0, 1);
        registry.a(H2.b_2.m(ref0, defaultId, id0), new j6.c_2(bean0), false);

        // Its class differs from the other two entries, but it still carries its own qualifier,
        // and lookups must use "main".
        n6.a_2 mainId = new n6.a_2("main");
        ModuleDefinitions def1 = new ModuleDefinitions(22);
        u5.d ref1 = u5.s_2.a(E5.e_2.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, mainId, def1, 1);
        registry.a(H2.b_2.m(ref1, mainId, id0), new j6.c_2(bean1), false);

        n6.a_2 ioId = new n6.a_2("io");
        ModuleDefinitions def2 = new ModuleDefinitions(23);
        u5.d ref2 = u5.s_2.a(D5.u_2.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, ioId, def2, 1);
        registry.a(H2.b_2.m(ref2, ioId, id0), new j6.c_2(bean2), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers 37 entries, all as kind 2, so every lookup gets a new instance. The bodies come
     * from three definition classes. FactoryDefinitions uses each number from 0 to 29 once here.
     * ModuleDefinitions uses 24 to 29 and DependencyDefinition uses 0.
     */
    private static Unit registerViewModels(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        FactoryDefinitions def0 = new FactoryDefinitions(4);
        u5.d ref0 = u5.s_2.a(LoginViewModel.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, def0, 2);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.a_2(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(26);
        u5.d ref1 = u5.s_2.a(ProfileViewModel.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, def1, 2);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.a_2(bean1), false);

        FactoryDefinitions def2 = new FactoryDefinitions(8);
        u5.d ref2 = u5.s_2.a(GarnoRiaPresenter.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, def2, 2);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.a_2(bean2), false);

        FactoryDefinitions def3 = new FactoryDefinitions(17);
        u5.d ref3 = u5.s_2.a(ChangePassDonePresenter.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, def3, 2);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.a_2(bean3), false);

        FactoryDefinitions def4 = new FactoryDefinitions(18);
        u5.d ref4 = u5.s_2.a(CompactViewModel.class);
        h6.b_2 bean4 = new h6.b_2(id0, ref4, null, def4, 2);
        registry.a(H2.b_2.m(ref4, null, id0), new j6.a_2(bean4), false);

        FactoryDefinitions def5 = new FactoryDefinitions(19);
        u5.d ref5 = u5.s_2.a(ForgotIdStepTwoViewModel.class);
        h6.b_2 bean5 = new h6.b_2(id0, ref5, null, def5, 2);
        registry.a(H2.b_2.m(ref5, null, id0), new j6.a_2(bean5), false);

        FactoryDefinitions def6 = new FactoryDefinitions(20);
        u5.d ref6 = u5.s_2.a(ForgotIdStepThreeViewModel.class);
        h6.b_2 bean6 = new h6.b_2(id0, ref6, null, def6, 2);
        registry.a(H2.b_2.m(ref6, null, id0), new j6.a_2(bean6), false);

        FactoryDefinitions def7 = new FactoryDefinitions(21);
        u5.d ref7 = u5.s_2.a(ForgotIdStepFourViewModel.class);
        h6.b_2 bean7 = new h6.b_2(id0, ref7, null, def7, 2);
        registry.a(H2.b_2.m(ref7, null, id0), new j6.a_2(bean7), false);

        FactoryDefinitions def8 = new FactoryDefinitions(22);
        u5.d ref8 = u5.s_2.a(ForgotPassViewModel.class);
        h6.b_2 bean8 = new h6.b_2(id0, ref8, null, def8, 2);
        registry.a(H2.b_2.m(ref8, null, id0), new j6.a_2(bean8), false);

        FactoryDefinitions def9 = new FactoryDefinitions(23);
        u5.d ref9 = u5.s_2.a(ForgotPassCaptchaViewModel.class);
        h6.b_2 bean9 = new h6.b_2(id0, ref9, null, def9, 2);
        registry.a(H2.b_2.m(ref9, null, id0), new j6.a_2(bean9), false);

        FactoryDefinitions def10 = new FactoryDefinitions(15);
        u5.d ref10 = u5.s_2.a(LoginFormViewModel.class);
        h6.b_2 bean10 = new h6.b_2(id0, ref10, null, def10, 2);
        registry.a(H2.b_2.m(ref10, null, id0), new j6.a_2(bean10), false);

        FactoryDefinitions def11 = new FactoryDefinitions(24);
        u5.d ref11 = u5.s_2.a(TransactionListPresenter.class);
        h6.b_2 bean11 = new h6.b_2(id0, ref11, null, def11, 2);
        registry.a(H2.b_2.m(ref11, null, id0), new j6.a_2(bean11), false);

        FactoryDefinitions def12 = new FactoryDefinitions(25);
        u5.d ref12 = u5.s_2.a(HomePresenter.class);
        h6.b_2 bean12 = new h6.b_2(id0, ref12, null, def12, 2);
        registry.a(H2.b_2.m(ref12, null, id0), new j6.a_2(bean12), false);

        FactoryDefinitions def13 = new FactoryDefinitions(26);
        u5.d ref13 = u5.s_2.a(app.login.observers.LoginViewModel.class);
        h6.b_2 bean13 = new h6.b_2(id0, ref13, null, def13, 2);
        registry.a(H2.b_2.m(ref13, null, id0), new j6.a_2(bean13), false);

        FactoryDefinitions def14 = new FactoryDefinitions(27);
        u5.d ref14 = u5.s_2.a(UtilityHelperHolder.class);
        h6.b_2 bean14 = new h6.b_2(id0, ref14, null, def14, 2);
        registry.a(H2.b_2.m(ref14, null, id0), new j6.a_2(bean14), false);

        FactoryDefinitions def15 = new FactoryDefinitions(28);
        u5.d ref15 = u5.s_2.a(HomeViewModel.class);
        h6.b_2 bean15 = new h6.b_2(id0, ref15, null, def15, 2);
        registry.a(H2.b_2.m(ref15, null, id0), new j6.a_2(bean15), false);

        FactoryDefinitions def16 = new FactoryDefinitions(29);
        u5.d ref16 = u5.s_2.a(NotificationDetailPresenter.class);
        h6.b_2 bean16 = new h6.b_2(id0, ref16, null, def16, 2);
        registry.a(H2.b_2.m(ref16, null, id0), new j6.a_2(bean16), false);

        // This one entry takes its body from DependencyDefinition, unlike its neighbours. It is
        // still kind 2 with the j6.a_2 wrapper, like the rest of this method.
        DependencyDefinition dep0 = new DependencyDefinition(0);
        // HomePresenter also exists in the transactions and dashboard packages. Each is registered
        // under its full class, so the three keys do not collide.
        u5.d ref17 = u5.s_2.a(notification.HomePresenter.class);
        h6.b_2 bean17 = new h6.b_2(id0, ref17, null, dep0, 2);
        registry.a(H2.b_2.m(ref17, null, id0), new j6.a_2(bean17), false);

        ModuleDefinitions def18 = new ModuleDefinitions(24);
        u5.d ref18 = u5.s_2.a(NewPassFirstStepPresenter.class);
        h6.b_2 bean18 = new h6.b_2(id0, ref18, null, def18, 2);
        registry.a(H2.b_2.m(ref18, null, id0), new j6.a_2(bean18), false);

        ModuleDefinitions def19 = new ModuleDefinitions(25);
        u5.d ref19 = u5.s_2.a(OtpPresenter.class);
        h6.b_2 bean19 = new h6.b_2(id0, ref19, null, def19, 2);
        registry.a(H2.b_2.m(ref19, null, id0), new j6.a_2(bean19), false);

        ModuleDefinitions def20 = new ModuleDefinitions(27);
        u5.d ref20 = u5.s_2.a(OwnerViewModel.class);
        h6.b_2 bean20 = new h6.b_2(id0, ref20, null, def20, 2);
        registry.a(H2.b_2.m(ref20, null, id0), new j6.a_2(bean20), false);

        ModuleDefinitions def21 = new ModuleDefinitions(28);
        // This differs from the imported profile.ProfileViewModel registered above; the full
        // package name keeps the two keys apart.
        u5.d ref21 = u5.s_2.a(profileview.ProfileViewModel.class);
        h6.b_2 bean21 = new h6.b_2(id0, ref21, null, def21, 2);
        registry.a(H2.b_2.m(ref21, null, id0), new j6.a_2(bean21), false);

        ModuleDefinitions def22 = new ModuleDefinitions(29);
        u5.d ref22 = u5.s_2.a(ProfileDetailPresenter.class);
        h6.b_2 bean22 = new h6.b_2(id0, ref22, null, def22, 2);
        registry.a(H2.b_2.m(ref22, null, id0), new j6.a_2(bean22), false);

        FactoryDefinitions def23 = new FactoryDefinitions(0);
        u5.d ref23 = u5.s_2.a(dashboard.HomePresenter.class);
        h6.b_2 bean23 = new h6.b_2(id0, ref23, null, def23, 2);
        registry.a(H2.b_2.m(ref23, null, id0), new j6.a_2(bean23), false);

        FactoryDefinitions def24 = new FactoryDefinitions(1);
        u5.d ref24 = u5.s_2.a(ApprovalViewModel.class);
        h6.b_2 bean24 = new h6.b_2(id0, ref24, null, def24, 2);
        registry.a(H2.b_2.m(ref24, null, id0), new j6.a_2(bean24), false);

        FactoryDefinitions def25 = new FactoryDefinitions(2);
        u5.d ref25 = u5.s_2.a(RefundProcessPresenter.class);
        h6.b_2 bean25 = new h6.b_2(id0, ref25, null, def25, 2);
        registry.a(H2.b_2.m(ref25, null, id0), new j6.a_2(bean25), false);

        FactoryDefinitions def26 = new FactoryDefinitions(3);
        u5.d ref26 = u5.s_2.a(ApprovalFirstStepViewModel.class);
        h6.b_2 bean26 = new h6.b_2(id0, ref26, null, def26, 2);
        registry.a(H2.b_2.m(ref26, null, id0), new j6.a_2(bean26), false);

        FactoryDefinitions def27 = new FactoryDefinitions(5);
        u5.d ref27 = u5.s_2.a(ApprovalSecondStepViewModel.class);
        h6.b_2 bean27 = new h6.b_2(id0, ref27, null, def27, 2);
        registry.a(H2.b_2.m(ref27, null, id0), new j6.a_2(bean27), false);

        FactoryDefinitions def28 = new FactoryDefinitions(6);
        u5.d ref28 = u5.s_2.a(TransactionDetailPresenter.class);
        h6.b_2 bean28 = new h6.b_2(id0, ref28, null, def28, 2);
        registry.a(H2.b_2.m(ref28, null, id0), new j6.a_2(bean28), false);

        FactoryDefinitions def29 = new FactoryDefinitions(7);
        u5.d ref29 = u5.s_2.a(QrPayNotificationPresenter.class);
        h6.b_2 bean29 = new h6.b_2(id0, ref29, null, def29, 2);
        registry.a(H2.b_2.m(ref29, null, id0), new j6.a_2(bean29), false);

        FactoryDefinitions def30 = new FactoryDefinitions(9);
        u5.d ref30 = u5.s_2.a(GenerateQrDynamicPresenter.class);
        h6.b_2 bean30 = new h6.b_2(id0, ref30, null, def30, 2);
        registry.a(H2.b_2.m(ref30, null, id0), new j6.a_2(bean30), false);

        FactoryDefinitions def31 = new FactoryDefinitions(10);
        u5.d ref31 = u5.s_2.a(RefundSuccessPresenter.class);
        h6.b_2 bean31 = new h6.b_2(id0, ref31, null, def31, 2);
        registry.a(H2.b_2.m(ref31, null, id0), new j6.a_2(bean31), false);

        FactoryDefinitions def32 = new FactoryDefinitions(11);
        u5.d ref32 = u5.s_2.a(ForgotIdIntroViewModel.class);
        h6.b_2 bean32 = new h6.b_2(id0, ref32, null, def32, 2);
        registry.a(H2.b_2.m(ref32, null, id0), new j6.a_2(bean32), false);

        FactoryDefinitions def33 = new FactoryDefinitions(12);
        u5.d ref33 = u5.s_2.a(ForgotPassIntroViewModel.class);
        h6.b_2 bean33 = new h6.b_2(id0, ref33, null, def33, 2);
        registry.a(H2.b_2.m(ref33, null, id0), new j6.a_2(bean33), false);

        FactoryDefinitions def34 = new FactoryDefinitions(13);
        u5.d ref34 = u5.s_2.a(MessageDetailViewModel.class);
        h6.b_2 bean34 = new h6.b_2(id0, ref34, null, def34, 2);
        registry.a(H2.b_2.m(ref34, null, id0), new j6.a_2(bean34), false);

        FactoryDefinitions def35 = new FactoryDefinitions(14);
        u5.d ref35 = u5.s_2.a(SuccessForgotPassViewModel.class);
        h6.b_2 bean35 = new h6.b_2(id0, ref35, null, def35, 2);
        registry.a(H2.b_2.m(ref35, null, id0), new j6.a_2(bean35), false);

        FactoryDefinitions def36 = new FactoryDefinitions(16);
        u5.d ref36 = u5.s_2.a(HistoryViewModel.class);
        h6.b_2 bean36 = new h6.b_2(id0, ref36, null, def36, 2);
        registry.a(H2.b_2.m(ref36, null, id0), new j6.a_2(bean36), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers two kind 2 entries, numbered DependencyDefinition 1 and 2.
     */
    private static Unit registerImageLoading(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        DependencyDefinition dep0 = new DependencyDefinition(1);
        u5.d ref0 = u5.s_2.a(W0.e_2.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, dep0, 2);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.a_2(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(2);
        u5.d ref1 = u5.s_2.a(com.bumptech.glide.l_2.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, dep1, 2);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.a_2(bean1), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers eight kind 1 entries, numbered DependencyDefinition 3 to 10. Every caller that
     * resolves any of these, including the interceptor and the three API interfaces, shares one
     * instance per key.
     */
    private static Unit registerNetwork(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        DependencyDefinition dep0 = new DependencyDefinition(3);
        u5.d ref0 = u5.s_2.a(DecryptInterceptor.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, dep0, 1);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.c_2(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(4);
        u5.d ref1 = u5.s_2.a(N5.n_2.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, dep1, 1);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.c_2(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(5);
        u5.d ref2 = u5.s_2.a(N5.g.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, dep2, 1);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.c_2(bean2), false);

        DependencyDefinition dep3 = new DependencyDefinition(6);
        // SSLContext and X509TrustManager are kind 1, so every component that resolves them gets
        // the same object.
        u5.d ref3 = u5.s_2.a(SSLContext.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, dep3, 1);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.c_2(bean3), false);

        DependencyDefinition dep4 = new DependencyDefinition(7);
        u5.d ref4 = u5.s_2.a(X509TrustManager.class);
        h6.b_2 bean4 = new h6.b_2(id0, ref4, null, dep4, 1);
        registry.a(H2.b_2.m(ref4, null, id0), new j6.c_2(bean4), false);

        DependencyDefinition dep5 = new DependencyDefinition(8);
        u5.d ref5 = u5.s_2.a(ApiInterface.class);
        h6.b_2 bean5 = new h6.b_2(id0, ref5, null, dep5, 1);
        registry.a(H2.b_2.m(ref5, null, id0), new j6.c_2(bean5), false);

        DependencyDefinition dep6 = new DependencyDefinition(9);
        u5.d ref6 = u5.s_2.a(EncryptedApiInterface.class);
        h6.b_2 bean6 = new h6.b_2(id0, ref6, null, dep6, 1);
        registry.a(H2.b_2.m(ref6, null, id0), new j6.c_2(bean6), false);

        DependencyDefinition dep7 = new DependencyDefinition(10);
        u5.d ref7 = u5.s_2.a(RefundApiInterface.class);
        h6.b_2 bean7 = new h6.b_2(id0, ref7, null, dep7, 1);
        registry.a(H2.b_2.m(ref7, null, id0), new j6.c_2(bean7), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers three repositories as kind 1, numbered DependencyDefinition 13 to 15, so each
     * repository is shared by everything that resolves it.
     */
    private static Unit registerRepositories(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        DependencyDefinition dep0 = new DependencyDefinition(13);
        u5.d ref0 = u5.s_2.a(HomeRepository.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, dep0, 1);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.c_2(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(14);
        u5.d ref1 = u5.s_2.a(AuthRepository.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, dep1, 1);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.c_2(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(15);
        u5.d ref2 = u5.s_2.a(ProfileRepository.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, dep2, 1);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.c_2(bean2), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers these as kind 2, unlike the kind 1 network and repository entries, so each lookup
     * builds a new request object. They are numbered DependencyDefinition 16 to 18.
     */
    private static Unit registerRequestFactories(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        DependencyDefinition dep0 = new DependencyDefinition(16);
        u5.d ref0 = u5.s_2.a(AuthRequestFactory.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, dep0, 2);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.a_2(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(17);
        u5.d ref1 = u5.s_2.a(HomeRequestBuilder.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, dep1, 2);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.a_2(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(18);
        u5.d ref2 = u5.s_2.a(LogoutRequestFactory.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, dep2, 2);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.a_2(bean2), false);

        return Unit.INSTANCE;
    }

    /**
     * Reached for id 11 and for any id without its own case. Registers thirteen kind 1 entries.
     * Eleven use DependencyDefinition, with 19 to 29 each used once, and two use SingleDefinitions
     * 0 and 1.
     */
    private static Unit registerUtilities(Object obj) {
        l6.a_2 registry = (l6.a_2) obj;

        DependencyDefinition dep0 = new DependencyDefinition(23);
        u5.d ref0 = u5.s_2.a(Gson.class);
        n6.a_2 id0 = o6.a_2.c;
        h6.b_2 bean0 = new h6.b_2(id0, ref0, null, dep0, 1);
        registry.a(H2.b_2.m(ref0, null, id0), new j6.c_2(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(27);
        u5.d ref1 = u5.s_2.a(KeyStoreCipher.class);
        h6.b_2 bean1 = new h6.b_2(id0, ref1, null, dep1, 1);
        registry.a(H2.b_2.m(ref1, null, id0), new j6.c_2(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(28);
        u5.d ref2 = u5.s_2.a(CipherHolder.class);
        h6.b_2 bean2 = new h6.b_2(id0, ref2, null, dep2, 1);
        registry.a(H2.b_2.m(ref2, null, id0), new j6.c_2(bean2), false);

        DependencyDefinition dep3 = new DependencyDefinition(29);
        u5.d ref3 = u5.s_2.a(CipherEngine.class);
        h6.b_2 bean3 = new h6.b_2(id0, ref3, null, dep3, 1);
        registry.a(H2.b_2.m(ref3, null, id0), new j6.c_2(bean3), false);

        // SingleDefinitions is used only here. Its two entries are kind 1 with the j6.c_2 wrapper,
        // like the rest of this method.
        SingleDefinitions single0 = new SingleDefinitions(0);
        u5.d ref4 = u5.s_2.a(ConfigStore.class);
        h6.b_2 bean4 = new h6.b_2(id0, ref4, null, single0, 1);
        registry.a(H2.b_2.m(ref4, null, id0), new j6.c_2(bean4), false);

        SingleDefinitions single1 = new SingleDefinitions(1);
        u5.d ref5 = u5.s_2.a(ClientConfig.class);
        h6.b_2 bean5 = new h6.b_2(id0, ref5, null, single1, 1);
        registry.a(H2.b_2.m(ref5, null, id0), new j6.c_2(bean5), false);

        DependencyDefinition dep4 = new DependencyDefinition(19);
        u5.d ref6 = u5.s_2.a(SecureValueStore.class);
        h6.b_2 bean6 = new h6.b_2(id0, ref6, null, dep4, 1);
        registry.a(H2.b_2.m(ref6, null, id0), new j6.c_2(bean6), false);

        DependencyDefinition dep5 = new DependencyDefinition(20);
        u5.d ref7 = u5.s_2.a(GenerateValueUseCase.class);
        h6.b_2 bean7 = new h6.b_2(id0, ref7, null, dep5, 1);
        registry.a(H2.b_2.m(ref7, null, id0), new j6.c_2(bean7), false);

        DependencyDefinition dep6 = new DependencyDefinition(21);
        u5.d ref8 = u5.s_2.a(UtilityHelper.class);
        h6.b_2 bean8 = new h6.b_2(id0, ref8, null, dep6, 1);
        registry.a(H2.b_2.m(ref8, null, id0), new j6.c_2(bean8), false);

        DependencyDefinition dep7 = new DependencyDefinition(22);
        u5.d ref9 = u5.s_2.a(ForgotIdStepFourRepository.class);
        h6.b_2 bean9 = new h6.b_2(id0, ref9, null, dep7, 1);
        registry.a(H2.b_2.m(ref9, null, id0), new j6.c_2(bean9), false);

        DependencyDefinition dep8 = new DependencyDefinition(24);
        u5.d ref10 = u5.s_2.a(ViewHelper.class);
        h6.b_2 bean10 = new h6.b_2(id0, ref10, null, dep8, 1);
        registry.a(H2.b_2.m(ref10, null, id0), new j6.c_2(bean10), false);

        DependencyDefinition dep9 = new DependencyDefinition(25);
        u5.d ref11 = u5.s_2.a(HashingProvider.class);
        h6.b_2 bean11 = new h6.b_2(id0, ref11, null, dep9, 1);
        registry.a(H2.b_2.m(ref11, null, id0), new j6.c_2(bean11), false);

        DependencyDefinition dep10 = new DependencyDefinition(26);
        u5.d ref12 = u5.s_2.a(RootDetector.class);
        h6.b_2 bean12 = new h6.b_2(id0, ref12, null, dep10, 1);
        registry.a(H2.b_2.m(ref12, null, id0), new j6.c_2(bean12), false);

        return Unit.INSTANCE;
    }
}
