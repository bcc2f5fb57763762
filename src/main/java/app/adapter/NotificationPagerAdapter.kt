package app.adapter

import androidx.fragment.app.Fragment
import app.calendar.CalendarFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The notification screen's pages, in the order of titles: the notifications list first, the
 * transactions list second. The notifications page is made directly, the transactions page by the
 * fragment manager's factory from its class name.
 */
class NotificationPagerAdapter(
    private val titles: Array<String>,
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment =
        if (position == 0) CalendarFragment()
        else fragmentManager.fragmentFactory.instantiate(
            NotificationPagerAdapter::class.java.classLoader!!, TRANSACTIONS_PAGE
        )

    companion object {
        /** Made by class name until app.home.NotificationListFragment compiles (it waits for app.home.HomeViewModel). */
        const val TRANSACTIONS_PAGE = "app.home.NotificationListFragment"
    }
}
