package historylist

import androidx.lifecycle.Lifecycle
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlinx.coroutines.flow.FlowCollector
import widget.AppSnackbar

/**
 * One page of the transaction list: the first page replaces the rows, later pages are appended.
 * An expired session renews the authorization and loads the page again; a refresh that fails,
 * or a forced logout, sends the user to login.
 */
class TransactionListCollector(
    private val presenter: TransactionListPresenter,
    private val query: String?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = presenter.view as RefreshFragment
        fragment.setLoadingHidden(true)
        when (value) {
            is HomeRepositoryData.Success<*> -> {
                val rows = (value.data as? List<*>).orEmpty()
                presenter.transactions.setValue(rows)
                val adapter = fragment.binding.recyclerView.adapter as? Flags ?: return
                if (fragment.pageIndex == 1) adapter.submitList(rows) else adapter.addItems(rows)
            }
            is HomeRepositoryData.Error -> AppSnackbar.make(fragment.binding.root, value.msg).show()
            HomeRepositoryData.RefreshToken -> fragment.collectWhenStarted(Lifecycle.State.RESUMED) {
                val useCase = presenter.useCase
                useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest()).collect { result ->
                    when (result) {
                        HomeRepositoryRefreshTokenData.SuccessWithNothing -> fragment.loadPage()
                        else -> fragment.navigateToLogin()
                    }
                }
            }
            else -> fragment.navigateToLogin()
        }
    }
}
