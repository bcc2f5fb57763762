package home.repository

import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import kotlinx.coroutines.flow.FlowCollector

// Emits the default error message when the uncached outlet detail flow fails
internal class OutletDetailNoCacheErrorCollector(
    private val deps: AuthRepository,
) {
    /**
     * The throwable is ignored. Every failure yields the same default message from resources.
     */
    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>, e: Throwable) {
        collector.emit(
            HomeRepositoryData.Error(
                msg = deps.utilityHelper.getString(R.string.default_error_message)
            )
        )
    }
}
