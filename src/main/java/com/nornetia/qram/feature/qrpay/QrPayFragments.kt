/*
 * Hosts a two-tab pager for generating and scanning QR codes, with two icon buttons bound to
 * QrPayClickAction indices 0 and 1. setupUi observes the injected settings LiveData through
 * FragmentEventAction index 17, tied to the view lifecycle. observeState connects the TabLayout to
 * the pager and sets the adapter.
 */
package com.nornetia.qram.feature.qrpay

import app.common.FragmentEventAction
import org.koin.android.ext.android.inject
import app.fragment.BaseBindingFragment2
import app.pager.TabPagerAdapter
import androidx.lifecycle.Observer
import app.qrpayscreen.QrPayBindingInflater
import app.qrpayscreen.QrPayClickAction
import app.tasks.SettingsViewModel
import app.ui.binding.TabPagerBinding
import app.util.AppUtils
import com.nornetia.qram.R

class QrPayFragments: BaseBindingFragment2<TabPagerBinding>() {

    private val sessionProvider by inject<SettingsViewModel>()

    override fun setupUi() {
        ( ( sessionProvider as SettingsViewModel ).createLiveData() ).observe(
            viewLifecycleOwner,
            Observer(
                FragmentEventAction(fragment = this, index = 17),
            )
        )
    }

    override fun bindingInflater() = QrPayBindingInflater.INSTANCE

    override fun observeState() {
        val binding = requireBinding()
        // The title order sets the tab order: generate first, then scan.
        val tabTitles = arrayOf(
            getString(R.string.qrpay_generate_label),
            getString(R.string.qrpay_scan_label),
        )
        binding.tabLayout.setupWithViewPager(binding.pager)
        // childFragmentManager makes the tab fragments children of this fragment, so they follow
        // its lifecycle.
        binding.pager.adapter = TabPagerAdapter(
            tabTitles = tabTitles,
            fm = childFragmentManager,
            index = 0
        )

        AppUtils.setClickAction(binding.firstIcon, QrPayClickAction(
            fragment = this,
            index = 0
        ))

        AppUtils.setClickAction(binding.secondIcon, QrPayClickAction(
            fragment = this,
            index = 1
        ))
    }
}
