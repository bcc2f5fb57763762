package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The notification screen's pages, in the order of titles: the notifications list first, the
 * transactions list second. Pages are made by the fragment manager's factory from their class
 * names.
 */
class NotificationPagerAdapter(
    private val titles: Array<String>,
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment =
        fragmentManager.fragmentFactory.instantiate(
            NotificationPagerAdapter::class.java.classLoader!!,
            if (position == 0) NOTIFICATIONS_PAGE else TRANSACTIONS_PAGE
        )

    companion object {
        const val NOTIFICATIONS_PAGE = "app.calendar.CalendarFragment"
        const val TRANSACTIONS_PAGE = "app.home.NotificationListFragment"
    }
}
