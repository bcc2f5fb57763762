/*
 * A checkbox that can tint its button from the current theme's colours. The tint list is built
 * lazily on first use and cached. It is applied when the flag is switched on, and applied again on
 * attach if the flag is set but the button has no tint.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Four state sets, each pairing enabled or not with checked or not; a negative attribute means
     * that state must be absent. Their order matches the indices of the colour array built below.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built only on the first request, so later calls reuse the same colours.
        if (this.materialTintList == null) {
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            // Three theme attributes are resolved against this view. The last is the base colour,
            // the first is laid over it at full alpha for the enabled checked state, and the
            // second is laid over it for the other three states.
            int colorL = MaterialColors.getColor(this, 2130968794);
            int colorL2 = MaterialColors.getColor(this, 2130968803);
            int colorL3 = MaterialColors.getColor(this, 2130968811);
            colors[0] = MaterialColors.layer(colorL3, colorL, 1.0F);
            // layer blends the overlay onto the base at the given alpha: 0.54 for enabled but
            // unchecked, and 0.38 for both disabled states, so a disabled box looks the same
            // whether checked or not.
            colors[1] = MaterialColors.layer(colorL3, colorL2, 0.54F);
            colors[2] = MaterialColors.layer(colorL3, colorL2, 0.38F);
            colors[3] = MaterialColors.layer(colorL3, colorL2, 0.38F);
            this.materialTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint when the flag is set but the button currently has no tint list.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean isUsingMaterialColor) {
        this.useMaterialThemeColors = isUsingMaterialColor;
        if (isUsingMaterialColor) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Passing null removes whatever button tint is set, not only the theme one.
            setButtonTintList(null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
