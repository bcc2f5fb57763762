/*
 * Stand-in for the Talsec freeRASP SDK's Talsec entry point (com.aheaditec.talsec:freeRASP, not
 * served by the registries this project reaches). In the SDK, start() runs the root, hook, tamper,
 * emulator and installer checks in the background and reports threats to the registered
 * ThreatListener by local broadcast. This stand-in runs no checks and reports nothing, so the app
 * behaves as on a clean device.
 */
package com.aheaditec.talsec_security.security.api;

import android.content.Context;

public final class Talsec {
    private Talsec() {
    }

    public static void start(Context context, TalsecConfig config) {
    }
}
