package forgotidstepthree

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentForgotIdStepThreeBinding

/**
 * The step-three binding inflater as the fragment types it; it runs app.forgotid's
 * FragmentBindingInflater.
 */
object FragmentBindingInflater {

    @JvmField
    val INFLATE: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotIdStepThreeBinding = { inflater, parent, attach ->
        app.forgotid.FragmentBindingInflater.INFLATE.invoke(inflater, parent, attach) as FragmentForgotIdStepThreeBinding
    }
}
