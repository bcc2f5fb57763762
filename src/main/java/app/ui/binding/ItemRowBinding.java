/*
 * Holds the root RelativeLayout and the inner LinearLayout of the change-password success layout,
 * and returns the root as the ViewBinding root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.changepass.fourthstep.ChangePassSuccessInflater;

public final class ItemRowBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final RelativeLayout rootView;

    public ItemRowBinding(RelativeLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Inflates the change-password success layout (see ChangePassSuccessInflater). */
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast relies on the inflater returning an ItemRowBinding; parent and attachToParent
        // are passed through unchanged.
        return (ItemRowBinding) ChangePassSuccessInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
