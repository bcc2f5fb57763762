/*
 * Shows a paged list screen. initViews subscribes to the range of a FilterViewModel shared with
 * the activity, and to the presenter's loading and navigateToDetail streams. bindViewModel wires
 * the binding's recycler view, search input, clear button and scroll listener to handlers that
 * receive this fragment. The presenter and adapter are built lazily on first access and live as
 * long as the fragment, not its view. The paging counters, refresh flag and start/end time strings
 * are public fields, so handlers outside this class can read them.
 */
package historylist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BaseBindingFragment
import app.fragment.BasePresenter
import historylist.RangeObserver as ObserverWrapper
import historylist.ListScrollHandler as BackendTask
import app.ui.binding.ListScreenBinding
import com.google.gson.Gson
import delegate.ValueDelegate
import feature.dialog.datefilter.FilterViewModel
import historylist.SearchTextHandler as TextInputHandler
import inject.InstanceFactory
import viewext.observeFragment
import viewext.setClickAction
import viewext.setVerticalLinearLayout
import viewmodel.LazyViewModel

class RefreshFragment : BaseBindingFragment<ListScreenBinding>(),
    LocationGuard, Refreshable {


    var selectedId: String? = null
    var isRefreshing = false
        /**
         * Only this class can write it; onDestroyView resets it to false.
         */
        private set
    private val observers = mutableSetOf<Any>()
    /**
     * Starts at 1 rather than 0 and is paired with a fixed pageSize of 20.
     */
    var pageIndex = 1
    val pageSize = 20
    private val refreshDelayMillis = 1500L
    /**
     * Values are held by ValueDelegate instead of a backing field.
     */
    var startTimeForRefresh: String by ValueDelegate<String>()
    internal var endTimeForRefresh: String by ValueDelegate<String>()

    private val viewModelLazy = lazy(InstanceFactory(this, FragmentActions(this, 0), 24))


    /**
     * The first call creates the presenter; a factory result of any other type fails here with
     * ClassCastException.
     */
    fun getViewModel(): TransactionListPresenter {
        return viewModelLazy.value as TransactionListPresenter
    }

    private val adapterLazy = lazy(InstanceFactory(this, FragmentActions(this, 1), 25))

    internal val gsonLazy: Lazy<Gson> = lazy {
        Gson()
    }

    /**
     * The instance is scoped to the activity's viewModelStore, so every fragment of that activity
     * using this store gets the same FilterViewModel.
     */
    private val viewModelProvider =
        LazyViewModel(
            FilterViewModel::class,
            { requireActivity().viewModelStore },
            { defaultViewModelProviderFactory },
            { null }
        )

   override fun initViews() {
        // Uses viewLifecycleOwner, so observers stop when the view is destroyed; calling this
        // before the view exists throws IllegalStateException.
        viewModelProvider.value.range.observe(viewLifecycleOwner, ObserverWrapper(ResultHandler(this, 0), 3))
        with(getViewModel()) {
            BasePresenter.collect(this@RefreshFragment, loading, TextInputHandler(this , this@RefreshFragment, 7))
        }
       observeFragment(getViewModel().navigateToDetail,  ResultHandler(this, 1))

   }

    /**
     * Returns the inflater that creates the [ListScreenBinding] for this screen.
     */
    override fun createBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ListScreenBinding> {
        return HomeFragment2.inflater
    }

    /**
     * Binds the ViewModel to the UI components of the current fragment.
     * It sets the ViewModel for the ListScreenBinding and initializes the RecyclerView and other UI components.
     */
    override fun bindViewModel() {
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RefreshFragment.getViewModel()
            recyclerView.run {
                setVerticalLinearLayout()
                // The same lazily created adapter is reused each time the view is recreated.
                adapter = adapterLazy.value as Flags

            }
            input.setOnEditorActionListener(HomeView(
                this@RefreshFragment, this
            ))
            ivClearEt.setClickAction(FragmentActions(this@RefreshFragment, 2))
            scrollView.setOnScrollChangeListener(BackendTask(this@RefreshFragment, 6))
        }
    }

    override fun onDestroyView() {
       // The adapter outlives the view, so it is detached here before the view hierarchy is torn
       // down.
       binding.recyclerView.adapter = null
        super.onDestroyView()
        isRefreshing = false

    }
}
