/*
 * View binding whose only view is its LinearLayout root, which getRoot returns unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout rootView;
    public LinearRootBinding(LinearLayout rootView) { this.rootView = rootView; }

    @Override
    public final View getRoot() { return this.rootView; }
}
