package app.calendar

import com.google.android.material.snackbar.Snackbar

/**
 * Work the notifications page runs on its lifecycle. Kind 1: loads the notifications for the
 * chosen date again (after the session was renewed); kind 5: shows the message (an error) at the
 * bottom of the page; kind 6: loads the notifications for the date given as message.
 */
class LoadCoroutine(
    private val fragment: CalendarFragment,
    private val message: String?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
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
