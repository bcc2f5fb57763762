/*
 * Adapts the resources font callback to TextAppearance's callback during an asynchronous font
 * fetch, recording the outcome in the shared TextAppearance before forwarding it.
 */
package text;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat.FontCallback;

public final class FontRequestCallback extends FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public FontRequestCallback(TextAppearance textAppearance, TextAppearanceFontCallback resourceCompat) {
        this.appearance = textAppearance;
        this.callback = resourceCompat;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        TextAppearance textAppearance = this.appearance;
        // Marking the font resolved on failure makes later fetchFont calls report the current
        // fallback font instead of requesting again.
        textAppearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // Applies the appearance's textStyle to the fetched typeface and caches it, then forwards
        // it with false as the flag.
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.onFontRetrieved(textAppearance.font, false);
    }
}
