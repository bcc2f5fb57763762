package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns the RelativeLayout given to the constructor, never contentLayout.
 */
public final class ItemRowBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final RelativeLayout rootView;

    public ItemRowBinding(RelativeLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
