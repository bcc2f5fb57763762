/*
 * Builds a StateListAnimator that animates an AppBarLayout's elevation between zero and a given
 * value according to the view's drawable state, then installs it on the bar.
 */
package appbar.behavior;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarLayoutUtils {


	public static final int[] STATE_LIST_ANIMATOR_ATTRS =
			 new int[]{android.R.attr.stateListAnimator};

	public static void setupStateListAnimator(final AppBarLayout appBarLayout, float elevation) {
		// The two state-driven changes run for the duration read from this integer resource; the
		// fallback state runs in zero time.
		int duration = appBarLayout.getResources().getInteger(
				2131427330);
		StateListAnimator sla = new StateListAnimator();

		// No elevation while enabled, in state 2130969442 and not in state 2130969443

		final int[] enabledStateSet = new int[]{android.R.attr.enabled, 2130969442,
				-2130969443};

		// A StateListAnimator uses the first state set that matches, so this zero-elevation entry
		// must come before the plain enabled entry, which would otherwise match first; the empty
		// set added last catches every remaining state.
		sla.addState(enabledStateSet, ObjectAnimator
				.ofFloat(appBarLayout, "elevation", 0.0F)
				.setDuration(duration));

		// Create the elevated animator
		final int[] enabledStateNotLiftedSet = new int[]{android.R.attr.enabled};
		sla.addState(enabledStateNotLiftedSet,
				ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation)
						.setDuration(duration));

		// Create the default animator
		sla.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0)
				.setDuration(0));
		appBarLayout.setStateListAnimator(sla);
	}

}
