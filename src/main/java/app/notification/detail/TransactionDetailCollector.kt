/*
 * Turns each state emitted by the transaction-detail flow into screen changes on the presenter's
 * fragment. On success it fills two copies of the receipt from one TransactionDetail: the main
 * views and a second set whose names end in 2. It then decides whether the refund button shows,
 * shows or hides the refund rows, and binds the share and refund buttons to DetailActionHandler.
 * The error state shows a snackbar, a refresh-token state hands off to a
 * NotificationDetailCollector, and a forced logout goes to login. All data comes through the
 * presenter: its view, utilityHelper and homeUseCase.
 */
package app.notification.detail

import com.google.android.material.snackbar.Snackbar as q_2
import android.view.View
import androidx.lifecycle.Lifecycle
import app.imagecache.ReceiptHelper
import app.notification.detail.DetailActionHandler as ScreenActionHandler
import app.ui.binding.FragmentNotificationDetailBinding
import app.util.AppUtils
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

/**
 * Holds no state of its own, so each emission re-renders the screen from scratch except for
 * margins, which are only set, never reset.
 */
internal class TransactionDetailCollector(
    private val presenter: NotificationDetailPresenter,
) : FlowCollector<Any?> {
    /**
     * Handles one repository state per emission. Every branch calls setLoadingHidden(true) before
     * doing anything else.
     */
    override suspend fun emit(data: Any?) {
        // This is the same FragmentNotificationDetail instance the presenter was built with.
        val fragment = presenter.view

        // This when is used as a statement, so null or any value that is not one of these four
        // types matches no branch and changes nothing, not even the loading indicator.
        when (data) {
            is HomeRepositoryData.Success<*> -> {
                fragment.setLoadingHidden(true)
                // A payload that is not a TransactionDetail throws ClassCastException here, which
                // the presenter's catch does not intercept.
                val result = data.data as TransactionDetail

                with(fragment.requireBinding() as FragmentNotificationDetailBinding) {
                    // The first space-separated part is the date and the second the time. A
                    // datetime without a space leaves one element, so the date[1] read below
                    // throws IndexOutOfBoundsException.
                    val date = result.transactionDatetime.split(" ")
                    //success
                    totalAmountText.text = "Rp ${
                        presenter.formatCurrency(result.amountTotal)
                    }"
                    nominalText.text = "Nominal Rp ${
                        presenter.formatCurrency(result.amount)
                    }"
                    // Only for indicator "03" does the fee line carry a percentage. With label L,
                    // percentage P and formatted fee F, the text reads "L (P%) Rp F" instead of "L
                    // Rp F".
                    if (result.tipIndicator == "03") {
                        feeText.text = "${
                            fragment.getString(R.string.app_slip_fee)
                        } (${
                            (presenter.utilityHelper as ReceiptHelper).getFeePercentage(
                                result.amount,
                                result.amountFee
                            )
                        }%) Rp ${
                            presenter.formatCurrency(
                                result.amountFee
                            )
                        }"
                    }
                    else {
                        feeText.text = "${
                            fragment.getString(R.string.app_slip_fee)
                        } Rp ${
                            presenter.formatCurrency(
                                result.amountFee
                            )
                        }"
                    }
                    merchantNameText.text = result.merchantName
                    // Built as "city, postal country", so a null part is rendered as the text
                    // "null" by string templating.
                    merchantAddressText.text =
                        "${result.merchantCity}, ${result.merchantPostalCode} ${result.merchantCountryCode}"
                    // chunked(4) splits into groups of four from the left, so "1234567890" becomes
                    // "1234 - 5678 - 90".
                    midBankText.text =
                        "${result.merchantMidBank.chunked(4).joinToString(" - ")} (${
                            fragment.getString(R.string.app_mid_bank)
                        })"
                    // The TID is joined with a bare "-", unlike the other numbers. A null TID
                    // leaves only " (label)".
                    tidText.text =
                        "${result.merchantTid?.let { it.chunked(4).joinToString("-") } ?: ""} (${
                            fragment.getString(R.string.app_tid)
                        })"
                    acquirerText.text = result.acquirerName
                    merchantPanText.text = result.merchantPan.chunked(4).joinToString(" - ")
                    customerNameText.text = result.customerName
                    issuerText.text = result.issuerName
                    customerPanText.text = result.customerPan.chunked(4).joinToString(" - ")
                    // Any stored value other than exactly "en", including a missing key, selects
                    // the status_id text.
                    val lang = (presenter.utilityHelper as ReceiptHelper)
                        .localSettings
                        .sharedPrefs
                        .getString(
                            "change languange key",
                            "") ?: ""

                    statusText.text = if (lang == "en") result.status_en else result.status_id

                    referenceNumberText.text = result.referenceNumber.chunked(4).joinToString(" - ")
                    dateText.text = AppUtils.formatReceiptDate(date[0])
                    transactionTimeText.text = date[1]

                    // A null outlet falls to the final else, so the refund button is hidden.
                    val outlet = presenter.homeUseCase.getSingleOutlet()

                    // Refund is offered only for refundable outlets and transactions newer than the cut-off date
                    if (outlet?.isRefundable == "1") {
                        val currentDate = (presenter.utilityHelper as ReceiptHelper)
                            .createDateFormat()
                            .parse(date[0]) as Date
                        // The transaction date and the cut-off both go through createDateFormat,
                        // so they are compared at the same precision.
                        val afterDate =
                            (presenter.utilityHelper as ReceiptHelper)
                                .getDateOneWeekAgo(
                                    (presenter.utilityHelper as ReceiptHelper)
                                        .createDateFormat()
                                )

                        // Date.after is strict, so a transaction date equal to the cut-off hides
                        // the button.
                        if (currentDate.after(afterDate)) {
                            // This is true when refund is null or empty, so the button is only
                            // considered while no refund is recorded.
                            if (result.refund?.isEmpty() != false) {
                                val lang = (presenter.utilityHelper as ReceiptHelper)
                                    .localSettings
                                    .sharedPrefs
                                    .getString(
                                        "change languange key",
                                        "") ?: ""

                                // Inside this block, statusText is this local String and shadows
                                // the binding's statusText TextView. Write to the view outside the
                                // block or rename this variable.
                                val statusText =
                                    if (lang == "en") result.status_en
                                    else result.status_id

                                // This compares server text against the app's localized success
                                // string, so the button hides only on an exact match and shows for
                                // every other status.
                                if (statusText == fragment.getString(R.string.app_success)) {
                                    refundButton.visibility = View.GONE
                                }
                                else {
                                    refundButton.visibility = View.VISIBLE
                                }
                            }
                            else {
                                refundButton.visibility = View.GONE
                            }
                        }
                        else {
                            refundButton.visibility = View.GONE
                        }
                    }
                    else {
                        refundButton.visibility = View.GONE
                    }

                    // This is true only when refund is non-null with at least one element. Only
                    // the first element is ever displayed.
                    if (result.refund?.isEmpty() == false) {
                        // As with the transaction datetime, a refund date without a space makes
                        // the later get(1) throw. A null refund date leaves refundDate null.
                        val refundDate = result.refund?.elementAt(0)?.refundDate?.split(" ")
                        refundTypeRow.visibility = View.VISIBLE
                        refundRrnRow.visibility = View.VISIBLE
                        refundTimeRow.visibility = View.VISIBLE
                        refundDateRow.visibility = View.VISIBLE
                        refundRrnText.visibility = View.VISIBLE
                        refundDateText.visibility = View.VISIBLE
                        refundTimeText.visibility = View.VISIBLE
                        refundTypeText.visibility = View.VISIBLE
                        refundAmountText.visibility = View.VISIBLE
                        refundTotalText.visibility = View.VISIBLE
                        refundMidLine.visibility = View.VISIBLE
                        refundTopLine.visibility = View.VISIBLE

                        // The enclosing check guarantees refund is non-null and has a first
                        // element.
                        val refundType = result.refund!!.elementAt(0)
                        // This language read goes through localSettings.getString rather than
                        // sharedPrefs directly, unlike the status lookups above.
                        refundTypeText.setText(
                            if ((presenter.utilityHelper as ReceiptHelper).localSettings
                                    .getString("change languange key") == "en"
                            ) refundType.refundTypeEn
                            else refundType.refundTypeId
                        )
                        // Both the refund amount and the refund total show the transaction's
                        // amountTotal.
                        refundAmountText.text = "Rp ${presenter.formatCurrency(result.amountTotal)}"
                        refundTotalText.text = "Rp ${presenter.formatCurrency(result.amountTotal)}"
                        // A null refundRrn sets null text, which a TextView renders as empty.
                        refundRrnText.text = result.refund?.elementAt(0)?.refundRrn?.let { it.chunked(4).joinToString(" - ") }
                        // toString() on a null result gives the literal text "null", which is what
                        // shows when refundDate is null.
                        refundDateText.text = refundDate?.get(0)?.let { date ->
                            AppUtils.formatReceiptDate(date)
                        }.toString()
                        refundTimeText.text = refundDate?.get(1)

                        // These margins are not restored by the no-refund branch, so they persist
                        // if a later emission has no refund.
                        presenter.setViewMargins(transactionTimeText, 0, 5, 36)
                        presenter.setViewMargins(refundTimeText, 12, 5, 56)
                    }
                    else {
                        refundTypeRow.visibility = View.GONE
                        refundRrnRow.visibility = View.GONE
                        refundTimeRow.visibility = View.GONE
                        refundDateRow.visibility = View.GONE
                        refundRrnText.visibility = View.GONE
                        refundDateText.visibility = View.GONE
                        refundTimeText.visibility = View.GONE
                        refundTypeText.visibility = View.GONE
                        refundAmountText.visibility = View.GONE
                        refundTotalText.visibility = View.GONE
                        refundMidLine.visibility = View.GONE
                        refundTopLine.visibility = View.GONE

                        // Only contentView's bottom margin changes here, and it is left in place
                        // if a later emission has a refund.
                        presenter.setViewMargins(contentView, 0, 0, 70)
                    }
                }

                // The second receipt layout is filled with the same transaction data
                val date = result.transactionDatetime
                    .split(" ")
                // This copy has no refund-button logic; only its refund rows and margins depend on
                // the refund list.
                with(fragment.requireBinding() as FragmentNotificationDetailBinding) {
                    totalAmountText2.text = "Rp ${
                        presenter.formatCurrency(result.amountTotal)
                    }"
                    nominalText2.text = "Nominal Rp ${
                        presenter.formatCurrency(result.amount)
                    }"
                    // The fee line follows the same "03" rule as the main layout.
                    if (result.tipIndicator == "03") {
                        feeText2.text = "${
                            fragment.getString(R.string.app_slip_fee)
                        } (${
                            (presenter.utilityHelper as ReceiptHelper).getFeePercentage(
                                result.amount,
                                result.amountFee
                            )
                        }%) Rp ${
                            presenter.formatCurrency(
                                result.amountFee
                            )
                        }"
                    }
                    else {
                        feeText2.text = "${
                            fragment.getString(R.string.app_slip_fee)
                        } Rp ${
                            presenter.formatCurrency(
                                result.amountFee
                            )
                        }"
                    }
                    merchantNameText2.text = result.merchantName
                    merchantAddressText2.text =
                        "${result.merchantCity}, ${result.merchantPostalCode} ${result.merchantCountryCode}"
                    midBankText2.text =
                        "${result.merchantMidBank.chunked(4).joinToString(" - ")} (${
                            fragment.getString(R.string.app_mid_bank)
                        })"
                    tidText2.text =
                        "${result.merchantTid?.let { it.chunked(4).joinToString("-") } ?: ""} (${
                            fragment.getString(R.string.app_tid)
                        })"
                    acquirerText2.text = result.acquirerName
                    merchantPanText2.text = result.merchantPan.chunked(4).joinToString(" - ")
                    customerNameText2.text = result.customerName
                    issuerText2.text = result.issuerName
                    customerPanText2.text = result.customerPan.chunked(4).joinToString(" - ")
                    val lang = (presenter.utilityHelper as ReceiptHelper)
                        .localSettings
                        .sharedPrefs
                        .getString(
                            "change languange key",
                            "") ?: ""
                    statusText2.text = if (lang == "en") result.status_en else result.status_id
                    referenceNumberText2.text = result.referenceNumber.chunked(4).joinToString(" - ")
                    dateText2.text = AppUtils.formatReceiptDate(
                        date[0]
                    )
                    transactionTimeText2.text = date[1]

                    // This is the same non-null, non-empty condition as the main layout's refund
                    // check, written with isNotEmpty.
                    if (result.refund?.isNotEmpty() == true) {
                        val refundDate = result.refund?.elementAt(0)?.refundDate?.split(" ")
                        refundRowD.visibility = View.VISIBLE
                        refundRowC.visibility = View.VISIBLE
                        refundRowB.visibility = View.VISIBLE
                        refundRowA.visibility = View.VISIBLE
                        refundRrnText2.visibility = View.VISIBLE
                        refundDateText2.visibility = View.VISIBLE
                        refundTimeText2.visibility = View.VISIBLE
                        refundTypeText2.visibility = View.VISIBLE
                        refundAmountText2.visibility = View.VISIBLE
                        refundTotalText2.visibility = View.VISIBLE
                        refundDivider2.visibility = View.VISIBLE
                        refundBottomLine.visibility = View.VISIBLE

                        // Only the first refund is shown here as well.
                        val refundType = result.refund!!.elementAt(0)
                        refundTypeText2.setText(
                            if ((presenter.utilityHelper as ReceiptHelper).localSettings
                                    .getString("change languange key") == "en"
                            ) refundType.refundTypeEn
                            else refundType.refundTypeId
                        )
                        refundAmountText2.text = "Rp ${presenter.formatCurrency(result.amountTotal)}"
                        refundTotalText2.text = "Rp ${presenter.formatCurrency(result.amountTotal)}"
                        refundRrnText2.text = result.refund?.elementAt(0)?.refundRrn?.let { it.chunked(4).joinToString(" - ") }
                        // A null refundDate shows the text "null" here too.
                        refundDateText2.text = refundDate?.get(0)?.let { date ->
                            AppUtils.formatReceiptDate(date)
                        }.toString()
                        refundTimeText2.text = refundDate?.get(1)

                        // With a refund, refundLayout gets a bottom margin of 0 and
                        // transactionTimeText2 a bottom margin of 36. Without one they get 25 and
                        // 56.
                        presenter.setViewMargins(refundLayout, 0, 25, 0)
                        presenter.setViewMargins(transactionTimeText2, 0, 5, 36)
                        presenter.setViewMargins(refundTimeText2, 12, 5, 56)
                    }
                    else {
                        refundRowD.visibility = View.GONE
                        refundRowC.visibility = View.GONE
                        refundRowB.visibility = View.GONE
                        refundRowA.visibility = View.GONE
                        refundRrnText2.visibility = View.GONE
                        refundDateText2.visibility = View.GONE
                        refundTimeText2.visibility = View.GONE
                        refundTypeText2.visibility = View.GONE
                        refundAmountText2.visibility = View.GONE
                        refundTotalText2.visibility = View.GONE
                        refundDivider2.visibility = View.GONE
                        refundBottomLine.visibility = View.GONE

                        // These bottom margins overwrite whatever a previous emission set on the
                        // same two views.
                        presenter.setViewMargins(refundLayout, 0, 25, 25)
                        presenter.setViewMargins(transactionTimeText2, 0, 5, 56)
                    }
                }

                // Click actions are bound again on every success emission. The share handler gets
                // code 13 with the binding, and the refund handler code 14 with the loaded
                // TransactionDetail.
                AppUtils.setClickAction(
                    (fragment.requireBinding() as FragmentNotificationDetailBinding).shareButton,
                    ScreenActionHandler(13, fragment, fragment.requireBinding())
                )
                AppUtils.setClickAction(
                    (fragment.requireBinding() as FragmentNotificationDetailBinding).refundButton,
                    ScreenActionHandler(
                        14,
                        fragment,
                        result
                    )
                )
            }
            is HomeRepositoryData.Error -> {
                //error occured
                fragment.setLoadingHidden(true)
                val msg = data.msg
                // The message comes from the error state unchanged and shows on the binding's root
                // view for LENGTH_LONG.
                q_2.make((fragment.requireBinding() as FragmentNotificationDetailBinding).rootView, msg, q_2.LENGTH_LONG).show()
            }
            is HomeRepositoryData.RefreshToken -> {
                fragment.setLoadingHidden(true)
                // A refresh-token state hands off to a NotificationDetailCollector launched with
                // Lifecycle.State.STARTED. This collector does nothing more for that emission.
                fragment.launchCollect(
                    Lifecycle.State.STARTED,
                    NotificationDetailCollector(
                        fragment,
                        null,
                        0
                    )
                )
            }
            is HomeRepositoryData.ForceLogout -> {
                fragment.setLoadingHidden(true)
                // Loading is hidden first so the login navigation does not leave the indicator up.
                fragment.navigateToLogin()
            }
        }

    }
}
