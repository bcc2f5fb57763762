package com.nornetia.qram.feature.qrpay.fragments.generated

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.common.FragmentEventAction
import app.coroutine.ShowErrorContinuation
import app.coroutine.ViewModelLambda
import app.fragment.BaseBindingFragment2
import app.imagecache.ReceiptHelper
import app.qrcode.QrBitmapBuilder
import app.qrpay.FragmentArgsSupplier
import app.qrpay.GenerateQrDynamicFragmentArgs
import app.qrpay.GenerateQrDynamicPresenter
import app.qrpay.ObserverWrapper
import app.qrpay.QrDynamicBindingInflater
import app.qrpay.QrDynamicFragmentAction
import app.tasks.SettingsViewModel
import app.ui.binding.FragmentGenerateQrBinding
import app.util.AppUtils
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.response.Qr
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Shows a dynamic QR built from passed JSON, and the amount including a convenience fee chosen by
 * the outlet's fee type.
 */
class GenerateQrDynamicFragment: BaseBindingFragment2<FragmentGenerateQrBinding>() {

    private val viewModelLazy by lazy(
        ViewModelLambda(
            this,
            QrDynamicFragmentAction(
                fragment = this,
                index = 2
            ),
            1
        )
    )

    private val dataViewModel by navArgs<GenerateQrDynamicFragmentArgs>()

    private val sessionProvider by lazy(FragmentArgsSupplier(fragment = this, index = 0))

    override fun setupUi() {
        ( ( sessionProvider as SettingsViewModel ).createLiveData() ).observe(
            viewLifecycleOwner,
            ObserverWrapper(
                FragmentEventAction(fragment = this, index = 2),
                0
            )
        )
    }

    override fun bindingInflater() = QrDynamicBindingInflater.INSTANCE

    override fun observeState() {
        val binding = requireBinding()
        // Parsed as BigInteger, so the amount must be whole digits. A decimal point or an empty
        // string throws NumberFormatException.
        val ammount: String = dataViewModel.getUserAmount()
        val ammountBigDecimal =  BigInteger(ammount)
        // "02" adds a fixed fee to the amount, "03" adds a percentage of it
        if (getViewModel().getOutletDetail()?.convenientFeeType != null) {
            // "01" and "" show the amount unchanged. Any other code leaves the amount text as it
            // was.
            when (getViewModel().getOutletDetail()?.convenientFeeType) {
                "01" -> {
                    binding.amountText.text =
                        getViewModel().formatAmount(dataViewModel.getUserAmount())
                }
                "02" -> {
                    // A null fee value leaves the text untouched. Amount 10000 with fee "2500"
                    // gives 12500.00.
                    if (getViewModel().getOutletDetail()?.convenientFeeValue != null) {
                        val amt = getViewModel().getOutletDetail()?.convenientFeeValue
                        val result = ammountBigDecimal.toDouble()+amt!!.toDouble()
                        // FLOOR at 2 places drops extra fractional digits rather than rounding up.
                        val amount = BigDecimal.valueOf(result)
                            .setScale(2, RoundingMode.FLOOR)
                        binding.amountText.text =
                            getViewModel().formatAmount(amount.toString())
                    }
                }
                "03" -> {
                    if (getViewModel().getOutletDetail()?.convenientFeeValue != null) {
                        // A comma decimal is accepted here: "2,5" becomes 2.5 percent.
                        val amt = getViewModel().getOutletDetail()?.convenientFeeValue!!.replace(",",".")
                        // Amount 10000 at 2.5 percent gives 250, so the total is 10250.00.
                        val result = ammountBigDecimal.toDouble()*amt.toDouble()/100
                        val finalRes = BigDecimal.valueOf(ammountBigDecimal.toDouble()+result)
                            .setScale(2, RoundingMode.FLOOR)
                        binding.amountText.text =
                            getViewModel().formatAmount(finalRes.toString())
                    }
                }
                "" -> {
                    binding.amountText.text =
                        getViewModel().formatAmount(dataViewModel.getUserAmount())
                }
            }
        } else {
            binding.amountText.text =
                getViewModel().formatAmount(dataViewModel.getUserAmount())
        }
        binding.outletNameText.text = getViewModel().getOutletDetail()?.name
        binding.merchantIdText.text = getString(R.string.merchant_id_me) + " : " + getViewModel().getOutletDetail()?.midNational
        binding.terminalIdText.text = getString(R.string.tid_label_merchant_pan_detail)+ " : " +"93600013"
        AppUtils.setClickAction(
            binding.firstActionButton,
            QrDynamicFragmentAction(
                fragment = this,
                index = 0
            )
        )
        AppUtils.setClickAction(
            binding.secondActionButton,
            QrDynamicFragmentAction(
                fragment = this,
                index = 1
            )
        )
        getViewModel().view.getDrawable(
            binding.secondaryLogoImage,
            (getViewModel().receipt as ReceiptHelper).getDrawable(R.drawable.ic_shape_logo_2)
        )
        getViewModel().view.getDrawable(
            binding.logoImage,
            (getViewModel().receipt as ReceiptHelper).getDrawable(R.drawable.ic_shape_logo)
        )
        getViewModel().view.getDrawable(
            binding.downloadIcon,
            (getViewModel().receipt as ReceiptHelper).getDrawable(R.drawable.ic_download)
        )
        val presenter = getViewModel()
        val passedData: String = dataViewModel.getPassedData()
        val fragment = presenter.fragment
        // A bad or empty JSON, a null parse result or a null bitmap all land in the catch. In that
        // case qrImage keeps its previous visibility.
        try {
            // requireNotNull turns Gson's null for empty input into an exception caught below.
            val qr = requireNotNull(presenter.gson.fromJson(passedData, Qr::class.java))
            val builder = QrBitmapBuilder(qr.qrString)
            builder.backgroundColor = -1
            builder.codeColor = -16777216
            // !! turns a null bitmap into an exception handled by the catch.
            val bitmap = builder.build()!!
            fragment.getViewModel().view.loadBitmap(fragment.requireBinding().qrImage, bitmap)
            // Shown only after the bitmap has been loaded into it.
            fragment.requireBinding().qrImage.visibility = View.VISIBLE
        } catch (e: Exception) {
            // A fallback for exceptions that carry no message. The error is shown once the
            // lifecycle is STARTED.
            val message = e.localizedMessage ?: "qr bitmap failed to generate"
            fragment.launchOnLifecycle(
                Lifecycle.State.STARTED,
                ShowErrorContinuation(fragment, message, null, 1)
            )
        }
    }
    /**
     * viewModelLazy must resolve to a GenerateQrDynamicPresenter, or this cast throws.
     */
    fun getViewModel() = viewModelLazy as GenerateQrDynamicPresenter

}
