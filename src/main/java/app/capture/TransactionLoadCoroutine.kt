/*
 * Suspending extensions: one passes fields of the fragment's stored transaction detail to its view
 * model's fetch call, the other runs the presenter's authorization-refresh flow.
 */
package app.capture

import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import kotlinx.coroutines.flow.onStart

suspend fun FragmentDetailTransaction.loadTransactionDetail() {
    this.getDetailViewModel().fetchTransactionDetail(
        currencyCode = getTransactionDetail().referenceNumber,
        transactionTimeStamp = getTransactionDetail().transactionID,
        transactionID = getTransactionDetail().customerPan,
        terminalId = getTransactionDetail().amountTotal
    )
}

suspend fun TransactionDetailPresenter.loadRefreshAuthorization() {
    // Collecting with an empty block runs the flow to completion and discards every emitted value,
    // suspending the caller until then.
    this@loadRefreshAuthorization.homeUseCase.refreshAuthorizationFlow(homeUseCase.buildRefreshAuthorizationRequest())
        .onStart {
        }
        .collect { }
}
