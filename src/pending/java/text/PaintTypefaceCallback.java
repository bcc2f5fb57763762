package text;

import app.security.ResourceCompat;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Puts each delivered typeface on a TextPaint, then forwards it to the wrapped callback. Failures
 * are forwarded unchanged and leave the paint as it was.
 */
public final class PaintTypefaceCallback extends ResourceCompat {

    public final TextAppearance appearance;
    public final TextPaint paint;
    public final ResourceCompat callback;

    public PaintTypefaceCallback(TextAppearance textAppearance, TextPaint textPaint, ResourceCompat resourceCompat) {
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = resourceCompat;
    }

    @Override
    public final void setMode(int i) {
        this.callback.setMode(i);
    }

    @Override
    public final void applyTypefaceStyle(Typeface typeface, boolean fontResolved) {
        // The paint is updated before forwarding, so the wrapped callback already sees the new
        // typeface, size and fake styles.
        this.appearance.applyTypefaceToPaint(this.paint, typeface);
        this.callback.applyTypefaceStyle(typeface, fontResolved);
    }
}
