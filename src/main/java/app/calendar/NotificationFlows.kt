package app.calendar

import com.nornetia.qram.core.domain.model.HomeRepositoryData
import home.repository.AuthRepository
import home.repository.NotificationCoroutine
import home.repository.NotificationErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/** The get-notification flow and its operators, for the Java presenter. */
object NotificationFlows {
    /** Runs the request once; a failure becomes the repository's error. */
    @JvmStatic
    fun notificationFlow(repository: AuthRepository, coroutine: NotificationCoroutine): Flow<HomeRepositoryData<*>> =
        flow { coroutine(this) }.catch { NotificationErrorHandler(repository)(this, it) }

    /** Runs the start action (a suspend FlowCollector.() -> Unit written in Java) before the flow. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onStart(action: Any, flow: Flow<HomeRepositoryData<*>>): Flow<HomeRepositoryData<*>> =
        flow.onStart(action as suspend FlowCollector<HomeRepositoryData<*>>.() -> Unit)
}
