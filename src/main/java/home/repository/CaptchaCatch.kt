/*
 * Turns any Throwable into one LoginRepositoryData.Error emission carrying the localized
 * error_occured string from the repository's utility helper.
 */
package home.repository

import com.nornetia.qram.R

import kotlinx.coroutines.flow.FlowCollector
import com.nornetia.qram.core.domain.model.LoginRepositoryData

internal suspend fun FlowCollector<LoginRepositoryData<*>>.
captchaCatch(dependencies: LoginRepository, cause: Throwable) {
    emit(
        LoginRepositoryData.Error(dependencies.utilityHelper.getString(R.string.error_occured))
    )
}
