/*
 * Groups the profile screen's views as final fields for whoever builds it. Unlike the refund
 * bindings it has no inflate method, so the caller must inflate the layout and find every view
 * itself before calling the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the profile screen (fragment_profile): the new-notification indicator, the four
 * menu entries and the initials, name, outlet and role texts.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView indicatorImage;
    /**
     * The four menu entries are typed as plain View, so only View methods such as click listeners
     * and visibility work on them without a cast.
     */
    public final View firstMenuButton;
    public final View secondMenuButton;
    public final View thirdMenuButton;
    public final View fourthMenuButton;
    public final TextView initialsText;
    public final TextView nameText;
    public final TextView outletNameText;
    public final TextView roleText;

    public ProfileBinding(ConstraintLayout rootView, ImageView indicatorImage, View firstMenuButton, View secondMenuButton,
                          View thirdMenuButton, View fourthMenuButton, TextView initialsText, TextView nameText,
                          TextView outletNameText, TextView roleText) {
        this.rootView = rootView;
        this.indicatorImage = indicatorImage;
        this.firstMenuButton = firstMenuButton;
        this.secondMenuButton = secondMenuButton;
        this.thirdMenuButton = thirdMenuButton;
        this.fourthMenuButton = fourthMenuButton;
        this.initialsText = initialsText;
        this.nameText = nameText;
        this.outletNameText = outletNameText;
        this.roleText = roleText;
    }

    /**
     * Returns the ConstraintLayout root under the wider View type the interface asks for; a caller
     * that needs the layout type reads rootView directly.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
