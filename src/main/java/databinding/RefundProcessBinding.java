/*
 * Wraps the FragmentRefundProcessBinding made by RefundBindingInflater under the names the refund
 * process fragment reads. Both objects share the same view instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.refund.RefundBindingInflater;
import app.ui.binding.FragmentRefundProcessBinding;

/**
 * The refund process screen's binding under the names FragmentRefundProcess reads; the views are
 * looked up by RefundBindingInflater (fragment_refund_process).
 */
public final class RefundProcessBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final ImageButton cancelButton;

    public final LinearLayout nextButton;

    public final TextView totalAmountText;

    public final TextView refundAmountLabel;

    public final TextView formattedCardNumberText;

    /**
     * Three views are renamed: tvAmount becomes totalAmountText, tvCustomerName becomes
     * refundAmountLabel and tvCustomerPan becomes formattedCardNumberText.
     */
    private RefundProcessBinding(FragmentRefundProcessBinding views) {
        this.rootView = views.rootView;
        this.cancelButton = views.btnCancel;
        this.nextButton = views.btnNext;
        this.totalAmountText = views.tvAmount;
        this.refundAmountLabel = views.tvCustomerName;
        this.formattedCardNumberText = views.tvCustomerPan;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RefundProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // invoke's result is cast to FragmentRefundProcessBinding, so the inflater must return
        // that type or this throws ClassCastException.
        return new RefundProcessBinding((FragmentRefundProcessBinding) RefundBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent));
    }
}
