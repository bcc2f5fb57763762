/*
 * Shows the transaction list in a vertical RecyclerView and keeps it in step with the
 * HomeViewModel's state. observeState attaches the layout and adapter, and setupUi both observes
 * the state and asks for the first page each time the fragment is resumed. Loading, success, error
 * and logout results switch the overlay, the empty-data text and the adapter's list. The same
 * lazily built view model and adapter are shared through public properties.
 */
package app.home

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.fragment.BaseBindingFragment2
import app.notification.DateViewModel
import app.ui.binding.BaseRecyclerBinding
import app.util.AppUtils
import extensions.setVerticalLinearLayout

class NotificationListFragment : BaseBindingFragment2<BaseRecyclerBinding>() {

    override fun bindingInflater(): ViewBindingInflater<BaseRecyclerBinding> =
        @Suppress("UNCHECKED_CAST") (NotificationBindingInflater.INSTANCE as ViewBindingInflater<BaseRecyclerBinding>)

    private val repository: HomeViewModel by lazy {
        viewModelFactory.createHomeViewModel(this)
    }

    private val adapter: TransactionListAdapter by lazy { TransactionListAdapter(this, repository.utilityHelper) }

    private val viewModel: DateViewModel by activityViewModels(
        factoryProducer = { viewModelFactory },
    )
    /** The list's view model, the shared DateViewModel and the row adapter, as the collectors read them. */
    val homeViewModel: HomeViewModel
        get() = repository
    /**
     * lazyOf wraps a value that is already resolved, so reading this property creates the
     * activity-scoped view model at once.
     */
    val dateViewModelLazy: Lazy<DateViewModel>
        get() = lazyOf(viewModel)
    val adapterLazy: Lazy<TransactionListAdapter>
        get() = lazyOf(adapter)
    /**
     * The first request always asks for page 1 with 20 rows, sent as the strings "1" and "20".
     */
    private val startPage = 1
    private val pageSize = 20

    override fun observeState() {
        binding.recyclerView.apply {
            setVerticalLinearLayout()

            setAdapter(this@NotificationListFragment.adapter)
        }
    }

    override fun setupUi() {
        AppUtils.observe(this, repository.state) { result ->
            result.handle(
                onLoading = { loadingOverlay?.isVisible = true },
                onSuccess = { response ->
                    response?.let {
                        // The empty-data text is visible only for an empty list. A null response
                        // skips this block entirely.
                        tvNoData?.visibility =   if (it.isEmpty()) View.VISIBLE else View.GONE
                        // toList gives the adapter its own list instance, so later changes to the
                        // response list do not reach the adapter.
                        adapter?.submitList(it.toList())
                    }
                },
                onError = {
                    loadingOverlay?.isVisible = false
                },
                onAfterSuccess = {
                    loadingOverlay?.isVisible = false
                },
                onLogout = {
                    mainActivity()?.showForceLogout("Sesi login anda telah berakhir, silahkan login kembali", "DEFAULT")

                }
            )
        }
        // Load the first page each time the screen is resumed
        launchCollect(state = Lifecycle.State.RESUMED) {
                // Each resume repeats the same first-page request, and the result arrives through
                // the state observed above.
                repository.fetchTransactions(startPage.toString(), pageSize.toString())
            }
    }

    override fun onDestroyView() {
        // The adapter is a lazy property of the fragment and outlives the view, so it is detached
        // here before the view is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


}
