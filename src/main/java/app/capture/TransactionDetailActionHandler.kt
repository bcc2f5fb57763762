package app.capture

import androidx.lifecycle.Lifecycle
import app.ui.binding.TransactionDetailBinding
import com.google.gson.Gson
import com.nornetia.qram.core.domain.model.RefundApprovalPassedData
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import core.event.ConsumableEvent
import kotlinx.coroutines.delay

/**
 * The transaction detail's receipt buttons, the cases of the merged ScreenActionHandler this screen
 * uses. Kind 4 (capture, with the binding): after 50 ms draws the receipt into a bitmap, which the
 * screen then shares. Kind 5 (refund, with the transaction): a cashier asks for the refund approval
 * (RefundApprovalPassedData JSON), any other role the refund itself (the transaction JSON); no role, nothing.
 */
class TransactionDetailActionHandler(
    private val kind: Int,
    private val fragment: FragmentDetailTransaction,
    private val argument: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val layout = (argument as TransactionDetailBinding).root
                fragment.launchCollect(Lifecycle.State.STARTED) {
                    delay(50L)
                    val presenter = fragment.getDetailViewModel()
                    presenter.runWithLoading(layout, layout.getChildAt(0).height, layout.getChildAt(0).width)
                }
            }
            else -> {
                val detail = argument as TransactionDetail
                val presenter = fragment.getDetailViewModel()
                if (presenter.homeUseCase.getProfileRole().length > 0) {
                    if (presenter.homeUseCase.getProfileRole() == "Cashier") {
                        val passedData = RefundApprovalPassedData(detail.transactionId, detail.amountTotal, detail.referenceNumber, detail.customerPan)
                        presenter.refundApprovalEvent.value = ConsumableEvent(Gson().toJson(passedData))
                    } else {
                        presenter.transactionDetailEvent.value = ConsumableEvent(Gson().toJson(detail))
                    }
                }
            }
        }
    }
}
