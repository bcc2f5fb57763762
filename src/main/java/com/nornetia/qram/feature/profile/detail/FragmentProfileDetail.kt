/*
 * Shows a profile detail screen: an outlet list in a RecyclerView, enter and exit animations, and
 * an action button. The presenter is resolved lazily from Koin, with parameters built by
 * ProfileDetailAction index 1. setupUi starts ProfileDetailLoadJob tied to the view lifecycle at
 * STARTED. observeState wires the list and the button. onDestroyView detaches the adapter.
 */
package com.nornetia.qram.feature.profile.detail

import androidx.lifecycle.Lifecycle
import app.adapter.AdapterFactory
import org.koin.android.ext.android.getKoin
import app.fragment.BaseBindingFragment2
import profile.OutletTidAdapter
import profile.ProfileDetailAction
import profile.ProfileBindingInflater as ProfileDetailBindingInflater
import profile.ProfileDetailLoadJob
import app.ui.binding.FragmentProfileDetailBinding
import app.util.AppUtils
import org.koin.core.parameter.ParametersHolder
import profile.ProfileDetailPresenter

class FragmentProfileDetail : BaseBindingFragment2<FragmentProfileDetailBinding>() {

    val viewModelLazy = lazy(
        {
            // The parameter holder comes from ProfileDetailAction index 1 and is built only once,
            // on first access of the lazy.
            getKoin().get<ProfileDetailPresenter>(null) {
            ProfileDetailAction(
                this,
                1
            ).invoke() as ParametersHolder }
        }
    )

    /**
     * The lazy has no locking, so it must only be touched from the main thread. It lives on the
     * fragment, so the same adapter is reused when the view is recreated.
     */
    @JvmField val adapterLazy = lazy(LazyThreadSafetyMode.NONE, AdapterFactory(1))

    override fun setupUi() {
        viewLifecycleScoped(Lifecycle.State.STARTED, ProfileDetailLoadJob(this, null, 0))
    }

    override fun bindingInflater() = ProfileDetailBindingInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentProfileDetailBinding

    override fun observeState() {
        val binding = requireBinding()
        binding.enterAnimatedView.setAnimation((AppUtils.loadEnterAnimation(requireContext())))
        binding.exitAnimatedView.setAnimation(
            AppUtils.loadExitAnimation(requireContext())
        )
        val recyclerView = binding.outletList
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        // The cast requires AdapterFactory(1) to produce an OutletTidAdapter.
        recyclerView.adapter = adapterLazy.value as OutletTidAdapter
        AppUtils.setClickAction(
            binding.actionButton,
            ProfileDetailAction(
                this,
                0
            )
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to keep it from holding the old
        // RecyclerView.
        requireBinding().outletList.adapter = null
        super.onDestroyView()
    }

}
