/*
 * Works as a factory that builds a ResultHandler from seven injected sources, and also keeps one
 * process-wide instance built from install metadata. createInstance reads the app's own package
 * name, the package that installed it and its version name. It packs these with resource values
 * into an inner instance, then wraps that inner instance with device, metadata, session and
 * channel values. The three constructors put different kinds of value into the same seven Object
 * fields, so a field's name describes how get() reads it, not what the other constructors store
 * there.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import app.fonts.ProviderWrapper;
import app.util.ResultHandler;
import factory.InstanceFactory;
import loading.LoadingStateHelper;
import network.NetworkGuard;
import progress.ProgressState;
import security.ResourceHolder;
import session.SessionHolder;
import settings.SettingsStore;
import source.ValueSource;
import tracking.Clock;
import tracking.EventLogger;

import java.util.concurrent.Executor;

public final class AppEnvironmentProvider implements InstanceFactory {
    /**
     * Set once by createInstance; volatile so that the double-checked lock there publishes a fully
     * built instance to other threads.
     */
    public static volatile AppEnvironmentProvider INSTANCE = null;
    /**
     * get() casts every one of these seven fields to ValueSource, while the other two constructors
     * store strings, arrays and plain objects in them.
     */
    public final Object contextProvider;
    public final Object settingsProvider;
    public final Object clockProvider;
    public final Object sessionProvider;
    public final Object executorProvider;
    public final Object networkProvider;
    public final Object loggerProvider;

    /**
     * Each argument goes to the field of the same role, in the order get() later resolves them.
     */
    public AppEnvironmentProvider(Object contextProvider, Object settingsProvider,
                           Object clockProvider, Object sessionProvider,
                           Object executorProvider, Object networkProvider,
                           Object loggerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.networkProvider = networkProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Builds the shared instance on the first call, under a class lock with a second null check;
     * once INSTANCE is set, later calls return it and ignore all four arguments.
     */
    public static AppEnvironmentProvider createInstance(g1_2 appSignatureInfo, ResourceHolder resourceHolder, LoginActivity context, ProviderWrapper providerWrapper) {
        if (INSTANCE == null) {
            synchronized (AppEnvironmentProvider.class) {
                if (INSTANCE == null) {
                    String appCheckToken = CommonUtils.getSessionId();
                    LoginSession executor = LoginSession.lock.obtain(context);
                    // Holds the app's own package name, which is the key for both package manager
                    // queries below.
                    String manufacturer = context.getPackageName();
                    String packageName = null;
                    try {
                        // API 30 and up use getInstallSourceInfo; older levels fall back to
                        // getInstallerPackageName.
                        if (Build.VERSION.SDK_INT >= 30) {
                            packageName = context.getPackageManager().getInstallSourceInfo(manufacturer).getInitiatingPackageName();
                        } else {
                            packageName = context.getPackageManager().getInstallerPackageName(manufacturer);
                        }
                    } catch (PackageManager.NameNotFoundException | IllegalArgumentException ignored) {
                    }
                    // Null if the lookup threw or no installer is recorded; it is stored
                    // unchanged.
                    String reportSenderPackage = packageName;
                    // Stays null if getPackageInfo throws.
                    String reportSenderVersion = null;
                    String packageName1 = context.getPackageName();
                    try {
                        PackageInfo pInfo1 = context.getPackageManager().getPackageInfo(packageName1, 0);
                        reportSenderVersion = pInfo1.versionName;
                    } catch (PackageManager.NameNotFoundException | IllegalArgumentException ignored) {
                    }
                    // The inner instance, made with the four-argument constructor, becomes the
                    // outer instance's executorProvider.
                    AppEnvironmentProvider defaultLocation = new AppEnvironmentProvider(context.getPackageName(), providerWrapper, reportSenderPackage, reportSenderVersion);
                    // Assigned only after every lookup and the inner instance are done, so the
                    // volatile write publishes a finished object.
                    INSTANCE = new AppEnvironmentProvider(
                            ((DeviceInfo) appSignatureInfo.k).deviceId,
                            (AppMetadata) appSignatureInfo.l,
                            appCheckToken, defaultLocation,
                            (String) resourceHolder.channel,
                            executor);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Object get() {
        // Each call resolves all seven sources again and returns a new handler; a field that is
        // not a ValueSource makes its cast throw ClassCastException.
        Context context = (Context) ((ValueSource) contextProvider).get();
        SettingsStore settings = (SettingsStore) ((ValueSource) settingsProvider).get();
        Clock clock = (Clock) ((ValueSource) clockProvider).get();
        SessionHolder session = (SessionHolder) ((ValueSource) sessionProvider).get();
        Executor executor = (Executor) ((ValueSource) executorProvider).get();
        NetworkGuard network = (NetworkGuard) ((ValueSource) networkProvider).get();
        // Loading and progress state are made fresh for each handler, both with argument 1,
        // instead of coming from a source.
        LoadingStateHelper loadingState = new LoadingStateHelper(1);
        ProgressState progressState = new ProgressState(1);
        EventLogger logger = (EventLogger) ((ValueSource) loggerProvider).get();
        ResultHandler handler = new ResultHandler();
        handler.context = context;
        handler.settings = settings;
        handler.clock = clock;
        handler.session = session;
        handler.executor = executor;
        handler.network = network;
        handler.loadingState = loadingState;
        handler.progressState = progressState;
        handler.logger = logger;
        return handler;
    }

    /**
     * The inner instance goes into executorProvider and the session into networkProvider, and
     * loggerProvider gets a new StatusHolder(0).
     */
    public AppEnvironmentProvider(String deviceId, AppMetadata metadata, String sessionId,
                           AppEnvironmentProvider installInfo, String channel, LoginSession session) {
        this.contextProvider = deviceId;
        this.sessionProvider = metadata;
        this.settingsProvider = sessionId;
        this.executorProvider = installInfo;
        this.clockProvider = channel;
        this.networkProvider = session;
        this.loggerProvider = new StatusHolder(0);
    }

    public AppEnvironmentProvider(String packageName, ProviderWrapper providerWrapper,
                           String installerPackage, String versionName) {
        this.contextProvider = packageName;
        String[] primaryValues = new String[1];
        ResourceHolder resources = (ResourceHolder) ((HttpExchange) providerWrapper.exchange).resources;
        this.sessionProvider = (String[]) resources.entries;
        this.settingsProvider = installerPackage;
        primaryValues[0] = (String) resources.primary;
        this.executorProvider = primaryValues;
        String[] extras = (String[]) resources.extras;
        // A null extras array becomes an empty one, so this field is never null.
        this.networkProvider = extras == null ? new String[0] : extras;
        this.clockProvider = versionName;
        // Reads back the array assigned above, so it must stay after that assignment; it holds the
        // same string as primaryValues[0].
        this.loggerProvider = ((String[]) this.executorProvider)[0];
    }
}
