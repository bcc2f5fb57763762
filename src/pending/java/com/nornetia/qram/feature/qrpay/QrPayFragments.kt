package com.nornetia.qram.feature.qrpay

import app.common.FragmentEventAction
import app.garnoria.FragmentArgumentsAction
import app.fragment.BaseBindingFragment2
import app.pager.TabPagerAdapter
import app.qrpay.ObserverWrapper
import app.qrpayscreen.QrPayBindingInflater
import app.qrpayscreen.QrPayClickAction
import app.tasks.SettingsViewModel
import app.ui.binding.TabPagerBinding
import app.util.AppUtils
import com.nornetia.qram.R

/**
 * Two-tab pager: generate and scan.
 */
class QrPayFragments: BaseBindingFragment2<TabPagerBinding>() {

    private val sessionProvider by lazy(FragmentArgumentsAction(this, 4))

    override fun setupUi() {
        ( ( sessionProvider as SettingsViewModel ).createLiveData() ).observe(
            viewLifecycleOwner,
            ObserverWrapper(
                FragmentEventAction(fragment = this, index = 17),
                7
            )
        )
    }

    override fun bindingInflater() = QrPayBindingInflater.INSTANCE

    override fun observeState() {
        val binding = requireBinding()
        // Title order must match page order in TabPagerAdapter.
        val tabTitles = arrayOf(
            getString(R.string.qrpay_generate_label),
            getString(R.string.qrpay_scan_label),
        )
        // With this call, TabLayout listens for adapter changes, so tabs fill in when the adapter
        // is set below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = TabPagerAdapter(
            tabTitles = tabTitles,
            fm = childFragmentManager,
            index = 0
        )

        AppUtils.setClickAction(binding.firstActionButton, QrPayClickAction(
            fragment = this,
            index = 0
        ))

        AppUtils.setClickAction(binding.secondActionButton, QrPayClickAction(
            fragment = this,
            index = 1
        ))
    }
}
