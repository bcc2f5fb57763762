package appbar.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.k_2;

import coordinator.Behavior;

/**
 * Keeps an offset helper per child and reapplies the offset after each layout, so the offset
 * survives relayout.
 */
public abstract class ViewOffsetBehavior extends Behavior {

	 public k_2 viewOffsetHelper;
	 public int pendingOffset = 0;

	public ViewOffsetBehavior() {
	}



	@Override
	public boolean h(final CoordinatorLayout parent, final View child, int layoutDirection) {
		// First let lay the child out
		layoutChild(parent, child, layoutDirection);

		if (viewOffsetHelper == null) {
			k_2 helper = new k_2();
			helper.d = child;
			viewOffsetHelper = helper;
		}
		// Record the laid-out position and reapply the current offset
		final k_2 helper = viewOffsetHelper;
		final View view = (View) helper.d;
		helper.a = view.getTop();
		helper.b = view.getLeft();
		viewOffsetHelper.b();

		// A pending offset is applied once after layout and then cleared. A value of 0 means
		// nothing is pending.
		final int offset = pendingOffset;
		if (offset != 0) {
			final k_2 pendingHelper = viewOffsetHelper;
			if (pendingHelper.c != offset) {
				pendingHelper.c = offset;
				pendingHelper.b();
			}
			pendingOffset = 0;
		}
		return true;
	}


	 public void layoutChild(final CoordinatorLayout parent, final View child, int layoutDirection) {
		parent.r(child, layoutDirection);
	}

	public final int getTopAndBottomOffset() {
		// Before the first layout there is no helper, so the offset reads as 0.
		return viewOffsetHelper != null ? viewOffsetHelper.c : 0;
	}

	public ViewOffsetBehavior(int i) {
	}

}
