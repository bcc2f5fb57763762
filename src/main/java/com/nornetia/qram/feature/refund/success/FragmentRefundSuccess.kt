/*
 * Shows the receipt for a finished refund, which arrives as a JSON string in the navigation
 * arguments and is parsed into a Refund with an injected Gson. The parse runs on first use of the
 * refund, which shares one parsed instance between observeState and requireRefund. observeState
 * fills the success icon, customer, amount, reference and date views, using the presenter's
 * helpers for drawables, currency and margins. The Done button sets RESULT_OK on the host activity
 * and finishes it.
 */
package com.nornetia.qram.feature.refund.success

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment2
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.response.Refund
import databinding.FragmentRefundSuccessBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.refund.success.FragmentRefundSuccessArgs
import app.refund.success.RefundSuccessPresenter
import strings.StringUtils
import app.util.AppUtils
import app.refund.setMarginsDp
import com.google.gson.Gson

class FragmentRefundSuccess : BaseBindingFragment2<FragmentRefundSuccessBinding>() {
    /**
     * Koin builds the presenter with this fragment as its parameter.
     */
    private val presenter: RefundSuccessPresenter by inject { parametersOf(this) }
    private val args: FragmentRefundSuccessArgs by navArgs()
    /** The Gson instance and the arguments, as the lazy producers (RefundSuccessProvider) read them. */
    @JvmField val gsonLazy: Lazy<Gson> = inject<Gson>()
    /**
     * A separate navArgs delegate from args, exposed as a field so code outside this class can
     * read the same arguments.
     */
    @JvmField val argsLazy: Lazy<FragmentRefundSuccessArgs> = navArgs<FragmentRefundSuccessArgs>()
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }
    /**
     * passedData must be JSON that Gson can map to Refund.
     */
    private val refund: Refund by lazy { gsonLazy.value.fromJson(args.passedData, Refund::class.java) }

    override fun setupUi() {}

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRefundSuccessBinding =
        FragmentRefundSuccessBinding::inflate

    override fun observeState() {
        requireBinding().run {
            val imageView: ImageView = this.ivSuccess
            val drawable = presenter.utilityHelper.getDrawable(R.drawable.ic_success_refund)
            presenter.viewHelper.loadDrawable(imageView, drawable)
            AppUtils.setClickAction(this.btnDone) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }

            // refundDatetime must hold a date and a time separated by a space: "D T" splits into
            // ["D", "T"], while a value with no space leaves no datetime[1] and throws below.
            val datetime = refund.refundDatetime.split(" ")

            val refundedAmount = refund.refundAmount
            val amountFee = refund.amountFee

            // Format Receipt
            val amount = presenter.utilityHelper.formatCurrency(refundedAmount)

            this.tvCustomerName.text = refund.customerName
            // The pieces returned by StringUtils.normalize are joined with " - " between them, and
            // the same is done for the reference number.
            this.tvCustomerPan.text = StringUtils.normalize(refund.customerPan).joinToString(" - ")
            this.tvAmount.text = "Nominal Rp $amount"
            this.tvReferenceNumber.text = StringUtils.normalize(refund.referenceNumber).joinToString(" - ")
            this.tvRefundDate.text = AppUtils.formatReceiptDate(datetime[0]).toString()
            this.tvRefundTime.text = datetime[1]
            // Margins are given in the order left, top, right, bottom.
            presenter.viewHelper.setMarginsDp(this.tvRefundTime, 12, 5, 12, 20)
        }
    }

    /**
     * Parses the refund on this call if observeState has not already done so.
     */
    fun requireRefund(): Refund {
        return refund
    }
}
