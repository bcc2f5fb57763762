package home.repository

import com.nornetia.qram.core.domain.model.HomeRefundRepositoryData
import kotlinx.coroutines.flow.FlowCollector
import com.nornetia.qram.R

// Emits the default error message with error code 0 when the refund flow fails
internal class RefundErrorCollector(
    private val deps: AuthRepository,
) {
    /**
     * The throwable is ignored. Code 0 is used because no server error code exists for a thrown
     * failure.
     */
    suspend operator fun invoke(collector: FlowCollector<HomeRefundRepositoryData<*>>, e: Throwable) {
        collector.emit(
            HomeRefundRepositoryData.Error(
                msg = deps.utilityHelper.getString(R.string.default_error_message),
                errorCode = 0
            )
        )
    }
}
