/*
 * Delivers an asynchronously fetched typeface to the TextViewHolder reached through a FontTarget,
 * with a cancelled flag so results from an outdated request are dropped.
 */
package text;

import app.security.ResourceCompat;

import android.graphics.Typeface;

import font.FontTarget;

import widget.TextViewHolder;

public final class ApplyTypefaceCallback extends ResourceCompat {

    /**
     * Set by a later callback to stop this one from changing the holder.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final FontTarget target;

    public ApplyTypefaceCallback(FontTarget fontTarget, Typeface typeface) {
        this.typeface = typeface;
        this.target = fontTarget;
    }

    @Override
    public final void setMode(int reason) {
        if (this.cancelled) {
            return;
        }
        TextViewHolder textViewHolder = (TextViewHolder) this.target.holder;
        // Cancels the holder's pending callback before applying, so only the latest delivery takes
        // effect.
        ApplyTypefaceCallback applyTypefaceCallback = textViewHolder.pending;
        if (applyTypefaceCallback != null) {
            applyTypefaceCallback.cancelled = true;
        }
        // On failure fall back to the typeface given at construction.
        Typeface typeface = textViewHolder.currentTypeface;
        Typeface typeface2 = this.typeface;
        // Refreshes only when the typeface actually changes, avoiding a redundant refresh.
        if (typeface != typeface2) {
            textViewHolder.currentTypeface = typeface2;
            textViewHolder.refresh();
        }
    }

    @Override
    public final void applyTypefaceStyle(Typeface typeface, boolean fontResolved) {
        if (this.cancelled) {
            return;
        }
        TextViewHolder textViewHolder = (TextViewHolder) this.target.holder;
        ApplyTypefaceCallback applyTypefaceCallback = textViewHolder.pending;
        if (applyTypefaceCallback != null) {
            applyTypefaceCallback.cancelled = true;
        }
        // Same change check as setMode, but with the delivered typeface instead of the one given
        // at construction.
        if (textViewHolder.currentTypeface != typeface) {
            textViewHolder.currentTypeface = typeface;
            textViewHolder.refresh();
        }
    }
}
