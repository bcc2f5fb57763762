/*
 * View binding for a layout with two required TextViews. inflate checks each one by ID and throws
 * an exception naming the first that is absent, and getRoot casts the root according to rootKind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    public final int rootKind;
    public final ViewGroup root;
    public final TextView firstText;
    public final TextView secondText;

    public static TwoTextBinding inflate(LayoutInflater parent) {
        // Inflated with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        View rootView = parent.inflate(2131558455, (ViewGroup)null, false);
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131362493);
        if (firstText != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362622);
            if (textView != null) {
                // inflate always yields rootKind 0, so getRoot casts to ConstraintLayout; other
                // kinds come only through the public constructor.
                return new TwoTextBinding((ConstraintLayout)rootView, firstText, textView, 0);
            }
            else {
                String missingId = rootView.getResources().getResourceName(2131362622);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        else {
            String missingId = rootView.getResources().getResourceName(2131362493);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final View getRoot() {
        // Any non-zero rootKind casts to LinearLayout; a root of the other type throws
        // ClassCastException.
        switch (rootKind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    public TwoTextBinding(ViewGroup root, TextView firstText, TextView secondText, int rootKind) {
        this.rootKind = rootKind;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
