/*
 * Builds the objects behind a Koin module's definitions: each ModuleDefinitions instance acts as
 * one definition lambda, and its index picks which of thirty branches invoke runs. Every branch
 * resolves its dependencies from the Scope it is handed through scope.get, by class alone or, in
 * cases 14, 16, 18 and 20, also by string qualifier. The branches that wrap a screen also take one
 * caller-supplied object from the ParametersHolder. Cases 10 and 11 create SharedPreferences and a
 * DataStore, and cases 12 and 13 wrap objects of those types, so one lookup can nest several
 * builds and a failure deep inside surfaces from the outer call. Cases 21 to 23 return the
 * library's shared coroutine dispatchers instead of constructing anything.
 */
package definitions;

import app.di.StorageProvider;

import android.content.Context;
import android.content.SharedPreferences;

import app.calendar.CalendarFragment;
import app.calendar.NotificationAdapter;
import entry.LoginDataManager;
import app.cipher.CipherHolder;
import app.config.ClientConfig;
import app.coroutine2.MultiStateSuspendLambda;
import security.hashing.FtaesProvider;
import app.datastore.DataStoreHelper;
import app.executor.ExecutorUtils;
import timer.ForgotIdStepFourRepository;
import app.imagecache.UtilityHelper;
import app.home.presenter.TransactionListAdapter;
import splash.SplashNavigator;
import splash.SplashComponent;
import app.helpcenter.PusatBantuanViewModel;
import app.util.BottomNavState;
import app.newpass.NewPassFirstStepPresenter;
import app.home.NotificationListFragment;
import app.otp.OtpPresenter;
import app.owner.OwnerPresenter;
import app.prefs.PreferenceStore;
import ui.EncryptedPrefsReader;
import profile.ProfileDetailPresenter;
import app.refresh.RefreshConfig;
import app.refresh.RefreshPresenter;
import app.home.remote.HomeRemoteDataSourceImpl;
import app.home.remote.LoginRemoteSource;
import app.home.remote.LogoutDataSourceImpl;
import app.request.AuthRequestFactory;
import app.request.HomeRequestBuilder;
import app.request.LogoutRequestFactory;
import app.root.RootDetector;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.koin.android.ext.koin.ModuleExtKt;
import app.securestore.GenerateValueUseCase;
import app.util.CalendarFormatter;
import ui.binding.ViewHelper;
import app.profile.ProfileViewModel;

import com.google.gson.Gson;
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface;
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface;
import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelper;
import com.nornetia.qram.core.data.datasource.remote.network.RefundApiInterface;
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;
import com.nornetia.qram.feature.home.HomeFragment;
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;
import com.nornetia.qram.feature.owner.OwnerFragment;
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.datastore.core.DataStore;

import data.outlet.OutletRepositoryImpl;
import data.outlet.SessionCleaner;
import data.outlet.SessionCleanerWorker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import java.util.List;

/**
 * One definition body shared by many registrations: the index fixed at construction picks which
 * object invoke builds. Each call receives the resolving scope and the lookup parameters.
 */
public final class ModuleDefinitions implements Function2 {
   /**
    * Values 0 to 28 each select their own case; every other value, negative ones included, builds
    * the profile detail presenter.
    */
   public final int index;

   /**
    * The index is stored without a range check. A value outside 0 to 28 is not rejected here; on
    * every invoke it takes the default branch and builds a profile detail presenter, so a wrong
    * index shows up only at resolution time, not at construction.
    */
   public ModuleDefinitions(int index) {
      this.index = index;
   }

   /**
    * The container calls this with the resolving scope first and the lookup's parameters second.
    * The chosen branch resolves its dependencies one by one in the order written and then calls
    * the constructor. If any lookup throws, the constructor is never reached and the exception
    * leaves this method unchanged.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      // These are unchecked casts, so an argument of another type fails here with
      // ClassCastException before any branch runs. A null passes the cast; the branches that begin
      // with checkNotNullParameter reject it there.
      Scope scope = (Scope) first;
      ParametersHolder params = (ParametersHolder) second;
      // Every branch returns from inside itself, including the brace-less cases 21 and 23, so
      // control never falls through from one case into the next.
      switch (this.index) {
      case 0: {
         // The list parameters are read from the parameters passed at lookup, not from the scope;
         // every other dependency comes from the scope.
         SplashNavigator listParams = (SplashNavigator) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", SplashNavigator.class);
         // The four scope lookups use no qualifier and no parameters. The navigator read from the
         // parameters is passed third to the constructor, between the root detector and the view
         // helper, which differs from the order of resolution.
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
         RootDetector rootDetector = (RootDetector) scope.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null);
         ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         return new SplashComponent(authRequestFactory, rootDetector, listParams, viewHelper, utilityHelper);
      }
      case 1: {
         // Cases of this form take nothing from the parameters; the checks only reject a null
         // scope or holder.
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         // Both checks run before any lookup, so a null scope or holder fails at once and no
         // dependency has been resolved by then.
         Intrinsics.checkNotNullParameter(params, "it");
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
         GenerateValueUseCase generateValueUseCase = (GenerateValueUseCase) scope.get(Reflection.getOrCreateKotlinClass(GenerateValueUseCase.class), null, null);
         RootDetector rootDetector = (RootDetector) scope.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null);
         // Argument order follows resolution order: the auth factory, then the value-generating
         // use case, then the root detector.
         return new EncryptedPrefsReader(authRequestFactory, generateValueUseCase, rootDetector);
      }
      case 2: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
         RootDetector rootDetector = (RootDetector) scope.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null);
         // LoginDataManager's constructor reads
         // authRequestFactory.loginRepository.cacheDataSource.preferenceHelper straight away, so
         // that whole chain must be non-null when this case runs.
         return new LoginDataManager(authRequestFactory, rootDetector);
      }
      case 3: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
         RootDetector rootDetector = (RootDetector) scope.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null);
         ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
         // Same shape as case 2, with the home request builder in place of the auth factory and
         // the view helper added last.
         return new BottomNavState(homeRequestBuilder, rootDetector, viewHelper);
      }
      case 4: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class), null, null);
         RootDetector rootDetector = (RootDetector) scope.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null);
         // Only the logout request factory and the root detector are resolved here; nothing is
         // read from the parameters.
         return new PusatBantuanViewModel(logoutRequestFactory, rootDetector);
      }
      case 5: {
         // The fragment comes from the lookup parameters, so each adapter is tied to the fragment
         // instance the caller passed.
         HomeFragment fragment = (HomeFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", HomeFragment.class);
         // A lookup is made on every build. Whether the same UtilityHelper comes back each time
         // depends on how that type is registered, not on this case.
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         return new TransactionListAdapter(fragment, utilityHelper);
      }
      case 6: {
         QrPayNotificationFragment fragment = (QrPayNotificationFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", QrPayNotificationFragment.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         // A different class from case 5, named in full because the imported
         // TransactionListAdapter is app.home.TransactionListAdapter.
         return new app.qrpay.ui.TransactionListAdapter(fragment, utilityHelper);
      }
      case 7: {
         // Here the caller-supplied object is a configuration value rather than a fragment; the
         // presenter receives it first and the helper second.
         RefreshConfig refreshConfig = (RefreshConfig) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", RefreshConfig.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         return new RefreshPresenter(refreshConfig, utilityHelper);
      }
      case 8: {
         CalendarFragment fragment = (CalendarFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", CalendarFragment.class);
         // Needs only the fragment; nothing is resolved from the scope.
         return new NotificationAdapter(fragment);
      }
      case 9: {
         NotificationListFragment fragment = (NotificationListFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", NotificationListFragment.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         // app.home.TransactionListAdapter is a different class from the imported
         // app.home.presenter.TransactionListAdapter built in case 5, so the full name is needed
         // here; it is given a NotificationListFragment and the same utility helper.
         return new app.home.TransactionListAdapter(fragment, utilityHelper);
      }
      case 10: {
         // Same null checks as the factory-style cases; only the label used in the exception
         // message differs.
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // The application context keeps the long-lived preferences from holding a shorter-lived
         // context.
         Context applicationContext = ModuleExtKt.androidContext(scope).getApplicationContext();
         // Rejects a null context before it reaches the preferences factory, so a null fails at
         // this line rather than inside the creation call.
         Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
         SharedPreferences preferences;
         // On failure the stored encrypted preferences are cleared and creation is tried once more.
         try {
            preferences = StorageProvider.createEncryptedPrefs(applicationContext);
         } catch (Exception firstError) {
            // The first failure is reported before the stored preferences are wiped, so its cause
            // is kept even when the retry succeeds.
            FirebaseCrashlytics.getInstance().recordException(firstError);
            ExecutorUtils.clearEncryptedPrefs(applicationContext);
            // Worked trace: the first createEncryptedPrefs throws, the exception is recorded, the
            // stored preferences are cleared, and this second call succeeds, so the new
            // preferences are returned after two attempts. If this call also throws, two
            // exceptions have been recorded and IllegalStateException leaves the case. Anything
            // clearEncryptedPrefs removed is gone in both outcomes.
            try {
               preferences = StorageProvider.createEncryptedPrefs(applicationContext);
            } catch (Exception retryError) {
               FirebaseCrashlytics.getInstance().recordException(retryError);
               // A second failure ends resolution; the retry's exception becomes the cause, while
               // the first one survives only in the crash report.
               throw new IllegalStateException("Cannot create EncryptedSharedPreferences. Device may not support encryption.", retryError);
            }
         }
         // Only the successful creations reach this line. Java's definite-assignment rule is
         // satisfied because every failing path ends in a throw.
         return preferences;
      }
      case 11: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         Context applicationContext = ModuleExtKt.androidContext(scope).getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
         ReadOnlyProperty delegate = StorageProvider.dataStoreHolder;
         // The first entry of the property array is the property handed to the delegate together
         // with the application context.
         KProperty property = StorageProvider.dataStoreProperties[0];
         // Rejects a null property before the delegate is read.
         Intrinsics.checkNotNullParameter(property, "property");
         // The delegate builds the data store once, under its own lock, and hands back the same
         // store afterwards.
         return delegate.getValue(applicationContext, property);
      }
      case 12: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // Resolving this resolves SharedPreferences first, so any failure while building it
         // propagates here.
         SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
         return new PreferenceStore(preferences);
      }
      case 13: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // The generic type of DataStore is erased, so this lookup matches a DataStore
         // registration with no qualifier, whatever the element type of that registration.
         DataStore store = (DataStore) scope.get(Reflection.getOrCreateKotlinClass(DataStore.class), null, null);
         return new DataStoreHelper(store);
      }
      case 14: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // The qualifier "default" must equal the one the dispatcher is registered under, or the
         // lookup fails.
         CoroutineDispatcher dispatcher = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), new StringQualifier("default"), null);
         // CoroutineScopeModule registers this case under "defaultCoroutineScope"; cases 16, 18
         // and 20 look the scope up by that same string.
         return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
      }
      case 15: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PermataServiceHelper serviceHelper = (PermataServiceHelper) scope.get(Reflection.getOrCreateKotlinClass(PermataServiceHelper.class), null, null);
         EncryptedApiInterface encryptedApi = (EncryptedApiInterface) scope.get(Reflection.getOrCreateKotlinClass(EncryptedApiInterface.class), null, null);
         Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         // Constructor order differs from resolution order: the utility helper goes second and
         // Gson last.
         return new LoginRemoteSource(serviceHelper, utilityHelper, encryptedApi, gson);
      }
      case 16: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // Seven lookups follow. A failure in any one of them aborts the build, so a
         // SessionCleaner is never constructed with only some of its dependencies.
         PreferenceStore preferenceStore = (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
         CipherHolder cipherHolder = (CipherHolder) scope.get(Reflection.getOrCreateKotlinClass(CipherHolder.class), null, null);
         DataStoreHelper dataStoreHelper = (DataStoreHelper) scope.get(Reflection.getOrCreateKotlinClass(DataStoreHelper.class), null, null);
         // Looked up by qualifier; a string that differs from the registered one makes resolution
         // fail.
         CoroutineScope coroutineScope = (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), new StringQualifier("defaultCoroutineScope"), null);
         ClientConfig clientConfig = (ClientConfig) scope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
         FtaesProvider ftaesProvider = (FtaesProvider) scope.get(Reflection.getOrCreateKotlinClass(FtaesProvider.class), null, null);
         GenerateValueUseCase generateValueUseCase = (GenerateValueUseCase) scope.get(Reflection.getOrCreateKotlinClass(GenerateValueUseCase.class), null, null);
         // The coroutine scope is passed last here, while cases 18 and 20 pass it first.
         return new SessionCleaner(preferenceStore, cipherHolder, dataStoreHelper, clientConfig, ftaesProvider, generateValueUseCase, coroutineScope);
      }
      case 17: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PermataServiceHelper serviceHelper = (PermataServiceHelper) scope.get(Reflection.getOrCreateKotlinClass(PermataServiceHelper.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         ApiInterface api = (ApiInterface) scope.get(Reflection.getOrCreateKotlinClass(ApiInterface.class), null, null);
         RefundApiInterface refundApi = (RefundApiInterface) scope.get(Reflection.getOrCreateKotlinClass(RefundApiInterface.class), null, null);
         EncryptedApiInterface encryptedApi = (EncryptedApiInterface) scope.get(Reflection.getOrCreateKotlinClass(EncryptedApiInterface.class), null, null);
         Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
         // Here argument order matches resolution order, unlike case 15; the refund API sits
         // between the plain and the encrypted API.
         return new HomeRemoteDataSourceImpl(serviceHelper, utilityHelper, api, refundApi, encryptedApi, gson);
      }
      case 18: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PreferenceStore preferenceStore = (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
         Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
         CipherHolder cipherHolder = (CipherHolder) scope.get(Reflection.getOrCreateKotlinClass(CipherHolder.class), null, null);
         DataStoreHelper dataStoreHelper = (DataStoreHelper) scope.get(Reflection.getOrCreateKotlinClass(DataStoreHelper.class), null, null);
         CoroutineScope coroutineScope = (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), new StringQualifier("defaultCoroutineScope"), null);
         ClientConfig clientConfig = (ClientConfig) scope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
         FtaesProvider ftaesProvider = (FtaesProvider) scope.get(Reflection.getOrCreateKotlinClass(FtaesProvider.class), null, null);
         // Constructor order differs from resolution order: the coroutine scope and data store
         // helper come first, then the preference store, config and provider, then the cipher
         // holder, with Gson last.
         return new OutletRepositoryImpl(coroutineScope, dataStoreHelper, preferenceStore, clientConfig, ftaesProvider, cipherHolder, gson);
      }
      case 19: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PermataServiceHelper serviceHelper = (PermataServiceHelper) scope.get(Reflection.getOrCreateKotlinClass(PermataServiceHelper.class), null, null);
         ApiInterface api = (ApiInterface) scope.get(Reflection.getOrCreateKotlinClass(ApiInterface.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         // The utility helper is passed second although it is resolved third, after the API.
         return new LogoutDataSourceImpl(serviceHelper, utilityHelper, api);
      }
      case 20: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PreferenceStore preferenceStore = (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
         Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
         CipherHolder cipherHolder = (CipherHolder) scope.get(Reflection.getOrCreateKotlinClass(CipherHolder.class), null, null);
         DataStoreHelper dataStoreHelper = (DataStoreHelper) scope.get(Reflection.getOrCreateKotlinClass(DataStoreHelper.class), null, null);
         CoroutineScope coroutineScope = (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), new StringQualifier("defaultCoroutineScope"), null);
         ClientConfig clientConfig = (ClientConfig) scope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
         FtaesProvider ftaesProvider = (FtaesProvider) scope.get(Reflection.getOrCreateKotlinClass(FtaesProvider.class), null, null);
         // Same dependencies and argument order as case 18, but a SessionCleanerWorker is built.
         return new SessionCleanerWorker(coroutineScope, dataStoreHelper, preferenceStore, clientConfig, ftaesProvider, cipherHolder, gson);
      }
      case 21:
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // Returns an existing shared instance rather than constructing one.
         return Dispatchers.getDefault();
      case 22: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // The Main dispatcher is returned. It runs work on Android's main thread only when the
         // library's Android main-dispatcher support is on the classpath; otherwise the returned
         // dispatcher throws when first used.
         return Dispatchers.getMain();
      }
      case 23:
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // Dispatchers.IO is meant for blocking work; it shares threads with the Default
         // dispatcher but allows more of them to run at once.
         return Dispatchers.getIO();
      case 24: {
         // The fragment comes from the lookup parameters; everything else from the scope.
         NewPassFirstStepFrag fragment = (NewPassFirstStepFrag) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", NewPassFirstStepFrag.class);
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
         // The view helper is passed before the utility helper, the reverse of the order in which
         // they are resolved.
         return new NewPassFirstStepPresenter(fragment, authRequestFactory, viewHelper, utilityHelper);
      }
      case 25: {
         CustomOtpFragment fragment = (CustomOtpFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", CustomOtpFragment.class);
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(AuthRequestFactory.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
         ForgotIdStepFourRepository forgotIdRepository = (ForgotIdStepFourRepository) scope.get(Reflection.getOrCreateKotlinClass(ForgotIdStepFourRepository.class), null, null);
         // Argument order matches resolution order, with the forgot-ID repository resolved last
         // and passed last.
         return new OtpPresenter(fragment, authRequestFactory, utilityHelper, viewHelper, forgotIdRepository);
      }
      case 26: {
         FragmentChangePassNew fragment = (FragmentChangePassNew) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", FragmentChangePassNew.class);
         // Uses the home request builder rather than the auth factory, unlike the OTP and
         // new-password cases before it.
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
         ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         // The full name picks coroutine.newpassword.ProfileViewModel, not the imported
         // app.viewmodel.ProfileViewModel built in case 28.
         return new coroutine.newpassword.ProfileViewModel(fragment, homeRequestBuilder, viewHelper, utilityHelper);
      }
      case 27: {
         OwnerFragment fragment = (OwnerFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", OwnerFragment.class);
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
         LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         ViewHelper viewHelper = (ViewHelper) scope.get(Reflection.getOrCreateKotlinClass(ViewHelper.class), null, null);
         // Argument order matches resolution order: fragment, home builder, logout factory,
         // utility helper, view helper.
         return new OwnerPresenter(fragment, homeRequestBuilder, logoutRequestFactory, utilityHelper, viewHelper);
      }
      case 28: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
         LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.get(Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class), null, null);
         UtilityHelper utilityHelper = (UtilityHelper) scope.get(Reflection.getOrCreateKotlinClass(UtilityHelper.class), null, null);
         // The logout factory goes before the home request builder, the reverse of resolution
         // order.
         return new ProfileViewModel(logoutRequestFactory, homeRequestBuilder, utilityHelper);
      }
      default: {
         // Reached by index 29 and by any index outside 0 to 28.
         FragmentProfileDetail fragment = (FragmentProfileDetail) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", FragmentProfileDetail.class);
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.get(Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class), null, null);
         // Only two dependencies are used: unlike the other fragment-driven cases, no utility or
         // view helper is resolved here.
         return new ProfileDetailPresenter(fragment, homeRequestBuilder);
      }
      }
   }
}
