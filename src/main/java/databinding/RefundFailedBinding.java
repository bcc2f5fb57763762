/*
 * Inflates fragment_refund_failed and keeps its RelativeLayout root, three texts (title, subtitle,
 * error) and the retry container as final fields. inflate checks the four children in that order
 * and builds the binding only when all exist. The first missing one ends the chain with a
 * NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornetia.qram.R;

/**
 * View binding of fragment_refund_failed: the title, subtitle and error texts and the retry
 * button.
 */
public final class RefundFailedBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final TextView errorTitleText;

    public final TextView errorSubtitleText;

    public final TextView errorText;

    public final LinearLayout retryButton;

    public RefundFailedBinding(RelativeLayout rootView, TextView errorTitleText, TextView errorSubtitleText, TextView errorText, LinearLayout retryButton) {
        this.rootView = rootView;
        this.errorTitleText = errorTitleText;
        this.errorSubtitleText = errorSubtitleText;
        this.errorText = errorText;
        this.retryButton = retryButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RefundFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added to parent when asked, so the method works
        // with the layout's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_refund_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the view being searched. For example, if tvRefundFailedError is missing, the
        // message names tvRefundFailedError and btnRefundFailedRetry is never searched.
        int id = R.id.tvRefundFailedTitle;
        TextView errorTitleText = ViewBindings.findChildViewById(root, id);
        if (errorTitleText != null) {
            id = R.id.tvRefundFailedSubtitle;
            TextView errorSubtitleText = ViewBindings.findChildViewById(root, id);
            if (errorSubtitleText != null) {
                id = R.id.tvRefundFailedError;
                TextView errorText = ViewBindings.findChildViewById(root, id);
                if (errorText != null) {
                    id = R.id.btnRefundFailedRetry;
                    LinearLayout retryButton = ViewBindings.findChildViewById(root, id);
                    if (retryButton != null) {
                        // The layout root must be a RelativeLayout, or the cast throws
                        // ClassCastException.
                        return new RefundFailedBinding((RelativeLayout) root, errorTitleText, errorSubtitleText, errorText, retryButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
