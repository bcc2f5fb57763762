/*
 * Holds the forgot-ID success screen's root layout and its action button, and returns the root
 * from getRoot. inflate hands all view lookup to the shared inflater object and casts its untyped
 * result to this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.forgotid.success.FragmentForgotIdSuccessBindingInflater;

/**
 * View binding of fragment_forgot_id_success: the root and the "back to login" button.
 */
public final class ForgotIdSuccessBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final LinearLayout actionButton;

    public ForgotIdSuccessBinding(RelativeLayout rootView, LinearLayout actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ForgotIdSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the inflater object builds this exact class; any other return type
        // fails here with ClassCastException.
        return (ForgotIdSuccessBinding) FragmentForgotIdSuccessBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
