package app.calendar

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.onStart

/**
 * Work the notifications page runs on its lifecycle. Kind 1 (after a 440): renews the
 * authorization (refresh-authorization), after which the presenter loads the chosen date again;
 * kind 5: shows the message (an error) at the bottom of the page; kind 6: loads the notifications
 * for the date given as message; any other kind loads the chosen date again.
 */
class LoadCoroutine(
    private val fragment: CalendarFragment,
    private val message: String?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            1 -> {
                val presenter = fragment.presenter()
                val repository = presenter.repository
                repository.observe(repository.currentKey())
                    .onStart { presenter.onRefreshStarted() }
                    .collect { presenter.onRefreshed(it) }
            }
            5 -> Snackbar.make(fragment.requireView(), message.orEmpty(), Snackbar.LENGTH_LONG).show()
            6 -> fragment.presenter().sendBroadcastMessage(message.orEmpty())
            else -> {
                val date = fragment.query()
                if (!date.isNullOrEmpty()) {
                    fragment.presenter().sendBroadcastMessage(date)
                }
            }
        }
    }
}
