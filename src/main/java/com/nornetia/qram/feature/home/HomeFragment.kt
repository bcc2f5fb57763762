package com.nornetia.qram.feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseBindingFragment2
import com.google.gson.Gson
import com.nornetia.qram.R
import databinding.HomeBinding
import events.EventViewModel
import extensions.observeFragmentData
import extensions.setDebounceClick
import extensions.setVerticalLinearLayout
import feature.dialog.datefilter.FilterViewModel
import home.HomeViewModel
import home.TransactionItem
import app.home.presenter.TransactionListAdapter
import app.home.presenter.HomeAction
import app.home.presenter.HomePresenter
import app.home.presenter.HomeRefreshCoroutine
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.response.TransactionSummary
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import provider.DataProvider
import resources.ResourceProvider
import widget.AppSnackbar

/**
 * Home screen with the paged transaction list.
 */
class HomeFragment :
    BaseBindingFragment2<HomeBinding>() {
    var visibleItemCount: Int? = null
    var totalItemCount: Int? = null
    var pastVisibleItems: Int? = null
    @JvmField var isLoading = false
    private val resourceProvider: ResourceProvider by inject()
    val viewModel by viewModel<HomeViewModel>()
    @JvmField val sharedViewModel: Lazy<FilterViewModel> = activityViewModels()
    private val listViewModel: EventViewModel by activityViewModels()
    val adapter by lazy { TransactionListAdapter(viewModel) }
    private val dataProvider: DataProvider by inject()
    /**
     * This is a 1-based page counter, incremented by the scroll listener and reset to 1 in
     * onDestroyView.
     */
    @JvmField var currentPage = 1
    private val pageLimit = 20
    @JvmField val pendingItems = arrayListOf<Any>()

    override fun setupUi() {
        observeFragmentData(listViewModel.events) { event -> viewModel.onEvent(event) }
        // Clearing isLoading when a page arrives re-enables the scroll trigger. New items are
        // added to what the adapter already holds.
        observeFragmentData(viewModel.transactionList) { transactions ->
            isLoading = false
            adapter.addItems(transactions)
        }
        observeFragmentData(viewModel.outletDetail) { outlet -> viewModel.onOutletDetailLoaded(outlet) }
        observeFragmentData(viewModel.outletList) { outlets -> viewModel.onOutletListLoaded(outlets) }
        observeFragmentData(viewModel.transactionSummary) { summary -> viewModel.onSummaryLoaded(summary) }
        // The header shows the selected outlet and the day's count and total.
        observeFragmentData(viewModel.outletDetail) { outlet -> requireBinding().outletName.text = outlet.name }
        observeFragmentData(viewModel.transactionSummary) { summary -> showSummary(summary) }
        // The session ended (forced logout or a failed token refresh): back to login.
        observeFragmentData(viewModel.sessionEnded) { event -> if (!event.handled) { event.handled = true; navigateToLogin() } }
        viewLifecycleScoped(Lifecycle.State.STARTED) {
            viewModel.loadDataLatest()
        }
        dataProvider.createLiveData().observe(viewLifecycleOwner) { message -> showMessage(message) }
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeBinding {
        return HomeBinding::inflate
    }

    override fun observeState() {
        val binding = requireBinding()
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLinearLayout()
        recyclerView.adapter = adapter

        binding.exportButton.setDebounceClick { findNavController().navigate(R.id.exportDialog) }
        binding.filterButton.setDebounceClick { findNavController().navigate(R.id.dateFilterDialog) }
        binding.calendarButton.setDebounceClick { findNavController().navigate(R.id.exportDialog) }
        binding.retryButton.setDebounceClick {
            viewLifecycleScoped(Lifecycle.State.STARTED) {
                // Retry asks for page totalItems / pageLimit + 1, using integer division. For example,
                // 40 items with a limit of 20 requests page 3. This path leaves currentPage
                // unchanged.
                viewModel.loadTransactionList(adapter.getTotalItems() / pageLimit + 1, pageLimit)
            }
        }

        // Loads the next page once the list is scrolled to its end
        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging relies on findFirstVisibleItemPosition, so with any other layout manager
                // the listener returns without loading.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val visible = layoutManager.childCount
                val total = layoutManager.itemCount
                val past = layoutManager.findFirstVisibleItemPosition()
                visibleItemCount = visible
                totalItemCount = total
                pastVisibleItems = past
                // A load fires only when scrolling down, with no request in flight, and with the
                // last item on screen. For example, 5 visible items starting at position 15 of 20
                // gives 20 >= 20. isLoading then stays true until transactionList emits again.
                if (dy > 0 && !isLoading && visible + past >= total) {
                    isLoading = true
                    currentPage++
                    viewLifecycleScoped(Lifecycle.State.STARTED) {
                        viewModel.loadTransactionList(currentPage, pageLimit)
                    }
                }
            }
        })

        setOnBackPressed { requireActivity().finish() }
    }

    /**
     * The presenter of the home collectors in app.home.presenter (outlets, outlet detail, summary
     * and list pages), made by the container with this fragment.
     */
    val presenter: HomePresenter by lazy { getKoin().get<HomePresenter> { parametersOf(this) } }

    /** The Gson the home actions turn outlets and a chosen transaction into "passedData" JSON with. */
    @JvmField val dashboardLazy: Lazy<Gson> = inject()

    /** The page and the page size the presenter's period loads send (their first and second filter). */
    val startDate: Int
        get() = currentPage
    val endDate: Int
        get() = pageLimit

    /**
     * A section's load met an expired token: the authorization is renewed (refresh-authorization)
     * and the section loads again; a failed renewal goes back to login.
     */
    fun handleState(action: HomeAction) {
        viewLifecycleScoped(Lifecycle.State.STARTED) {
            val useCase = presenter.homeUseCase
            useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest()).collect { result ->
                if (result == HomeRepositoryRefreshTokenData.SuccessWithNothing) {
                    HomeRefreshCoroutine(this, null, action.reloadKind)()
                } else {
                    navigateToLogin()
                }
            }
        }
    }

    /** The summary block: "<count> Transactions" and "Rp <total>", as TransactionSummaryCollector shows them. */
    private fun showSummary(summary: TransactionSummary) {
        val binding = requireBinding()
        binding.summaryLayout.visibility = View.VISIBLE
        binding.totalTransactionText.text = summary.totalTransaction + " " + getString(R.string.home_transaction_count)
        binding.totalAmountText.text = "Rp " + viewModel.utilityHelper.formatCurrency(summary.totalTransactionAmount).replace("Rp", "")
    }

    fun showMessage(msg: String) {
        AppSnackbar.make(requireBinding().root, msg).show()
    }

    fun openTransaction(item: TransactionItem) {
        viewLifecycleScoped(Lifecycle.State.STARTED) {
            viewModel.loadTransactionDetail(item)
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment-level lazy and outlives the view. Detaching it lets the old
        // RecyclerView go, and paging returns to page 1 with no load marked in flight.
        requireBinding().recyclerView.adapter = null
        currentPage = 1
        isLoading = false
        super.onDestroyView()
    }
}
