/*
 * Reports a failure to the collector as one Error value whose text is a fixed string looked up
 * through the utility helper, whatever the cause.
 */
package home.repository

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import kotlinx.coroutines.flow.FlowCollector
import util.UtilityHelperImpl

suspend fun HomeRepository.forgotIdOtpError(
    flowCollector: FlowCollector<LoginRepositoryErrorThreeTimeVoidData>,
    cause: Throwable
) {
    flowCollector.emit(
        LoginRepositoryErrorThreeTimeVoidData.Error(
            (utilityHelper as UtilityHelperImpl).getString(2131951731)
        )
    )
}
