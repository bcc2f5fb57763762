package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import binding.ViewBindingBase;

/**
 * Holds a LinearLayout root that getRoot returns without a cast.
 */
public final class LinearRootBinding implements ViewBindingBase {
    public final LinearLayout rootView;
    public LinearRootBinding(LinearLayout rootView) { this.rootView = rootView; }

    @Override
    public final View getRoot() { return this.rootView; }
}
