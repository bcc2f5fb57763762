package forgotidintro

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.IntroBinding

/** Inflater of the forgot-user-id intro's binding. */
object IntroBindingInflater {

    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> IntroBinding = IntroBinding::inflate
}
