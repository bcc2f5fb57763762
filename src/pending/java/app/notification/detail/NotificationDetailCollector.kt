package app.notification.detail

import app.common.ViewModelCollector
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail

class NotificationDetailCollector(
    private val layout: FragmentNotificationDetail,
    private val type: Int
){

    suspend fun collect(){
        // Type 0 observes the local store's default key. Any other type loads the transaction
        // detail once from the navigation arguments.
        when (type) {
            0 -> {
                val useCase = layout.getViewModel()
                val localStore = useCase.localStore
                g1_2(
                    NotificationDetailTask(useCase, null, 0),
                    localStore.observe(localStore.defaultKey())
                ).r(ViewModelCollector(useCase, 16))
            }
            else -> {
                val useCase = layout.getViewModel()
                // Throws ClassCastException if the navigation value is not a
                // TransactionDetailNavigationValue.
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
