/*
 * Places a scrolling child below the AppBarLayout resolved for it and sizes it to fill the room
 * the bar gives up when scrolled. Layout builds an available rectangle that starts at the bar's
 * bottom, adjusts its sides by the parent's last insets when only the parent fits system windows,
 * and positions the child in it by gravity. The child is then lifted by an overlap offset that
 * depends on how far the bar has scrolled. Measuring gives a match_parent or wrap_content child
 * the parent's height plus the bar's total scroll range minus its measured height. childOffset
 * keeps the resulting gap for later reads.
 */
package appbar.behavior;

import compat.ViewCompat;
import compat.WindowInsetsCompat;

import coordinator.Behavior;
import coordinator.LayoutParams;

import app.util.AppUtils;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

public abstract class ContentOverlapBehavior extends ViewOffsetBehavior {

	public final Rect childRect = new Rect(), tempRect = new Rect();

	public ContentOverlapBehavior() {
		// childOffset starts at 0; the int constructor leaves it at Java's default, also 0.
		this.childOffset = 0;
	}

	public ContentOverlapBehavior(int i) {
		super(0);
	}
	
	
	@Override
	public final void layoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
		final View dependency = AppBarLayout.ScrollingViewBehavior.v(
			  parent.k(child)
			  );

		if (dependency != null) {
			final LayoutParams childCoreLp =
					 (LayoutParams) child.getLayoutParams();

			// The rectangle's left is the parent's left padding plus the left margin, its top the
			// dependency's bottom plus the top margin, its right the width less right padding and
			// margin, and its bottom the dependency's bottom plus the parent height less bottom
			// padding and margin. It is as tall as the parent and starts under the bar: height
			// 1000, no padding or margins and the bar's bottom at 200 give top 200 and bottom
			// 1200.
			final int absAvailableTop = parent.getPaddingLeft() + childCoreLp.leftMargin;
			final int absAvailableBottom =
				 dependency.getBottom() +
					childCoreLp.topMargin;
			final int absAvailableLeft =
				 parent.getWidth() -
					parent.getPaddingRight() -
					childCoreLp.rightMargin;
			final int absAvailableRight =
				 dependency.getBottom() +
					parent.getHeight() -
					parent.getPaddingBottom() -
					childCoreLp.bottomMargin;

			final android.graphics.Rect absAvailableRectInChildCoord = childRect;
			absAvailableRectInChildCoord.set(absAvailableTop, absAvailableBottom, absAvailableLeft,
				 absAvailableRight);

			final WindowInsetsCompat parentWindowInsets = parent.getLastWindowInsets();

			if (parentWindowInsets != null) {
				WeakHashMap map = ViewCompat.a;
				if (parent.getFitsSystemWindows()
						&& !child.getFitsSystemWindows()) {
        // The parent handles insets but this child doesn't, so keep the child
        // inside the parent's left and right insets.
        final int systemWindowInsetLeft = parentWindowInsets.b();
        final int systemWindowInsetRight = parentWindowInsets.c();
        absAvailableRectInChildCoord.left += systemWindowInsetLeft;
        absAvailableRectInChildCoord.right -=
             systemWindowInsetRight;
				}
			}

			// A gravity of 0 falls back to start and top, placing the child at the rectangle's
			// top-start corner.
			final int childAbsGravity =childCoreLp.c;
			final int childAbsGravityHorizontal = childAbsGravity == 0 ? Gravity.START | Gravity.TOP : childAbsGravity;

			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();

			final android.graphics.Rect absoluteRectInChildCoord = tempRect;

			Gravity.apply(
          childAbsGravityHorizontal,
          childWidth,
          childHeight,
          absAvailableRectInChildCoord,
          absoluteRectInChildCoord,
          layoutDirection);

			// Only the vertical edges are moved up, so the child overlaps the header by up to
			// overlayTop pixels and keeps its measured size.
			final int childOffset = getOverlapOffset(dependency);

			child.layout(
          absoluteRectInChildCoord.left,
          absoluteRectInChildCoord.top - childOffset,
          absoluteRectInChildCoord.right,
          absoluteRectInChildCoord.bottom - childOffset);

			// Gap between the child's top and the dependency's bottom
			this.childOffset = absoluteRectInChildCoord.top - dependency.getBottom();
		} else {
			// If we don't have a dependency, let the parent lay the child out
			parent.r(child, layoutDirection);
			 // Without a dependency the gap is reset so no earlier value remains.
			 childOffset = 0;
		}
	}






	/**
	 * Returns false without measuring when the child has a fixed height or no AppBarLayout is
	 * found; otherwise it measures the child with a computed height and returns true.
	 */
	@Override
	public final boolean i(
			 CoordinatorLayout parent,
			 View child,
			 int parentWidthMeasureSpec,
			 int widthUsed,
			 int parentHeightMeasureSpec) {

		final int childLpHeight = child.getLayoutParams().height;
		if (childLpHeight != ViewGroup.LayoutParams.MATCH_PARENT
				&& childLpHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
			// Only a match_parent or wrap_content child is measured here
      return false;
		}

		final AppBarLayout dependency = AppBarLayout.ScrollingViewBehavior.v(parent.k(child));
		if (dependency == null) {
			return false;
		}

		int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
		// A positive size from the spec is used as is, and two values from the parent's last
		// insets are added only when the bar fits system windows.
		if (availableHeight > 0) {
			WeakHashMap map = ViewCompat.a;
			if (dependency.getFitsSystemWindows()) {
				final WindowInsetsCompat insets = parent.getLastWindowInsets();
				if (insets != null) {
					availableHeight += insets.d() + insets.a();
				}
			}
		} else {
			// If the measure spec doesn't specify a size, use the current height
			availableHeight = parent.getHeight();
		}

		// Example: available 1000, bar measured at 300 with a total scroll range of 200 gives 900,
		// which is exactly the space below the 100 pixels of bar left after it scrolls its full
		// range.
		final int height = availableHeight + dependency.getTotalScrollRange()
				- dependency.getMeasuredHeight()
				;

		// match_parent takes exactly that height; wrap_content may use at most that height.
		final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,
				childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
				? View.MeasureSpec.EXACTLY
				: View.MeasureSpec.AT_MOST);

		// Now measure the child with the calculated height
		parent.s(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec);
    return true;
	}


	 /**
	  * overlayTop is the most the child may overlap the header, and it caps the value returned by
	  * getOverlapOffset; 0 turns the overlap off.
	  */
	 public int overlayTop;

	 public int childOffset;

	/**
	 * Returns the scroll overlap as a result of the header.
	 */
	 public final int getOverlapOffset(View header) {
		if (overlayTop == 0) {
			// If the scroll overlap offset is not defined or set to 0 return 0 offset.
			return 0;
		}

		// The ratio stays 0 for a header that is not an AppBarLayout, so such headers cause no
		// overlap.
		float ratio = 0f;
		if (header instanceof AppBarLayout) {
			final AppBarLayout abl = (AppBarLayout) header;
			final int totalScrollRange = abl.getTotalScrollRange();
			final int preScrollDown = abl.getDownNestedPreScrollRange();
			final Behavior behavior = ((LayoutParams) abl.getLayoutParams()).a;
			final int offset;
			// The offset is read only from a BaseBehavior; any other behavior counts as
			// unscrolled, offset 0.
			if (behavior instanceof AppBarLayout.BaseBehavior) {
				offset = ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffset();
			} else {
				offset = 0;
			}

			// Example with a total scroll range of 200 and no pre-scroll range: offset 0 gives
			// ratio 1 and the full overlayTop, offset -100 gives 0.5 and half of it, and offset
			// -200 gives 0. With a pre-scroll range, the ratio is set only while the range plus
			// the offset still exceeds it.
			if (preScrollDown == 0 || totalScrollRange + offset > preScrollDown) {
				final int availScrollRange = totalScrollRange - preScrollDown;
				if (availScrollRange != 0) {
					// Since we offset the child here, we take the header's offset into account
					ratio = 1f + (offset / (float) availScrollRange);
				}
			}
		}
		return AppUtils.clamp((int) (ratio * overlayTop), 0, overlayTop);
	}


}
