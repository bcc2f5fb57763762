/*
 * Shows one transaction's detail, taken from the JSON string in the navigation argument passedData
 * and decoded with Gson on first use. setupUi wires the presenter's detailState and actionState to
 * the two private handlers. Each handler forwards the presenter's current event to a
 * TransactionDetailCallback with its own selector, while navigation events go to selector 0.
 * observeState only sets up back handling and the two view animations.
 */
package com.nornetia.qram.feature.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment2
import binding.TransactionDetailBinding
import com.google.gson.Gson
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import core.event.EventObserver
import ext.loadEnterAnimation
import ext.loadExitAnimation
import ext.observeFragmentDataSimple
import ext.setClickAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tasks.SettingsViewModel
import app.capture.FragmentDetailTransactionArgs
import app.capture.TransactionDetailPresenter
import app.capture.TransactionDetailCallback
import app.capture.TransactionLoadCoroutine
import org.koin.core.parameter.parametersOf

class FragmentDetailTransaction : BaseBindingFragment2<TransactionDetailBinding>() {

    private val gson by inject<Gson>()
    private val detailViewModel by viewModel<TransactionDetailPresenter> { parametersOf(this) }
    private val args by navArgs<FragmentDetailTransactionArgs>()
    private val settingsViewModel by inject<SettingsViewModel>()
    /**
     * Decoded on first read, which happens in setupUi; a passedData that is not valid JSON for
     * TransactionDetailNavigationValue makes Gson throw there.
     */
    private val transactionDetail by lazy {
        gson.fromJson(args.passedData, TransactionDetailNavigationValue::class.java)
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> TransactionDetailBinding =
        TransactionDetailBinding::inflate

    override fun observeState() {
        requireBinding().run {

            setOnBackPressedAction { findNavController().popBackStack() }

            btnBack.setClickAction { findNavController().popBackStack() }

            tvTitle.setAnimation(requireContext().loadEnterAnimation())
            layoutStatus.setAnimation(requireContext().loadExitAnimation())
        }
    }

    override fun setupUi() {
        observeFragmentDataSimple(detailViewModel.detailState) {
            handleTransactionSilence()
        }
        
        observeFragmentDataSimple(detailViewModel.actionState) { printerDetection() }
        
        if (transactionDetail.transactionStatus.isNotEmpty()) {
            // Only the statuses "trx" and "msg" call update(false); for example, "" or "settled"
            // leave the settings untouched.
            if (transactionDetail.transactionStatus == "trx" || transactionDetail.transactionStatus == "msg") {
                settingsViewModel.update(false)
            }
        }
        
        // Runs the load through the base class's launchCollect, passing Lifecycle.State.STARTED as
        // the state.
        launchCollect(Lifecycle.State.STARTED) { getForeground() }

        detailViewModel.navigation.observe(viewLifecycleOwner, EventObserver({ nav: Any? ->
            TransactionDetailCallback(this, 0).invoke(nav)
        }, 0))
    }

    /** The Gson instance and the navigation arguments, as the lazy producers (TransactionDetailSupplier) read them. */
    @JvmField val utilityLazy: Lazy<Gson> = inject<Gson>()
    /**
     * Public fields, so Java-side callers read them directly; they are Lazy instances of their
     * own, separate from the private gson and args delegates.
     */
    @JvmField val navViewModelProvider: Lazy<FragmentDetailTransactionArgs> = navArgs<FragmentDetailTransactionArgs>()

    /** The loading view: false shows it, true hides it (as setLoadingHidden). */
    fun showLoading(visible: Boolean) = setLoadingHidden(visible)

    /**
     * The JVM name is changed because the private delegated property detailViewModel already gets
     * a JVM getter named getDetailViewModel, and the two would clash.
     */
    @JvmName("requireDetailViewModel")
    fun getDetailViewModel(): TransactionDetailPresenter = detailViewModel

    /**
     * Renamed on the JVM for the same reason: a clash with the getter of the lazy
     * transactionDetail property.
     */
    @JvmName("requireTransactionDetail")
    fun getTransactionDetail(): TransactionDetailNavigationValue = transactionDetail

    /** The back press (system or toolbar) runs [action] while this view lives. */
    private fun setOnBackPressedAction(action: () -> Unit) = setOnBackPressed(action)

    /** Loads the transaction named by the navigation arguments. */
    private suspend fun getForeground() = TransactionLoadCoroutine(this, null, 0).invoke()

    /** A supervisor's approval is needed first: the refund approval with the transaction ("passedRefundData"). */
    private fun handleTransactionSilence() {
        // Reads the event's value at the moment detailState changes. When the value is null
        // nothing runs; otherwise the observer is called directly rather than registered.
        detailViewModel.refundApprovalEvent.value?.let { EventObserver(TransactionDetailCallback(this, 1), 0).onChanged(it) }
    }

    /** The refund without approval, with the transaction ("passedData"). */
    private fun printerDetection() {
        // Same pattern as above, for transactionDetailEvent when actionState changes.
        detailViewModel.transactionDetailEvent.value?.let { EventObserver(TransactionDetailCallback(this, 2), 0).onChanged(it) }
    }
}
