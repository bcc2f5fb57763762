/*
 * Drives an amount-entry screen. Twelve keypad buttons and the amount field each pass their events
 * to a handler built with this fragment and a case number. The view model holds the formatted
 * amount, which data binding shows. bindViewModel wires the binding and seeds the amount,
 * initViews observes the view model's state, and onDestroyView drops the held outlet. Both view
 * models are built lazily on first access, and userAmount comes from the fragment arguments
 * through a delegate.
 */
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
import app.coroutine.ApprovalParameters as PaymentView
import app.coroutine.ApprovalViewModel as PaymentViewModel
import app.coroutine.KeypadKeyHandler as AmountFragmentAction
import app.coroutine.amount.AmountTextWatcher as FieldTextWatcher
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import kotlin.reflect.KProperty

class AmountInputFragment : BaseBindingFragment<FragmentQrDynamicBinding>(), PaymentView {
    /**
     * Built on first access rather than at construction, like viewModel below.
     */
    private val activityViewModel by lazy(SharedViewModelInitializer(this, 0))
    /**
     * The initializer receives a handler of the same class the keypad buttons use, with case 3,
     * which no button below takes.
     */
    val viewModel: PaymentViewModel by lazy(ViewModelInitializer(this, AmountFragmentAction(this, 3), 0))

    @JvmField var amountText = ""
    var userAmount: String by FragmentArgument()

    @JvmField var outletDetail: OutletDetail? = null

    /** The Gson that turns the generated Qr into the next screen's argument (QrDataCollector). */
    @JvmField
    val gsonLazy: Lazy<Gson> = inject()

    /** The amount sent with the generated QR (read by QrDataCollector). */
    fun getUserAmount2(): String = userAmount

    /**
     * The base class calls the returned function with the inflater, the parent and the attach flag
     * to create the binding.
     */
    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentQrDynamicBinding = FragmentQrDynamicBinding::inflate

    /**
     * Inside with(binding), a bare viewModel names the binding's variable, so the fragment's own
     * model needs the this@AmountInputFragment label. The amount is seeded as formatAmount("0")
     * before any key can change it.
     */
    override fun bindViewModel() = with(binding) {
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@AmountInputFragment.viewModel
        this@AmountInputFragment.viewModel.userAmount.value =
            this@AmountInputFragment.viewModel.formatAmount("0")

        // Case numbers do not follow the digits: btn1 is 0, btn9 is 1, btn0 is 2, btn2 to btn8 are
        // 6 to 12, back is 4 and okay is 5.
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

    override fun initViews() {
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // State updates reach FragmentStateObserver with case 1, built with this fragment.
        AppUtils.observeFragmentData(this, viewModel.state, FragmentStateObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared together with the view, so a recreated view starts with no outlet until one is
        // set again.
        outletDetail = null
    }

    companion object {
        /** The delegated properties, as the Java handlers name them. */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(AmountInputFragment::userAmount)
    }
}
