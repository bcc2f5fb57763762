package app.refund

import com.nornetia.qram.feature.refund.process.FragmentRefundProcess
import kotlin.coroutines.Continuation

/**
 * The refund screen's suspend blocks, launched through the fragment's viewLifecycleScoped at
 * STARTED. kind 0 (after a RefreshToken result) renews the authorization and then submits the
 * refund again; any other kind submits the refund of the transaction shown on the screen.
 */
class RefundProcessAction(
    private val fragment: FragmentRefundProcess,
    private val completion: Continuation<Unit>?,
    private val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val presenter = fragment.viewModel
        if (kind == 0) {
            // Suspends until the refresh flow completes; its values are stored by the repository.
            presenter.homeUseCase.refreshAuthorizationFlow(presenter.homeUseCase.buildRefreshAuthorizationRequest())
                .collect { }
        }
        val detail = fragment.getTransactionDetail()
        // submitRefund takes the reference number, the transaction id, the customer PAN and the
        // amount, in this order.
        presenter.submitRefund(detail.referenceNumber, detail.transactionId, detail.customerPan, detail.amountTotal)
    }
}
