/*
 * View binding that holds a RelativeLayout root, two ImageViews and a RecyclerView, all passed in
 * by the caller; getRoot returns the root as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RelativeRecyclerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final RecyclerView recyclerView;

    /**
     * Stores the references as given, with no lookups or null checks.
     */
    public RelativeRecyclerBinding(RelativeLayout rootView, ImageView firstIcon,
                                   ImageView secondIcon, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
