/*
 * Each static method forwards its arguments to a single framework call for accessibility timeouts,
 * window insets, notification delegation, RecyclerView attribute inspection or SSL sockets.
 * Callers decide when a call may run, as Snackbar.show checks SDK_INT 29 before asking for the
 * timeout.
 */
package snackbar;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

import androidx.recyclerview.widget.RecyclerView;

import javax.net.ssl.SSLSocket;

/** Wrappers around platform calls that only exist on newer API levels. */
public abstract class CompatUtils {
    /**
     * Returns the system's suggested timeout for the requested duration i. The manager may
     * lengthen it for users who need more time to read or act.
     */
    public static int recommendedTimeout(AccessibilityManager accessibilityManager, int i) {
        // 3 = FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT
        return accessibilityManager.getRecommendedTimeoutMillis(i, 3);
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * The delegate is always this fixed package name.
     */
    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * The trailing 0 is passed as the default style resource.
     */
    public static void saveStyleableAttributes(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    /**
     * Always enables session tickets on the given socket; there is no way to turn them off through
     * this method.
     */
    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    /**
     * Sets stable insets on the builder the caller later builds from.
     */
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
