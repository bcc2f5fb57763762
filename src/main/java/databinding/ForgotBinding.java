/*
 * Inflates fragment_forgot_controller and keeps its root and three controls in final fields, so
 * callers need no lookups of their own. inflate looks the views up one after another and builds
 * the binding only when all three exist. The first missing view stops the chain with a
 * NullPointerException that names its id.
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
 * View binding of fragment_forgot_controller: "forgot user ID" (submitButton), "forgot password"
 * (backButton) and the close button (cancelButton).
 */
public final class ForgotBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button submitButton;

    public final Button backButton;

    public final ImageView cancelButton;

    public ForgotBinding(LinearLayout rootView, Button submitButton, Button backButton, ImageView cancelButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForgotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent afterwards, so inflate returns the
        // layout root itself, which the cast below needs. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_forgot_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so the message names the view that failed. For
        // example, if forgotControllerId is found but forgotControllerPassword is not, the message
        // names forgotControllerPassword and forgotControllerClose is never searched.
        int id = R.id.forgotControllerId;
        Button submitButton = ViewBindings.findChildViewById(root, id);
        if (submitButton != null) {
            id = R.id.forgotControllerPassword;
            Button backButton = ViewBindings.findChildViewById(root, id);
            if (backButton != null) {
                id = R.id.forgotControllerClose;
                ImageView cancelButton = ViewBindings.findChildViewById(root, id);
                if (cancelButton != null) {
                    return new ForgotBinding((LinearLayout) root, submitButton, backButton, cancelButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
