/*
 * Holds the transaction detail screen's views as public final fields, which the fragment reads
 * directly instead of searching the view tree again. An instance comes only from the constructor,
 * which inflate reaches through FragmentDetailTransactionBindingInflater; there is no bind method
 * for a view inflated elsewhere. getRoot gives back the NestedScrollView root with its own type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.capture.FragmentDetailTransactionBindingInflater;

/**
 * View binding of fragment_detail_transaction, in the order FragmentDetailTransactionBindingInflater
 * finds the views: the toolbar and status parts, the landscape receipt, the 52 receipt texts and
 * the four refund separators.
 */
public final class DetailTransactionBinding implements ViewBinding {

    /**
     * The root the binding was built from; it is typed NestedScrollView so that getRoot can narrow
     * the View that ViewBinding declares.
     */
    public final NestedScrollView rootView;

    /**
     * A LinearLayout rather than a Button, so a click listener for the refund control is set on
     * the layout itself.
     */
    public final LinearLayout btnRefundTransaction;

    public final ImageButton captureDetail;

    /**
     * The second ImageButton, alongside captureDetail; both are plain ImageButton references, so
     * listeners and icons are set on them without a cast.
     */
    public final ImageButton btnBackDetail;

    /**
     * llTotalNominal and layoutStatus are LinearLayout containers; changing the visibility of
     * either one shows or hides every view placed inside it along with it.
     */
    public final LinearLayout llTotalNominal;

    public final LinearLayout layoutStatus;

    /**
     * The toolbar container is a RelativeLayout; which of the views below sit inside it is decided
     * by the layout file, not by the order of these fields.
     */
    public final RelativeLayout rlToolbar;

    public final ScrollView svDetailLandscape;

    /**
     * First of the 52 TextView fields. The fields, the constructor's parameters and the inflater's
     * arguments share one order, so moving a field means moving it in all three places.
     */
    public final TextView txtReceiptTitle;

    public final TextView txtTotalNominal;

    public final TextView tvAmount;

    public final TextView upiTitle;

    public final TextView rrnundDetail;

    public final TextView rptValue;

    public final TextView tvCustomerName;

    public final TextView txtRefundStatusdetail;

    public final TextView txtRefundNominaldetail;

    public final TextView txtFeeInfoTop;

    public final TextView txtMerchantName;

    public final TextView txtMerchantAddress;

    public final TextView txtBankName;

    public final TextView txtMID;

    public final TextView txtAcquirer;

    public final TextView txtMPan;

    public final TextView txtIssuerName;

    public final TextView txtchildNumber;

    public final TextView txtTransactionStatus;

    public final TextView headerTextDateTime;

    public final TextView txtDate;

    public final TextView endToEnd;

    public final TextView tvReferenceNumber;

    public final TextView allViewRefund;

    public final TextView tvRefundDate;

    public final TextView txtViewUpiTitleLandscape;

    public final TextView tvRefundTime;

    public final TextView txtViewRefundNominalDetailTitleLandscape;

    public final TextView txtViewDateTitleLandscape;

    public final TextView txtViewRefundStatusdetailLandscape;

    public final TextView txtViewRrnValueLandscape;

    public final TextView txtViewUpiValueLandscape;

    public final TextView txtViewRepRefTitleLandscape;

    public final TextView txtViewRectRefValueLandscape;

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

    /**
     * Declared among the landscape texts rather than next to rlToolbar, since field order follows
     * the constructor's parameter order and not the screen's layout.
     */
    public final TextView tvToolbarTitle;

    public final TextView txtViewTransactionStatusLandscape;

    public final TextView txtViewParentNumberLandscape;

    public final TextView txtViewDateTitleValueLandscape;

    public final TextView txtViewTimeTitleValueLandscape;

    /**
     * The last TextView; the four separator Views follow it as the constructor's final parameters.
     */
    public final TextView refundDetailLandscape;

    /**
     * The separators are typed as plain View, so any view class in the layout fits them, and only
     * View methods such as setVisibility are available without a cast.
     */
    public final View viewBelowRefundDate;

    public final View viewBelowRefundDateLandscape;

    public final View viewBelowRefundType;

    public final View viewBelowRefundTypeLandscape;

    /**
     * Takes 64 views in field order: the root, seven containers and buttons, the 52 TextViews and
     * the four separators. Almost all neighbouring parameters share a type, so a call with two of
     * them swapped still compiles and binds each view under the other's name.
     */
    public DetailTransactionBinding(NestedScrollView rootView, LinearLayout btnRefundTransaction, ImageButton captureDetail, ImageButton btnBackDetail, LinearLayout llTotalNominal, LinearLayout layoutStatus, RelativeLayout rlToolbar, ScrollView svDetailLandscape, TextView txtReceiptTitle, TextView txtTotalNominal, TextView tvAmount, TextView upiTitle, TextView rrnundDetail, TextView rptValue, TextView tvCustomerName, TextView txtRefundStatusdetail, TextView txtRefundNominaldetail, TextView txtFeeInfoTop, TextView txtMerchantName, TextView txtMerchantAddress, TextView txtBankName, TextView txtMID, TextView txtAcquirer, TextView txtMPan, TextView txtIssuerName, TextView txtchildNumber, TextView txtTransactionStatus, TextView headerTextDateTime, TextView txtDate, TextView endToEnd, TextView tvReferenceNumber, TextView allViewRefund, TextView tvRefundDate, TextView txtViewUpiTitleLandscape, TextView tvRefundTime, TextView txtViewRefundNominalDetailTitleLandscape, TextView txtViewDateTitleLandscape, TextView txtViewRefundStatusdetailLandscape, TextView txtViewRrnValueLandscape, TextView txtViewUpiValueLandscape, TextView txtViewRepRefTitleLandscape, TextView txtViewRectRefValueLandscape, TextView txtTransactionNominalLandscape, TextView txtNominal, TextView textFeeTransaction, TextView txtMerchantNameLandscape, TextView txtMerchantAddressLandscape, TextView txtViewBankNameLandscape, TextView txtViewMidLandscape, TextView txtViewAcquirerValLandscape, TextView txtViewMpanValueLandscape, TextView txtViewCustNameLandscape, TextView txtViewCustIssuerLandscape, TextView txtViewCustNumberLandscape, TextView tvToolbarTitle, TextView txtViewTransactionStatusLandscape, TextView txtViewParentNumberLandscape, TextView txtViewDateTitleValueLandscape, TextView txtViewTimeTitleValueLandscape, TextView refundDetailLandscape, View viewBelowRefundDate, View viewBelowRefundDateLandscape, View viewBelowRefundType, View viewBelowRefundTypeLandscape) {
        // Each argument is stored unchanged in the field of the same name. Nothing is checked, so
        // an argument passed as null leaves that field null.
        this.rootView = rootView;
        this.btnRefundTransaction = btnRefundTransaction;
        this.captureDetail = captureDetail;
        this.btnBackDetail = btnBackDetail;
        this.llTotalNominal = llTotalNominal;
        this.layoutStatus = layoutStatus;
        this.rlToolbar = rlToolbar;
        this.svDetailLandscape = svDetailLandscape;
        this.txtReceiptTitle = txtReceiptTitle;
        this.txtTotalNominal = txtTotalNominal;
        this.tvAmount = tvAmount;
        this.upiTitle = upiTitle;
        this.rrnundDetail = rrnundDetail;
        this.rptValue = rptValue;
        this.tvCustomerName = tvCustomerName;
        this.txtRefundStatusdetail = txtRefundStatusdetail;
        this.txtRefundNominaldetail = txtRefundNominaldetail;
        this.txtFeeInfoTop = txtFeeInfoTop;
        this.txtMerchantName = txtMerchantName;
        this.txtMerchantAddress = txtMerchantAddress;
        this.txtBankName = txtBankName;
        this.txtMID = txtMID;
        this.txtAcquirer = txtAcquirer;
        this.txtMPan = txtMPan;
        this.txtIssuerName = txtIssuerName;
        this.txtchildNumber = txtchildNumber;
        this.txtTransactionStatus = txtTransactionStatus;
        this.headerTextDateTime = headerTextDateTime;
        this.txtDate = txtDate;
        this.endToEnd = endToEnd;
        this.tvReferenceNumber = tvReferenceNumber;
        this.allViewRefund = allViewRefund;
        this.tvRefundDate = tvRefundDate;
        this.txtViewUpiTitleLandscape = txtViewUpiTitleLandscape;
        this.tvRefundTime = tvRefundTime;
        this.txtViewRefundNominalDetailTitleLandscape = txtViewRefundNominalDetailTitleLandscape;
        this.txtViewDateTitleLandscape = txtViewDateTitleLandscape;
        this.txtViewRefundStatusdetailLandscape = txtViewRefundStatusdetailLandscape;
        this.txtViewRrnValueLandscape = txtViewRrnValueLandscape;
        this.txtViewUpiValueLandscape = txtViewUpiValueLandscape;
        this.txtViewRepRefTitleLandscape = txtViewRepRefTitleLandscape;
        this.txtViewRectRefValueLandscape = txtViewRectRefValueLandscape;
        this.txtTransactionNominalLandscape = txtTransactionNominalLandscape;
        this.txtNominal = txtNominal;
        this.textFeeTransaction = textFeeTransaction;
        this.txtMerchantNameLandscape = txtMerchantNameLandscape;
        this.txtMerchantAddressLandscape = txtMerchantAddressLandscape;
        this.txtViewBankNameLandscape = txtViewBankNameLandscape;
        this.txtViewMidLandscape = txtViewMidLandscape;
        this.txtViewAcquirerValLandscape = txtViewAcquirerValLandscape;
        this.txtViewMpanValueLandscape = txtViewMpanValueLandscape;
        this.txtViewCustNameLandscape = txtViewCustNameLandscape;
        this.txtViewCustIssuerLandscape = txtViewCustIssuerLandscape;
        this.txtViewCustNumberLandscape = txtViewCustNumberLandscape;
        this.tvToolbarTitle = tvToolbarTitle;
        this.txtViewTransactionStatusLandscape = txtViewTransactionStatusLandscape;
        this.txtViewParentNumberLandscape = txtViewParentNumberLandscape;
        this.txtViewDateTitleValueLandscape = txtViewDateTitleValueLandscape;
        this.txtViewTimeTitleValueLandscape = txtViewTimeTitleValueLandscape;
        this.refundDetailLandscape = refundDetailLandscape;
        this.viewBelowRefundDate = viewBelowRefundDate;
        this.viewBelowRefundDateLandscape = viewBelowRefundDateLandscape;
        this.viewBelowRefundType = viewBelowRefundType;
        this.viewBelowRefundTypeLandscape = viewBelowRefundTypeLandscape;
    }

    /**
     * Java callers get the NestedScrollView type here without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Hands inflation to the shared FragmentDetailTransactionBindingInflater with the parent and
     * attach flag unchanged. The cast throws ClassCastException if that instance returns another
     * binding type.
     */
    public static DetailTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DetailTransactionBinding) FragmentDetailTransactionBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
