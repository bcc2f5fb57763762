package app.listener

import app.ui.binding.FragmentNotificationBinding
import com.google.android.material.tabs.TabLayout

/**
 * Turns the notification screen's pager to the tab the user picks.
 */
class OnPageListener(private val binding: FragmentNotificationBinding) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
