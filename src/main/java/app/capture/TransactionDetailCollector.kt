/*
 * Turns each value of the transaction-detail flow into screen updates. A success result fills the
 * receipt views, an error shows a Snackbar, a refresh-token result calls launchCollect with
 * TransactionLoadCoroutine, and a forced logout goes to login. The success path reads every field
 * from one TransactionDetail and writes it twice: first to the portrait views, then to the
 * landscape views. In each layout it shows or hides the refund block from the same refund list.
 * Formatting, preferences, the outlet lookup and spacing all come through
 * presenter.mView.getDetailViewModel(), and the two click actions are attached only after both
 * layouts are filled.
 */
package app.capture

import android.view.View
import androidx.lifecycle.Lifecycle
import app.imagecache.ReceiptHelper
import app.capture.TransactionDetailActionHandler as ScreenActionHandler
import app.ui.binding.TransactionDetailBinding
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the portrait and the landscape receipt layouts of the presenter's view from one result, so
 * both orientations hold the same data. Each branch calls setLoadingHidden(true), the same call
 * runWithLoading makes once its work is done.
 */
class TransactionDetailCollector(val presenter: TransactionDetailPresenter) :
    FlowCollector<Any?> {
    /**
     * A value that matches none of the four branches is ignored, and then the loading indicator
     * keeps whatever state it had.
     */
    override suspend fun emit(value: Any?) {
        when(value){
            is HomeRepositoryData.Success<*>->{
                // The indicator is hidden before any field is touched, so it is already gone if a
                // later step in this branch throws.
                presenter.mView.setLoadingHidden(true)
                // The success payload must be a TransactionDetail; any other type throws
                // ClassCastException here, and nothing on the screen gets filled.
                val data = value.data as TransactionDetail
                // requireBinding() must return a TransactionDetailBinding, or the cast throws. The
                // portrait refund views are read into locals once, so that the three refund cases
                // below switch exactly the same set.
                val screenshotDetailBinding = (presenter.mView.requireBinding() as TransactionDetailBinding)
                val tableRefundDetail = screenshotDetailBinding.endToEnd
                val viewBelowRefundType = screenshotDetailBinding.viewBelowRefundType
                val viewBelowRefundDate = screenshotDetailBinding.viewBelowRefundDate
                val tableScreenAction = screenshotDetailBinding.allViewRefund
                // Splits the date-time at spaces. Index 0 is formatted and parsed as the date and
                // index 1 is shown as the time, so a value "D T" gives ["D", "T"]. A value without
                // a space makes txtDate[1] throw IndexOutOfBoundsException.
                val txtDate = data.transactionDatetime.split(" ").toTypedArray()
                val txtScreenTotalNominal = screenshotDetailBinding.txtTotalNominal
                val tvUpiTitle = screenshotDetailBinding.upiTitle
                val tvUpiValue = screenshotDetailBinding.upiValue
                val tvMprn = screenshotDetailBinding.dialogLine
                val tvMprnValue = screenshotDetailBinding.rrnundDetail
                val tvMprnTitle = screenshotDetailBinding.rptTitle
                val tvMprnNominal = screenshotDetailBinding.rptValue
                val tvRefundDetailTitle = screenshotDetailBinding.txtRefundStatusdetail
                val tvRefunNominaltDetailTitle = screenshotDetailBinding.txtRefundNominaldetail
                val btnRefundTransaction = screenshotDetailBinding.btnRefundTransaction

                // The big total uses amountTotal, while the nominal line below uses amount; both
                // are formatted by formatAmount and prefixed by hand with "Rp ".
                txtScreenTotalNominal.text =
                    "Rp " + presenter.mView.getDetailViewModel().formatAmount(data.amountTotal)
                screenshotDetailBinding.txtAmount.text = "Nominal Rp " +
                        presenter.mView.getDetailViewModel().formatAmount(data.amount)

                (if (data.tipIndicator == "03") {
                    // Taken only when tipIndicator equals "03". In that case the fee label gets
                    // percentageOf(amount, amountFee) in parentheses, as "<label> (<p>%) Rp
                    // <fee>". Any other value, null included, drops the percentage. The result of
                    // the whole if expression goes to txtFeeInfoTop through also.
                    presenter
                        .mView
                        .getString(R.string.fee_transaction_receipt) + " (" +
                            (presenter.mView.getDetailViewModel().utilityHelper as ReceiptHelper).percentageOf(
                                data.amount,
                                data.amountFee
                            ) + "%" + ") Rp " +
                            presenter.mView.getDetailViewModel().formatAmount(data.amountFee)

                } else {
                    // Same label and formatted fee, without the percentage part.
                    presenter
                        .mView
                        .getString(R.string.fee_transaction_receipt) + " Rp " +
                            presenter.mView.getDetailViewModel().formatAmount(data.amountFee)
                }).also { screenshotDetailBinding.txtFeeInfoTop.text = it }

                // The merchant texts are copied as they come; the address is joined as "city,
                // postal country".
                screenshotDetailBinding.txtMerchantName.text = data.merchantName
                screenshotDetailBinding.txtMerchantAddress.text =
                    data.merchantCity + ", " + data.merchantPostalCode + " " + data.merchantCountryCode
                // chunked(4) cuts the id into groups of four from the left, and joinToString(" -
                // ") puts the separator between them, so "123456789" becomes "1234 - 5678 - 9".
                // The currency string from resources follows in parentheses.
                screenshotDetailBinding.txtBankName.text = (data.merchantMidBank.chunked(4)
                    .joinToString(" - ") + " (" +
                        presenter.mView.getString(R.string.tv_currency) + ")"
                    )
                // merchantTid may be null; then the text starts directly with " (". Unlike the
                // other numbers, these groups are joined with a bare "-", so "ABCD1234" gives
                // "ABCD-1234". The parenthesised label is looked up by a numeric resource id.
                screenshotDetailBinding.txtMID.text = ((data.merchantTid?.let { it.chunked(4).joinToString("-") } ?: "") + " (" +
                        presenter.mView.getString(2131952067) + ")")
                screenshotDetailBinding.txtAcquirer.text = data.acquirerName
                // The merchant PAN, customer PAN and reference number all use the same
                // four-character grouping with " - ".
                screenshotDetailBinding.txtMPan.text = data.merchantPan.chunked(4).joinToString(" - ")
                screenshotDetailBinding.txtCustomerName.text = data.customerName
                screenshotDetailBinding.txtIssuerName.text = data.issuerName
                screenshotDetailBinding.txtchildNumber.text = data.customerPan.chunked(4).joinToString(" - ")
                // The language comes from the shared preference "change languange key". Only the
                // exact value "en" selects status_en; a missing key reads as "" and selects
                // status_id.
                screenshotDetailBinding.txtTransactionStatus.text = (
                        if ((((presenter.mView.getDetailViewModel().utilityHelper as ReceiptHelper).preferenceHelper
                                .sharedPreferences.getString("change languange key", "")) ?: "") == "en"
                        ) {
                            data.status_en
                        } else {
                            data.status_id
                        }
                        )
                screenshotDetailBinding.txtParentNumber.text = data.referenceNumber.chunked(4).joinToString(" - ")
                // formatReceiptDate receives only the date part; the time part goes to txtDate on
                // its own.
                screenshotDetailBinding.headerTextDateTime.text =
                    AppUtils.formatReceiptDate(txtDate[0])

                screenshotDetailBinding.txtDate.text = txtDate[1]

                // Whether the refund button shows is decided by nested checks. It is shown only if
                // all of these hold: the outlet from getSingleOutlet() has isRefundable equal to
                // "1"; the transaction date is after the date one week ago; refund is null or
                // empty; and the status in the current language differs from the
                // failed-transaction string. A null outlet fails the first check and hides the
                // button.
                val toScreenShotRefundDetail = presenter.mView.getDetailViewModel().homeUseCase.getSingleOutlet()
                if (toScreenShotRefundDetail?.isRefundable == "1"){
                    // The date part is parsed again with the helper's createDateFormat(), so
                    // txtDate[0] must be in the form that format reads. The result is cast to
                    // java.util.Date.
                    val newDate = (presenter.mView
                        .getDetailViewModel()
                        .utilityHelper as ReceiptHelper).createDateFormat().parse(txtDate[0]) as Date
                    val receiptHelper = presenter.mView.getDetailViewModel().utilityHelper as ReceiptHelper
                    // Date.after is strict, so a transaction dated exactly at the one-week-ago
                    // instant counts as too old and hides the button.
                    if (newDate.after(
                            receiptHelper.getDateOneWeekAgo(receiptHelper.createDateFormat())
                        )
                    ){
                        // A transaction that already has at least one refund entry never gets the
                        // button.
                        if (data.refund.isNullOrEmpty()) {
                            val languange = (presenter.mView.getDetailViewModel().utilityHelper as ReceiptHelper)
                                .preferenceHelper.sharedPreferences.getString("change languange key", "")
                            // Objects.equals compares the displayed status with the
                            // failed-transaction string and accepts null on either side. An equal
                            // status hides the button and anything else shows it. Here the
                            // language is read through sharedPreferences.getString, while the
                            // refund texts below use getShared.
                            if (java.util.Objects.equals(
                                    if ((languange ?: "") == "en") data.status_en else data.status_id,
                                    presenter.mView.getString(R.string.kind_detail_failed_transaction)
                                )
                            ){
                                btnRefundTransaction.visibility = View.GONE
                            } else{
                                btnRefundTransaction.visibility = View.VISIBLE
                            }
                        } else{
                            btnRefundTransaction.visibility = View.GONE
                        }
                    } else{
                        btnRefundTransaction.visibility = View.GONE
                    }
                } else{
                    btnRefundTransaction.visibility = View.GONE
                }

                // Three cases: refund is null (the run block), an empty list (the else branch) or
                // non-empty. A non-empty list shows the twelve portrait refund views; the other
                // two cases hide the same twelve and give endFirstPart the same spacing. Only the
                // first refund entry is ever displayed.
                data.refund?.let {
                    if (it.isNotEmpty()) {
                        // The refund date is split the same way as the transaction date, so
                        // refundDate also needs a space or refundDate[1] throws.
                        val refundDate = it[0].refundDate.split(" ").toTypedArray()
                        tvUpiTitle.visibility = View.VISIBLE
                        tvMprn.visibility = View.VISIBLE
                        viewBelowRefundType.visibility = View.VISIBLE
                        tableRefundDetail.visibility = View.VISIBLE
                        tvMprnValue.visibility = View.VISIBLE
                        tvMprnTitle.visibility = View.VISIBLE
                        tvUpiValue.visibility = View.VISIBLE
                        tvRefundDetailTitle.visibility = View.VISIBLE
                        tvRefunNominaltDetailTitle.visibility = View.VISIBLE
                        tvMprnNominal.visibility = View.VISIBLE
                        tableScreenAction.visibility = View.VISIBLE
                        viewBelowRefundDate.visibility = View.VISIBLE

                        // The language is read here via getShared: "en" picks refundTypeEn, and
                        // anything else picks refundTypeId.
                        tvRefundDetailTitle.text = if((presenter
                                .mView.getDetailViewModel().utilityHelper as ReceiptHelper).preferenceHelper
                                .getShared("change languange key") == "en"
                        ) it[0].refundTypeEn
                        else it[0].refundTypeId
                        // Both refund amount views show amountTotal, the same figure as the total
                        // at the top, not a separate refund amount.
                        tvRefunNominaltDetailTitle.text = "Rp " + presenter.mView.getDetailViewModel()
                            .formatAmount(data.amountTotal)
                        tvMprnNominal.text = "Rp " + presenter.mView.getDetailViewModel()
                            .formatAmount(data.amountTotal)
                        // The refund RRN gets the same four-character " - " grouping as the other
                        // numbers.
                        tvMprnValue.text = it[0].refundRrn.chunked(4).joinToString(" - ")
                        tvMprnTitle.text =
                            AppUtils.formatReceiptDate(refundDate[0]).toString()
                        tvUpiValue.text = refundDate[1]
                        // The spacing depends on the case. With a refund, txtDate gets (0, 5, 36)
                        // and upiValue gets (12, 5, 56); without one, only endFirstPart is
                        // changed, to (0, 0, 70).
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.txtDate, 0, 5, 36)
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.upiValue, 12, 5, 56)
                    } else {
                        tvUpiTitle.visibility = View.GONE
                        tvMprn.visibility = View.GONE
                        viewBelowRefundType.visibility = View.GONE
                        tableRefundDetail.visibility = View.GONE
                        tvMprnValue.visibility = View.GONE
                        tvMprnTitle.visibility = View.GONE
                        tvUpiValue.visibility = View.GONE
                        tvRefundDetailTitle.visibility = View.GONE
                        tvRefunNominaltDetailTitle.visibility = View.GONE
                        tvMprnNominal.visibility = View.GONE
                        tableScreenAction.visibility = View.GONE
                        viewBelowRefundDate.visibility = View.GONE
                        // The empty-list case ends with the same spacing call as the null case
                        // below, so both leave the portrait layout alike.
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.endFirstPart, 0, 0, 70)
                    }
                } ?: run {
                    tvUpiTitle.visibility = View.GONE
                    tvMprn.visibility = View.GONE
                    viewBelowRefundType.visibility = View.GONE
                    tableRefundDetail.visibility = View.GONE
                    tvMprnValue.visibility = View.GONE
                    tvMprnTitle.visibility = View.GONE
                    tvUpiValue.visibility = View.GONE
                    tvRefundDetailTitle.visibility = View.GONE
                    tvRefunNominaltDetailTitle.visibility = View.GONE
                    tvMprnNominal.visibility = View.GONE
                    tableScreenAction.visibility = View.GONE
                    viewBelowRefundDate.visibility = View.GONE
                    presenter.mView
                        .getDetailViewModel()
                        .setViewPadding(screenshotDetailBinding.endFirstPart, 0, 0, 70)
                }

                // The landscape half starts here and splits transactionDatetime again. date holds
                // the same parts as txtDate and needs the same space.
                val date = data.transactionDatetime.split(" ").toTypedArray()
                val tableRefundLine = screenshotDetailBinding.refundLine
                val viewBelowRefundDateLandscape = screenshotDetailBinding.viewBelowRefundDateLandscape
                val txtViewUpiTitleLandscape = screenshotDetailBinding.txtViewUpiTitleLandscape
                val txtViewRefundNominalDetailTitleLandscape = screenshotDetailBinding.txtViewRefundNominalDetailTitleLandscape
                val txtViewDateTitleLandscape = screenshotDetailBinding.txtViewDateTitleLandscape
                val txtViewRefundStatusdetailLandscape = screenshotDetailBinding.txtViewRefundStatusdetailLandscape
                val txtViewRrnValueLandscape = screenshotDetailBinding.txtViewRrnValueLandscape
                val txtViewUpiValueLandscape = screenshotDetailBinding.txtViewUpiValueLandscape
                val viewBelowRefundTypeLandscape = screenshotDetailBinding.viewBelowRefundTypeLandscape
                val txtViewRepRefTitleLandscape = screenshotDetailBinding.txtViewRepRefTitleLandscape
                val txtViewRectRefValueLandscape = screenshotDetailBinding.txtViewRectRefValueLandscape
                val refundDetailLandscape = screenshotDetailBinding.refundDetailLandscape

                // The landscape amounts repeat the portrait ones: amountTotal for the total and
                // amount for the nominal line.
                screenshotDetailBinding.txtTransactionNominalLandscape.text =
                    "Rp " + presenter.mView
                        .getDetailViewModel()
                        .formatAmount(data.amountTotal)
                screenshotDetailBinding.txtNominal.text =
                    "Nominal Rp " + presenter.mView
                        .getDetailViewModel()
                        .formatAmount(data.amount)

                // Same "03" rule as the portrait fee line, written to textFeeTransaction.
                if (data.tipIndicator == "03") {
                    val tips =
                        presenter.mView.getString(R.string.fee_transaction_receipt) + " (" + (presenter
                            .mView
                            .getDetailViewModel()
                            .utilityHelper as ReceiptHelper)
                            .percentageOf(data.amount, data.amountFee) + "%" + ") Rp " + presenter
                            .mView
                            .getDetailViewModel()
                            .formatAmount(data.amountFee)
                    screenshotDetailBinding.textFeeTransaction.text = tips
                } else {
                    val tips =
                        presenter.mView.getString(R.string.fee_transaction_receipt) + " Rp " + presenter.mView
                            .getDetailViewModel()
                            .formatAmount(data.amountFee)
                    screenshotDetailBinding.textFeeTransaction.text = tips
                }

                screenshotDetailBinding.txtMerchantNameLandscape.text =
                    data.merchantName
                screenshotDetailBinding.txtMerchantAddressLandscape.text =
                    data.merchantCity + ", " + data.merchantPostalCode + " " + data.merchantCountryCode
                // Same groupings as in portrait: " - " for the bank id, and a bare "-" for
                // merchantTid, where a null tid gives an empty prefix before " (".
                screenshotDetailBinding.txtViewBankNameLandscape.text =
                    (data.merchantMidBank.chunked(4).joinToString(" - ") + " (" + presenter.mView
                        .getString(
                            R.string.tv_currency
                        ) + ")")
                screenshotDetailBinding.txtViewMidLandscape.text =
                    ((data.merchantTid?.let { it.chunked(4).joinToString("-") } ?: "") + " (" +
                            presenter.mView.getString(2131952067) + ")")
                screenshotDetailBinding.txtViewAcquirerValLandscape.text =
                    data.acquirerName
                screenshotDetailBinding.txtViewMpanValueLandscape.text =
                    data.merchantPan.chunked(4).joinToString(" - ")
                screenshotDetailBinding.txtViewCustNameLandscape.text =
                    data.customerName
                screenshotDetailBinding.txtViewCustIssuerLandscape.text =
                    data.issuerName
                screenshotDetailBinding.txtViewCustNumberLandscape.text =
                    data.customerPan.chunked(4).joinToString(" - ")
                // The language preference is read again for the landscape status, with the same
                // rule that only "en" selects status_en.
                screenshotDetailBinding.txtViewTransactionStatusLandscape.text =
                    (if ((((presenter.mView.getDetailViewModel().utilityHelper as ReceiptHelper).preferenceHelper
                            .sharedPreferences.getString("change languange key", "")) ?: "") == "en"
                    ) {
                        data.status_en
                    } else {
                        data.status_id
                    })
                screenshotDetailBinding.txtViewParentNumberLandscape.text =
                    data.referenceNumber.chunked(4).joinToString(" - ")
                // The landscape date and time come from date[0] and date[1], matching the portrait
                // header.
                screenshotDetailBinding.txtViewDateTitleValueLandscape.text =
                    AppUtils.formatReceiptDate(date[0])
                screenshotDetailBinding.txtViewTimeTitleValueLandscape.text =
                    date[1]

                // Mirrors the portrait refund logic with the twelve landscape views. The refund
                // button checks are not repeated here, since btnRefundTransaction was already set
                // above.
                data.refund?.let {
                    if (it.isNotEmpty()) {
                        val refundDate = it[0].refundDate.split(" ").toTypedArray()
                        txtViewRectRefValueLandscape.visibility = View.VISIBLE
                        txtViewRepRefTitleLandscape.visibility = View.VISIBLE
                        viewBelowRefundTypeLandscape.visibility = View.VISIBLE
                        viewBelowRefundDateLandscape.visibility = View.VISIBLE
                        txtViewRrnValueLandscape.visibility = View.VISIBLE
                        txtViewUpiTitleLandscape.visibility = View.VISIBLE
                        txtViewUpiValueLandscape.visibility = View.VISIBLE
                        txtViewRefundStatusdetailLandscape.visibility = View.VISIBLE
                        txtViewRefundNominalDetailTitleLandscape.visibility = View.VISIBLE
                        txtViewDateTitleLandscape.visibility = View.VISIBLE
                        tableRefundLine.visibility = View.VISIBLE
                        refundDetailLandscape.visibility = View.VISIBLE
                        // Same language rule as the portrait refund type, again read through
                        // getShared.
                        txtViewRefundStatusdetailLandscape.text =
                            if ((presenter
                                    .mView
                                    .getDetailViewModel()
                                    .utilityHelper as ReceiptHelper).preferenceHelper.getShared("change languange key") == "en"
                            ) it[0].refundTypeEn
                            else it[0].refundTypeId
                        txtViewRefundNominalDetailTitleLandscape.text =
                            "Rp " + presenter.mView
                                .getDetailViewModel()
                                .formatAmount(data.amountTotal)
                        // txtViewDateTitleLandscape receives the formatted amountTotal, the same
                        // text as the refund nominal view above it.
                        txtViewDateTitleLandscape.text =
                            "Rp " + presenter.mView
                                .getDetailViewModel()
                                .formatAmount(data.amountTotal)
                        txtViewRrnValueLandscape.text =
                            it[0].refundRrn.chunked(4).joinToString(" - ")
                        txtViewUpiTitleLandscape.text =
                            AppUtils.formatReceiptDate(refundDate[0]).toString()
                        txtViewUpiValueLandscape.text = refundDate[1]

                        // With a refund, llTotalNominal gets (0, 25, 0), the time value gets (0,
                        // 5, 36) and the refund time gets (12, 5, 56). Without one, the first two
                        // get (0, 25, 25) and (0, 5, 56).
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.llTotalNominal, 0, 25, 0)
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.txtViewTimeTitleValueLandscape, 0, 5, 36)
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.txtViewUpiValueLandscape, 12, 5, 56)
                    } else {
                        txtViewRectRefValueLandscape.visibility = View.GONE
                        txtViewRepRefTitleLandscape.visibility = View.GONE
                        viewBelowRefundTypeLandscape.visibility = View.GONE
                        viewBelowRefundDateLandscape.visibility = View.GONE
                        txtViewRrnValueLandscape.visibility = View.GONE
                        txtViewUpiTitleLandscape.visibility = View.GONE
                        txtViewUpiValueLandscape.visibility = View.GONE
                        txtViewRefundStatusdetailLandscape.visibility = View.GONE
                        txtViewRefundNominalDetailTitleLandscape.visibility = View.GONE
                        txtViewDateTitleLandscape.visibility = View.GONE
                        tableRefundLine.visibility = View.GONE
                        refundDetailLandscape.visibility = View.GONE
                        // The empty-list and null cases set identical landscape spacing, so both
                        // leave the same layout.
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.llTotalNominal, 0, 25, 25)
                        presenter.mView
                            .getDetailViewModel()
                            .setViewPadding(screenshotDetailBinding.txtViewTimeTitleValueLandscape, 0, 5, 56)
                    }
                } ?: run {
                    txtViewRectRefValueLandscape.visibility = View.GONE
                    txtViewRepRefTitleLandscape.visibility = View.GONE
                    viewBelowRefundTypeLandscape.visibility = View.GONE
                    viewBelowRefundDateLandscape.visibility = View.GONE
                    txtViewRrnValueLandscape.visibility = View.GONE
                    txtViewUpiTitleLandscape.visibility = View.GONE
                    txtViewUpiValueLandscape.visibility = View.GONE
                    txtViewRefundStatusdetailLandscape.visibility = View.GONE
                    txtViewRefundNominalDetailTitleLandscape.visibility = View.GONE
                    txtViewDateTitleLandscape.visibility = View.GONE
                    tableRefundLine.visibility = View.GONE
                    refundDetailLandscape.visibility = View.GONE
                    presenter.mView
                        .getDetailViewModel()
                        .setViewPadding(screenshotDetailBinding.llTotalNominal, 0, 25, 25)
                    presenter.mView
                        .getDetailViewModel()
                        .setViewPadding(screenshotDetailBinding.txtViewTimeTitleValueLandscape, 0, 5, 56)
                }

                // The click actions are registered only after both layouts are filled, and again
                // on every success emission. Each time, new handlers are built from that
                // emission's binding and data: the capture view gets handler 4 with the binding,
                // and the refund button gets handler 5 with the TransactionDetail.
                AppUtils.setClickAction(screenshotDetailBinding.captureDetail, ScreenActionHandler(4, presenter.mView, screenshotDetailBinding))
                AppUtils.setClickAction(screenshotDetailBinding.btnRefundTransaction, ScreenActionHandler(5, presenter.mView, data))

            }
            is HomeRepositoryData.Error->{
                // An error shows value.msg in a long Snackbar anchored on the binding root. The
                // receipt views keep whatever they held before.
                presenter.mView.setLoadingHidden(true)
                val errorMessage = value.msg
                Snackbar.make((presenter.mView.requireBinding() as TransactionDetailBinding).root, errorMessage, Snackbar.LENGTH_LONG).show()
            }
            is HomeRepositoryData.RefreshToken->{
                presenter.mView.setLoadingHidden(true)
                // A token-refresh result hides the indicator and then calls launchCollect with
                // state STARTED and a new TransactionLoadCoroutine built from the view, null and
                // 1.
                presenter.mView.launchCollect(Lifecycle.State.STARTED, TransactionLoadCoroutine(presenter.mView, null, 1))
            }
            is HomeRepositoryData.ForceLogout->{
                presenter.mView.setLoadingHidden(true)
                // A forced logout hides the indicator before leaving for the login screen.
                presenter.mView.navigateToLogin()
            }
        }
    }
}
