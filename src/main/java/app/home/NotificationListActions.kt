package app.home

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.fragment.LoadingDialogFragment
import com.google.gson.Gson
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.core.domain.model.response.TransactionList
import kotlin.coroutines.Continuation
import widget.AppSnackbar

/**
 * The transactions tab's error (kind 6): the message in a snackbar on the list.
 */
class ShowErrorContinuation(
    private val receiver: LoadingDialogFragment,
    private val errorText: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val branch: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        AppSnackbar.make((receiver as NotificationListFragment).requireBinding().root, errorText).show()
    }
}

/**
 * The transactions tab after an expired session (kind 1): the authorization is refreshed
 * (refresh-authorization) and the first page loads again; a failed refresh goes back to login.
 */
class FragmentLaunchLambda(
    private val fragment: NotificationListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val viewModel = fragment.homeViewModel
        val useCase = viewModel.homeUseCase
        useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest()).collect { result ->
            when (result) {
                HomeRepositoryRefreshTokenData.SuccessWithNothing -> viewModel.fetchTransactions("1", "20")
                else -> fragment.navigateToLogin()
            }
        }
    }
}

/**
 * A transaction row of the tab (type 4): opens its detail with the transaction as the
 * "passedData" JSON.
 */
class QrPayClickListener(
    private val fragmentHolder: TransactionListAdapter,
    private val item: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val transaction = item as TransactionList
        val value = TransactionDetailNavigationValue(
            transaction.transactionID, transaction.referenceNumber,
            fragmentHolder.utilHelper.getStatus(transaction), transaction.customerPan, transaction.amountTotal
        )
        val args = Bundle().apply { putString("passedData", Gson().toJson(value)) }
        Navigation.findNavController(view).navigate(R.id.transactionDetailFragment, args)
    }
}
