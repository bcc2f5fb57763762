package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest
import com.nornetia.qram.core.domain.model.post.QrRequest
import com.nornetia.qram.core.domain.model.response.OutletDetail
import home.ui.catchQrError
import home.ui.fetchQr
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import ui.binding.ViewHelper
import java.text.NumberFormat
import java.util.Locale

/**
 * The QR tab's amount keypad: keeps the typed amount (raw digits in state, formatted in
 * userAmount), loads the selected outlet's detail, then asks generate-qr for a dynamic QR of the
 * amount at the outlet's first TID. getFragment is the screen (an AmountInputFragment); the
 * collectors (OutletDetailCollector, QrDataCollector) hand the results to it.
 */
class ApprovalViewModel(
    @JvmField val getFragment: ApprovalParameters,
    @JvmField val homeUseCase: HomeRequestBuilder,
    @JvmField val utilityHelper: UtilityHelper,
    @JvmField val viewHelper: ViewHelper,
) : BasePresenter() {

    /** The amount as the keypad field shows it ("Rp 1,500.00"). */
    val userAmount = MutableLiveData<String>()

    /** The keypad field's text under the older keypad binding's name (KeypadBinding): the same live data as userAmount. */
    @JvmField
    val dataLiveData: MutableLiveData<String> = userAmount

    /** The digits typed so far; the screen keeps its amountText in step with it. */
    val state = MutableLiveData<String>()

    private val fragment: AmountInputFragment
        get() = getFragment as AmountInputFragment

    /** A new amount from the keypad: the digits, and their formatted text ("" shows as 0). */
    fun updateAmount(amount: String) {
        state.value = amount
        userAmount.value = formatAmount(amount.ifEmpty { "0" })
    }

    /**
     * US grouping with the prefix "Rp ", as the generated QR screen formats its amount
     * (GenerateQrDynamicPresenter.formatAmount): "1500" gives "Rp 1,500.00"; null gives "0".
     */
    fun formatAmount(amount: String?): String {
        if (amount == null) return "0"
        val format = NumberFormat.getCurrencyInstance(Locale("en", "US"))
        val parts = amount.split(".")
        val digits = if (parts.size > 1 && parts[1].length < 2 && parts[1] != "0") 1 else 2
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        return format.format(amount.toDouble()).replace("$", "Rp ")
    }

    /** get-outlet-detail of the selected outlet; OutletDetailCollector takes the result. */
    suspend fun loadOutletDetail() {
        when (val request = homeUseCase.buildOutletDetailRequest()) {
            is MpanCacheSource.Error -> {
                fragment.setLoadingHidden(true)
                fragment.navigateToLogin()
            }
            is MpanCacheSource.Success<*> -> {
                homeUseCase.outletDetailFlow(request.data as OutletDetailRequest)
                    .onStart(ResetLoadingCoroutine(this, null, 0) as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(OutletDetailCollector(this))
            }
        }
    }

    /**
     * generate-qr "dynamic" for amount at the outlet's first TID with the outlet's convenience
     * fee; QrDataCollector takes the result.
     */
    suspend fun fetchOutletDetail(amount: String, outlet: OutletDetail) {
        val request = homeUseCase.buildQrRequest(
            outlet.tid[0].tid, outlet.convenientFeeValue, outlet.convenientFeeType, amount
        )
        when (request) {
            is MpanCacheSource.Error -> {
                fragment.setLoadingHidden(true)
                fragment.navigateToLogin()
            }
            is MpanCacheSource.Success<*> -> {
                val repository = homeUseCase.homeRepository
                catchQrError(repository, fetchQr(repository, request.data as QrRequest))
                    .onStart(ResetLoadingCoroutine(this, null, 1) as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(QrDataCollector(this))
            }
        }
    }
}
