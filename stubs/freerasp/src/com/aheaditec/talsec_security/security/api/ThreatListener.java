/*
 * Stand-in for the Talsec freeRASP SDK's ThreatListener (com.aheaditec.talsec:freeRASP, not served
 * by the registries this project reaches). In the SDK it is the BroadcastReceiver that Talsec's
 * checks notify (by local broadcast) and that calls the app's ThreatDetected callbacks. The
 * stand-in's Talsec never broadcasts, so onReceive is never reached on this machine.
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

    private final ThreatDetected callback;

    public ThreatListener(ThreatDetected callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
