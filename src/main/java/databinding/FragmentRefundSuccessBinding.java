/*
 * Adapts the binding built by RefundSuccessBindingInflater to the field names the refund success
 * fragment reads. inflate passes its arguments straight to that inflater and wraps the result. The
 * constructor copies each view reference, so both objects point at the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.refund.success.RefundSuccessBindingInflater;

/**
 * The refund success screen's binding under the names FragmentRefundSuccess reads; the views are
 * looked up by RefundSuccessBindingInflater (fragment_refund_success).
 */
public final class FragmentRefundSuccessBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final LinearLayout btnDone;

    public final ImageView ivSuccess;

    public final TextView tvAmount;

    public final TextView tvCustomerName;

    public final TextView tvReferenceNumber;

    public final TextView tvRefundDate;

    public final TextView tvRefundTime;

    public final TextView tvCustomerPan;

    /**
     * One name changes on the way: btnBackHome becomes btnDone, and the other views keep their
     * names.
     */
    private FragmentRefundSuccessBinding(app.ui.binding.FragmentRefundSuccessBinding views) {
        this.rootView = views.rootView;
        this.btnDone = views.btnBackHome;
        this.ivSuccess = views.ivSuccess;
        this.tvAmount = views.tvAmount;
        this.tvCustomerName = views.tvCustomerName;
        this.tvReferenceNumber = views.tvReferenceNumber;
        this.tvRefundDate = views.tvRefundDate;
        this.tvRefundTime = views.tvRefundTime;
        this.tvCustomerPan = views.tvCustomerPan;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentRefundSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating and attaching are left to INFLATER.invoke, which receives the same three
        // arguments; this method only adds the wrapper.
        return new FragmentRefundSuccessBinding(RefundSuccessBindingInflater.INFLATER.invoke(inflater, parent, attachToParent));
    }
}
