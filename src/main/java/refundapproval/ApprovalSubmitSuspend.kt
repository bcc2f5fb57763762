/*
 * Sends a refund approval built from the second step's passed data, approval args and image URI
 * through its view model. invoke runs the steps in sequence, so submit starts only after refresh
 * has finished collecting its flow.
 */
package refundapproval

import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep
import kotlinx.coroutines.flow.onStart

internal class ApprovalSubmitSuspend(private val step: FragmentApprovalSecondStep, private val continuation: Any?, private val kind: Int) : suspend () -> Unit {

    /** Kind 1 (after a 440) renews the authorization first; every kind then sends the refund. */
    override suspend fun invoke() {
        if (kind == 1) {
            refresh()
        }
        submit()
    }

    suspend fun submit() {
        val viewModel = step.secondStepViewModel
        val referenceNumber = step.passedData().referenceNumber
        val customerPan = step.passedData().customerPan
        val approvalID = step.approvalArgs.approvalID
        // imageUri must be set before invoking; null throws here before anything is sent.
        val imageUri = step.imageUri!!
        val refAmount = step.passedData().refAmount
        val transactionID = step.passedData().transactionID

        viewModel.submitApproval(
            approvalTransactionID = transactionID,
            accountNumber = referenceNumber,
            customerPan = customerPan,
            carApprovalID = approvalID,
            imageUri = imageUri,
            refAmount = refAmount
        )
    }

    suspend fun refresh() {

        val viewModel = step.secondStepViewModel

        val request = viewModel.homeUseCase.buildRefreshAuthorizationRequest()

        // collect returns only when the flow completes, which is what holds submit back; onStart
        // signals the view model before the first result.
        viewModel.homeUseCase.refreshAuthorizationFlow(request)
            .onStart { viewModel.onRefreshStarted() }
            .collect { resource -> viewModel.handleRefreshResult(resource) }
    }
}
