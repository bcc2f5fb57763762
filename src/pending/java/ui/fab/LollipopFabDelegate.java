/*
 * A FloatingActionButton helper built on the platform's view elevation. The shadow comes from
 * elevation and translationZ, driven by a StateListAnimator, and no drawn shadow layer is used.
 * initializeBackground builds the background as a RippleDrawable around a tinted shape, with a
 * ShadowDrawable layered underneath when there is a border width. getPadding and shouldAddPadding
 * use the same rule to decide whether padding brings a small button up to minSize. The shadow,
 * drawable-state and layout hooks do nothing here.
 */
package ui.fab;

import shape.ServiceLocator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import ripple.RippleColors;

import support.FontTarget;

public final class LollipopFabDelegate extends FabImplBase {
    @Override
    public final float getElevation() {
        // The value comes straight from the platform view, not from a stored field.
        return this.view.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // When the host button's t flag is set, the base class's padding rule applies and the size
        // check below is skipped.
        boolean alwaysPad = ((FloatingActionButton) this.host.fab).t;
        FloatingActionButton view = this.view;
        if (alwaysPad) {
            super.getPadding(rect);
            return;
        }
        if (!this.addPadding || view.getSizeDimension() >= this.minSize) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // The missing size is split evenly between the sides. For example, with minSize 48 and a
        // button size of 40, each side gets (48 - 40) / 2 = 4. Integer division drops an odd
        // remainder.
        int sizeDimension = (this.minSize - view.getSizeDimension()) / 2;
        rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
    }

    @Override
    public final void initializeBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        Drawable drawable;
        ServiceLocator serviceLocator = this.shadowProvider;
        serviceLocator.getClass();
        // The tinted background is rebuilt on every call from shadowProvider, gets the given tint
        // list, and keeps its default mode when mode is null.
        this.tintedBackground = new LocationGuard(serviceLocator);
        this.tintedBackground.setTintList(colorStateList);
        if (mode != null) {
            this.tintedBackground.setTintMode(mode);
        }
        this.tintedBackground.attachContext(this.view.getContext());
        // A border width of zero or less skips the ShadowDrawable entirely, clears shadowDrawable,
        // and uses the tinted background alone.
        if (borderWidth > 0) {
            View view = this.view;
            Context context = view.getContext();
            ServiceLocator locator = this.shadowProvider;
            locator.getClass();
            ShadowDrawable shadow = new ShadowDrawable(locator);
            int color = context.getColor(2131099753);
            int color2 = context.getColor(2131099752);
            int color3 = context.getColor(2131099750);
            int color4 = context.getColor(2131099751);
            shadow.startColor = color;
            shadow.endColor = color2;
            shadow.innerColor = color3;
            shadow.outerColor = color4;
            float strokeWidth = borderWidth;
            // The paint stroke is 1.3333 times the border width, so a width of 3 gives 4.0. When
            // the width is unchanged, the drawable is neither marked dirty nor invalidated at this
            // step.
            if (shadow.strokeWidth != strokeWidth) {
                shadow.strokeWidth = strokeWidth;
                shadow.paint.setStrokeWidth(strokeWidth * 1.3333f);
                shadow.dirty = true;
                shadow.invalidateSelf();
            }
            if (colorStateList != null) {
                // The colour is picked for the drawable's current state. The previous tintColor is
                // the fallback when the list has no match. A null list keeps the old colour, and
                // the list is stored anyway.
                shadow.tintColor = colorStateList.getColorForState(shadow.getState(), shadow.tintColor);
            }
            shadow.tintList = colorStateList;
            shadow.dirty = true;
            shadow.invalidateSelf();
            this.shadowDrawable = shadow;
            // LayerDrawable draws its first layer at the bottom, so the tinted background is
            // painted over the ShadowDrawable.
            drawable = new LayerDrawable(new Drawable[]{this.shadowDrawable, this.tintedBackground});
        } else {
            this.shadowDrawable = null;
            drawable = this.tintedBackground;
        }
        ColorStateList sanitizeRippleDrawableColor = RippleColors.sanitize(rippleColor);
        // No mask layer is passed, so the ripple is drawn within the content drawable. The same
        // ripple becomes contentBackground.
        RippleDrawable rippleDrawable = new RippleDrawable(sanitizeRippleDrawableColor, drawable, null);
        this.rippleDrawable = rippleDrawable;
        this.contentBackground = rippleDrawable;
    }

    @Override
    public final void onShadowStateChanged() {
    }

    @Override
    public final void onPaddingChanged() {
        // Padding is recomputed on every change, with no shouldAddPadding check here.
        updatePadding();
    }

    @Override
    public final void onDrawableStateChanged(int[] state) {
    }

    @Override
    public final void onElevationsChanged(float elevation, float raisedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        View view = this.view;
        StateListAnimator stateListAnimator = new StateListAnimator();
        // StateListAnimator uses the first state set that matches, so pressed is checked before
        // focused, hovered and enabled. A pressed button therefore gets pressedTranslationZ even
        // though it is enabled too.
        stateListAnimator.addState(FabImplBase.PRESSED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(FabImplBase.FOCUSED_STATE_SET, createElevationAnimator(elevation, raisedTranslationZ));
        stateListAnimator.addState(FabImplBase.HOVERED_STATE_SET, createElevationAnimator(elevation, raisedTranslationZ));
        stateListAnimator.addState(FabImplBase.ENABLED_STATE_SET, createElevationAnimator(elevation, raisedTranslationZ));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L));
        // On API 24 and below, the default state first holds the current translationZ for 100 ms.
        // Only then does translationZ drop to 0. Elevation is set at once, in 0 ms, before either
        // step.
        if (sdkInt <= 24) {
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(FabImplBase.MOTION_INTERPOLATOR);
        stateListAnimator.addState(FabImplBase.DEFAULT_STATE_SET, animatorSet);
        // The empty state set matches any state, so it comes last and acts as the fallback with
        // zero elevation and translation.
        stateListAnimator.addState(FabImplBase.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
        view.setStateListAnimator(stateListAnimator);
        // Padding is refreshed only when the padding rule applies. Otherwise the existing padding
        // stays as it was.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // When rippleDrawable is not a RippleDrawable, the base class handles the colour.
        // Otherwise the sanitized colour is set on the existing ripple and no new drawable is
        // built.
        if (!(drawable instanceof RippleDrawable)) {
            super.setRippleColor(colorStateList);
        } else {
            ((RippleDrawable) drawable).setColor(RippleColors.sanitize(colorStateList));
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        // This is the same test getPadding uses: the host flag, or addPadding with a button size
        // below minSize.
        return ((FloatingActionButton) this.host.fab).t || (this.addPadding && this.view.getSizeDimension() < this.minSize);
    }

    @Override
    public final void onLayoutUpdated() {
    }

    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton view = this.view;
        // Elevation jumps to its target in 0 ms, while translationZ moves over 100 ms. Both start
        // together and share the motion interpolator.
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(FabImplBase.MOTION_INTERPOLATOR);
        return animatorSet;
    }

    public LollipopFabDelegate(FloatingActionButton floatingActionButton, FontTarget fontTarget) {
        super(floatingActionButton, fontTarget);
    }
}
