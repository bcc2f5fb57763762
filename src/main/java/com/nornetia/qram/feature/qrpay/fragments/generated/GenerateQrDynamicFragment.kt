/*
 * Shows a dynamic payment QR for an amount passed through navigation arguments. The displayed
 * total includes the outlet's convenience fee. The presenter is injected from Koin with this
 * fragment as its parameter, the arguments come from navArgs, and setupUi observes the settings
 * LiveData through FragmentEventAction index 2. observeState computes and formats the total from
 * the fee type, then fills the outlet and merchant labels, binds two buttons, and loads three
 * drawables. Finally it parses the passed JSON into a Qr and renders its bitmap, showing a
 * Snackbar if any step of that throws.
 */
package com.nornetia.qram.feature.qrpay.fragments.generated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.common.FragmentEventAction
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.fragment.BaseBindingFragment2
import app.imagecache.ReceiptHelper
import app.qrcode.QrBitmapBuilder
import app.qrpay.FragmentArgsSupplier
import app.qrpay.GenerateQrDynamicFragmentArgs
import app.qrpay.GenerateQrDynamicPresenter
import androidx.lifecycle.Observer
import app.qrpay.QrDynamicBindingInflater
import app.qrpay.QrDynamicFragmentAction
import app.tasks.SettingsViewModel
import databinding.ActivityQrDynamicGeneratedBinding as FragmentGenerateQrBinding
import app.util.AppUtils
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.response.Qr
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class GenerateQrDynamicFragment: BaseBindingFragment2<FragmentGenerateQrBinding>() {

    /**
     * parametersOf(this) passes this fragment to the presenter. observeState later reaches it back
     * through presenter.view.
     */
    private val viewModelLazy by inject<GenerateQrDynamicPresenter> { parametersOf(this) }

    private val dataViewModel by navArgs<GenerateQrDynamicFragmentArgs>()

    /**
     * Provider index 0. setupUi casts it to SettingsViewModel.
     */
    private val sessionProvider by lazy(FragmentArgsSupplier(this, 0))

    override fun setupUi() {
        ( ( sessionProvider as SettingsViewModel ).createLiveData() ).observe(
            viewLifecycleOwner,
            Observer(
                FragmentEventAction(fragment = this, index = 2),
            )
        )
    }

    override fun bindingInflater() = QrDynamicBindingInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> FragmentGenerateQrBinding

    override fun observeState() {
        val binding = requireBinding()
        val ammount: String = dataViewModel.getUserAmount()
        // The amount must be a plain integer string. Something like "10.50" throws
        // NumberFormatException here, outside the try below.
        val ammountBigDecimal =  BigInteger(ammount)
        // "02" adds a fixed fee to the amount, "03" adds a percentage of it
        if (getViewModel().fetchOutletDetail()?.convenientFeeType != null) {
            // "01" and "" show the amount unchanged. An unlisted code, or a null fee value under
            // "02"/"03", leaves amountText as it was.
            when (getViewModel().fetchOutletDetail()?.convenientFeeType) {
                "01" -> {
                    binding.amountText.text =
                        getViewModel().formatAmount(dataViewModel.getUserAmount())
                }
                "02" -> {
                    if (getViewModel().fetchOutletDetail()?.convenientFeeValue != null) {
                        val amt = getViewModel().fetchOutletDetail()?.convenientFeeValue
                        // Example: amount "10000" and fee "2500" give 12500.0. setScale(2) then
                        // yields "12500.00" for formatAmount.
                        val result = ammountBigDecimal.toDouble()+amt!!.toDouble()
                        val amount = BigDecimal.valueOf(result)
                            .setScale(2, RoundingMode.FLOOR)
                        binding.amountText.text =
                            getViewModel().formatAmount(amount.toString())
                    }
                }
                "03" -> {
                    if (getViewModel().fetchOutletDetail()?.convenientFeeValue != null) {
                        // The comma is turned into a dot before parsing. Example: "1,5" becomes
                        // 1.5, so 10000 gives a fee of 150.0 and a total of "10150.00". FLOOR
                        // drops extra decimals, so 10000.555 becomes 10000.55.
                        val amt = getViewModel().fetchOutletDetail()?.convenientFeeValue!!.replace(",",".")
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
        binding.outletNameText.text = getViewModel().fetchOutletDetail()?.name
        binding.merchantIdText.text = getString(R.string.merchant_id_me) + " : " + getViewModel().fetchOutletDetail()?.midNational
        binding.terminalIdText.text = getString(R.string.tid_label_merchant_pan_detail)+ " : " +"93600013"
        AppUtils.setClickAction(
            binding.firstActionButton,
            QrDynamicFragmentAction(
                this,
                0
            )
        )
        AppUtils.setClickAction(
            binding.secondActionButton,
            QrDynamicFragmentAction(
                this,
                1
            )
        )
        getViewModel().viewHelper.loadDrawable(
            binding.secondaryLogoImage,
            (getViewModel().utilityHelper as ReceiptHelper).getDrawable(R.drawable.ic_shape_logo_2)
        )
        getViewModel().viewHelper.loadDrawable(
            binding.logoImage,
            (getViewModel().utilityHelper as ReceiptHelper).getDrawable(R.drawable.ic_shape_logo)
        )
        getViewModel().viewHelper.loadDrawable(
            binding.downloadIcon,
            (getViewModel().utilityHelper as ReceiptHelper).getDrawable(R.drawable.ic_download)
        )
        // fragment is the presenter's view. The bitmap load and the Snackbar both go through it.
        val presenter = getViewModel()
        val passedData: String = dataViewModel.getPassedData()
        val fragment = presenter.view
        try {
            // An empty or null parse turns into IllegalArgumentException, and malformed JSON
            // throws from Gson. The catch below handles both.
            val qr = requireNotNull(presenter.gson.fromJson(passedData, Qr::class.java))
            val builder = QrBitmapBuilder(qr.qrString)
            builder.backgroundColor = -1
            builder.codeColor = -16777216
            // A null bitmap throws NullPointerException, which is also caught below.
            val bitmap = builder.build()!!
            fragment.getViewModel().viewHelper.loadBitmap(fragment.requireBinding().qrImage, bitmap)
            fragment.requireBinding().qrImage.visibility = View.VISIBLE
        } catch (e: Exception) {
            // This is the fallback text for exceptions that carry no localized message.
            val message = e.localizedMessage ?: "qr bitmap failed to generate"
            fragment.viewLifecycleScoped(
                Lifecycle.State.STARTED
            ) { Snackbar.make(fragment.requireBinding().root, message, Snackbar.LENGTH_SHORT).show() }
        }
    }
    /**
     * The cast fails if Koin provides anything other than a GenerateQrDynamicPresenter.
     */
    fun getViewModel() = viewModelLazy as GenerateQrDynamicPresenter

}
