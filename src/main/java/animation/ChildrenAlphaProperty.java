/*
 * Animatable property that fades a ViewGroup's current children together. The last value is kept
 * in a view tag, and the group's own alpha is left untouched.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty childrenAlpha = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    @NonNull
    public final Float get(@NonNull ViewGroup viewGroup) {
        Float f = (Float) viewGroup.getTag(2131362292);
        // Returns 1 when set has never stored a value on this group.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(@NonNull ViewGroup viewGroup, @NonNull Float f) {
        Float f2 = f;
        float floatValue = f2.floatValue();
        viewGroup.setTag(2131362292, f2);
        // Only children present at this moment are changed; views added later keep their own
        // alpha.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(@NonNull Class<Float> cls, @NonNull String str) {
        super(cls, str);
    }
}
