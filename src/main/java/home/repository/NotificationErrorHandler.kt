/*
 * Emits a single Error with a fixed localized string, read through the utility helper cast to
 * ReceiptHelper, whatever throwable it receives; the secondary constructor drops its continuation
 * argument.
 */
package home.repository

import app.imagecache.ReceiptHelper
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationErrorHandler(private val deps: AuthRepository) {
    constructor(deps: AuthRepository, continuation: Any?) : this(deps)

    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>, throwable: Throwable) {
        collector.emit(
            HomeRepositoryData.Error(
                (deps.utilityHelper as ReceiptHelper).getString(com.nornetia.qram.R.string.error_retrieve_outlet_list)
            )
        )
    }
}
