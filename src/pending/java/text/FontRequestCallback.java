package text;

import app.security.ResourceCompat;

import android.graphics.Typeface;

import color.FontResourceCallback;

/**
 * Forwards font-request results to a ResourceCompat callback. It marks the appearance resolved
 * first, so later fetchFont calls reuse the outcome and do not request the font again.
 */
public final class FontRequestCallback extends FontResourceCallback {
    public final TextAppearance appearance;
    public final ResourceCompat callback;

    public FontRequestCallback(TextAppearance textAppearance, ResourceCompat resourceCompat) {
        this.appearance = textAppearance;
        this.callback = resourceCompat;
    }

    @Override
    public final void onFailed(int i) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.fontResolved = true;
        this.callback.setMode(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // textStyle is applied before the typeface is cached. The callback then receives
        // fontResolved false, which marks an asynchronous delivery.
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.applyTypefaceStyle(textAppearance.font, false);
    }
}
