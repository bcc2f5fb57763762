package app.fragment

import D5.k0_2
import D5.v_2
import D5.z_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.Q_2
import androidx.lifecycle.p_2

abstract class BaseBindingFragment<VB : androidx.databinding.h_2> : LoadingDialogFragment() {

    @JvmField
    var binding: VB? = null

    @JvmField
    var collectJob: k0_2? = null

    abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract fun bindViewModel()
    abstract fun initViews()

    @Suppress("UNCHECKED_CAST")
    val getBinding: VB
        get() = binding as VB

    /**
     * Inflates without attaching to group and stores the binding before returning its root view.
     */
    final override fun x(inflater: LayoutInflater, group: ViewGroup?): View {
        val vb = createBindingInflater()(inflater, group, false)
        binding = vb
        return requireNotNull(vb).d
    }

    final override fun H(view: View) {
        // bindViewModel runs before initViews.
        bindViewModel()
        initViews()
    }

    fun collectWhenStarted(p: p_2, l: suspend () -> Unit) {
        // Cancels any earlier collector first, so only one collectWhenStarted job is ever active.
        collectJob?.c(null)
        val impl: LifecycleCoroutineScopeImpl = Q_2.e(n())
        collectJob = z_2.j(impl, CoroutineErrorHandler(v_2.j), {
            Q_2.g(this@BaseBindingFragment, p) { runChecked(l) }
        }, 2)
    }

    override fun z() {
        N = true
        // Drops the view references. getBinding is valid only between x and z.
        binding = null
    }

    fun navigateUp() {
        P1.e_2.g(this).n()
    }
}
