/*
 * Holds the message-detail screen's root and its four child views. inflate inflates the layout,
 * then looks up each required child in turn and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornetia.qram.R;

/**
 * View binding of fragment_message_detail: the back button, the message's title, image and
 * description.
 */
public final class FragmentMessageDetailBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView back;

    public final TextView title;

    public final ImageView image;

    public final TextView description;

    /**
     * Stores the views as given; inflate is the path that checks them for null.
     */
    public FragmentMessageDetailBinding(LinearLayout rootView, ImageView back, TextView title, ImageView image, TextView description) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.image = image;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the last id looked up. If the title lookup fails, id is still
        // messageDetailTitle when the exception is built.
        int id = R.id.messageDetailBack;
        ImageView back = ViewBindings.findChildViewById(root, id);
        if (back != null) {
            id = R.id.messageDetailTitle;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.messageDetailImage;
                ImageView image = ViewBindings.findChildViewById(root, id);
                if (image != null) {
                    id = R.id.messageDetailDescription;
                    TextView description = ViewBindings.findChildViewById(root, id);
                    if (description != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new FragmentMessageDetailBinding((LinearLayout) root, back, title, image, description);
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
