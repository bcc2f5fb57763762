package appbar.behavior;

import android.view.View;

/**
 * Keeps a view's offset from its laid-out position: d is the view, a and b its top and left after
 * layout, c the wanted top offset. b() moves the view so that it sits c below its laid-out top
 * (and at its laid-out left).
 */
public final class ViewOffsetHelper {
    public Object d;
    public int a;
    public int b;
    public int c;

    public final void b() {
        View view = (View) this.d;
        view.offsetTopAndBottom(this.c - (view.getTop() - this.a));
        view.offsetLeftAndRight(-(view.getLeft() - this.b));
    }
}
