/*
 * Fills Koin modules with bean definitions: each instance acts as one module body, and its fixed
 * id decides which group of types invoke registers on the Module it receives. Every entry takes
 * the same path: the Java class becomes a KClass, a definition object is wrapped in a
 * BeanDefinition bound to Koin's root scope with no secondary types, and the module stores an
 * instance factory under the key built by indexKey, with overriding disallowed. Factory entries
 * hand out a new object on each lookup, while singleton entries build one object on first lookup
 * and share it afterwards. Only recipes are recorded here; no bean is built while a body runs.
 */
package app.di.modules;

import androidx.datastore.core.DataStore;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import org.koin.core.qualifier.StringQualifier;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import android.content.SharedPreferences;

import app.coroutine.ApprovalViewModel;
import refundapproval.ApprovalFirstStepViewModel;
import refundapproval.ApprovalSecondStepViewModel;
import app.util.BottomNavState;
import app.changepass.fourthstep.ChangePassDonePresenter;
import app.cipher.CipherHolder;
import app.config.ClientConfig;
import com.google.gson.Gson;
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface;
import com.nornetia.qram.core.data.datasource.remote.network.DecryptInterceptor;
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface;
import com.nornetia.qram.core.data.datasource.remote.network.RefundApiInterface;
import compact.CompactViewModel;
import app.config.ConfigStore;
import app.datastore.DataStoreHelper;
import app.di.DependencyDefinition;
import app.di.FactoryDefinitions;
import definitions.ModuleDefinitions;
import app.di.SingleDefinitions;
import ui.EncryptedPrefsReader;
import app.forcechange.ForceChangePresenter;
import forgotidintro.ForgotIdIntroViewModel;
import timer.ForgotIdStepFourRepository;
import forgotid.stepfour.ForgotIdStepFourViewModel;
import app.forgotid.ForgotIdStepThreeViewModel;
import forgotid.steptwo.flow.ForgotIdStepTwoViewModel;
import app.forgotpass.ForgotPassViewModel;
import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import forgotpassintro.ForgotPassIntroViewModel;
import success.SuccessForgotPassViewModel;
import app.qrpay.GenerateQrDynamicPresenter;
import app.securestore.GenerateValueUseCase;
import security.hashing.FtaesProvider;
import app.imagecache.UtilityHelper;
import app.history.HistoryViewModel;
import app.home.HomeViewModel;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;
import app.keystore.KeyStoreCipher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.changepassword.ChangePassOldViewModel;
import refresh.LoginFormViewModel;
import messagedetail.MessageDetailViewModel;
import entry.LoginDataManager;
import app.newpass.NewPassFirstStepPresenter;
import app.calendar.NotificationAdapter;
import app.notification.detail.NotificationDetailPresenter;
import otp.OtpPresenter;
import app.owner.OwnerPresenter;
import app.prefs.PreferenceStore;
import coroutine.newpassword.ProfileViewModel;
import profile.ProfileDetailPresenter;
import app.qrpay.ui.QrPayNotificationPresenter;
import app.refresh.RefreshPresenter;
import historylist.TransactionListPresenter;
import app.refund.RefundProcessPresenter;
import app.refund.success.RefundSuccessPresenter;
import app.home.remote.ApiServices;
import app.home.remote.RemoteHomeDataSource;
import app.home.remote.RemoteProfileDataSource;
import home.repository.AuthRepository;
import home.repository.HomeRepository;
import home.repository.ProfileRepository;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;
import app.root.RootDetector;
import splash.SplashComponent;
import app.keystore.CipherEngine;
import app.token.SecureValueStore;
import app.helpcenter.PusatBantuanViewModel;
import data.outlet.HomeMapperHolder;
import data.outlet.SessionCleaner;
import data.outlet.SessionCleanerWorker;
import app.capture.TransactionDetailPresenter;
import app.home.presenter.HomePresenter;
import app.home.presenter.TransactionListAdapter;
import app.notification.UtilityHelperHolder;
import ui.binding.ViewHelper;

/**
 * Koin module bodies; the constructor argument selects which set of
 * definitions is registered on the module passed to {@link #invoke}.
 * Kind 2 definitions are added as factories, kind 1 as singletons.
 */
public final class KoinModuleLambda implements Function1 {

    /**
     * Set once at construction and never changed, and invoke reads it on every call, so a given
     * instance always fills a module with the same set of entries. Values 0 to 10 each pick their
     * own body; every other value falls to the utilities body.
     */
    private final int moduleId;

    /**
     * No range check is made here: an id outside 0 to 10, negative ones included, is accepted and
     * later handled by the default branch of invoke.
     */
    public KoinModuleLambda(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Implements Kotlin's Function1 so an instance can stand in for a one-argument lambda whose
     * argument is a Koin Module. Each register body casts the argument, so a non-Module value
     * fails with ClassCastException, and null passes the cast but then fails with
     * NullPointerException on the first saveMapping call. Apart from id 0, the result is
     * Unit.INSTANCE, Kotlin's value for a lambda that returns nothing.
     */
    @Override
    public final Object invoke(Object module) {
        // Example: new KoinModuleLambda(5).invoke(module) runs the dispatcher body and adds three
        // named singletons, while new KoinModuleLambda(42) falls through to the default branch and
        // adds the thirteen utility singletons.
        switch (moduleId) {
            case 0:
                // Id 0 touches no module: the null test is boxed into a Boolean and returned, so
                // the caller gets Boolean.TRUE for null and Boolean.FALSE for any other argument,
                // not Unit.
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

    /**
     * A plain reference comparison with no side effects; only id 0 reaches it.
     */
    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Registers five factory entries. Each lookup of one of these types runs its definition again
     * and returns a fresh object, so two callers that resolve the same type do not share an
     * instance.
     */
    private static Unit registerUiHelpers(Object obj) {
        // Cast once and reused, so every later saveMapping call in this body writes into this same
        // module.
        Module registry = (Module) obj;

        // The definition object is what Koin calls when the bean is requested. The integer passed
        // to the constructor is the only thing that tells this ModuleDefinitions instance apart
        // from the others built in this class.
        ModuleDefinitions def0 = new ModuleDefinitions(0);
        // Koin identifies beans by KClass, so the Java class is converted to its Kotlin
        // counterpart before it goes into both the BeanDefinition and the index key.
        KClass ref0 = Reflection.getOrCreateKotlinClass(SplashComponent.class);
        // The root scope qualifier places the entry in Koin's root scope, where it can be resolved
        // without opening a child scope. Every entry in this class is bound to this same root
        // qualifier.
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        // Arguments in order: scope, primary type, qualifier (null, so the bean is unnamed),
        // definition, kind and secondary types. The empty secondary list means the bean is found
        // only under its own class, not under any supertype or interface it implements.
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, def0, Kind.Factory, CollectionsKt.emptyList());
        // indexKey combines the class name, qualifier value and scope into the key the module
        // stores the factory under. The scope and qualifier given here have to match those in the
        // BeanDefinition so the stored key describes the same bean. Passing false disallows
        // overriding, so a second mapping with the same key in this module raises Koin's override
        // error instead of silently replacing the first.
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new FactoryInstanceFactory(bean0), false);

        // The scope qualifier fetched for the first entry is reused by the remaining four, so all
        // five live in the root scope under null qualifiers and differ only by class.
        ModuleDefinitions def1 = new ModuleDefinitions(1);
        KClass ref1 = Reflection.getOrCreateKotlinClass(EncryptedPrefsReader.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, def1, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new FactoryInstanceFactory(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(2);
        KClass ref2 = Reflection.getOrCreateKotlinClass(LoginDataManager.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, def2, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new FactoryInstanceFactory(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(3);
        KClass ref3 = Reflection.getOrCreateKotlinClass(BottomNavState.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, def3, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new FactoryInstanceFactory(bean3), false);

        ModuleDefinitions def4 = new ModuleDefinitions(4);
        KClass ref4 = Reflection.getOrCreateKotlinClass(PusatBantuanViewModel.class);
        BeanDefinition bean4 = new BeanDefinition(id0, ref4, null, def4, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref4, null, id0), new FactoryInstanceFactory(bean4), false);

        // Unit.INSTANCE is the result Koin expects from a module body; invoke passes it back
        // through its Object return type.
        return Unit.INSTANCE;
    }

    /**
     * Also all factories. Three of the five types share the simple name TransactionListAdapter;
     * they still get separate keys because indexKey uses the full class name, so the package named
     * at lookup decides which one a caller receives.
     */
    private static Unit registerAdapters(Object obj) {
        Module registry = (Module) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(5);
        KClass ref0 = Reflection.getOrCreateKotlinClass(TransactionListAdapter.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, def0, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new FactoryInstanceFactory(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(6);
        // Spelled with its package because the imported TransactionListAdapter is a different
        // class; this key differs from the first entry's only in the package part of the class
        // name.
        KClass ref1 = Reflection.getOrCreateKotlinClass(app.qrpay.ui.TransactionListAdapter.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, def1, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new FactoryInstanceFactory(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(7);
        KClass ref2 = Reflection.getOrCreateKotlinClass(RefreshPresenter.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, def2, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new FactoryInstanceFactory(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(8);
        KClass ref3 = Reflection.getOrCreateKotlinClass(NotificationAdapter.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, def3, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new FactoryInstanceFactory(bean3), false);

        ModuleDefinitions def4 = new ModuleDefinitions(9);
        KClass ref4 = Reflection.getOrCreateKotlinClass(app.home.TransactionListAdapter.class);
        BeanDefinition bean4 = new BeanDefinition(id0, ref4, null, def4, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref4, null, id0), new FactoryInstanceFactory(bean4), false);

        return Unit.INSTANCE;
    }

    /**
     * Switches to singletons: SingleInstanceFactory runs the definition on the first request only
     * and returns that same object on every later request, so each of these four types has one
     * shared instance per Koin container.
     */
    private static Unit registerPreferences(Object obj) {
        Module registry = (Module) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(10);
        KClass ref0 = Reflection.getOrCreateKotlinClass(SharedPreferences.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, def0, Kind.Singleton, CollectionsKt.emptyList());
        // Same BeanDefinition shape as the factory entries; only Kind.Singleton and the
        // SingleInstanceFactory wrapper differ, and the two are kept in agreement on every entry.
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new SingleInstanceFactory(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(11);
        // Registered under the raw DataStore class. Kotlin class references carry no type
        // arguments, so a request for a DataStore of any element type resolves to this one entry,
        // and a second DataStore of another element type could not join this module without
        // clashing on the key.
        KClass ref1 = Reflection.getOrCreateKotlinClass(DataStore.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, def1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new SingleInstanceFactory(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(12);
        KClass ref2 = Reflection.getOrCreateKotlinClass(PreferenceStore.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, def2, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new SingleInstanceFactory(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(13);
        KClass ref3 = Reflection.getOrCreateKotlinClass(DataStoreHelper.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, def3, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new SingleInstanceFactory(bean3), false);

        return Unit.INSTANCE;
    }

    /**
     * Six singletons. The module keeps its entries by key, so the order of these calls affects no
     * lookup; each object is made when first requested and then shared.
     */
    private static Unit registerDataSources(Object obj) {
        Module registry = (Module) obj;

        ModuleDefinitions def0 = new ModuleDefinitions(15);
        KClass ref0 = Reflection.getOrCreateKotlinClass(RemoteHomeDataSource.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, def0, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new SingleInstanceFactory(bean0), false);

        ModuleDefinitions def1 = new ModuleDefinitions(16);
        KClass ref1 = Reflection.getOrCreateKotlinClass(SessionCleaner.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, def1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new SingleInstanceFactory(bean1), false);

        ModuleDefinitions def2 = new ModuleDefinitions(17);
        KClass ref2 = Reflection.getOrCreateKotlinClass(ApiServices.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, def2, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new SingleInstanceFactory(bean2), false);

        ModuleDefinitions def3 = new ModuleDefinitions(18);
        KClass ref3 = Reflection.getOrCreateKotlinClass(HomeMapperHolder.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, def3, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new SingleInstanceFactory(bean3), false);

        ModuleDefinitions def4 = new ModuleDefinitions(19);
        KClass ref4 = Reflection.getOrCreateKotlinClass(RemoteProfileDataSource.class);
        BeanDefinition bean4 = new BeanDefinition(id0, ref4, null, def4, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref4, null, id0), new SingleInstanceFactory(bean4), false);

        ModuleDefinitions def5 = new ModuleDefinitions(20);
        KClass ref5 = Reflection.getOrCreateKotlinClass(SessionCleanerWorker.class);
        BeanDefinition bean5 = new BeanDefinition(id0, ref5, null, def5, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref5, null, id0), new SingleInstanceFactory(bean5), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers three coroutine dispatchers as singletons, each under a string qualifier so a
     * caller picks one by name.
     */
    private static Unit registerDispatchers(Object obj) {
        Module registry = (Module) obj;

        // StringQualifier is Koin's named qualifier; its value becomes the qualifier part of the
        // index key instead of the empty part used by unnamed entries.
        Qualifier defaultId = new StringQualifier("default");
        ModuleDefinitions def0 = new ModuleDefinitions(21);
        KClass ref0 = Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        // The qualifier is given twice, to the BeanDefinition and to indexKey, and both receive
        // the same object so the entry is stored under the name it is declared with.
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, defaultId, def0, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, defaultId, id0), new SingleInstanceFactory(bean0), false);

        Qualifier mainId = new StringQualifier("main");
        ModuleDefinitions def1 = new ModuleDefinitions(22);
        // MainCoroutineDispatcher is a subclass of CoroutineDispatcher, but with no secondary
        // types this bean is found only under MainCoroutineDispatcher named main; a request for
        // CoroutineDispatcher named main matches no entry in this body.
        KClass ref1 = Reflection.getOrCreateKotlinClass(MainCoroutineDispatcher.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, mainId, def1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, mainId, id0), new SingleInstanceFactory(bean1), false);

        Qualifier ioId = new StringQualifier("io");
        ModuleDefinitions def2 = new ModuleDefinitions(23);
        // Same class as the first entry; the two keys differ only in the qualifier part, default
        // versus io, so both coexist without tripping the override check. An unqualified request
        // for CoroutineDispatcher matches neither, because its qualifier part is empty.
        KClass ref2 = Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, ioId, def2, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, ioId, id0), new SingleInstanceFactory(bean2), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers 37 factory entries, so each lookup builds a new presenter or view model object
     * rather than handing back one made for an earlier caller.
     */
    private static Unit registerViewModels(Object obj) {
        Module registry = (Module) obj;

        // Definition objects here come from three classes: FactoryDefinitions, ModuleDefinitions
        // and DependencyDefinition. Their integers are counted per class, so FactoryDefinitions(4)
        // here and ModuleDefinitions(4) in the UI helper body are different definitions despite
        // the equal number.
        FactoryDefinitions def0 = new FactoryDefinitions(4);
        KClass ref0 = Reflection.getOrCreateKotlinClass(ChangePassOldViewModel.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, def0, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new FactoryInstanceFactory(bean0), false);

        // This ProfileViewModel is the imported one; a class with the same simple name from
        // another package is registered further down, and the two keys differ only in the package.
        ModuleDefinitions def1 = new ModuleDefinitions(26);
        KClass ref1 = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, def1, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new FactoryInstanceFactory(bean1), false);

        FactoryDefinitions def2 = new FactoryDefinitions(8);
        KClass ref2 = Reflection.getOrCreateKotlinClass(ForceChangePresenter.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, def2, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new FactoryInstanceFactory(bean2), false);

        FactoryDefinitions def3 = new FactoryDefinitions(17);
        KClass ref3 = Reflection.getOrCreateKotlinClass(ChangePassDonePresenter.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, def3, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new FactoryInstanceFactory(bean3), false);

        FactoryDefinitions def4 = new FactoryDefinitions(18);
        KClass ref4 = Reflection.getOrCreateKotlinClass(CompactViewModel.class);
        BeanDefinition bean4 = new BeanDefinition(id0, ref4, null, def4, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref4, null, id0), new FactoryInstanceFactory(bean4), false);

        FactoryDefinitions def5 = new FactoryDefinitions(19);
        KClass ref5 = Reflection.getOrCreateKotlinClass(ForgotIdStepTwoViewModel.class);
        BeanDefinition bean5 = new BeanDefinition(id0, ref5, null, def5, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref5, null, id0), new FactoryInstanceFactory(bean5), false);

        FactoryDefinitions def6 = new FactoryDefinitions(20);
        KClass ref6 = Reflection.getOrCreateKotlinClass(ForgotIdStepThreeViewModel.class);
        BeanDefinition bean6 = new BeanDefinition(id0, ref6, null, def6, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref6, null, id0), new FactoryInstanceFactory(bean6), false);

        FactoryDefinitions def7 = new FactoryDefinitions(21);
        KClass ref7 = Reflection.getOrCreateKotlinClass(ForgotIdStepFourViewModel.class);
        BeanDefinition bean7 = new BeanDefinition(id0, ref7, null, def7, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref7, null, id0), new FactoryInstanceFactory(bean7), false);

        FactoryDefinitions def8 = new FactoryDefinitions(22);
        KClass ref8 = Reflection.getOrCreateKotlinClass(ForgotPassViewModel.class);
        BeanDefinition bean8 = new BeanDefinition(id0, ref8, null, def8, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref8, null, id0), new FactoryInstanceFactory(bean8), false);

        FactoryDefinitions def9 = new FactoryDefinitions(23);
        KClass ref9 = Reflection.getOrCreateKotlinClass(ForgotPassCaptchaViewModel.class);
        BeanDefinition bean9 = new BeanDefinition(id0, ref9, null, def9, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref9, null, id0), new FactoryInstanceFactory(bean9), false);

        FactoryDefinitions def10 = new FactoryDefinitions(15);
        KClass ref10 = Reflection.getOrCreateKotlinClass(LoginFormViewModel.class);
        BeanDefinition bean10 = new BeanDefinition(id0, ref10, null, def10, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref10, null, id0), new FactoryInstanceFactory(bean10), false);

        FactoryDefinitions def11 = new FactoryDefinitions(24);
        KClass ref11 = Reflection.getOrCreateKotlinClass(TransactionListPresenter.class);
        BeanDefinition bean11 = new BeanDefinition(id0, ref11, null, def11, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref11, null, id0), new FactoryInstanceFactory(bean11), false);

        FactoryDefinitions def12 = new FactoryDefinitions(25);
        KClass ref12 = Reflection.getOrCreateKotlinClass(HomePresenter.class);
        BeanDefinition bean12 = new BeanDefinition(id0, ref12, null, def12, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref12, null, id0), new FactoryInstanceFactory(bean12), false);

        FactoryDefinitions def13 = new FactoryDefinitions(26);
        // Spelled with its package because no import covers it; the key uses this full name.
        KClass ref13 = Reflection.getOrCreateKotlinClass(app.login.observers.LoginViewModel.class);
        BeanDefinition bean13 = new BeanDefinition(id0, ref13, null, def13, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref13, null, id0), new FactoryInstanceFactory(bean13), false);

        FactoryDefinitions def14 = new FactoryDefinitions(27);
        KClass ref14 = Reflection.getOrCreateKotlinClass(UtilityHelperHolder.class);
        BeanDefinition bean14 = new BeanDefinition(id0, ref14, null, def14, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref14, null, id0), new FactoryInstanceFactory(bean14), false);

        FactoryDefinitions def15 = new FactoryDefinitions(28);
        KClass ref15 = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        BeanDefinition bean15 = new BeanDefinition(id0, ref15, null, def15, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref15, null, id0), new FactoryInstanceFactory(bean15), false);

        FactoryDefinitions def16 = new FactoryDefinitions(29);
        KClass ref16 = Reflection.getOrCreateKotlinClass(NotificationDetailPresenter.class);
        BeanDefinition bean16 = new BeanDefinition(id0, ref16, null, def16, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref16, null, id0), new FactoryInstanceFactory(bean16), false);

        // The only DependencyDefinition in this body. It still yields a factory, because the kind
        // comes from Kind.Factory and FactoryInstanceFactory chosen here, not from the definition
        // class.
        DependencyDefinition dep0 = new DependencyDefinition(0);
        // Three classes named HomePresenter are registered in this body from three packages; which
        // one a caller gets depends only on the fully qualified class it asks for.
        KClass ref17 = Reflection.getOrCreateKotlinClass(app.calendar.HomePresenter.class);
        BeanDefinition bean17 = new BeanDefinition(id0, ref17, null, dep0, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref17, null, id0), new FactoryInstanceFactory(bean17), false);

        ModuleDefinitions def18 = new ModuleDefinitions(24);
        KClass ref18 = Reflection.getOrCreateKotlinClass(NewPassFirstStepPresenter.class);
        BeanDefinition bean18 = new BeanDefinition(id0, ref18, null, def18, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref18, null, id0), new FactoryInstanceFactory(bean18), false);

        ModuleDefinitions def19 = new ModuleDefinitions(25);
        KClass ref19 = Reflection.getOrCreateKotlinClass(OtpPresenter.class);
        BeanDefinition bean19 = new BeanDefinition(id0, ref19, null, def19, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref19, null, id0), new FactoryInstanceFactory(bean19), false);

        ModuleDefinitions def20 = new ModuleDefinitions(27);
        KClass ref20 = Reflection.getOrCreateKotlinClass(OwnerPresenter.class);
        BeanDefinition bean20 = new BeanDefinition(id0, ref20, null, def20, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref20, null, id0), new FactoryInstanceFactory(bean20), false);

        ModuleDefinitions def21 = new ModuleDefinitions(28);
        KClass ref21 = Reflection.getOrCreateKotlinClass(app.profile.ProfileViewModel.class);
        BeanDefinition bean21 = new BeanDefinition(id0, ref21, null, def21, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref21, null, id0), new FactoryInstanceFactory(bean21), false);

        ModuleDefinitions def22 = new ModuleDefinitions(29);
        KClass ref22 = Reflection.getOrCreateKotlinClass(ProfileDetailPresenter.class);
        BeanDefinition bean22 = new BeanDefinition(id0, ref22, null, def22, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref22, null, id0), new FactoryInstanceFactory(bean22), false);

        // FactoryDefinitions numbers in this body do not run in ascending order; only the pairing
        // of each number with its class matters, since the module stores entries by key.
        FactoryDefinitions def23 = new FactoryDefinitions(0);
        KClass ref23 = Reflection.getOrCreateKotlinClass(home.ui.HomePresenter.class);
        BeanDefinition bean23 = new BeanDefinition(id0, ref23, null, def23, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref23, null, id0), new FactoryInstanceFactory(bean23), false);

        FactoryDefinitions def24 = new FactoryDefinitions(1);
        KClass ref24 = Reflection.getOrCreateKotlinClass(ApprovalViewModel.class);
        BeanDefinition bean24 = new BeanDefinition(id0, ref24, null, def24, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref24, null, id0), new FactoryInstanceFactory(bean24), false);

        FactoryDefinitions def25 = new FactoryDefinitions(2);
        KClass ref25 = Reflection.getOrCreateKotlinClass(RefundProcessPresenter.class);
        BeanDefinition bean25 = new BeanDefinition(id0, ref25, null, def25, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref25, null, id0), new FactoryInstanceFactory(bean25), false);

        FactoryDefinitions def26 = new FactoryDefinitions(3);
        KClass ref26 = Reflection.getOrCreateKotlinClass(ApprovalFirstStepViewModel.class);
        BeanDefinition bean26 = new BeanDefinition(id0, ref26, null, def26, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref26, null, id0), new FactoryInstanceFactory(bean26), false);

        FactoryDefinitions def27 = new FactoryDefinitions(5);
        KClass ref27 = Reflection.getOrCreateKotlinClass(ApprovalSecondStepViewModel.class);
        BeanDefinition bean27 = new BeanDefinition(id0, ref27, null, def27, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref27, null, id0), new FactoryInstanceFactory(bean27), false);

        FactoryDefinitions def28 = new FactoryDefinitions(6);
        KClass ref28 = Reflection.getOrCreateKotlinClass(TransactionDetailPresenter.class);
        BeanDefinition bean28 = new BeanDefinition(id0, ref28, null, def28, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref28, null, id0), new FactoryInstanceFactory(bean28), false);

        FactoryDefinitions def29 = new FactoryDefinitions(7);
        KClass ref29 = Reflection.getOrCreateKotlinClass(QrPayNotificationPresenter.class);
        BeanDefinition bean29 = new BeanDefinition(id0, ref29, null, def29, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref29, null, id0), new FactoryInstanceFactory(bean29), false);

        FactoryDefinitions def30 = new FactoryDefinitions(9);
        KClass ref30 = Reflection.getOrCreateKotlinClass(GenerateQrDynamicPresenter.class);
        BeanDefinition bean30 = new BeanDefinition(id0, ref30, null, def30, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref30, null, id0), new FactoryInstanceFactory(bean30), false);

        FactoryDefinitions def31 = new FactoryDefinitions(10);
        KClass ref31 = Reflection.getOrCreateKotlinClass(RefundSuccessPresenter.class);
        BeanDefinition bean31 = new BeanDefinition(id0, ref31, null, def31, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref31, null, id0), new FactoryInstanceFactory(bean31), false);

        FactoryDefinitions def32 = new FactoryDefinitions(11);
        KClass ref32 = Reflection.getOrCreateKotlinClass(ForgotIdIntroViewModel.class);
        BeanDefinition bean32 = new BeanDefinition(id0, ref32, null, def32, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref32, null, id0), new FactoryInstanceFactory(bean32), false);

        FactoryDefinitions def33 = new FactoryDefinitions(12);
        KClass ref33 = Reflection.getOrCreateKotlinClass(ForgotPassIntroViewModel.class);
        BeanDefinition bean33 = new BeanDefinition(id0, ref33, null, def33, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref33, null, id0), new FactoryInstanceFactory(bean33), false);

        FactoryDefinitions def34 = new FactoryDefinitions(13);
        KClass ref34 = Reflection.getOrCreateKotlinClass(MessageDetailViewModel.class);
        BeanDefinition bean34 = new BeanDefinition(id0, ref34, null, def34, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref34, null, id0), new FactoryInstanceFactory(bean34), false);

        FactoryDefinitions def35 = new FactoryDefinitions(14);
        KClass ref35 = Reflection.getOrCreateKotlinClass(SuccessForgotPassViewModel.class);
        BeanDefinition bean35 = new BeanDefinition(id0, ref35, null, def35, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref35, null, id0), new FactoryInstanceFactory(bean35), false);

        FactoryDefinitions def36 = new FactoryDefinitions(16);
        KClass ref36 = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        BeanDefinition bean36 = new BeanDefinition(id0, ref36, null, def36, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref36, null, id0), new FactoryInstanceFactory(bean36), false);

        return Unit.INSTANCE;
    }

    /**
     * Three factory entries; because each request runs the definition again, every caller receives
     * its own RequestOptions and RequestManager rather than a shared one.
     */
    private static Unit registerImageLoading(Object obj) {
        Module registry = (Module) obj;

        DependencyDefinition dep0 = new DependencyDefinition(1);
        KClass ref0 = Reflection.getOrCreateKotlinClass(RequestOptions.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, dep0, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new FactoryInstanceFactory(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(2);
        KClass ref1 = Reflection.getOrCreateKotlinClass(RequestManager.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, dep1, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new FactoryInstanceFactory(bean1), false);

        // the message detail's image loader (FragmentMessageDetail injects it with parametersOf(context))
        KClass refImage = Reflection.getOrCreateKotlinClass(app.notification.ImageLoaderViewModel.class);
        // The definition is built inline rather than held in a local. As a factory it runs on
        // every request and so receives the parameters of that particular call, whereas a
        // singleton would keep the object built on the first call.
        BeanDefinition beanImage = new BeanDefinition(id0, refImage, null, new DependencyDefinition(30), Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(refImage, null, id0), new FactoryInstanceFactory(beanImage), false);

        return Unit.INSTANCE;
    }

    /**
     * Registers networking and TLS pieces as singletons, so every component that asks for the
     * pinner, the cache, the SSL context, the trust manager or one of the three API interfaces
     * gets the same object for the life of the Koin container.
     */
    private static Unit registerNetwork(Object obj) {
        Module registry = (Module) obj;

        DependencyDefinition dep0 = new DependencyDefinition(3);
        KClass ref0 = Reflection.getOrCreateKotlinClass(DecryptInterceptor.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, dep0, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new SingleInstanceFactory(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(4);
        KClass ref1 = Reflection.getOrCreateKotlinClass(CertificatePinner.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, dep1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new SingleInstanceFactory(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(5);
        KClass ref2 = Reflection.getOrCreateKotlinClass(Cache.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, dep2, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new SingleInstanceFactory(bean2), false);

        DependencyDefinition dep3 = new DependencyDefinition(6);
        KClass ref3 = Reflection.getOrCreateKotlinClass(SSLContext.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, dep3, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new SingleInstanceFactory(bean3), false);

        DependencyDefinition dep4 = new DependencyDefinition(7);
        KClass ref4 = Reflection.getOrCreateKotlinClass(X509TrustManager.class);
        BeanDefinition bean4 = new BeanDefinition(id0, ref4, null, dep4, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref4, null, id0), new SingleInstanceFactory(bean4), false);

        DependencyDefinition dep5 = new DependencyDefinition(8);
        // ApiInterface, EncryptedApiInterface and RefundApiInterface are three distinct keys; a
        // consumer has to request the exact interface, because no entry lists another as a
        // secondary type.
        KClass ref5 = Reflection.getOrCreateKotlinClass(ApiInterface.class);
        BeanDefinition bean5 = new BeanDefinition(id0, ref5, null, dep5, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref5, null, id0), new SingleInstanceFactory(bean5), false);

        DependencyDefinition dep6 = new DependencyDefinition(9);
        KClass ref6 = Reflection.getOrCreateKotlinClass(EncryptedApiInterface.class);
        BeanDefinition bean6 = new BeanDefinition(id0, ref6, null, dep6, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref6, null, id0), new SingleInstanceFactory(bean6), false);

        DependencyDefinition dep7 = new DependencyDefinition(10);
        KClass ref7 = Reflection.getOrCreateKotlinClass(RefundApiInterface.class);
        BeanDefinition bean7 = new BeanDefinition(id0, ref7, null, dep7, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref7, null, id0), new SingleInstanceFactory(bean7), false);

        return Unit.INSTANCE;
    }

    /**
     * Three singletons. Unlike the request factories registered by id 10, each repository is
     * created once and then shared, so any state it holds is seen by every consumer.
     */
    private static Unit registerRepositories(Object obj) {
        Module registry = (Module) obj;

        DependencyDefinition dep0 = new DependencyDefinition(13);
        KClass ref0 = Reflection.getOrCreateKotlinClass(HomeRepository.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, dep0, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new SingleInstanceFactory(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(14);
        KClass ref1 = Reflection.getOrCreateKotlinClass(AuthRepository.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, dep1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new SingleInstanceFactory(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(15);
        KClass ref2 = Reflection.getOrCreateKotlinClass(ProfileRepository.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, dep2, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new SingleInstanceFactory(bean2), false);

        return Unit.INSTANCE;
    }

    /**
     * Factories: each request gets a new object, so one built for one call carries nothing over to
     * the next.
     */
    private static Unit registerRequestFactories(Object obj) {
        Module registry = (Module) obj;

        DependencyDefinition dep0 = new DependencyDefinition(16);
        KClass ref0 = Reflection.getOrCreateKotlinClass(AuthRequestFactory.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, dep0, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new FactoryInstanceFactory(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(17);
        KClass ref1 = Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, dep1, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new FactoryInstanceFactory(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(18);
        KClass ref2 = Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, dep2, Kind.Factory, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new FactoryInstanceFactory(bean2), false);

        return Unit.INSTANCE;
    }

    /**
     * The largest singleton group, mixing DependencyDefinition and SingleDefinitions objects. The
     * kind comes from Kind.Singleton and SingleInstanceFactory, so a DependencyDefinition here
     * yields one shared instance, while the DependencyDefinition entries under ids 7 and 10 yield
     * factories.
     */
    private static Unit registerUtilities(Object obj) {
        Module registry = (Module) obj;

        // The definition numbers in this body run out of order (23, then 19, 28, 29, and so on);
        // each number stays paired with its class, and the storage order has no effect on lookups.
        DependencyDefinition dep0 = new DependencyDefinition(23);
        KClass ref0 = Reflection.getOrCreateKotlinClass(Gson.class);
        Qualifier id0 = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean0 = new BeanDefinition(id0, ref0, null, dep0, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref0, null, id0), new SingleInstanceFactory(bean0), false);

        DependencyDefinition dep1 = new DependencyDefinition(19);
        KClass ref1 = Reflection.getOrCreateKotlinClass(KeyStoreCipher.class);
        BeanDefinition bean1 = new BeanDefinition(id0, ref1, null, dep1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref1, null, id0), new SingleInstanceFactory(bean1), false);

        DependencyDefinition dep2 = new DependencyDefinition(28);
        KClass ref2 = Reflection.getOrCreateKotlinClass(CipherHolder.class);
        BeanDefinition bean2 = new BeanDefinition(id0, ref2, null, dep2, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref2, null, id0), new SingleInstanceFactory(bean2), false);

        DependencyDefinition dep3 = new DependencyDefinition(29);
        KClass ref3 = Reflection.getOrCreateKotlinClass(CipherEngine.class);
        BeanDefinition bean3 = new BeanDefinition(id0, ref3, null, dep3, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref3, null, id0), new SingleInstanceFactory(bean3), false);

        // SingleDefinitions is used only in this body, for these two entries, with its own
        // numbering starting at zero.
        SingleDefinitions single0 = new SingleDefinitions(0);
        KClass ref4 = Reflection.getOrCreateKotlinClass(ConfigStore.class);
        BeanDefinition bean4 = new BeanDefinition(id0, ref4, null, single0, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref4, null, id0), new SingleInstanceFactory(bean4), false);

        SingleDefinitions single1 = new SingleDefinitions(1);
        KClass ref5 = Reflection.getOrCreateKotlinClass(ClientConfig.class);
        BeanDefinition bean5 = new BeanDefinition(id0, ref5, null, single1, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref5, null, id0), new SingleInstanceFactory(bean5), false);

        DependencyDefinition dep4 = new DependencyDefinition(20);
        KClass ref6 = Reflection.getOrCreateKotlinClass(SecureValueStore.class);
        BeanDefinition bean6 = new BeanDefinition(id0, ref6, null, dep4, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref6, null, id0), new SingleInstanceFactory(bean6), false);

        DependencyDefinition dep5 = new DependencyDefinition(21);
        KClass ref7 = Reflection.getOrCreateKotlinClass(GenerateValueUseCase.class);
        BeanDefinition bean7 = new BeanDefinition(id0, ref7, null, dep5, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref7, null, id0), new SingleInstanceFactory(bean7), false);

        DependencyDefinition dep6 = new DependencyDefinition(24);
        KClass ref8 = Reflection.getOrCreateKotlinClass(UtilityHelper.class);
        BeanDefinition bean8 = new BeanDefinition(id0, ref8, null, dep6, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref8, null, id0), new SingleInstanceFactory(bean8), false);

        DependencyDefinition dep7 = new DependencyDefinition(22);
        KClass ref9 = Reflection.getOrCreateKotlinClass(ForgotIdStepFourRepository.class);
        BeanDefinition bean9 = new BeanDefinition(id0, ref9, null, dep7, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref9, null, id0), new SingleInstanceFactory(bean9), false);

        DependencyDefinition dep8 = new DependencyDefinition(25);
        KClass ref10 = Reflection.getOrCreateKotlinClass(ViewHelper.class);
        BeanDefinition bean10 = new BeanDefinition(id0, ref10, null, dep8, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref10, null, id0), new SingleInstanceFactory(bean10), false);

        DependencyDefinition dep9 = new DependencyDefinition(27);
        KClass ref11 = Reflection.getOrCreateKotlinClass(FtaesProvider.class);
        BeanDefinition bean11 = new BeanDefinition(id0, ref11, null, dep9, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref11, null, id0), new SingleInstanceFactory(bean11), false);

        DependencyDefinition dep10 = new DependencyDefinition(26);
        KClass ref12 = Reflection.getOrCreateKotlinClass(RootDetector.class);
        BeanDefinition bean12 = new BeanDefinition(id0, ref12, null, dep10, Kind.Singleton, CollectionsKt.emptyList());
        registry.saveMapping(BeanDefinitionKt.indexKey(ref12, null, id0), new SingleInstanceFactory(bean12), false);

        // By this return the module holds thirteen new singleton mappings, all in the root scope
        // and all unnamed.
        return Unit.INSTANCE;
    }
}
