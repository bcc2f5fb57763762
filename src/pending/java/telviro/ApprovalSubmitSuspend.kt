package telviro

import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep
import kotlinx.coroutines.flow.onStart

internal class ApprovalSubmitSuspend(private val step: FragmentApprovalSecondStep) {

    suspend fun submit() {
        val viewModel = step.secondStepViewModel
        val referenceNumber = step.passedData().referenceNumber
        val customerPan = step.passedData().customerPan
        val approvalID = step.viewModel.value.approvalID
        // Throws if no image is set, so submit requires a chosen image.
        val imageUri = step.imageUri!!
        val refAmount = step.passedData().refAmount
        val transactionID = step.passedData().transactionID

        // referenceNumber goes out as accountNumber and transactionID as approvalTransactionID.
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

        // onStart marks the refresh started before any result reaches handleRefreshResult.
        viewModel.homeUseCase.refreshAuthorizationFlow(request)
            .onStart { viewModel.onRefreshStarted() }
            .collect { resource -> viewModel.handleRefreshResult(resource) }
    }
}
