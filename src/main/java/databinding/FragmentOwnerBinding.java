/*
 * Holds the owner screen's root and four child views as final fields behind ViewBinding. There is
 * no inflate here, so the caller finds the views and passes them in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the owner screen (fragment_owner): the back icon, the agencies and owner's
 * balance entries and the outlet list.
 */
public final class FragmentOwnerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView owner;
    public final LinearLayout agencies;
    public final LinearLayout ownersBalance;
    public final RecyclerView listOwnerAgencyNormal;

    /**
     * Arguments are stored as given, with no null checks, so a null view stays null in its field.
     */
    public FragmentOwnerBinding(ConstraintLayout rootView, ImageView owner, LinearLayout agencies, LinearLayout ownersBalance,
                                RecyclerView listOwnerAgencyNormal) {
        this.rootView = rootView;
        this.owner = owner;
        this.agencies = agencies;
        this.ownersBalance = ownersBalance;
        this.listOwnerAgencyNormal = listOwnerAgencyNormal;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
