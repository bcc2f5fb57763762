/*
 * Holds the views of the refund success receipt as final fields and gives back the root layout as
 * the binding's root. RefundSuccessBindingInflater.INFLATER does the building, and its invoke
 * already yields this type. So inflate passes its three arguments straight through and adds no
 * lookup or check of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.refund.success.RefundSuccessBindingInflater;

/**
 * View binding of fragment_refund_success: the "done" button, the success image and the six
 * receipt texts (amount, customer name, reference number, refund date, refund time, customer PAN).
 */
public final class FragmentRefundSuccessBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final LinearLayout btnBackHome;

    public final ImageView ivSuccess;

    public final TextView tvAmount;

    public final TextView tvCustomerName;

    public final TextView tvReferenceNumber;

    public final TextView tvRefundDate;

    public final TextView tvRefundTime;

    public final TextView tvCustomerPan;

    /**
     * Takes the nine views in field order and stores them as given. Someone building this by hand
     * must pass the texts in exactly this order: all six are TextViews, so swapping two of them
     * still compiles and only shows up as wrong text on screen.
     */
    public FragmentRefundSuccessBinding(RelativeLayout rootView, LinearLayout btnBackHome, ImageView ivSuccess, TextView tvAmount, TextView tvCustomerName, TextView tvReferenceNumber, TextView tvRefundDate, TextView tvRefundTime, TextView tvCustomerPan) {
        this.rootView = rootView;
        this.btnBackHome = btnBackHome;
        this.ivSuccess = ivSuccess;
        this.tvAmount = tvAmount;
        this.tvCustomerName = tvCustomerName;
        this.tvReferenceNumber = tvReferenceNumber;
        this.tvRefundDate = tvRefundDate;
        this.tvRefundTime = tvRefundTime;
        this.tvCustomerPan = tvCustomerPan;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentRefundSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return RefundSuccessBindingInflater.INFLATER.invoke(inflater, parent, attachToParent);
    }
}
