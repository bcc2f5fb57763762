/*
 * Holds independent suspend routines, each acting only on the object passed in: two clear stored
 * preferences on the IO dispatcher but keep credential keys, one collects a flow derived from a
 * message's event flow into its handler, one checks a timer, and one hides main-screen controls.
 */
package data.outlet

import G5.A_2
import com.nornetia.qram.feature.main.MainActivity
import com.nornetia.qram.util.firebase.PermataFirebaseMessage
import datastore.DispatcherHolder
import kotlinx.coroutines.delay
import timer.TimedSuspend

internal class DeferredActionSuspend {

    suspend fun runOutletRepository(repository: OutletRepositoryImpl) {
        repository.dataStoreHelper.clearPreferences(
            dispatcherHolder = DispatcherHolder.ioDispatcher,
            isDeleteCredentialKeys = false
        )
    }

    suspend fun runSessionCleaner(cleaner: SessionCleaner) {
        cleaner.dataStoreHelper.clearPreferences(
            dispatcherHolder = DispatcherHolder.ioDispatcher,
            isDeleteCredentialKeys = false
        )
    }

    suspend fun runFirebaseMessage(message: PermataFirebaseMessage) {
        A_2.e(A_2.e(message.eventFlow))
            .collect { value -> message.onEvent(value) }
    }

    suspend fun runTimed(timed: TimedSuspend) {

        delay(5000)
        // After the 5000 ms wait, a remaining value of zero or less cancels and drops the timer
        // job; otherwise it is left alone.
        if (timed.remaining <= 0) {
            timed.timerJob?.cancel()
            timed.timerJob = null
        }
    }

    suspend fun runMainActivity(activity: MainActivity) {

        delay(250)

        activity.preferences.navigationVisibility.hide(activity.binding.bottomNavigationView)
        activity.preferences.navigationVisibility.hide(activity.binding.floatingActionButton)
    }
}
