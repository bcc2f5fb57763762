/*
 * Turns any throwable from FCM registration into an Error carrying the generic system error string
 * from resources; unlike refresh failures, it neither clears the cache nor forces a logout.
 */
package home.repository

import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.HomeRepositoryRegisterData
import kotlinx.coroutines.flow.FlowCollector
import app.imagecache.UtilityHelper

internal suspend fun registerFcmErrorHandler(
    repo: HomeRepository,
    collector: FlowCollector<HomeRepositoryRegisterData>,
    throwable: Throwable,
) {
    collector.emit(HomeRepositoryRegisterData.Error((repo.utilityHelper as UtilityHelper).getString(R.string.error_system)))
}
