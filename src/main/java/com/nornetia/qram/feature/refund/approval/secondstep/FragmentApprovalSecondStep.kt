/*
 * Runs the second refund-approval step: a password field, an icon that reveals it while pressed,
 * and a button that sends the refund data with the typed text to
 * ApprovalSecondStepViewModel.approve. The refund data arrives as JSON in the navigation
 * arguments, and Gson parses it only when it is first needed. Results come back through resultData
 * and lead once to the refund result screen. showError either shows an inline message for code 0
 * or moves to a failure screen that carries the code.
 */
package com.nornetia.qram.feature.refund.approval.secondstep

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import refundapproval.ApprovalSecondStepViewModel
import refundapproval.FragmentApprovalSecondStepArgs
import app.fragment.BaseBindingFragment
import base.collectFlow
import com.nornetia.qram.core.domain.model.RefundApprovalPassedData
import app.ui.binding.ClearableFieldBaseBinding
import extensions.observeFragmentDataSimple
import extensions.setClickAction
import app.tasks.SettingsViewModel as StartDownloadViewModel
import com.google.gson.Gson
import com.nornetia.qram.R
import core.event.ConsumableEvent
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentApprovalSecondStep: BaseBindingFragment<ClearableFieldBaseBinding>() {

    private var errorMessage: String? = null

    private val args: FragmentApprovalSecondStepArgs by navArgs()

    private val viewModel: ApprovalSecondStepViewModel by viewModel { parametersOf(this) }

    private val loadingController: StartDownloadViewModel by inject()

    /**
     * Lazy, so the parse runs after construction, once lazyHolder (declared further down) has been
     * set. The first approve tap or passedData call parses passedRefundData, and later reads reuse
     * that object.
     */
    private val approvalData: RefundApprovalPassedData by lazy {
        lazyHolder.value.fromJson(args.passedRefundData, RefundApprovalPassedData::class.java)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ClearableFieldBaseBinding =
        ClearableFieldBaseBinding::inflate

    override fun bindViewModel() {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getSecondStepViewModel()

            // The field starts masked, and the touch listener below swaps the mask only while the
            // icon is held.
            inputField.transformationMethod = PasswordTransformationMethod()
            // Shows the password while the icon is pressed
            secondIcon.setOnTouchListener { _, event ->
                when (event.action) {
                    // A null transformation shows the raw text, and ACTION_UP puts a new mask
                    // back.
                    MotionEvent.ACTION_DOWN -> inputField.transformationMethod = null
                    MotionEvent.ACTION_UP -> inputField.transformationMethod = PasswordTransformationMethod()
                }
                // Returning true consumes every touch on the icon. Actions other than DOWN and UP
                // leave the field as it is.
                true
            }

            ivUp.setClickAction {
                findNavController().popBackStack()
            }

            btnLogin.setClickAction {
                // The field is read at tap time, and approvalData is parsed here on the first tap.
                getSecondStepViewModel().approve(approvalData, inputField.text.toString())
            }

            tvClose.setClickAction {
                requireActivity().finish()
            }

            ivClearEt.setClickAction {
                getSecondStepViewModel().setData("")
            }
        }
    }

    override fun initViews() {
        val secondStepViewModel = getSecondStepViewModel()
        // Each emission of the message stream calls validateContinueButton(false).
        collectFlow(secondStepViewModel.messageLiveData) {
            secondStepViewModel.validateContinueButton(false)
        }

        observeFragmentDataSimple(getSecondStepViewModel().resultData) {
            showRefundSuccess(it)
        }

    }

    fun getSecondStepViewModel(): ApprovalSecondStepViewModel{
        return viewModel
    }

    /** The Gson instance, as the result collector (RefundResultCollector) reads it. */
    @JvmField val lazyHolder: Lazy<Gson> = inject<Gson>()

    /** The supervisor password sent with the refund (set by the view model's approve). */
    @JvmField var imageUri: String? = null

    /** The supervisor id and the refund data this screen was opened with. */
    val approvalArgs: FragmentApprovalSecondStepArgs get() = args

    /**
     * Exposed under the JVM getter name secondStepViewModel, which is a different name from
     * getSecondStepViewModel.
     */
    val secondStepViewModel: ApprovalSecondStepViewModel
        @JvmName("secondStepViewModel") get() = viewModel

    fun passedData(): RefundApprovalPassedData = approvalData

    /** Back to where the refund started (the transaction this refund was for). */
    fun navigateUpToTransactionList() {
        findNavController().navigateUp()
    }

    /** The refund went through: the result screen shows it ("passedData", the Refund JSON), once. */
    fun showRefundSuccess(event: ConsumableEvent<String>) {
        // The event is marked handled before navigating, so if the same event is delivered again
        // the result screen does not open a second time.
        if (event.handled) {
            return
        }
        event.handled = true
        val navController = findNavController()
        val destination = navController.currentDestination
        // Navigation happens only when the current destination has this action; otherwise the
        // event is dropped and stays marked handled.
        if (destination != null && destination.getAction(R.id.refundResultFragment) != null) {
            val bundle = Bundle()
            // The event content is passed on unchanged under the key passedData.
            bundle.putString("passedData", event.content)
            navController.navigate(R.id.refundResultFragment, bundle, null)
        }
    }

    fun showError(errorCode: Int, msg: String){
        // Code 0 keeps the user on this screen and shows msg under the field through the view
        // model's viewHelper.
        if(errorCode == 0){
            val secondStepViewModel = getSecondStepViewModel()
            val tvErrorEditText = binding.tvErrorEditText
            secondStepViewModel.viewHelper.showErrorMessage(tvErrorEditText, msg)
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
        // As in showRefundSuccess, navigation is skipped when the current destination lacks the
        // action.
        if (destination != null && destination.getAction(2131361873) != null) {
            val bundle = Bundle()
            if (directionArguments.containsKey("passedErrorCode")) {
                bundle.putString("passedErrorCode", directionArguments["passedErrorCode"] as String)
            }
            navController.navigate(2131361873, bundle, null)
        }
    }
}
