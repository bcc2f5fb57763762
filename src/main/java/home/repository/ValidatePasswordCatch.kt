/*
 * Maps any Throwable to one HomeRepositoryVoidData.Error carrying the localized error_occured
 * string from the HomeRepositoryInterface's utility helper.
 */
package home.repository

import com.nornetia.qram.R

import kotlinx.coroutines.flow.FlowCollector
import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData

internal suspend fun FlowCollector<HomeRepositoryVoidData>.
validatePasswordCatch(dependencies: HomeRepositoryInterface, cause: Throwable) {
    emit(
        HomeRepositoryVoidData.Error(dependencies.utilityHelper.getString(R.string.error_occured))
    )
}
