/*
 * Inflates fragment_forgot_pass_intro and keeps its root, the illustration, the back image and the
 * two buttons as final fields. inflate checks the four children in a fixed order: icon, back,
 * primary, secondary. It returns a binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing id. The root is cast to LinearLayout, so a layout
 * with another root type fails with ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornetia.qram.R;

/**
 * View binding of fragment_forgot_pass_intro: the illustration, the back button, "continue" and
 * "help centre".
 */
public final class ForgotPassIntroBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView icon;

    public final ImageView backButton;

    public final Button primaryButton;

    public final Button secondaryButton;

    public ForgotPassIntroBinding(LinearLayout rootView, ImageView icon, ImageView backButton, Button primaryButton, Button secondaryButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForgotPassIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps the returned view the layout root
        // rather than parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forgot_pass_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each step reassigns id before its lookup. If icon and back are present but
        // forgotPassIntroPrimary is absent, the message names forgotPassIntroPrimary and
        // forgotPassIntroSecondary is never searched.
        int id = R.id.forgotPassIntroIcon;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.forgotPassIntroBack;
            ImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton != null) {
                id = R.id.forgotPassIntroPrimary;
                Button primaryButton = ViewBindings.findChildViewById(root, id);
                if (primaryButton != null) {
                    id = R.id.forgotPassIntroSecondary;
                    Button secondaryButton = ViewBindings.findChildViewById(root, id);
                    if (secondaryButton != null) {
                        return new ForgotPassIntroBinding((LinearLayout) root, icon, backButton, primaryButton, secondaryButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
