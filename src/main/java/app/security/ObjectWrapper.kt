package app.security

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.EditorCardBindingImpl
import app.ui.binding.ExtendedFormBindingImpl
import app.ui.binding.FormBindingImpl
import app.ui.binding.KeypadBinding
import app.ui.binding.SearchBarBindingImpl
import app.ui.binding.SearchBarBindingImpl2
import app.ui.binding.FragmentNewpassFirstStepBindingImpl

/**
 * Two-way binding listener shared by several data bindings; kind says which binding's field is
 * written back.
 * 21: the extended form's first field (ExtendedFormBindingImpl.primaryInput) writes its text into
 *     the model's stateLiveData.
 * 22: the forgot-user-id e-mail field writes its text into the model's textLiveData.
 * 23: the forgot-password captcha field writes its text into the model's captchaInput.
 * 25: the forgot-password user id field writes its text into the model's errorLiveData; for the
 *     login form's binding (FormBindingImpl) the password field writes into passwordError.
 * 26: the new-password field writes its text into the presenter's errorState (passwordText).
 * 27: the new-password confirmation field writes its text into the presenter's loadingState
 *     (confirmPasswordText); for the older keypad binding (KeypadBinding) the amount field writes
 *     into the view model's dataLiveData.
 */
class ObjectWrapper(private val owner: Any, private val kind: Int) : InverseBindingListener {

    override fun onChange() {
        when (kind) {
            21 -> {
                val binding = owner as ExtendedFormBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.primaryInput)
                binding.model?.stateLiveData?.value = text
            }
            22 -> {
                val binding = owner as SearchBarBindingImpl2
                val text = TextViewBindingAdapter.getTextString(binding.inputField)
                binding.model?.textLiveData?.value = text
            }
            23 -> {
                val binding = owner as EditorCardBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                binding.viewModel?.captchaInput?.value = text
            }
            25 -> {
                if (owner is FormBindingImpl) {
                    // The login form's binding (another build) numbers its password field 25 too.
                    val text = TextViewBindingAdapter.getTextString(owner.emailInput)
                    owner.viewModel?.passwordError?.value = text
                    return
                }
                val binding = owner as SearchBarBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                binding.viewModel?.errorLiveData?.value = text
            }
            26 -> {
                val binding = owner as FragmentNewpassFirstStepBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.searchInput)
                binding.viewModel?.errorState?.value = text
            }
            27 -> {
                if (owner is KeypadBinding) {
                    // The older keypad binding (another build) numbers its amount field 27 too.
                    val text = TextViewBindingAdapter.getTextString(owner.inputField)
                    owner.viewModel?.dataLiveData?.value = text
                    return
                }
                val binding = owner as FragmentNewpassFirstStepBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.filterInput)
                binding.viewModel?.loadingState?.value = text
            }
        }
    }
}
