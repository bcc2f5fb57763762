/*
 * Reads a text appearance style into fields and applies them to a TextPaint, resolving the
 * typeface from a font resource, a family name or a generic family index. The constructor reads
 * both styled attribute sets once. font and fontResolved are mutable state shared with
 * FontRequestCallback and PaintTypefaceCallback. applyFont uses a cached font at once when there
 * is one; otherwise it applies a fallback typeface immediately, and fetchFont replaces it when the
 * asynchronous request completes. Once fontResolved is set, loadFont and fetchFont reuse font
 * instead of loading again.
 */
package text;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    /**
     * Resolved typeface with textStyle applied; null until a load or resolve method sets it.
     */
    public Typeface font;
    /**
     * Set once a load attempt has finished, whether it succeeded or not, or when there is no font
     * resource.
     */
    public boolean fontResolved = false;
    public float textSize;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final String fontFamilyName;
    public final int fontId;
    public final boolean hasLetterSpacing;
    public final ColorStateList shadowColor;
    public final ColorStateList textColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;

    public TextAppearance(Context context, int styleId) {
        // Attributes are read by index into R.styleable.TextAppearance, and the array is recycled
        // once reading is done.
        TypedArray array = context.obtainStyledAttributes(styleId, R.styleable.TextAppearance);
        textSize = array.getDimension(0, 0.0f);
        textColor = MaterialResources.getColorStateList(context, array, 3);
        MaterialResources.getColorStateList(context, array, 4);
        MaterialResources.getColorStateList(context, array, 5);
        textStyle = array.getInt(2, 0);
        // Defaults to 1 when absent, which resolveFontFamily maps to sans serif.
        fontFamilyIndex = array.getInt(1, 1);
        // Prefer the attribute at index 12, otherwise fall back to index 10.
        int fontIndex = 12;
        if (!array.hasValue(12)) {
            fontIndex = 10;
        }
        // A fontId of 0 means no font resource; fontFamilyName may still hold a family name read
        // from the same index.
        fontId = array.getResourceId(fontIndex, 0);
        fontFamilyName = array.getString(fontIndex);
        array.getBoolean(14, false);
        shadowColor = MaterialResources.getColorStateList(context, array, 6);
        shadowDx = array.getFloat(7, 0.0f);
        shadowDy = array.getFloat(8, 0.0f);
        shadowRadius = array.getFloat(9, 0.0f);
        array.recycle();
        // Letter spacing comes from a second styleable; hasLetterSpacing records whether it was
        // set, so an unset value leaves the paint's spacing untouched.
        TypedArray spacingArray = context.obtainStyledAttributes(styleId, R.styleable.MaterialTextAppearance);
        hasLetterSpacing = spacingArray.hasValue(0);
        letterSpacing = spacingArray.getFloat(0, 0.0f);
        spacingArray.recycle();
    }

    public final void applyTextAppearance(Context context, TextPaint textPaint, TextAppearanceFontCallback textAppearanceFontCallback) {
        applyFont(context, textPaint, textAppearanceFontCallback);
        ColorStateList colorStateList2 = this.textColor;
        // The color is picked for the paint's current drawable state, falling back to the list's
        // default, and to a fixed color when there is no list.
        textPaint.setColor(colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : -16777216);
        ColorStateList colorStateList3 = this.shadowColor;
        // The shadow color uses the same state lookup, with 0 when there is no shadow color list.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList3 != null ? colorStateList3.getColorForState(textPaint.drawableState, colorStateList3.getDefaultColor()) : 0);
    }

    public final void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback textAppearanceFontCallback) {
        // A cached font lets the paint be set synchronously, with no callback.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(textPaint, loadFont(context));
            return;
        }
        // Without a cached font, the paint first gets the family fallback so text renders while
        // fetchFont works; PaintTypefaceCallback then reapplies the fetched typeface.
        resolveFontFamily();
        applyTypefaceToPaint(textPaint, this.font);
        fetchFont(context, new PaintTypefaceCallback(this, textPaint, textAppearanceFontCallback));
    }

    public final void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Fake the requested styles the typeface itself does not provide.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void fetchFont(Context context, TextAppearanceFontCallback resourceCompat) {
        // Either branch sets font before any callback runs; loadFont also sets fontResolved.
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveFontFamily();
        }
        int i = this.fontId;
        // With no font resource there is nothing to fetch, so the fallback font counts as
        // resolved.
        if (i == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // Reported synchronously, with true as the flag.
            resourceCompat.onFontRetrieved(this.font, true);
        } else {
            try {
                FontRequestCallback fontRequestCallback = new FontRequestCallback(this, resourceCompat);
                // A restricted context cannot load resources, so failure -4 is delivered through
                // the callback asynchronously.
                if (context.isRestricted()) {
                    fontRequestCallback.callbackFailAsync(-4, null);
                } else {
                    // Asynchronous request; FontRequestCallback records the result in this object
                    // and forwards it.
                    ResourcesCompat.getFont(context, i, fontRequestCallback, null);
                }
            } catch (Resources.NotFoundException unused) {
                // Failures are marked resolved so the next call does not retry; each failure kind
                // passes its own reason code.
                this.fontResolved = true;
                resourceCompat.onFontRetrievalFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                this.fontResolved = true;
                resourceCompat.onFontRetrievalFailed(-3);
            }
        }
    }

    /**
     * True only for a non-zero fontId in an unrestricted context whose font is already in the
     * ResourcesCompat cache; this method never loads the font.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface;
        int i = this.fontId;
        if (i != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, i);
                return typeface != null;
            }
        }
        typeface = null;
        return typeface != null;
    }

    public final Typeface loadFont(Context context) {
        // Returns the earlier result without loading again.
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            // UnsupportedOperationException and NotFoundException are ignored silently and other
            // exceptions are logged; in every case resolution continues with the family fallback.
            try {
                // Synchronous load; a null result leaves font null, and resolveFontFamily then
                // supplies a fallback.
                Typeface loadFont = ResourcesCompat.getFont(context, this.fontId);
                this.font = loadFont;
                if (loadFont != null) {
                    this.font = Typeface.create(loadFont, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        resolveFontFamily();
        // Set even after a failed load, so later calls return the fallback instead of retrying.
        this.fontResolved = true;
        return this.font;
    }

    public final void resolveFontFamily() {
        // An existing font is left untouched; only a null font is filled in.
        Typeface typeface = this.font;
        int i = this.textStyle;
        if (typeface == null) {
            String familyName = this.fontFamilyName;
            if (familyName != null) {
                this.font = Typeface.create(familyName, i);
            }
        }
        if (this.font == null) {
            // Index 1 gives sans serif, 2 serif, 3 monospace and any other value the default
            // typeface; textStyle is then applied.
            int i2 = this.fontFamilyIndex;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        this.font = Typeface.DEFAULT;
                    } else {
                        this.font = Typeface.MONOSPACE;
                    }
                } else {
                    this.font = Typeface.SERIF;
                }
            } else {
                this.font = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(this.font, i);
        }
    }
}
