package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.coroutine.AmountInputFragment
import home.ui.HomeView

/**
 * The QR pay tabs: one page per title, in the titles' order; page 0 is the amount keypad
 * (app.coroutine.AmountInputFragment) that opens the generated dynamic QR, page 1 the static QR
 * (home.ui.HomeView). index 0 is the QR pay tab.
 */
class TabPagerAdapter(
    private val tabTitles: Array<String>,
    private val fm: FragmentManager,
    private val index: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AmountInputFragment()
        else -> HomeView()
    }
}
