/*
 * Static helpers for newer Android platform calls: one registers a back callback at overlay
 * priority, and two build ApplicationInfoFlags values that request either no extra data or
 * application metadata.
 */
package app.security;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.j_2;

public abstract class CompatHelper {

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, j_2 callback) {
        // Overlay priority lets this callback get back events before callbacks registered at
        // default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.ApplicationInfoFlags appInfoFlagsNone() {
        // A flags value of 0 asks for no optional application info fields.
        return PackageManager.ApplicationInfoFlags.of(0);
    }

    public static PackageManager.ApplicationInfoFlags appInfoFlagsMetadata() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
