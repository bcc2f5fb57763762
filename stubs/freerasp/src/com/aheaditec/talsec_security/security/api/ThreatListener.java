/*
 * Stand-in for the Talsec freeRASP SDK's ThreatListener (com.aheaditec.talsec:freeRASP, not served
 * by the registries this project reaches). In the SDK it is the BroadcastReceiver that Talsec's
 * checks notify (by local broadcast) and that calls the app's ThreatDetected callbacks. The
 * stand-in's Talsec hands each finding straight to the listener built last (the app builds one
 * listener right before each start), with the threat named in EXTRA_THREAT.
 */
package com.aheaditec.talsec_security.security.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ThreatListener extends BroadcastReceiver {

    public interface ThreatDetected {
        void onRootDetected();

        void onDebuggerDetected();

        void onEmulatorDetected();

        void onTamperDetected();

        void onUntrustedInstallationSourceDetected();

        void onHookDetected();

        void onDeviceBindingDetected();

        void onObfuscationIssuesDetected();
    }

    static final String EXTRA_THREAT = "threat";
    public static final String ROOT = "root";
    public static final String TAMPER = "tamper";

    static volatile ThreatListener latest;

    private final ThreatDetected callback;

    public ThreatListener(ThreatDetected callback) {
        this.callback = callback;
        latest = this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String threat = intent.getStringExtra(EXTRA_THREAT);
        if (ROOT.equals(threat)) {
            callback.onRootDetected();
        } else if (TAMPER.equals(threat)) {
            callback.onTamperDetected();
        }
    }
}
