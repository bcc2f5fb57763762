/*
 * Shows transaction history in two tabs backed by a pager, with today's date in the header. A
 * FilterViewModel at activity scope supplies the selected date and range, and each change is
 * forwarded to this screen's HistoryViewModel. The filter button opens dateFilterDialog. Any
 * result from that dialog reaches this screen only through the shared view model.
 */
package com.nornetia.qram.feature.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import adapters.HistoryPagerAdapter
import app.fragment.BaseBindingFragment2
import com.nornetia.qram.R
import databinding.HistoryBinding
import extensions.setDebounceClick
import feature.dialog.datefilter.FilterViewModel
import app.history.HistoryViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * History tabs
 *
 * - Navigation bar
 * - Tab navigation
 */
class HistoryFragment :
    BaseBindingFragment2<HistoryBinding>() {
    /**
     * Passes this fragment to the view model's Koin definition.
     */
    private val viewModel by viewModel<HistoryViewModel> { parametersOf(this) }
    /** The screen's view model, as app.history.HistoryItemDialogHandler reads it. */
    val viewModelLazy: Lazy<HistoryViewModel>
        get() = lazyOf(viewModel)
    /**
     * Scoped to the activity, so any fragment in the same activity that uses activityViewModels
     * gets this same instance.
     */
    private val sharedViewModel: FilterViewModel by activityViewModels()


    override fun setupUi() {
        // Date and range are observed separately, and each one calls its own handler on the view
        // model.
        sharedViewModel.selectedDate.observe(viewLifecycleOwner) { date -> viewModel.onDateSelected(date) }
        sharedViewModel.range.observe(viewLifecycleOwner) { range -> viewModel.onRangeSelected(range) }
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HistoryBinding {
        return HistoryBinding::inflate
    }

    override fun observeState() {
        val binding = requireBinding()
        // The header is built as "<day> <month name> <year>" from the resource provider's calendar
        // values.
        val day = viewModel.resourceProvider.getCalendarValue(Calendar.DAY_OF_MONTH)
        val context = requireContext()
        binding.dateText.text = "$day ${viewModel.resourceProvider.getMonthName(context)} " +
            "${viewModel.resourceProvider.getCalendarValue(Calendar.YEAR)}"

        binding.backButton.setDebounceClick { findNavController().navigateUp() }

        // Titles are passed in this order, waiting payment first and processed payment second.
        val tabTitle = arrayOf(
            getString(R.string.history_title_waiting_payment), getString(
                R.string.history_title_processed_payment
            )
        )

        // Linking before the adapter is set works because TabLayout listens for adapter changes
        // and fills in the tabs once the adapter is assigned.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The child fragment manager makes the pages children of this fragment.
        val pagerAdapter = HistoryPagerAdapter(tabTitle, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        binding.filterButton.setDebounceClick { findNavController().navigate(R.id.dateFilterDialog) }
    }
}
