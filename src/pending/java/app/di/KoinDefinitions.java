package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.calendar.CalendarFragment;
import app.calendar.NotificationAdapter;
import app.captcha.CaptchaHelper;
import app.cipher.CipherHolder;
import app.config.ClientConfig;
import app.coroutine2.MultiStateSuspendLambda;
import security.hashing.FtaesProvider;
import app.datastore.DataStoreHelper;
import app.coroutine.DeviceInfoSupplier;
import app.executor.ExecutorUtils;
import app.forgotid.ForgotIdStepFourRepository;
import app.imagecache.UtilityHelper;
import app.home.TransactionListAdapter;
import app.list.ListParams;
import app.list.ListPresenter;
import app.logout.LogoutUseCase;
import app.navigation.BottomNavState;
import app.newpass.NewPassFirstStepPresenter;
import app.home.NotificationListFragment;
import app.notification.NotificationListPresenter;
import app.otp.OtpPresenter;
import app.owner.OwnerPresenter;
import app.policy.TimeoutPolicy;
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
import app.security.CommonUtils;
import app.security.ResourceCompat;
import app.securestore.GenerateValueUseCase;
import app.util.CalendarFormatter;
import ui.binding.ViewHelper;
import app.viewmodel.ProfileViewModel;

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

import D5.F_2;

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
public final class KoinDefinitions implements Function2 {
   /**
    * Values 0 to 28 each select their own case; every other value, negative ones included, builds
    * the profile detail presenter.
    */
   public final int index;

   public KoinDefinitions(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Scope scope = (Scope) first;
      ParametersHolder params = (ParametersHolder) second;
      switch (this.index) {
      case 0: {
         // The list parameters are read from the parameters passed at lookup, not from the scope;
         // every other dependency comes from the scope.
         ListParams listParams = (ListParams) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", ListParams.class);
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthRequestFactory.class));
         RootDetector rootDetector = (RootDetector) scope.a(null, null, Reflection.getOrCreateKotlinClass(RootDetector.class));
         ViewHelper viewHelper = (ViewHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(ViewHelper.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         return new ListPresenter(authRequestFactory, rootDetector, listParams, viewHelper, utilityHelper);
      }
      case 1: {
         // Cases of this form take nothing from the parameters; the checks only reject a null
         // scope or holder.
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthRequestFactory.class));
         GenerateValueUseCase generateValueUseCase = (GenerateValueUseCase) scope.a(null, null, Reflection.getOrCreateKotlinClass(GenerateValueUseCase.class));
         RootDetector rootDetector = (RootDetector) scope.a(null, null, Reflection.getOrCreateKotlinClass(RootDetector.class));
         return new EncryptedPrefsReader(authRequestFactory, generateValueUseCase, rootDetector);
      }
      case 2: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthRequestFactory.class));
         RootDetector rootDetector = (RootDetector) scope.a(null, null, Reflection.getOrCreateKotlinClass(RootDetector.class));
         return new CaptchaHelper(authRequestFactory, rootDetector);
      }
      case 3: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class));
         RootDetector rootDetector = (RootDetector) scope.a(null, null, Reflection.getOrCreateKotlinClass(RootDetector.class));
         ViewHelper viewHelper = (ViewHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(ViewHelper.class));
         return new BottomNavState(homeRequestBuilder, rootDetector, viewHelper);
      }
      case 4: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class));
         RootDetector rootDetector = (RootDetector) scope.a(null, null, Reflection.getOrCreateKotlinClass(RootDetector.class));
         return new LogoutUseCase(logoutRequestFactory, rootDetector);
      }
      case 5: {
         // The fragment comes from the lookup parameters, so each adapter is tied to the fragment
         // instance the caller passed.
         HomeFragment fragment = (HomeFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", HomeFragment.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         return new TransactionListAdapter(fragment, utilityHelper);
      }
      case 6: {
         QrPayNotificationFragment fragment = (QrPayNotificationFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", QrPayNotificationFragment.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         // A different class from case 5, named in full because the imported
         // TransactionListAdapter is app.home.TransactionListAdapter.
         return new app.qrpay.ui.TransactionListAdapter(fragment, utilityHelper);
      }
      case 7: {
         RefreshConfig refreshConfig = (RefreshConfig) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", RefreshConfig.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         return new RefreshPresenter(refreshConfig, utilityHelper);
      }
      case 8: {
         CalendarFragment fragment = (CalendarFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", CalendarFragment.class);
         // Needs only the fragment; nothing is resolved from the scope.
         return new NotificationAdapter(fragment);
      }
      case 9: {
         NotificationListFragment fragment = (NotificationListFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", NotificationListFragment.class);
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         return new NotificationListPresenter(fragment, utilityHelper);
      }
      case 10: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // The application context keeps the long-lived preferences from holding a shorter-lived
         // context.
         Context applicationContext = ResourceCompat.requireAndroidContext(scope).getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
         SharedPreferences preferences;
         // On failure the stored encrypted preferences are cleared and creation is tried once more.
         try {
            preferences = StorageProvider.createEncryptedPrefs(applicationContext);
         } catch (Exception firstError) {
            // The first failure is reported before the stored preferences are wiped, so its cause
            // is kept even when the retry succeeds.
            CommonUtils.getCrashlytics().recordException(firstError);
            ExecutorUtils.clearEncryptedPrefs(applicationContext);
            try {
               preferences = StorageProvider.createEncryptedPrefs(applicationContext);
            } catch (Exception retryError) {
               CommonUtils.getCrashlytics().recordException(retryError);
               // A second failure ends resolution; the retry's exception becomes the cause, while
               // the first one survives only in the crash report.
               throw new IllegalStateException("Cannot create EncryptedSharedPreferences. Device may not support encryption.", retryError);
            }
         }
         return preferences;
      }
      case 11: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         Context applicationContext = ResourceCompat.requireAndroidContext(scope).getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
         W.b_2 delegate = StorageProvider.dataStoreHolder;
         KProperty property = StorageProvider.dataStoreProperties[0];
         Intrinsics.checkNotNullParameter(property, "property");
         // Unlocked read first, so calls made after the store exists skip the lock.
         X.c_2 dataStore = delegate.d;
         // The data store is created only once, under the delegate's lock.
         if (dataStore == null) {
            synchronized (delegate.c) {
               // Checked again under the lock: another thread may have built the store between the
               // unlocked read and taking the lock, and building twice would leave two stores.
               if (delegate.d == null) {
                  Context context = applicationContext.getApplicationContext();
                  Function1 produceMigrations = delegate.a;
                  Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                  // Migrations are produced once, only by the thread that builds the store.
                  List migrations = (List) produceMigrations.invoke(context);
                  CoroutineScope dataScope = delegate.b;
                  DeviceInfoSupplier fileSupplier = new DeviceInfoSupplier(context, delegate);
                  Intrinsics.checkNotNullParameter(migrations, "migrations");
                  U.E_2 storage = new U.E_2(new DeviceInfoSupplier(fileSupplier, 14));
                  TimeoutPolicy timeoutPolicy = new TimeoutPolicy(12);
                  List initTasks = ResourceCompat.singletonListOf(new MultiStateSuspendLambda(migrations, null, 4));
                  U.A_2 storeCore = new U.A_2(storage, initTasks, timeoutPolicy, dataScope);
                  X.c_2 innerStore = new X.c_2(storeCore);
                  delegate.d = new X.c_2(innerStore);
               }
               // Read back under the lock so a thread that lost the race returns the store the
               // winner built.
               dataStore = delegate.d;
               Intrinsics.checkNotNull(dataStore);
            }
         }
         return dataStore;
      }
      case 12: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // Resolving this resolves SharedPreferences first, so any failure while building it
         // propagates here.
         SharedPreferences preferences = (SharedPreferences) scope.a(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
         return new PreferenceStore(preferences);
      }
      case 13: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         U.g store = (U.g) scope.a(null, null, Reflection.getOrCreateKotlinClass(U.g.class));
         return new DataStoreHelper(store);
      }
      case 14: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // The qualifier "default" must equal the one the dispatcher is registered under, or the
         // lookup fails.
         CoroutineDispatcher dispatcher = (CoroutineDispatcher) scope.a(new StringQualifier("default"), null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class));
         // CoroutineScopeModule registers this case under "defaultCoroutineScope"; cases 16, 18
         // and 20 look the scope up by that same string.
         return D5.z_2.b(a.a_2.u(new D5.l0_2(null), dispatcher));
      }
      case 15: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PermataServiceHelper serviceHelper = (PermataServiceHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(PermataServiceHelper.class));
         EncryptedApiInterface encryptedApi = (EncryptedApiInterface) scope.a(null, null, Reflection.getOrCreateKotlinClass(EncryptedApiInterface.class));
         Gson gson = (Gson) scope.a(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         // Constructor order differs from resolution order: the utility helper goes second and
         // Gson last.
         return new LoginRemoteSource(serviceHelper, utilityHelper, encryptedApi, gson);
      }
      case 16: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PreferenceStore preferenceStore = (PreferenceStore) scope.a(null, null, Reflection.getOrCreateKotlinClass(PreferenceStore.class));
         CipherHolder cipherHolder = (CipherHolder) scope.a(null, null, Reflection.getOrCreateKotlinClass(CipherHolder.class));
         DataStoreHelper dataStoreHelper = (DataStoreHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(DataStoreHelper.class));
         // Looked up by qualifier; a string that differs from the registered one makes resolution
         // fail.
         CoroutineScope coroutineScope = (CoroutineScope) scope.a(new StringQualifier("defaultCoroutineScope"), null, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
         ClientConfig clientConfig = (ClientConfig) scope.a(null, null, Reflection.getOrCreateKotlinClass(ClientConfig.class));
         FtaesProvider ftaesProvider = (FtaesProvider) scope.a(null, null, Reflection.getOrCreateKotlinClass(FtaesProvider.class));
         GenerateValueUseCase generateValueUseCase = (GenerateValueUseCase) scope.a(null, null, Reflection.getOrCreateKotlinClass(GenerateValueUseCase.class));
         // The coroutine scope is passed last here, while cases 18 and 20 pass it first.
         return new SessionCleaner(preferenceStore, cipherHolder, dataStoreHelper, clientConfig, ftaesProvider, generateValueUseCase, coroutineScope);
      }
      case 17: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PermataServiceHelper serviceHelper = (PermataServiceHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(PermataServiceHelper.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         ApiInterface api = (ApiInterface) scope.a(null, null, Reflection.getOrCreateKotlinClass(ApiInterface.class));
         RefundApiInterface refundApi = (RefundApiInterface) scope.a(null, null, Reflection.getOrCreateKotlinClass(RefundApiInterface.class));
         EncryptedApiInterface encryptedApi = (EncryptedApiInterface) scope.a(null, null, Reflection.getOrCreateKotlinClass(EncryptedApiInterface.class));
         Gson gson = (Gson) scope.a(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
         return new HomeRemoteDataSourceImpl(serviceHelper, utilityHelper, api, refundApi, encryptedApi, gson);
      }
      case 18: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PreferenceStore preferenceStore = (PreferenceStore) scope.a(null, null, Reflection.getOrCreateKotlinClass(PreferenceStore.class));
         Gson gson = (Gson) scope.a(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
         CipherHolder cipherHolder = (CipherHolder) scope.a(null, null, Reflection.getOrCreateKotlinClass(CipherHolder.class));
         DataStoreHelper dataStoreHelper = (DataStoreHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(DataStoreHelper.class));
         CoroutineScope coroutineScope = (CoroutineScope) scope.a(new StringQualifier("defaultCoroutineScope"), null, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
         ClientConfig clientConfig = (ClientConfig) scope.a(null, null, Reflection.getOrCreateKotlinClass(ClientConfig.class));
         FtaesProvider ftaesProvider = (FtaesProvider) scope.a(null, null, Reflection.getOrCreateKotlinClass(FtaesProvider.class));
         return new OutletRepositoryImpl(coroutineScope, dataStoreHelper, preferenceStore, clientConfig, ftaesProvider, cipherHolder, gson);
      }
      case 19: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PermataServiceHelper serviceHelper = (PermataServiceHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(PermataServiceHelper.class));
         ApiInterface api = (ApiInterface) scope.a(null, null, Reflection.getOrCreateKotlinClass(ApiInterface.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         return new LogoutDataSourceImpl(serviceHelper, utilityHelper, api);
      }
      case 20: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         PreferenceStore preferenceStore = (PreferenceStore) scope.a(null, null, Reflection.getOrCreateKotlinClass(PreferenceStore.class));
         Gson gson = (Gson) scope.a(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
         CipherHolder cipherHolder = (CipherHolder) scope.a(null, null, Reflection.getOrCreateKotlinClass(CipherHolder.class));
         DataStoreHelper dataStoreHelper = (DataStoreHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(DataStoreHelper.class));
         CoroutineScope coroutineScope = (CoroutineScope) scope.a(new StringQualifier("defaultCoroutineScope"), null, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
         ClientConfig clientConfig = (ClientConfig) scope.a(null, null, Reflection.getOrCreateKotlinClass(ClientConfig.class));
         FtaesProvider ftaesProvider = (FtaesProvider) scope.a(null, null, Reflection.getOrCreateKotlinClass(FtaesProvider.class));
         // Same dependencies and argument order as case 18, but a SessionCleanerWorker is built.
         return new SessionCleanerWorker(coroutineScope, dataStoreHelper, preferenceStore, clientConfig, ftaesProvider, cipherHolder, gson);
      }
      case 21:
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         // Returns an existing shared instance rather than constructing one.
         return F_2.a;
      case 22: {
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         K5.d defaultDispatcher = F_2.a;
         return I5.n_2.a;
      }
      case 23:
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return F_2.b;
      case 24: {
         // The fragment comes from the lookup parameters; everything else from the scope.
         NewPassFirstStepFrag fragment = (NewPassFirstStepFrag) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", NewPassFirstStepFrag.class);
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthRequestFactory.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         ViewHelper viewHelper = (ViewHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(ViewHelper.class));
         return new NewPassFirstStepPresenter(fragment, authRequestFactory, viewHelper, utilityHelper);
      }
      case 25: {
         CustomOtpFragment fragment = (CustomOtpFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", CustomOtpFragment.class);
         AuthRequestFactory authRequestFactory = (AuthRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthRequestFactory.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         ViewHelper viewHelper = (ViewHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(ViewHelper.class));
         ForgotIdStepFourRepository forgotIdRepository = (ForgotIdStepFourRepository) scope.a(null, null, Reflection.getOrCreateKotlinClass(ForgotIdStepFourRepository.class));
         return new OtpPresenter(fragment, authRequestFactory, utilityHelper, viewHelper, forgotIdRepository);
      }
      case 26: {
         FragmentChangePassNew fragment = (FragmentChangePassNew) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", FragmentChangePassNew.class);
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class));
         ViewHelper viewHelper = (ViewHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(ViewHelper.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         // The full name picks coroutine.newpassword.ProfileViewModel, not the imported
         // app.viewmodel.ProfileViewModel built in case 28.
         return new coroutine.newpassword.ProfileViewModel(fragment, homeRequestBuilder, viewHelper, utilityHelper);
      }
      case 27: {
         OwnerFragment fragment = (OwnerFragment) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", OwnerFragment.class);
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class));
         LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         ViewHelper viewHelper = (ViewHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(ViewHelper.class));
         return new OwnerPresenter(fragment, homeRequestBuilder, logoutRequestFactory, utilityHelper, viewHelper);
      }
      case 28: {
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class));
         LogoutRequestFactory logoutRequestFactory = (LogoutRequestFactory) scope.a(null, null, Reflection.getOrCreateKotlinClass(LogoutRequestFactory.class));
         UtilityHelper utilityHelper = (UtilityHelper) scope.a(null, null, Reflection.getOrCreateKotlinClass(UtilityHelper.class));
         // The logout factory goes before the home request builder, the reverse of resolution
         // order.
         return new ProfileViewModel(logoutRequestFactory, homeRequestBuilder, utilityHelper);
      }
      default: {
         // Reached by index 29 and by any index outside 0 to 28.
         FragmentProfileDetail fragment = (FragmentProfileDetail) CalendarFormatter.resolveDestructured(scope, "$this$factory", params, "<destruct>", FragmentProfileDetail.class);
         HomeRequestBuilder homeRequestBuilder = (HomeRequestBuilder) scope.a(null, null, Reflection.getOrCreateKotlinClass(HomeRequestBuilder.class));
         return new ProfileDetailPresenter(fragment, homeRequestBuilder);
      }
      }
   }
}
