package app.coroutine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.delegate.FragmentArgument
import app.fragment.BaseBindingFragment
import app.ui.binding.FragmentQrDynamicBinding
import app.util.AppUtils
import com.nornetia.qram.core.domain.model.response.OutletDetail
import common.FragmentStateObserver

/**
 * Amount-entry screen whose keypad and OK button are wired through AmountFragmentAction codes.
 */
class AmountInputFragment : BaseBindingFragment<FragmentQrDynamicBinding>(), PaymentView {
    private val activityViewModel by lazy(SharedViewModelInitializer(this, 0))
    val viewModel: PaymentViewModel by lazy(ViewModelInitializer(this, AmountFragmentAction(this, 3), 0))

    private var amountText = ""
    val userAmount: String by FragmentArgument()

    private var outletDetail: OutletDetail? = null

    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentQrDynamicBinding = FragmentQrDynamicBinding::inflate

    override fun bindViewModel() = with(binding) {
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@AmountInputFragment.viewModel
        // Resets the shown amount to formatted "0" on every bind, so a recreated view starts from
        // zero.
        this@AmountInputFragment.viewModel.userAmount.value =
            this@AmountInputFragment.viewModel.formatAmount("0")

        // Action codes do not follow digit order: btn1=0, btn2..btn8=6..12, btn9=1, btn0=2,
        // back=4, OK=5. Code 3 is used by the view-model factory. Changing a code changes what the
        // button does.
        AppUtils.setClickAction(btn1, AmountFragmentAction(this@AmountInputFragment, 0))
        AppUtils.setClickAction(btn2, AmountFragmentAction(this@AmountInputFragment, 6))
        AppUtils.setClickAction(btn3, AmountFragmentAction(this@AmountInputFragment, 7))
        AppUtils.setClickAction(btn4, AmountFragmentAction(this@AmountInputFragment, 8))
        AppUtils.setClickAction(btn5, AmountFragmentAction(this@AmountInputFragment, 9))
        AppUtils.setClickAction(btn6, AmountFragmentAction(this@AmountInputFragment, 10))
        AppUtils.setClickAction(btn7, AmountFragmentAction(this@AmountInputFragment, 11))
        AppUtils.setClickAction(btn8, AmountFragmentAction(this@AmountInputFragment, 12))
        AppUtils.setClickAction(btn9, AmountFragmentAction(this@AmountInputFragment, 1))
        AppUtils.setClickAction(btn0, AmountFragmentAction(this@AmountInputFragment, 2))
        AppUtils.setClickAction(btnBack, AmountFragmentAction(this@AmountInputFragment, 4))
        AppUtils.setClickAction(btnOkay, AmountFragmentAction(this@AmountInputFragment, 5))
        binding.edAmount.addTextChangedListener(FieldTextWatcher(this@AmountInputFragment, 0))
    }

    override fun bindListener() {
        // Sets the host activity's window, so ADJUST_PAN applies to everything that activity
        // shows.
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        AppUtils.observeFragmentData(this, viewModel.state, FragmentStateObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the outlet reference together with the view.
        outletDetail = null
    }
}
