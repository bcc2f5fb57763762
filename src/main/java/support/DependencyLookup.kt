package support

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A Koin lookup by qualifier for a screen's lazy property. kind 29: the CoroutineDispatcher
 * registered under the qualifier ("io" for the login host).
 */
class DependencyLookup<T>(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val kind: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        else -> component.getKoin().get<CoroutineDispatcher>(CoroutineDispatcher::class, qualifier, null) as T
    }
}
