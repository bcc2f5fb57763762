package app.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding as ViewBindingBase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses supply the inflater and fill the view in setupUi, then start collection in
 * observeState.
 */
abstract class BaseBindingFragment2<VB : ViewBindingBase> : LoadingDialogFragment() {

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView, while _binding is set.
     */
    protected fun binding(): VB = _binding as VB

    protected abstract fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    protected abstract fun setupUi()
    protected open fun observeState() {}

    /** Screens that fill their views here instead of in observeState; runs after observeState. */
    protected open fun initView() {}
    protected var collectJob: Job? = null

    protected fun collectWhenStarted(block: suspend () -> Unit) {
        launchCollect(Lifecycle.State.STARTED, block)
    }

    protected fun collectWhenStarted(state: Lifecycle.State, block: suspend () -> Unit) {
        launchCollect(state, block)
    }

    fun launchCollect(state: Lifecycle.State, block: suspend () -> Unit) {
        // Cancels the previous collection so at most one collectJob runs per fragment.
        collectJob?.cancel()
        // Failures of the collecting block are handled here instead of crashing the app
        collectJob = viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            Log.e("BaseBindingFragment2", "Collection failed", e)
        }) {
            // Runs block each time the view reaches state and cancels it when the view drops below
            // state.
            viewLifecycleOwner.repeatOnLifecycle(state) {
                block()
            }
        }
    }

    /**
     * The binding while the view exists; throws IllegalArgumentException outside onCreateView ..
     * onDestroyView.
     */
    fun requireBinding(): VB = requireNotNull(_binding)

    /**
     * Runs block once in the view's lifecycle scope as soon as the view reaches state; it pauses
     * while the view is below state and is cancelled with the view.
     */
    fun viewLifecycleScoped(state: Lifecycle.State, block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStateAtLeast(state) { block() }
        }
    }

    /** The back button runs callback while this view lives. */
    fun setOnBackPressed(callback: () -> Unit) {
        observeResult(callback)
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attaching, since the fragment manager adds the returned root to
        // container.
        _binding = bindingInflater()(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        observeState()
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job lives in the view lifecycle scope, which is already cancelled here, so only the
        // reference is dropped.
        collectJob = null
        // Releases the views so the fragment does not hold them after its view is gone.
        _binding = null
    }
}
