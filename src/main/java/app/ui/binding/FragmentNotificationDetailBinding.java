/*
 * Binds fragment_notification_detail by looking up every view by id once, in the constructor. The
 * superclass receives the root and the back, entering and exiting views. This class adds the
 * receipt body, whose texts appear twice (once plain and once with a 2 suffix), plus the refund
 * rows and dividers. inflate builds the tree and hands its root to the constructor, and nothing
 * else is done with the views here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetia.qram.R;

import databinding.NotificationDetailBinding;

/**
 * View binding of fragment_notification_detail: the header of NotificationDetailBinding plus the
 * receipt (contentView), its second copy (refundLayout) and their refund rows.
 */
public final class FragmentNotificationDetailBinding extends NotificationDetailBinding {
    /**
     * The same object the superclass receives as its root, kept here with the LinearLayout type.
     */
    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    /**
     * contentView holds the first copy of the receipt and refundLayout the second; the 2-suffixed
     * fields are still looked up from the whole root, not from inside refundLayout.
     */
    public final LinearLayout contentView;
    public final LinearLayout refundLayout;
    public final LinearLayout refundButton;
    public final ImageButton shareButton;
    /**
     * Each field without a suffix is found by the id of the same name and its twin by the id
     * ending in 2; since the ids differ, the two are separate views that must be filled
     * separately.
     */
    public final TextView acquirerText;
    public final TextView acquirerText2;
    public final TextView customerNameText;
    public final TextView customerNameText2;
    public final TextView customerPanText;
    public final TextView customerPanText2;
    public final TextView dateText;
    public final TextView dateText2;
    public final TextView feeText;
    public final TextView feeText2;
    public final TextView issuerText;
    public final TextView issuerText2;
    public final TextView merchantAddressText;
    public final TextView merchantAddressText2;
    public final TextView merchantNameText;
    public final TextView merchantNameText2;
    public final TextView merchantPanText;
    public final TextView merchantPanText2;
    public final TextView midBankText;
    public final TextView midBankText2;
    public final TextView nominalText;
    public final TextView nominalText2;
    public final TextView referenceNumberText;
    public final TextView referenceNumberText2;
    public final TextView refundAmountText;
    public final TextView refundAmountText2;
    public final TextView refundDateText;
    public final TextView refundDateText2;
    public final TextView refundRrnText;
    public final TextView refundRrnText2;
    public final TextView refundTimeText;
    public final TextView refundTimeText2;
    public final TextView refundTotalText;
    public final TextView refundTotalText2;
    public final TextView refundTypeText;
    public final TextView refundTypeText2;
    public final TextView statusText;
    public final TextView statusText2;
    public final TextView tidText;
    public final TextView tidText2;
    public final TextView totalAmountText;
    public final TextView totalAmountText2;
    public final TextView transactionTimeText;
    public final TextView transactionTimeText2;
    /**
     * Refund rows and dividers, all typed LinearLayout; if the layout gives any of these ids to a
     * view of another type, the constructor throws ClassCastException.
     */
    public final LinearLayout refundBottomLine;
    public final LinearLayout refundDateRow;
    public final LinearLayout refundDivider2;
    public final LinearLayout refundMidLine;
    public final LinearLayout refundRowA;
    public final LinearLayout refundRowB;
    public final LinearLayout refundRowC;
    public final LinearLayout refundRowD;
    public final LinearLayout refundRrnRow;
    public final LinearLayout refundTimeRow;
    public final LinearLayout refundTopLine;
    public final LinearLayout refundTypeRow;

    /**
     * Takes a root that is already inflated; it must be a LinearLayout, or the first cast throws
     * ClassCastException.
     */
    public FragmentNotificationDetailBinding(View root) {
        // The superclass is built first, as Java requires, so its three views are looked up before
        // any of this class's fields.
        super((LinearLayout) root, root.findViewById(R.id.btnBack), root.findViewById(R.id.enteringView), root.findViewById(R.id.exitingView));
        this.rootView = (LinearLayout) root;
        // View.findViewById returns null for an id not found under root, and no field is checked.
        // A layout lacking an id therefore leaves that field null, and the failure shows only when
        // the field is used, unlike the checks in FragmentNotificationBinding.inflate.
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.contentView = root.findViewById(R.id.contentView);
        this.refundLayout = root.findViewById(R.id.refundLayout);
        this.refundButton = root.findViewById(R.id.refundButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        // Each lookup is generic, so its result is cast to the field's type on assignment; an id
        // on a view of another type fails here at once rather than later.
        this.acquirerText = root.findViewById(R.id.acquirerText);
        this.acquirerText2 = root.findViewById(R.id.acquirerText2);
        this.customerNameText = root.findViewById(R.id.customerNameText);
        this.customerNameText2 = root.findViewById(R.id.customerNameText2);
        this.customerPanText = root.findViewById(R.id.customerPanText);
        this.customerPanText2 = root.findViewById(R.id.customerPanText2);
        this.dateText = root.findViewById(R.id.dateText);
        this.dateText2 = root.findViewById(R.id.dateText2);
        this.feeText = root.findViewById(R.id.feeText);
        this.feeText2 = root.findViewById(R.id.feeText2);
        this.issuerText = root.findViewById(R.id.issuerText);
        this.issuerText2 = root.findViewById(R.id.issuerText2);
        this.merchantAddressText = root.findViewById(R.id.merchantAddressText);
        this.merchantAddressText2 = root.findViewById(R.id.merchantAddressText2);
        this.merchantNameText = root.findViewById(R.id.merchantNameText);
        this.merchantNameText2 = root.findViewById(R.id.merchantNameText2);
        this.merchantPanText = root.findViewById(R.id.merchantPanText);
        this.merchantPanText2 = root.findViewById(R.id.merchantPanText2);
        this.midBankText = root.findViewById(R.id.midBankText);
        this.midBankText2 = root.findViewById(R.id.midBankText2);
        this.nominalText = root.findViewById(R.id.nominalText);
        this.nominalText2 = root.findViewById(R.id.nominalText2);
        this.referenceNumberText = root.findViewById(R.id.referenceNumberText);
        this.referenceNumberText2 = root.findViewById(R.id.referenceNumberText2);
        this.refundAmountText = root.findViewById(R.id.refundAmountText);
        this.refundAmountText2 = root.findViewById(R.id.refundAmountText2);
        this.refundDateText = root.findViewById(R.id.refundDateText);
        this.refundDateText2 = root.findViewById(R.id.refundDateText2);
        this.refundRrnText = root.findViewById(R.id.refundRrnText);
        this.refundRrnText2 = root.findViewById(R.id.refundRrnText2);
        this.refundTimeText = root.findViewById(R.id.refundTimeText);
        this.refundTimeText2 = root.findViewById(R.id.refundTimeText2);
        this.refundTotalText = root.findViewById(R.id.refundTotalText);
        this.refundTotalText2 = root.findViewById(R.id.refundTotalText2);
        this.refundTypeText = root.findViewById(R.id.refundTypeText);
        this.refundTypeText2 = root.findViewById(R.id.refundTypeText2);
        this.statusText = root.findViewById(R.id.statusText);
        this.statusText2 = root.findViewById(R.id.statusText2);
        this.tidText = root.findViewById(R.id.tidText);
        this.tidText2 = root.findViewById(R.id.tidText2);
        this.totalAmountText = root.findViewById(R.id.totalAmountText);
        this.totalAmountText2 = root.findViewById(R.id.totalAmountText2);
        this.transactionTimeText = root.findViewById(R.id.transactionTimeText);
        this.transactionTimeText2 = root.findViewById(R.id.transactionTimeText2);
        this.refundBottomLine = root.findViewById(R.id.refundBottomLine);
        this.refundDateRow = root.findViewById(R.id.refundDateRow);
        this.refundDivider2 = root.findViewById(R.id.refundDivider2);
        this.refundMidLine = root.findViewById(R.id.refundMidLine);
        this.refundRowA = root.findViewById(R.id.refundRowA);
        this.refundRowB = root.findViewById(R.id.refundRowB);
        this.refundRowC = root.findViewById(R.id.refundRowC);
        this.refundRowD = root.findViewById(R.id.refundRowD);
        this.refundRrnRow = root.findViewById(R.id.refundRrnRow);
        this.refundTimeRow = root.findViewById(R.id.refundTimeRow);
        this.refundTopLine = root.findViewById(R.id.refundTopLine);
        // Each lookup reads only root and sets only its own field, so the lookups can be reordered
        // without changing any result.
        this.refundTypeRow = root.findViewById(R.id.refundTypeRow);
    }

    /**
     * Inflates without attaching, adds the root to parent only when attachToParent is true, then
     * binds it; either way the binding's rootView is the inflated layout, not parent.
     */
    public static FragmentNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the new root's own subtree, so views elsewhere in parent are never
        // matched even after addView.
        return new FragmentNotificationDetailBinding(root);
    }
}
