/*
 * Inflates fragment_forgot_id_intro and keeps its root, the illustration, a back image
 * (actionButton1) and two buttons (actionButton2 and actionButton3) as final fields. inflate
 * checks the four children in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is cast to
 * LinearLayout.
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
 * View binding of fragment_forgot_id_intro: the illustration, the back button (actionButton1),
 * "continue" (actionButton2) and "help centre" (actionButton3).
 */
public final class IntroBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView icon;

    public final ImageView actionButton1;

    public final Button actionButton2;

    public final Button actionButton3;

    public IntroBinding(LinearLayout rootView, ImageView icon, ImageView actionButton1, Button actionButton2, Button actionButton3) {
        this.rootView = rootView;
        this.icon = icon;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation followed by an optional addView keeps the returned view the layout
        // root, so the cast below sees it. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forgot_id_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup first writes its id into id. For example, if forgotIdIntroBack is missing,
        // the message names it and the two button ids are never searched.
        int id = R.id.forgotIdIntroIcon;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.forgotIdIntroBack;
            ImageView actionButton1 = ViewBindings.findChildViewById(root, id);
            if (actionButton1 != null) {
                id = R.id.forgotIdIntroPrimary;
                Button actionButton2 = ViewBindings.findChildViewById(root, id);
                if (actionButton2 != null) {
                    id = R.id.forgotIdIntroSecondary;
                    Button actionButton3 = ViewBindings.findChildViewById(root, id);
                    if (actionButton3 != null) {
                        return new IntroBinding((LinearLayout) root, icon, actionButton1, actionButton2, actionButton3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
