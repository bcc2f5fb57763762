/*
 * Holds one outlet row's root and six child views as final fields for use through ViewBinding.
 * There is no inflate here, so whoever creates the row finds the views and passes them in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of one outlet row of the owner screen (item_outlet): icon, row background, MID,
 * name, national MID and status.
 */
public final class ItemOutletBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final LinearLayout layoutItem;
    public final TextView tvMid;
    public final TextView tvName;
    public final TextView tvNmid;
    public final TextView tvStatus;

    /**
     * Parameters are stored as given, with no null checks. Their order matches the field order:
     * icon, row background, MID, name, national MID, status.
     */
    public ItemOutletBinding(LinearLayout rootView, ImageView ivIcon, LinearLayout layoutItem, TextView tvMid, TextView tvName,
                             TextView tvNmid, TextView tvStatus) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutItem = layoutItem;
        this.tvMid = tvMid;
        this.tvName = tvName;
        this.tvNmid = tvNmid;
        this.tvStatus = tvStatus;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
