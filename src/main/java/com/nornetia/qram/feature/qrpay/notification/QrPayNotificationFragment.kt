/*
 * Shows the QR payment notification list: a recycler view filled by an injected
 * TransactionListAdapter, with a presenter asked for one page of data. setupUi calls update(false)
 * on the loading controller and registers, through launchCollect, a block that calls initData(1,
 * 10) when the view reaches STARTED. observeState wires the close icon to finish the activity and
 * attaches the adapter to the list. The presenter and the adapter both get this fragment as their
 * Koin parameter, and loadPage sends the same page request again.
 */
package com.nornetia.qram.feature.qrpay.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.fragment.BaseBindingFragment2
import com.google.gson.Gson
import app.ui.binding.RelativeRecyclerBinding
import extensions.setClickAction
import extensions.setVerticalLinearLayout
import app.tasks.SettingsViewModel as StartDownloadViewModel
import org.koin.android.ext.android.inject
import app.qrpay.ui.ActivityQrNotificationInflater
import org.koin.core.parameter.parametersOf
import app.qrpay.ui.QrPayNotificationPresenter
import app.qrpay.ui.TransactionListAdapter

class QrPayNotificationFragment : BaseBindingFragment2<RelativeRecyclerBinding>() {

    private val gson: Gson by inject()

    /**
     * Koin resolves the presenter on first access and passes this fragment as its parameter.
     */
    val viewModel: QrPayNotificationPresenter by inject { parametersOf(this) }

    private val adapter: TransactionListAdapter by inject { parametersOf(this) }

    private val loadingController: StartDownloadViewModel by inject()

    /** The adapter's lazy, read by the list collector (app.qrpay.ui.HomeDataCollector). */
    @JvmField
    val adapterLazy: Lazy<TransactionListAdapter> = lazy { adapter }

    /** The Gson lazy, read by the row click (app.qrpay.ui.QrPayClickListener). */
    @JvmField
    val stateHolderLazy: Lazy<Gson> = lazy { gson }

    /**
     * Both are vals, so every initData call from this fragment asks for page 1 with 10 items and
     * never moves to a later page.
     */
    private val currentPage: Int = 1
    private val limit: Int = 10

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RelativeRecyclerBinding =
        ActivityQrNotificationInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> RelativeRecyclerBinding

    override fun setupUi() {
        loadingController.update(false)
        observeData(Lifecycle.State.STARTED) {
            viewModel.initData(currentPage, limit)
        }
    }

    override fun observeState() {
        requireBinding().firstIcon.setClickAction {
            requireActivity().finish()
        }

        val recyclerView = requireBinding().recyclerView
        recyclerView.setVerticalLinearLayout()
        // The layout manager is set on the line above, before the adapter, so rows are laid out
        // vertically from the first bind.
        recyclerView.adapter = adapter
    }

    fun getPresenter(): QrPayNotificationPresenter {
        return viewModel
    }

    /** Loads the fixed page again (after a token refresh). */
    suspend fun loadPage() {
        viewModel.initData(currentPage, limit)
    }

    /** Runs block each time the view reaches state (see launchCollect). */
    fun observeData(state: Lifecycle.State, block: suspend () -> Unit) {
        launchCollect(state, block)
    }
}
