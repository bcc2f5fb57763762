/*
 * Looks up every view of the transaction detail receipt once, at construction, and keeps each one
 * as a final field. inflate builds the view tree from fragment_detail_transaction and passes its
 * root to the constructor. The constructor casts that root to NestedScrollView and fills each
 * field through find, which throws as soon as an id is missing. A binding therefore only exists
 * when every view was found. The constructor is protected so that a subclass can add its own
 * lookups after calling it, as binding.TransactionDetailBinding does for its back button, title
 * and status block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornetia.qram.R;

/**
 * The transaction detail receipt (fragment_detail_transaction) under the names the result
 * collector fills: the portrait receipt, its landscape copy and the refund rows.
 */
public class TransactionDetailBinding implements ViewBinding {

    public final NestedScrollView rootView;

    /**
     * Every field below is final and set exactly once by the constructor. A field's name need not
     * match the id it reads: upiValue, for example, is filled from R.id.tvRefundTime. Only the
     * field's line in the constructor fixes which view it holds.
     */
    public final TextView endToEnd;
    public final View viewBelowRefundType;
    public final View viewBelowRefundDate;
    public final TextView allViewRefund;
    public final TextView txtTotalNominal;
    public final TextView upiTitle;
    public final TextView upiValue;
    public final View dialogLine;
    public final TextView rrnundDetail;
    public final TextView rptTitle;
    public final TextView rptValue;
    public final TextView txtRefundStatusdetail;
    public final TextView txtRefundNominaldetail;
    public final LinearLayout btnRefundTransaction;
    public final TextView txtAmount;
    public final TextView txtFeeInfoTop;
    public final TextView txtMerchantName;
    public final TextView txtMerchantAddress;
    public final TextView txtBankName;
    public final TextView txtMID;
    public final TextView txtAcquirer;
    public final TextView txtMPan;
    public final TextView txtCustomerName;
    public final TextView txtIssuerName;
    public final TextView txtchildNumber;
    public final TextView txtTransactionStatus;
    public final TextView txtParentNumber;
    public final TextView headerTextDateTime;
    public final TextView txtDate;
    public final LinearLayout endFirstPart;
    public final View refundLine;
    public final View viewBelowRefundDateLandscape;
    public final TextView txtViewUpiTitleLandscape;
    public final TextView txtViewRefundNominalDetailTitleLandscape;
    public final TextView txtViewDateTitleLandscape;
    public final TextView txtViewRefundStatusdetailLandscape;
    public final TextView txtViewRrnValueLandscape;
    public final TextView txtViewUpiValueLandscape;
    public final View viewBelowRefundTypeLandscape;
    public final TextView txtViewRepRefTitleLandscape;
    public final TextView txtViewRectRefValueLandscape;
    public final TextView refundDetailLandscape;
    public final TextView txtTransactionNominalLandscape;
    public final TextView txtNominal;
    public final TextView textFeeTransaction;
    public final TextView txtMerchantNameLandscape;
    public final TextView txtMerchantAddressLandscape;
    public final TextView txtViewBankNameLandscape;
    public final TextView txtViewMidLandscape;
    public final TextView txtViewAcquirerValLandscape;
    public final TextView txtViewMpanValueLandscape;
    public final TextView txtViewCustNameLandscape;
    public final TextView txtViewCustIssuerLandscape;
    public final TextView txtViewCustNumberLandscape;
    public final TextView txtViewTransactionStatusLandscape;
    public final TextView txtViewParentNumberLandscape;
    public final TextView txtViewDateTitleValueLandscape;
    public final TextView txtViewTimeTitleValueLandscape;
    public final LinearLayout llTotalNominal;
    public final ImageButton captureDetail;

    /**
     * Runs the lookups in field order. The first id that is not found throws out of the
     * constructor, so no half-filled binding is ever returned to a caller. Each lookup searches
     * only below root, so every id must belong to that inflated tree.
     */
    protected TransactionDetailBinding(View root) {
        // The cast happens before any lookup. If the layout's root is not a NestedScrollView, this
        // fails with ClassCastException rather than with a missing-view error.
        this.rootView = (NestedScrollView) root;
        this.endToEnd = find(root, R.id.txDetail_endToEnd);
        this.viewBelowRefundType = find(root, R.id.txDetail_viewBelowRefundType);
        this.viewBelowRefundDate = find(root, R.id.txDetail_viewBelowRefundDate);
        this.allViewRefund = find(root, R.id.txDetail_allViewRefund);
        this.txtTotalNominal = find(root, R.id.txDetail_txtTotalNominal);
        this.upiTitle = find(root, R.id.txDetail_upiTitle);
        // Five lookups use ids without the txDetail_ prefix: this one, rptTitle, txtAmount,
        // txtCustomerName and txtParentNumber. They are searched the same way, by id inside root,
        // so a layout change must keep these exact ids under this tree.
        this.upiValue = find(root, R.id.tvRefundTime);
        this.dialogLine = find(root, R.id.txDetail_dialogLine);
        this.rrnundDetail = find(root, R.id.txDetail_rrnundDetail);
        this.rptTitle = find(root, R.id.tvRefundDate);
        this.rptValue = find(root, R.id.txDetail_rptValue);
        this.txtRefundStatusdetail = find(root, R.id.txDetail_txtRefundStatusdetail);
        this.txtRefundNominaldetail = find(root, R.id.txDetail_txtRefundNominaldetail);
        this.btnRefundTransaction = find(root, R.id.txDetail_btnRefundTransaction);
        this.txtAmount = find(root, R.id.tvAmount);
        this.txtFeeInfoTop = find(root, R.id.txDetail_txtFeeInfoTop);
        this.txtMerchantName = find(root, R.id.txDetail_txtMerchantName);
        this.txtMerchantAddress = find(root, R.id.txDetail_txtMerchantAddress);
        this.txtBankName = find(root, R.id.txDetail_txtBankName);
        this.txtMID = find(root, R.id.txDetail_txtMID);
        this.txtAcquirer = find(root, R.id.txDetail_txtAcquirer);
        this.txtMPan = find(root, R.id.txDetail_txtMPan);
        this.txtCustomerName = find(root, R.id.tvCustomerName);
        this.txtIssuerName = find(root, R.id.txDetail_txtIssuerName);
        this.txtchildNumber = find(root, R.id.txDetail_txtchildNumber);
        this.txtTransactionStatus = find(root, R.id.txDetail_txtTransactionStatus);
        this.txtParentNumber = find(root, R.id.tvReferenceNumber);
        this.headerTextDateTime = find(root, R.id.txDetail_headerTextDateTime);
        this.txtDate = find(root, R.id.txDetail_txtDate);
        this.endFirstPart = find(root, R.id.txDetail_endFirstPart);
        this.refundLine = find(root, R.id.txDetail_refundLine);
        this.viewBelowRefundDateLandscape = find(root, R.id.txDetail_viewBelowRefundDateLandscape);
        this.txtViewUpiTitleLandscape = find(root, R.id.txDetail_txtViewUpiTitleLandscape);
        this.txtViewRefundNominalDetailTitleLandscape = find(root, R.id.txDetail_txtViewRefundNominalDetailTitleLandscape);
        this.txtViewDateTitleLandscape = find(root, R.id.txDetail_txtViewDateTitleLandscape);
        this.txtViewRefundStatusdetailLandscape = find(root, R.id.txDetail_txtViewRefundStatusdetailLandscape);
        this.txtViewRrnValueLandscape = find(root, R.id.txDetail_txtViewRrnValueLandscape);
        this.txtViewUpiValueLandscape = find(root, R.id.txDetail_txtViewUpiValueLandscape);
        this.viewBelowRefundTypeLandscape = find(root, R.id.txDetail_viewBelowRefundTypeLandscape);
        this.txtViewRepRefTitleLandscape = find(root, R.id.txDetail_txtViewRepRefTitleLandscape);
        this.txtViewRectRefValueLandscape = find(root, R.id.txDetail_txtViewRectRefValueLandscape);
        this.refundDetailLandscape = find(root, R.id.txDetail_refundDetailLandscape);
        this.txtTransactionNominalLandscape = find(root, R.id.txDetail_txtTransactionNominalLandscape);
        this.txtNominal = find(root, R.id.txDetail_txtNominal);
        this.textFeeTransaction = find(root, R.id.txDetail_textFeeTransaction);
        this.txtMerchantNameLandscape = find(root, R.id.txDetail_txtMerchantNameLandscape);
        this.txtMerchantAddressLandscape = find(root, R.id.txDetail_txtMerchantAddressLandscape);
        this.txtViewBankNameLandscape = find(root, R.id.txDetail_txtViewBankNameLandscape);
        this.txtViewMidLandscape = find(root, R.id.txDetail_txtViewMidLandscape);
        this.txtViewAcquirerValLandscape = find(root, R.id.txDetail_txtViewAcquirerValLandscape);
        this.txtViewMpanValueLandscape = find(root, R.id.txDetail_txtViewMpanValueLandscape);
        this.txtViewCustNameLandscape = find(root, R.id.txDetail_txtViewCustNameLandscape);
        this.txtViewCustIssuerLandscape = find(root, R.id.txDetail_txtViewCustIssuerLandscape);
        this.txtViewCustNumberLandscape = find(root, R.id.txDetail_txtViewCustNumberLandscape);
        this.txtViewTransactionStatusLandscape = find(root, R.id.txDetail_txtViewTransactionStatusLandscape);
        this.txtViewParentNumberLandscape = find(root, R.id.txDetail_txtViewParentNumberLandscape);
        this.txtViewDateTitleValueLandscape = find(root, R.id.txDetail_txtViewDateTitleValueLandscape);
        this.txtViewTimeTitleValueLandscape = find(root, R.id.txDetail_txtViewTimeTitleValueLandscape);
        this.llTotalNominal = find(root, R.id.txDetail_llTotalNominal);
        this.captureDetail = find(root, R.id.txDetail_captureDetail);
    }

    /** The view with this id; a layout without it fails as the generated bindings do. */
    protected static <V extends View> V find(View root, int id) {
        // findChildViewById searches only root's children and their descendants, never root
        // itself, and yields null when nothing has the id. Because V is erased, no cast to the
        // field's type happens here. A view of the wrong class therefore surfaces as a
        // ClassCastException at the field assignment in the constructor, not inside this method.
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the missing view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Narrows the interface's View return type to NestedScrollView, so callers get the scroll
     * container without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static TransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater use parent to build the root's
        // layout params, and attaching is done by hand afterwards. parent may be null only when
        // attachToParent is false, since addView is called on it otherwise.
        View root = inflater.inflate(R.layout.fragment_detail_transaction, parent, false);
        // When true, the root is appended as parent's last child before any view is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call inflates a fresh tree, so two calls give two independent bindings with no
        // views in common.
        return new TransactionDetailBinding(root);
    }
}
