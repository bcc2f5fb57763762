/*
 * Applies a fetched typeface to one TextPaint through TextAppearance.applyTypefaceToPaint, then
 * passes each result, success or failure, on to the wrapped callback.
 */
package text;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintTypefaceCallback extends TextAppearanceFontCallback {

    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintTypefaceCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback resourceCompat) {
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = resourceCompat;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolved) {
        // The paint is updated before the wrapped callback runs, so that callback sees the paint
        // already using the new typeface.
        this.appearance.applyTypefaceToPaint(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolved);
    }
}
