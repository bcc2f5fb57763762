package forcechange

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The arguments a screen's navArgs are read from. kind 0: the forced password change's own
 * arguments (its userId); a fragment without arguments is an error.
 */
class ArgumentsProducer(private val fragment: Fragment, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
