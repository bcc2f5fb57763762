/*
 * Layout params for app bar children that add a scroll flags integer and a scroll interpolator to
 * LinearLayout.LayoutParams; each constructor only forwards to the matching superclass
 * constructor, leaving the new fields at zero and null.
 */
package appbar.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AppBarLayoutParams extends LinearLayout.LayoutParams {

	public int scrollFlags;
	public Interpolator scrollInterpolator;

	public AppBarLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public AppBarLayoutParams(int width, int height) {
		super(width, height);
		
	}

	

	public AppBarLayoutParams(ViewGroup.LayoutParams p) {
		super(p);
		
	}

	public AppBarLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
		
	}

	public AppBarLayoutParams(LinearLayout.LayoutParams source) {
		super(source);
	}
}
