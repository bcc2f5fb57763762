package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import historylist.RefreshFragment

/**
 * The history tabs: one page per title, in the titles' order; each page is the paged
 * transaction list (historylist.RefreshFragment), which reads the date range itself.
 */
class HistoryPagerAdapter(
    private val titles: Array<String>,
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment = RefreshFragment()
}
