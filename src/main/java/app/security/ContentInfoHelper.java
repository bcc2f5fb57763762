/*
 * Static wrappers around android.view.ContentInfo.Builder: one creates a builder from clip data
 * and a source, and the others set flags, link URI or extras on it.
 */
package app.security;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class ContentInfoHelper {
    public static ContentInfo.Builder newBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }

    /**
     * The setters return nothing and change the builder passed in, so the caller keeps the builder
     * from newBuilder and builds it.
     */
    public static void setFlags(ContentInfo.Builder builder, int value) {
        builder.setFlags(value);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri value) {
        builder.setLinkUri(value);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle value) {
        builder.setExtras(value);
    }
}
