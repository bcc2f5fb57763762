package com.nornetia.qram.feature.profile.detail

import androidx.lifecycle.Lifecycle
import app.adapter.AdapterFactory
import app.garnoria.DependencyResolverAction
import app.fragment.BaseBindingFragment2
import profile.OutletTidAdapter
import profile.ProfileDetailAction
import app.profiledetail.ProfileDetailBindingInflater
import profile.ProfileDetailLoadJob
import app.ui.binding.FragmentProfileDetailBinding
import app.util.AppUtils

class FragmentProfileDetail : BaseBindingFragment2<FragmentProfileDetailBinding>() {

    private val viewModelLazy by lazy(
        DependencyResolverAction(
            15,
            this,
            ProfileDetailAction(
                fragment = this,
                index = 1
            )
        )
    )

    /**
     * NONE skips locking. The adapter is only touched from observeState here.
     */
    private val adapterLazy by lazy(LazyThreadSafetyMode.NONE, AdapterFactory(1))

    override fun setupUi() {
        // The load job runs once the lifecycle reaches STARTED.
        launchOnLifecycle(Lifecycle.State.STARTED, ProfileDetailLoadJob(this, null, 0))
    }

    override fun bindingInflater() = ProfileDetailBindingInflater.INSTANCE

    override fun observeState() {
        val binding = requireBinding()
        binding.enterAnimatedView.setAnimation((AppUtils.loadEnterAnimation(requireContext())))
        binding.exitAnimatedView.setAnimation(
            AppUtils.loadExitAnimation(requireContext())
        )
        val recyclerView = binding.outletList
        AppUtils.setVerticalLinearLayout(recyclerView)
        // The cast requires AdapterFactory(1) to yield an OutletTidAdapter.
        recyclerView.adapter = adapterLazy as OutletTidAdapter
        AppUtils.setClickAction(
            binding.actionButton,
            ProfileDetailAction(
                fragment = this,
                index = 0
            )
        )
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view. Detaching it lets the old RecyclerView be released,
        // and observeState reattaches the same adapter to the next view.
        requireBinding().outletList.adapter = null
        super.onDestroyView()
    }

}
