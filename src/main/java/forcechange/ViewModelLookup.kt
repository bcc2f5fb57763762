package forcechange

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.forcechange.ForceChangePresenter
import app.login.observers.LoginViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * A screen's Koin view-model lookup for its lazy property; the owner producer gives the
 * ViewModelOwner the model is kept in, and the screen itself is the definition's parameter.
 * kind 0: the forced password change's ForceChangePresenter; kind 2: the login form's LoginViewModel.
 */
class ViewModelLookup<T : ViewModel>(
    private val kind: Int,
    private val fragment: Fragment,
    private val ownerProducer: () -> Any?
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The owner producer names the store the model is kept in; the screen's own store is it.
        val owner: ViewModelStoreOwner = fragment
        return when (kind) {
            0 -> owner.getViewModel(null, ForceChangePresenter::class) { parametersOf(fragment) } as T
            else -> owner.getViewModel(null, LoginViewModel::class) { parametersOf(fragment) } as T
        }
    }
}
