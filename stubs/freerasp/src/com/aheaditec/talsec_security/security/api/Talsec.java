/*
 * Stand-in for the Talsec freeRASP SDK's Talsec entry point (com.aheaditec.talsec:freeRASP, not
 * served by the registries this project reaches). In the SDK, start() runs the root, hook, tamper,
 * emulator and installer checks in the background and reports threats to the registered
 * ThreatListener by local broadcast. This stand-in runs two of them, on inputs the code shows:
 * root (the build tags carry test-keys) and tamper (the package name and the signing certificates'
 * base64 SHA-256 against the config's expected ones: with one signer, one expected hash anywhere in
 * the certificate history is enough; with several signers, every signer must be expected). Each
 * finding goes to the app's ThreatListener on the main thread, and the findings of the last start
 * are kept as the SDK's report to the watcher (lastReport). Hook, debugger, emulator and installer
 * checks are not run.
 */
package com.aheaditec.talsec_security.security.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Talsec {
    private static volatile List<String> lastReport = Collections.emptyList();

    private Talsec() {
    }

    public static void start(Context context, TalsecConfig config) {
        List<String> findings = new ArrayList<>();
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            findings.add(ThreatListener.ROOT);
        }
        if (!context.getPackageName().equals(config.expectedPackageName)
                || !signedAsExpected(context, Arrays.asList(config.expectedSigningCertificateHashBase64))) {
            findings.add(ThreatListener.TAMPER);
        }
        lastReport = Collections.unmodifiableList(findings);
        ThreatListener listener = ThreatListener.latest;
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (String finding : findings) {
            Intent intent = new Intent().putExtra(ThreatListener.EXTRA_THREAT, finding);
            main.post(() -> listener.onReceive(context, intent));
        }
    }

    /** The findings of the last start, as reported to the watcher. */
    public static List<String> lastReport() {
        return lastReport;
    }

    private static boolean signedAsExpected(Context context, List<String> expected) {
        SigningInfo info;
        try {
            info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (info == null) {
            return false;
        }
        if (info.hasMultipleSigners()) {
            Signature[] signers = info.getApkContentsSigners();
            if (signers == null || signers.length == 0) {
                return false;
            }
            for (Signature signer : signers) {
                if (!expected.contains(hash(signer))) {
                    return false;
                }
            }
            return true;
        }
        Signature[] history = info.getSigningCertificateHistory();
        if (history != null) {
            for (Signature certificate : history) {
                if (expected.contains(hash(certificate))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String hash(Signature signature) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
