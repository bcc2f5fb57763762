package compact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.fragment.BasePresenter
import com.nornetia.qram.R
import com.nornetia.qram.feature.forgotid.ForgotIdFragment
import core.event.ConsumableEvent
import ui.binding.ViewHelper

/**
 * Presenter of the forgot-user-id e-mail step. The field is two-way bound to textLiveData; a
 * validation posts the screen action to run (show the error, or go to the phone-number step with
 * the e-mail) as a one-shot event.
 */
class CompactViewModel(val viewHelper: ViewHelper, val view: ForgotIdFragment) : BasePresenter() {

    @JvmField
    val textLiveData = MutableLiveData<String>()

    private val mutableMessages = MutableLiveData<ConsumableEvent<() -> Unit>>()

    /** One-shot screen actions: each runs once, also when the view is created again. */
    val messages: LiveData<ConsumableEvent<() -> Unit>> = mutableMessages

    fun onValidateClicked(userEmail: String?) {
        mutableMessages.value = ConsumableEvent(
            if (userEmail.isNullOrBlank()) {
                { showEmailError() }
            } else {
                { openStepTwo(userEmail) }
            }
        )
    }

    private fun showEmailError() {
        val binding = view.binding
        binding.icon.visibility = View.GONE
        viewHelper.setTextOrDefault(binding.titleLabel, view.getString(R.string.forgot_id_email_error))
    }

    private fun openStepTwo(userEmail: String) {
        viewHelper.hideKeyboard(view.binding.inputField)
        val controller = view.findNavController()
        if (controller.currentDestination?.getAction(R.id.action_forgotIdFragment_to_forgotIdFragmentStepTwo) != null) {
            controller.navigate(R.id.action_forgotIdFragment_to_forgotIdFragmentStepTwo, Bundle().apply { putString("userEmail", userEmail) })
        }
    }
}
