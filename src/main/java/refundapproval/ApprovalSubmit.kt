package refundapproval

/**
 * Sends the refund through the supervisor's approval: the transaction, its reference number, the
 * customer PAN, the supervisor id, the supervisor password and the amount, as submitApproval takes
 * them in this order.
 */
internal suspend fun ApprovalSecondStepViewModel.submitApproval(
    approvalTransactionID: String,
    accountNumber: String,
    customerPan: String,
    carApprovalID: String,
    imageUri: String,
    refAmount: String
) {
    submitApproval(approvalTransactionID, accountNumber, customerPan, carApprovalID, imageUri, refAmount)
}
