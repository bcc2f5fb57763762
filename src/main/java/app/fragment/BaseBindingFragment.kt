/*
 * Base fragment that inflates a data-binding layout through the subclass's inflater, keeps it in
 * _binding until the view is destroyed, and calls bindViewModel before initViews.
 * collectWhenStarted runs one suspend block at a time, restarted each time the lifecycle reaches
 * the given state.
 */
package app.fragment

import kotlinx.coroutines.Job as k0_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import androidx.lifecycle.Lifecycle.State as p_2

abstract class BaseBindingFragment<VB : androidx.databinding.ViewDataBinding> : LoadingDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, after the parent class has dismissed its
     * loading dialog.
     */
    @JvmField
    var _binding: VB? = null

    /** The binding while the view exists (onCreateView .. onDestroyView). */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    fun requireBinding(): VB = binding

    /**
     * Holds the single running collection; collectWhenStarted cancels it before launching a new
     * one.
     */
    @JvmField
    var collectJob: k0_2? = null

    abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract fun bindViewModel()
    abstract fun initViews()

    @Suppress("UNCHECKED_CAST")
    val getBinding: VB
        get() = binding as VB

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself.
        val vb = createBindingInflater()(inflater, group, false)
        _binding = vb
        return requireNotNull(vb).root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
        initViews()
    }

    fun collectWhenStarted(p: p_2, l: suspend () -> Unit) {
        collectJob?.cancel(null)
        val impl = viewLifecycleOwner.lifecycleScope
        collectJob = impl.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            // repeatOnLifecycle cancels the block when the lifecycle drops below p and relaunches
            // it when p is reached again; the enclosing launch lives in the view lifecycle scope,
            // so it ends with the view.
            this@BaseBindingFragment.repeatOnLifecycle(p) { ensureActive(); l() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first, so the loading dialog is dismissed while the binding is still set.
        _binding = null
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }
}
