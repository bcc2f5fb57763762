/*
 * Converts any Throwable into a single HomeRepositoryData.Error holding the localized
 * error_occured string from the AuthRepository's utility helper.
 */
package home.repository

import com.nornetia.qram.R

import kotlinx.coroutines.flow.FlowCollector
import com.nornetia.qram.core.domain.model.HomeRepositoryData

internal suspend fun FlowCollector<HomeRepositoryData<*>>.transactionSummaryCatch(dependencies: AuthRepository, cause: Throwable) {
    emit(
        HomeRepositoryData.Error(dependencies.utilityHelper.getString(R.string.error_occured))
    )
}
