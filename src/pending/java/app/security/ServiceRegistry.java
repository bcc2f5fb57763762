/*
 * Builds every security check used during login from one activity, one signature-info object, the
 * HTTP exchanges, an environment provider and a broadcaster, and keeps each check in a field.
 * getServices then hands them out as one list in a fixed order. Most checks share the same primary
 * exchange and the same broadcaster, so results from any of them reach the same receiver. One gate
 * depends on a system service and may be absent.
 */
package app.security;

import android.app.KeyguardManager;

import app.fonts.ProviderWrapper;
import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class ServiceRegistry {
    public final EnvironmentChecker2 sessionManager;
    public final LoginPresenter clipboardGuard;
    public final StorageGuard signatureChecker;
    public final EnvironmentChecker networkClient;
    public final DebugChecker cacheStore;
    public final SignatureVerifier rootDetector;
    public final LoginPresenter5 integrityChecker;
    public final NetworkGuard debugDetector;
    public final LoginPresenter4 networkGuard;
    public final ClipboardGuard overlayGuard;
    public final HomeRepository screenGuard;
    public final LoginPresenter2 emulatorDetector;
    public final LoginGuard2 hookDetector;
    public final LoginPresenter3 locationGuard;
    public final LoginSecurityCheck developerGuard;
    /**
     * Stays null when the device offers no KeyguardManager, and getServices then holds a null
     * entry at this gate's position.
     */
    public DeviceSecurityGate biometricGate = null;
    /**
     * Starts null and is then assigned unconditionally in the constructor.
     */
    public LoginController2 deviceInfo = null;

    public ServiceRegistry(LoginActivity loginActivity, g1_2 appSignatureInfo, HttpExchange exchange, AppEnvironmentProvider environmentProvider, HttpExchange secondaryExchange, LoginBroadcaster loginBroadcaster) {
        ProviderWrapper wrapper;
        // The activity is wrapped once, and only the check built on the next line receives the
        // wrapper.
        ActivityContext activityContext = new ActivityContext(loginActivity);
        this.sessionManager = new EnvironmentChecker2(exchange, appSignatureInfo, loginBroadcaster, activityContext);
        this.clipboardGuard = new LoginPresenter(exchange, appSignatureInfo, loginBroadcaster);
        this.networkClient = new EnvironmentChecker(exchange, appSignatureInfo, loginBroadcaster);
        this.cacheStore = new DebugChecker(exchange, appSignatureInfo, loginBroadcaster);
        // This check and the one two lines down receive the provider's executorProvider cast to
        // AppEnvironmentProvider; another runtime type makes the constructor throw
        // ClassCastException.
        this.rootDetector = new SignatureVerifier(exchange, appSignatureInfo, loginBroadcaster, (AppEnvironmentProvider) environmentProvider.executorProvider, secondaryExchange);
        this.emulatorDetector = new LoginPresenter2(exchange, appSignatureInfo, loginBroadcaster, (AppEnvironmentProvider) environmentProvider.executorProvider);
        this.hookDetector = new LoginGuard2(exchange);
        new HashSet<>();
        new ArrayList<>();
        Object eventListener = ((HttpExchange) exchange.delegate).eventListener;
        this.debugDetector = new NetworkGuard(exchange, loginBroadcaster, loginActivity, (LoginSession) environmentProvider.networkProvider);

        this.deviceInfo = new LoginController2(loginActivity, appSignatureInfo, loginBroadcaster);

        this.integrityChecker = new LoginPresenter5(exchange, loginBroadcaster);

        // getSystemService returns null when the service is not available, in which case neither a
        // wrapper nor a biometric gate is created.
        KeyguardManager systemService = loginActivity.getSystemService(KeyguardManager.class);
        if (systemService == null) {
            wrapper = null;
        } else {
            wrapper = new ProviderWrapper(systemService, 3);
        }
        if (wrapper != null) {
            this.biometricGate = new DeviceSecurityGate(wrapper, appSignatureInfo, loginBroadcaster);
        }

        this.overlayGuard = new ClipboardGuard(exchange, loginBroadcaster);

        this.networkGuard = new LoginPresenter4(exchange, loginBroadcaster);

        this.locationGuard = new LoginPresenter3(exchange, loginBroadcaster);

        // StringTable is constructed and StringDecoder.ensureInstance is called before each of the
        // two checks below; the pair repeats for each of them.
        new StringTable(loginActivity);
        StringDecoder.ensureInstance();
        this.signatureChecker = new StorageGuard(exchange);
        new StringTable(loginActivity);
        StringDecoder.ensureInstance();
        this.screenGuard = new HomeRepository(exchange);

        // Reading this static field forces LoginSecurityCheck's static block, with its seven
        // decodes, to finish before that check is constructed.
        Object keys = LoginSecurityCheck.keys;
        byte[] firstBytes = {};
        LoginSecurityCheck.decodeBytes(firstBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(firstBytes, charset).intern();
        byte[] secondBytes = {};
        LoginSecurityCheck.decodeBytes(secondBytes, new byte[]{});
        new String(secondBytes, charset).intern();
        this.developerGuard = new LoginSecurityCheck(exchange, loginBroadcaster);
    }

    /**
     * Returns a new mutable list of 17 entries in a fixed order that differs from the field order;
     * callers may change it without touching the registry, and the biometricGate entry can be
     * null.
     */
    public final ArrayList getServices() {
        return new ArrayList(Arrays.asList(this.rootDetector, this.clipboardGuard, this.emulatorDetector, this.networkClient, this.sessionManager, this.cacheStore, this.integrityChecker, this.deviceInfo, this.biometricGate, this.debugDetector, this.hookDetector, this.overlayGuard, this.networkGuard, this.locationGuard, this.signatureChecker, this.screenGuard, this.developerGuard));
    }
}
