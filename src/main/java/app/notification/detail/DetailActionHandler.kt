package app.notification.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.RefundApprovalPassedData
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentNotificationDetailBinding
import app.util.AppUtils
import app.util.AppUtils.Companion.saveBitmapToCache
import com.google.android.material.snackbar.Snackbar
import com.nornetia.qram.core.domain.model.ScreenshotData
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail
import kotlinx.coroutines.launch

/**
 * The notification detail screen's receipt buttons. Kind 13 (share, with the binding): captures
 * the receipt and offers it to other apps; kind 14 (refund, with the transaction): a cashier goes to
 * the refund approval ("passedRefundData", RefundApprovalPassedData JSON), any other role straight to the
 * refund ("passedData", the transaction JSON).
 */
class DetailActionHandler(
    private val kind: Int,
    private val fragment: FragmentNotificationDetail,
    private val argument: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                val content = (argument as FragmentNotificationDetailBinding).contentLayout
                val presenter = fragment.getViewModel()
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.setLoadingHidden(false)
                    val result = presenter.utilityHelper.captureScreenshot(content, content.height, content.width)
                    fragment.setLoadingHidden(true)
                    when (result) {
                        is ScreenshotData.Success -> AppUtils.shareImage(
                            fragment.requireActivity() as AppCompatActivity,
                            result.data.saveBitmapToCache(fragment.requireContext())
                        )
                        is ScreenshotData.Error -> Snackbar.make(content, result.msg, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                val detail = argument as TransactionDetail
                val role = fragment.getViewModel().homeUseCase.profileRole.orEmpty()
                // No stored role, no refund. A cashier needs a supervisor's approval first.
                if (role.isNotEmpty()) {
                    val navController = NavHostFragment.findNavController(fragment)
                    if (role == "Cashier") {
                        val passedData = RefundApprovalPassedData(detail.transactionId, detail.amountTotal, detail.referenceNumber, detail.customerPan)
                        navController.navigate(R.id.fragmentApprovalFirstStep, bundleOf("passedRefundData" to Gson().toJson(passedData)))
                    } else {
                        navController.navigate(R.id.fragmentRefundProcess, bundleOf("passedData" to Gson().toJson(detail)))
                    }
                }
            }
        }
    }
}
