/*
 * Static wrappers over Android platform calls: clearing BitmapFactory color-space fields, fetching
 * the sRGB ColorSpace, looking up or building one high-importance notification channel, and
 * forcing English on a DateTimeFormatter.
 */
package app.security;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class PlatformHelpers {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static NotificationChannel findAvailabilityChannel(NotificationManager manager) {
        // Uses the same channel ID as createAvailabilityChannel, so once a channel built there is
        // registered with the manager this lookup finds it; until then the manager returns null.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static DateTimeFormatter withEnglishLocale(DateTimeFormatter formatter) {
        // DateTimeFormatter is immutable, so this returns a new formatter and leaves the argument
        // unchanged.
        return formatter.withLocale(Locale.ENGLISH);
    }
}
