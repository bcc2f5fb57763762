/*
 * Shows a transaction about to be refunded and starts the refund. The transaction arrives as JSON
 * in the navigation arguments and Gson parses it into a TransactionDetail on first use.
 * observeState fills in the name, card number and total from it and wires the cancel and next
 * buttons. Next hands the activity and the detail to RefundProcessPresenter.execute. showError
 * either shows a short Snackbar for code 0 or navigates to a failure screen with the code.
 */
package com.nornetia.qram.feature.refund.process

import com.google.android.material.snackbar.Snackbar as q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment2
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import databinding.RefundProcessBinding
import extensions.setClickAction
import app.tasks.SettingsViewModel as StartDownloadViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.refund.RefundProcessArgs
import app.refund.RefundProcessPresenter
import strings.splitPan
import com.google.gson.Gson
import org.koin.core.parameter.parametersOf

class FragmentRefundProcess: BaseBindingFragment2<RefundProcessBinding>() {

    private val args: RefundProcessArgs by navArgs()

    /**
     * Koin creates it on first access, with this fragment as its parameter.
     */
    val viewModel: RefundProcessPresenter by viewModel { parametersOf(this) }

    private val loadingController: StartDownloadViewModel by inject()

    /** The Gson instance and the arguments, as the lazy producers (RefundProcessFactory, RefundDataCollector) read them. */
    @JvmField val gsonLazy: Lazy<Gson> = inject<Gson>()
    /**
     * A separate navArgs delegate from args above; both read the same fragment arguments.
     */
    @JvmField val argsLazy: Lazy<RefundProcessArgs> = navArgs<RefundProcessArgs>()

    /**
     * Parsed once, on the first getTransactionDetail call; the label writes and every next tap
     * reuse the same object.
     */
    private val detail: TransactionDetail by lazy {
        gsonLazy.value.fromJson(args.passedData, TransactionDetail::class.java)
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RefundProcessBinding =
        RefundProcessBinding::inflate

    override fun setupUi() {
    }

    override fun observeState() {
        val binding = requireBinding()
        binding.cancelButton.setClickAction {
            findNavController().popBackStack()
        }

        binding.refundAmountLabel.text = getTransactionDetail().customerName
        // The parts from splitPan are joined with " - ", so parts "1234" and "5678" show as "1234
        // - 5678".
        binding.formattedCardNumberText.text = getTransactionDetail().customerPan.splitPan().joinToString(" - ")
        // Puts "Rp " in front of the helper's formatted amountTotal.
        binding.totalAmountText.text = "Rp " + viewModel.helper.formatCurrency(getTransactionDetail().amountTotal)

        binding.nextButton.setClickAction {
            // The activity is passed in along with the detail that is parsed once.
            viewModel.execute(requireActivity(), getTransactionDetail())
        }
    }

    fun getTransactionDetail(): TransactionDetail{
        return detail
    }

    fun showError(errorCode: Int, msg: String) {
        // Code 0 stays on this screen and shows msg in a short Snackbar on the root view.
        if(errorCode == 0){
            q_2.make(requireBinding().root, msg, q_2.LENGTH_SHORT).show()
            return
        }
        // Navigates to the refund failed screen with the error code
        val passedErrorCode = errorCode.toString()
        val directionArguments = HashMap<String, Any?>()
        if (passedErrorCode == null) {
            throw IllegalArgumentException("Argument \"passedErrorCode\" is marked as non-null but was passed a null value.")
        }
        directionArguments["passedErrorCode"] = passedErrorCode
        val navController = findNavController()
        val destination = navController.currentDestination
        // Navigation is skipped if the current destination does not have the action, so a call
        // made after leaving this screen does nothing.
        if (destination != null && destination.getAction(2131361885) != null) {
            val bundle = Bundle()
            if (directionArguments.containsKey("passedErrorCode")) {
                bundle.putString("passedErrorCode", directionArguments["passedErrorCode"] as String)
            }
            navController.navigate(2131361885, bundle, null)
        }
    }

}
