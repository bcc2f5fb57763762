package inject

import androidx.fragment.app.Fragment
import app.refresh.RefreshPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import historylist.TransactionListPresenter

/**
 * A fragment's Koin lookup, built with the parameters its producer gives: kind 24 the
 * transaction list presenter, kind 25 the list's row adapter.
 */
class InstanceFactory(
    private val fragment: Fragment,
    private val parameters: () -> Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val clazz = if (kind == 24) TransactionListPresenter::class else RefreshPresenter::class
        return fragment.getKoin().get(clazz, null) { parameters() as ParametersHolder }
    }
}
