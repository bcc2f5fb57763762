/*
 * Holds the profile detail screen's views in one object: the constructor only stores the nine
 * views it is given, and getRoot hands back the scroll view as the screen's root. There is no
 * inflate method, so a caller must find each view itself and pass it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornetia.qram.util.viewhelper.classes.JustifyTextView;

/**
 * View binding of the profile detail screen (fragment_profile_detail): back button, the two
 * animated panels, the TID list and the outlet's address, MID, national MID and name.
 */
public final class FragmentProfileDetailBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ImageButton actionButton;
    public final LinearLayout enterAnimatedView;
    public final RelativeLayout exitAnimatedView;
    public final RecyclerView outletList;
    public final JustifyTextView address;
    public final TextView mid;
    public final TextView midNational;
    public final TextView name;

    /**
     * Stores each argument as given, with no null check, so whoever builds the binding decides
     * which view fills each slot.
     */
    public FragmentProfileDetailBinding(NestedScrollView root, ImageButton actionButton, LinearLayout enterAnimatedView,
                                        RelativeLayout exitAnimatedView, RecyclerView outletList, JustifyTextView address,
                                        TextView mid, TextView midNational, TextView name) {
        this.root = root;
        this.actionButton = actionButton;
        this.enterAnimatedView = enterAnimatedView;
        this.exitAnimatedView = exitAnimatedView;
        this.outletList = outletList;
        this.address = address;
        this.mid = mid;
        this.midNational = midNational;
        this.name = name;
    }

    /**
     * Declared as returning View rather than NestedScrollView, so a caller needs a cast to use the
     * scroll view through getRoot.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
