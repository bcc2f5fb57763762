package app.security;

import android.content.Context;

/**
 * Helper that DeviceIdentity creates for the screen it runs on; it keeps that screen's context.
 */
public final class AssetExtractor {
    public final Context context;

    public AssetExtractor(Context context) {
        this.context = context;
    }
}
