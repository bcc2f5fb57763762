package app.adapter

import androidx.fragment.app.Fragment
import app.calendar.CalendarFragment
import app.home.NotificationListFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The notification screen's pages, in the order of titles: the notifications list first, the
 * transactions list second.
 */
class NotificationPagerAdapter(
    private val titles: Array<String>,
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment =
        if (position == 0) CalendarFragment() else NotificationListFragment()
}
