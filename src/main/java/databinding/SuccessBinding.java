/*
 * Inflates fragment_success_forgot_pass and keeps its LinearLayout root, the image found under
 * ivSuccess (stored as identifier) and the btnClick button. inflate builds the binding only if
 * both children exist, and otherwise throws a NullPointerException naming the missing id.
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
 * View binding of fragment_success_forgot_pass: the success image and the "back to login" button.
 */
public final class SuccessBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView identifier;

    public final Button btnClick;

    public SuccessBinding(LinearLayout rootView, ImageView identifier, Button btnClick) {
        this.rootView = rootView;
        this.identifier = identifier;
        this.btnClick = btnClick;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root the layout's own view for the cast. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_success_forgot_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If ivSuccess is missing, the message names it and btnClick is never searched.
        int id = R.id.ivSuccess;
        ImageView identifier = ViewBindings.findChildViewById(root, id);
        if (identifier != null) {
            id = R.id.btnClick;
            Button btnClick = ViewBindings.findChildViewById(root, id);
            if (btnClick != null) {
                return new SuccessBinding((LinearLayout) root, identifier, btnClick);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
