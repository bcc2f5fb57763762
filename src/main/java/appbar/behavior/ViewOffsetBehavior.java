/*
 * CoordinatorLayout behavior that lays a child out through layoutChild and keeps a
 * ViewOffsetHelper bound to that child. After each layout the child's top and left are stored in
 * the helper, and a nonzero pendingOffset is handed over once and then cleared.
 * getTopAndBottomOffset reads the helper's current offset.
 */
package appbar.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import appbar.behavior.ViewOffsetHelper;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

public abstract class ViewOffsetBehavior extends Behavior {

	 public ViewOffsetHelper viewOffsetHelper;
	 public int pendingOffset = 0;

	public ViewOffsetBehavior() {
	}



	@Override
	public boolean onLayoutChild(final CoordinatorLayout parent, final View child, int layoutDirection) {
		// First let lay the child out
		layoutChild(parent, child, layoutDirection);

		// The helper is created on the first layout and bound to that child; later layouts reuse
		// it.
		if (viewOffsetHelper == null) {
			ViewOffsetHelper helper = new ViewOffsetHelper();
			helper.d = child;
			viewOffsetHelper = helper;
		}
		// Record the laid-out position and reapply the current offset
		final ViewOffsetHelper helper = viewOffsetHelper;
		final View view = (View) helper.d;
		helper.a = view.getTop();
		helper.b = view.getLeft();
		viewOffsetHelper.b();

		final int offset = pendingOffset;
		if (offset != 0) {
			final ViewOffsetHelper pendingHelper = viewOffsetHelper;
			// The helper is updated only when the pending value differs from its current one, and
			// pendingOffset is reset to 0 so it is used once; a pending 0 leaves the helper's
			// offset as it was.
			if (pendingHelper.c != offset) {
				pendingHelper.c = offset;
				pendingHelper.b();
			}
			pendingOffset = 0;
		}
		return true;
	}


	 /**
	  * Subclasses override this to place the child themselves; the default passes it to the
	  * parent.
	  */
	 public void layoutChild(final CoordinatorLayout parent, final View child, int layoutDirection) {
		parent.onLayoutChild(child, layoutDirection);
	}

	public final int getTopAndBottomOffset() {
		// Before the first layout there is no helper, so the offset reads as 0.
		return viewOffsetHelper != null ? viewOffsetHelper.c : 0;
	}

	public ViewOffsetBehavior(int i) {
	}

}
