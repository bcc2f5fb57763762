package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import home.ui.HomeView

/**
 * The QR pay tabs: one page per title, in the titles' order; page 0 is the amount keypad that opens
 * the generated dynamic QR, page 1 the static QR (home.ui.HomeView). index 0 is the QR pay tab.
 */
class TabPagerAdapter(
    private val tabTitles: Array<String>,
    private val fm: FragmentManager,
    private val index: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    // The keypad page is named by class name until app.coroutine.AmountInputFragment compiles in main.
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> fm.fragmentFactory.instantiate(TabPagerAdapter::class.java.classLoader!!, AMOUNT_PAGE_CLASS)
        else -> HomeView()
    }

    private companion object {
        const val AMOUNT_PAGE_CLASS = "app.coroutine.AmountInputFragment"
    }
}
