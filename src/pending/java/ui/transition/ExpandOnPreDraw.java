/*
 * A one-shot pre-draw listener that applies an expanded state for child just before it is drawn,
 * but only if the behavior's a field still equals expandedComponentId.
 */
package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View child;
    public final r2.a_2 expandedComponent;
    public final int expandedComponentId;

    public ExpandOnPreDraw(ExpandableBehavior behavior, View child, int expandedComponentId, r2.a_2 expandedComponent) {
        this.behavior = behavior;
        this.child = child;
        this.expandedComponentId = expandedComponentId;
        this.expandedComponent = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregisters itself first, so the listener runs at most once per registration.
        child.getViewTreeObserver().removeOnPreDrawListener(this);
        // Apply the expanded state only if the behavior still expects this state
        if (behavior.a == expandedComponentId) {
            // expandedComponent must be both a View and a FloatingActionButton, or these casts
            // throw ClassCastException.
            behavior.s((View) expandedComponent, child, ((FloatingActionButton) expandedComponent).x.a, false);
        }
        // Returning false cancels this drawing pass, as OnPreDrawListener defines.
        return false;
    }
}
