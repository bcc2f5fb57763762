package forgotidsteptwo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentForgotIdStepTwoBinding
import forgotid.steptwo.flow.FragmentBindingInflater

/**
 * The step-two binding inflater as the fragment types it; it runs forgotid.steptwo.flow's
 * FragmentBindingInflater.
 */
object ForgotIdStepTwoBindingInflater {

    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotIdStepTwoBinding = { inflater, parent, attach ->
        FragmentBindingInflater.INFLATER.invoke(inflater, parent, attach) as FragmentForgotIdStepTwoBinding
    }
}
