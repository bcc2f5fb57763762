/*
 * Shows the detail screen for one notification. setupUi subscribes to the presenter's detailState,
 * loadingState and navigationEvent streams. initView starts a collector at the STARTED state, sets
 * the back button's click action and gives the entering and exiting views their animations. The
 * presenter is resolved from Koin on the first getViewModel() call, so both setup methods and
 * every observer share that one instance.
 */
package com.nornetia.qram.feature.notification.fragments.notification.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgsLazy
import databinding.NotificationDetailBinding
import org.koin.android.ext.android.get
import core.event.EventObserver
import app.fragment.BaseBindingFragment2
import notification.NotificationDetailBindingInflater
import notification.NotificationDetailClickListener
import app.notification.detail.NotificationDetailCollector
import notification.NotificationDetailInitializer
import notification.NotificationDetailObserver
import app.notification.detail.NotificationDetailPresenter
import notification.NotificationDetailViewModel
import app.util.AppUtils

class FragmentNotificationDetail: BaseBindingFragment2<NotificationDetailBinding>() {
    private val lazyHelper = lazy(LazyThreadSafetyMode.NONE, NotificationDetailInitializer(this,0))
    /**
     * NONE means no locking, so the presenter must first be read from a single thread; here that
     * is the fragment's lifecycle callbacks through getViewModel().
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE) { get<NotificationDetailPresenter> { NotificationDetailClickListener(this,1)() as org.koin.core.parameter.ParametersHolder } }
    /**
     * NavArgsLazy reads the navigation arguments into NotificationDetailViewModel only on first
     * access, using the bundle supplied by the initializer.
     */
    private val viewModelDelegate = NavArgsLazy(NotificationDetailViewModel::class, NotificationDetailInitializer(this,1))
    val navArgs = lazy(NotificationDetailClickListener(this,2))
    override fun setupUi() {
        AppUtils.observeFragmentDataSimple(this, getViewModel().detailState, NotificationDetailObserver(this,1))
        AppUtils.observeFragmentDataSimple(this, getViewModel().loadingState, NotificationDetailObserver(this,2))
        // Tying this observer to viewLifecycleOwner removes it when the view is destroyed. A
        // recreated view therefore registers a fresh observer instead of stacking a second one.
        getViewModel().navigationEvent.observe(viewLifecycleOwner, EventObserver(NotificationDetailObserver(this,0), 0))
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationDetailBinding {
        return NotificationDetailBindingInflater.FACTORY
    }

    override fun initView() {
        // STARTED is passed as the lifecycle state at which the collector is run.
        collectWhenStarted(Lifecycle.State.STARTED, NotificationDetailCollector(this, null, 2))
        AppUtils.setClickAction(requireBinding().btnBack, NotificationDetailClickListener(this,0))

        requireBinding().enteringView.setAnimation(
            AppUtils.loadEnterAnimation(
                requireContext()))
        requireBinding().exitingView.setAnimation(
            AppUtils.loadExitAnimation(
                requireContext()))
    }

    /** Shows a message at the bottom of this screen while its view exists. */
    val snackBar: notification.DetailSnackbar? get() = view?.let { notification.DetailSnackbar(it) }

    /**
     * The first call triggers the Koin lookup in the lazy above, and later calls return the same
     * presenter.
     */
    fun getViewModel(): NotificationDetailPresenter = viewModel.value as NotificationDetailPresenter

}
