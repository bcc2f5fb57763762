package success

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.SuccessBinding

/** Inflater of the forgot-password success screen's binding. */
object SuccessForgotPassBindingInflater {

    @JvmField
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> SuccessBinding = SuccessBinding::inflate
}
