/*
 * Builds the QR pay tab's TabPagerBinding. The layout is inflated detached, and its root is added
 * to the parent only when asked. The two icons, the action button, the tab strip and the pager are
 * then found by id and passed on in that order.
 */
package app.qrpayscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.nornetia.qram.R

/**
 * Inflates the QR pay tab layout and binds its views into a TabPagerBinding.
 */
class QrPayBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TabPagerBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TabPagerBinding {
        // Passing false keeps the returned view as the LinearLayout root; with true, inflate would
        // return the parent instead and the cast could fail.
        val root = inflater.inflate(R.layout.qrtab_fragment_qr_pay, parent, false) as LinearLayout
        if (attachToParent) {
            parent?.addView(root)
        }
        return TabPagerBinding(
            root,
            root.findViewById<ImageView>(R.id.qrPayFirstIcon),
            root.findViewById<ImageView>(R.id.qrPaySecondIcon),
            root.findViewById<ImageButton>(R.id.qrPayActionButton),
            root.findViewById<TabLayout>(R.id.qrPayTabLayout),
            root.findViewById<ViewPager>(R.id.qrPayPager)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = QrPayBindingInflater()
    }
}
