/*
 * Shows the notifications screen: a tab bar over a pager with notification and transaction pages,
 * a date line, a back button to home and a filter button that opens a date filter sheet.
 * observeState builds the tabs, pager, date text and click actions. setupUi observes the
 * activity-scoped DateViewModel, whose updateResult events replace the date text, and calls
 * refreshProvider.update(false).
 */
package com.nornetia.qram.feature.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.NotificationPagerAdapter
import app.fragment.BaseBindingFragment2
import app.notification.UtilityHelperHolder
import app.tasks.SettingsViewModel
import app.listener.OnPageListener
import app.notification.DateViewModel
import app.ui.binding.FragmentNotificationBinding
import app.util.AppUtils.Companion.getMonthName
import extensions.observeFragmentData
import extensions.setClickAction
import com.nornetia.qram.R
import com.nornetia.qram.feature.dialog.BottomDateDialogFilter
import feature.dialog.datefilter.FilterViewModel
import java.util.Calendar
import org.koin.android.ext.android.inject

class NotificationFragment : BaseBindingFragment2<FragmentNotificationBinding>() {
    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding =
        FragmentNotificationBinding::inflate
    /**
     * Scoped to the activity, so its results are shared with any other fragment using the same
     * activity scope.
     */
    private val notificationViewModel by activityViewModels<DateViewModel>()
    private val detailViewModel by viewModels<FilterViewModel>()
    private val summaryProvider: UtilityHelperHolder by inject()
    private val refreshProvider: SettingsViewModel by inject()
    override fun observeState() {
        // Linked before the adapter is set; the tab bar picks up the adapter's pages once it is
        // assigned.
        requireBinding().contentTabs.setupWithViewPager(requireBinding().pager)

        val titles = arrayOf(getString(R.string.notifications), getString(R.string.transactions))
        // Title order sets tab order; childFragmentManager keeps the pages nested in this
        // fragment.
        requireBinding().pager.adapter =
            NotificationPagerAdapter(titles, childFragmentManager)

        requireBinding().dateText.text =
            buildString {
                append(summaryProvider.utilityHelper.getCalendarField(Calendar.DAY_OF_MONTH))
                append(" ")
                // Calendar.MONTH is zero-based, so March, stored as 2, is passed on as "3".
                append(
                    getMonthName(
                        requireContext(),
                        (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
                    )
                )
                append(" ")
                append(summaryProvider.utilityHelper.getCalendarField(Calendar.YEAR))
            }
        requireBinding().leftButton.setClickAction {
            //back
            getNavController().navigate(R.id.action_notificationFragment_to_homeFragment, null, popUpTo())
        }
        requireBinding().rightButton.setClickAction {
            //filter
            BottomDateDialogFilter().show(
                childFragmentManager, "NotificationFragment"
            )
        }

        requireBinding().contentTabs.addOnTabSelectedListener(OnPageListener(requireBinding()))
    }

    override fun setupUi() {
        observeFragmentData(this, notificationViewModel.notificationResult) { }
        observeFragmentData(this, notificationViewModel.transactionResult) { }
        // The date line: today's, then the day its notifications page was given.
        observeFragmentData(this, notificationViewModel.updateResult) { event -> requireBinding().dateText.text = event.content }

        refreshProvider.update(false)
    }
}
