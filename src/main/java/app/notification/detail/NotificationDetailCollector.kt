/*
 * Runs as a suspend action that chooses one of two ways to load a notification detail for
 * FragmentNotificationDetail, based on the type. Type 0 collects the local store's default entry
 * and starts it with a detail task. Any other type reads the navigation arguments and loads one
 * transaction by its fields.
 */
package app.notification.detail

import app.common.ViewModelCollector
import kotlinx.coroutines.flow.onStart
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail

class NotificationDetailCollector(
    private val layout: FragmentNotificationDetail,
    private val continuation: Any?,
    private val type: Int
) : suspend () -> Unit {

    override suspend fun invoke() = collect()

    suspend fun collect(){
        when (type) {
            0 -> {
                val useCase = layout.getViewModel()
                val localStore = useCase.localStore
                // onStart runs NotificationDetailTask before any stored value is collected, and
                // every later value goes to the ViewModelCollector.
                localStore.observe(localStore.defaultKey()).onStart(
                    NotificationDetailTask(useCase, null, 0)
                ).collect(ViewModelCollector(useCase, 16))
            }
            else -> {
                val useCase = layout.getViewModel()
                // The cast throws if the navigation argument is any other type.
                val uritemp = layout.navArgs.value as TransactionDetailNavigationValue
                useCase.loadTransactionDetail(
                    uritemp.transactionID,
                    uritemp.referenceNumber,
                    uritemp.customerPan,
                    uritemp.amountTotal
                )
            }
        }
    }
}
