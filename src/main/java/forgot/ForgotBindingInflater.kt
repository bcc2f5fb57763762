/*
 * Lets the forgot chooser create its binding through a plain three-argument function that forwards
 * to ForgotBinding.inflate.
 */
package forgot

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ForgotBinding

/** Inflater of the forgot chooser's binding. */
object ForgotBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ForgotBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ForgotBinding =
        ForgotBinding.inflate(inflater, parent, attach)
}
