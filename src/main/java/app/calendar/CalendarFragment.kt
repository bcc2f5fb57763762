/*
 * Shows a list of notifications for a chosen date in the layout's RecyclerView, which is fed by a
 * lazily built NotificationAdapter. It also posts today's date to the activity-scoped
 * DateViewModel as header text. Dates published by FilterViewModel are stored in selectedDate
 * through BroadcastInputHandler. Later events, and reaching RESUMED, then re-send or reload that
 * date through the presenter. The public members let other classes reach the adapter, the date
 * view model, the selected date and the presenter.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.fragment.BaseBindingFragment2
import app.ui.binding.CalendarBinding
import core.event.ConsumableEvent
import app.notification.DateViewModel
import extensions.getCurrentMonthName
import extensions.observeEventValue
import extensions.setVerticalLinearLayout
import feature.dialog.datefilter.FilterViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.onStart
import org.koin.android.ext.android.get

class CalendarFragment : BaseBindingFragment2<CalendarBinding>() {
    /**
     * The presenter is built on first access, so both Koin lookups run then, and every later call
     * gets the same presenter.
     */
    private val presenterLazy = lazy { HomePresenter(this, get(), get()) }
    private val formatterLazy =
        lazy<AuditTrailFormatter> { requireActivity().createDateFormatter() }
    /**
     * Reads through to notificationAdapter, so the list and outside callers share one adapter
     * instance.
     */
    private val adapterLazy = lazy { notificationAdapter.value }
    private var currentQuery by ::selectedDate

    /** The list's adapter and the screen's texts, as the presenter's collector reaches them. */
    @JvmField
    val notificationAdapter = lazy { NotificationAdapter(this) }
    @JvmField
    val dateViewModel: Lazy<DateViewModel> = lazy { dateViewModelProvider }

    /**
     * The date the notifications are loaded for, as BroadcastInputHandler stores it (null until one
     * is chosen); currentQuery reads and writes it.
     */
    @JvmField
    var selectedDate: String? = null

    /** The date the notifications are loaded for (null until one is chosen). */
    fun query(): String? = currentQuery

    fun presenter(): HomePresenter = presenterLazy.value

    /**
     * Lets other classes start work tied to this fragment's lifecycle at the given state.
     */
    fun launchOnLifecycle(state: Lifecycle.State, block: suspend () -> Unit) = launchCollect(state, block)

    private val dateViewModelProvider: DateViewModel by activityViewModels()
    private val settingsViewModelProvider: FilterViewModel by activityViewModels()

    override fun bindingInflater(): (
        layoutInflater: LayoutInflater, root: ViewGroup?,
        attachToRoot: Boolean
    ) -> CalendarBinding =
        CalendarBinding::inflate

    override fun observeState() {
        val recyclerView = requireBinding().recyclerView
        recyclerView.setVerticalLinearLayout()
        recyclerView.adapter = adapterLazy.value

        // Shows today's date as "day month year"
        dateViewModelProvider.run {
            val day = presenterLazy.value.utilityHelper.getCalendarField(Calendar.DAY_OF_MONTH)
            val context = requireContext()
            // Calendar.MONTH counts from zero, so March gives 2 and "3" is passed to
            // getCurrentMonthName.
            val month = Calendar.getInstance().get(Calendar.MONTH) + 1
            val monthName = getCurrentMonthName(context, month.toString())
            val year = presenterLazy.value.utilityHelper.getCalendarField(Calendar.YEAR)
            dateText.setValue(ConsumableEvent("$day $monthName $year"))
        }
    }

    override fun setupUi() {
        launchCollect(Lifecycle.State.RESUMED) {
            // With no date chosen, or an empty one, nothing is sent.
            if (!currentQuery.isNullOrEmpty()) {
                presenterLazy.value.sendBroadcastMessage(currentQuery!!)
            }
        }

        // The day the filter's buttons publish (dateOnly) is stored and loaded, and shown in the header
        app.util.AppUtils.observe(this, settingsViewModelProvider.dateOnly) {
            // For each published value, mode 0 runs before mode 1.
            BroadcastInputHandler(this, 0).invoke(it)
            BroadcastInputHandler(this, 1).invoke(it)
        }

        settingsViewModelProvider.also { viewModel ->
            observeEventValue(this, viewModel.dateOnly) {
                launchCollect(Lifecycle.State.RESUMED) {
                    // With no date chosen, nothing is collected. Otherwise the presenter gets
                    // onRefreshStarted before the first emission, then onRefreshed for each
                    // emission for the repository's current key.
                    if (!currentQuery.isNullOrEmpty()) {
                        val presenter = presenterLazy.value
                        val repository = presenter.repository
                        repository.observe(repository.currentKey())
                            .onStart { presenter.onRefreshStarted() }
                            .collect { presenter.onRefreshed(it) }
                    }
                }
            }

            observeEventValue(this, viewModel.startTime) {
                launchCollect(Lifecycle.State.RESUMED) {
                    // Only null is skipped here, so an empty date is still sent, unlike the checks
                    // above.
                    if (currentQuery != null) {
                        presenterLazy.value.sendBroadcastMessage(currentQuery!!)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the RecyclerView drops it. The date is cleared
        // afterwards, so the next view has none chosen until one is published.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
        currentQuery = null
    }
}
