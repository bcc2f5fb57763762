package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseBindingFragment2
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.feature.main.MainActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBinding as ViewBindingBase

/** A screen's binding inflater: inflater, parent, attach. */
typealias ViewBindingInflater<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB

/**
 * The view models of the notification transactions tab: shared ones are made with their no-argument
 * constructor, the list's HomeViewModel through Koin with the fragment as its parameter.
 */
class HomeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.newInstance()

    fun createHomeViewModel(fragment: NotificationListFragment): HomeViewModel =
        fragment.getKoin().get { parametersOf(fragment) }
}

internal val Fragment.viewModelFactory: HomeViewModelFactory
    get() = HomeViewModelFactory()

/** The binding while the view exists. */
internal val <VB : ViewBindingBase> BaseBindingFragment2<VB>.binding: VB
    get() = requireBinding()

/** The list layout has no overlay of its own; the loading dialog (setLoadingHidden) shows instead. */
internal val NotificationListFragment.loadingOverlay: View?
    get() = null

/** The label shown when the day has no transactions. */
internal val NotificationListFragment.tvNoData: View?
    get() = binding.titleView

/**
 * One state of the transaction list: no value yet is loading, a Success its list (then
 * onAfterSuccess), an Error an error, and a forced logout the end of the session.
 */
internal fun Any?.handle(
    onLoading: () -> Unit,
    onSuccess: (List<*>?) -> Unit,
    onError: () -> Unit,
    onAfterSuccess: () -> Unit,
    onLogout: () -> Unit
) {
    when (this) {
        null -> onLoading()
        is HomeRepositoryData.Success<*> -> {
            onSuccess(data as List<*>?)
            onAfterSuccess()
        }
        HomeRepositoryData.ForceLogout -> onLogout()
        else -> onError()
    }
}

internal fun Fragment.mainActivity(): MainActivity? = activity as? MainActivity

/** Tells the user the session ended and goes back to login. */
internal fun MainActivity.showForceLogout(message: String, type: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    startActivity(
        Intent().setClassName(this, "com.nornetia.qram.feature.login.LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    )
    finish()
}
