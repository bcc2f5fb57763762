package home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.fragment.BaseBindingFragment2
import app.ui.binding.FragmentQrStaticBinding
import com.google.android.material.snackbar.Snackbar
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.response.OutletDetail
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The static QR page of the QR tab: loads the selected outlet's detail, then shows the outlet's
 * static QR with its name, MID and TID.
 */
class HomeView : BaseBindingFragment2<FragmentQrStaticBinding>() {

    /** The page's presenter (getPresenter() from Java). */
    val presenter: HomePresenter by inject { parametersOf(this) }

    /** The outlet detail of the last successful load; the static QR is made for it. */
    @JvmField
    var outletDetail: OutletDetail? = null

    override fun bindingInflater() =
        QrStaticBindingFactory.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrStaticBinding

    override fun setupUi() {}

    override fun observeState() {
        launchInState(Lifecycle.State.STARTED) { loadOutletDetail() }
    }

    fun getBinding(): FragmentQrStaticBinding = requireBinding()

    /** Runs block once the view reaches state (see viewLifecycleScoped). */
    fun launchInState(state: Lifecycle.State, block: suspend () -> Unit) {
        viewLifecycleScoped(state, block)
    }

    suspend fun loadOutletDetail() {
        presenter.loadMpanCache()
    }

    /** Fills the outlet texts and loads the static QR of the outlet. */
    fun showQrFor(outlet: OutletDetail) {
        val binding = requireBinding()
        binding.outletNameText.text = outlet.name
        binding.merchantIdText.text = getString(R.string.merchant_id_me) + " : " + outlet.midNational
        binding.terminalIdText.text = getString(R.string.tid_label_merchant_pan_detail) + " : " + outlet.tid.firstOrNull()?.tid
        launchInState(Lifecycle.State.RESUMED) { loadQr(outlet) }
    }

    suspend fun loadQr(outlet: OutletDetail) {
        presenter.loadQrForDetail(outlet)
    }

    /** Shows message in a snackbar once the view is started. */
    fun showError(message: String) {
        launchInState(Lifecycle.State.STARTED) {
            Snackbar.make(requireBinding().root, message, Snackbar.LENGTH_SHORT).show()
        }
    }
}
