/*
 * Turns a failed login into one Error value whose message is a fixed string from the utility
 * helper, whatever the cause.
 */
package home.repository

import com.nornetia.qram.core.domain.model.LoginRepositoryCompleteVoidData
import kotlinx.coroutines.flow.FlowCollector
import util.UtilityHelperImpl

suspend fun HomeRepository.loginCompleteError(
    flowCollector: FlowCollector<LoginRepositoryCompleteVoidData>,
    cause: Throwable
) {
    flowCollector.emit(
        LoginRepositoryCompleteVoidData.Error(
            (utilityHelper as UtilityHelperImpl).getString(2131951731)
        )
    )
}
