/*
 * Holds the views of the refund process screen as final fields and hands out its root layout.
 * inflate leaves the work entirely to RefundBindingInflater.INSTANCE and casts its result, so
 * finding the views and choosing the layout happen there, not here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.refund.RefundBindingInflater;

/**
 * View binding of fragment_refund_process: the toolbar's cancel button, the "next" button, and the
 * amount, customer name and customer PAN texts.
 */
public final class FragmentRefundProcessBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final ImageButton btnCancel;

    public final LinearLayout btnNext;

    public final TextView tvAmount;

    public final TextView tvCustomerName;

    public final TextView tvCustomerPan;

    /**
     * Stores each view as given, with no null check, so the caller must pass views it has already
     * found in the inflated tree.
     */
    public FragmentRefundProcessBinding(RelativeLayout rootView, ImageButton btnCancel, LinearLayout btnNext, TextView tvAmount, TextView tvCustomerName, TextView tvCustomerPan) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.tvAmount = tvAmount;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPan = tvCustomerPan;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentRefundProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the inflater's invoke returns anything other than
        // this binding type.
        return (FragmentRefundProcessBinding) RefundBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
