/*
 * Emits one HomeRepositoryData.Error carrying a fixed resource string from utilityHelper, whatever
 * throwable is passed in.
 */
package home.repository

import com.nornetia.qram.core.domain.model.HomeRepositoryData
import kotlinx.coroutines.flow.FlowCollector

suspend fun AuthRepository.outletListErrorCatch(
    collector: FlowCollector<HomeRepositoryData<Any>>,
    e: Throwable
) {
    collector.emit(
        HomeRepositoryData.Error(
            utilityHelper.getString(2131951731)
        )
    )
}
