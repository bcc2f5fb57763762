/*
 * Maps any throwable to a single Error emission holding the outlet-list error string from
 * resources. The throwable itself is never read, and no retry is made.
 */
package home.repository

import app.imagecache.ReceiptHelper
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import kotlinx.coroutines.flow.FlowCollector

internal class OutletListErrorHandler(private val deps: AuthRepository) {
    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>, throwable: Throwable) {
        collector.emit(
            HomeRepositoryData.Error(
                (deps.utilityHelper as ReceiptHelper).getString(com.nornetia.qram.R.string.error_retrieve_outlet_list)
            )
        )
    }
}
