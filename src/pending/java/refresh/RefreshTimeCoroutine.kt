/*
 * Builds a refresh step over a RefreshTimeFragment's action queue. Kinds other than 2 read the
 * fragment's lateinit start and end times directly, so running one before the fragment has
 * received its first range throws.
 */
package refresh

import app.collector.StateCollector
import com.google.android.gms.internal.measurement.g1_2

internal class RefreshTimeCoroutine(
    private val fragment: RefreshTimeFragment,
    private val kind: Int
) {

    // kind 2 collects the repository flow, every other kind reloads the selected time range
    suspend operator fun invoke() {
        val viewModel = fragment.refreshRepository
        when (kind) {
            2 -> {
                val repository = viewModel.repository
                g1_2(RefreshStartAction(viewModel, null, 0), repository.flowFor(repository.currentKey()))
                    .r(StateCollector(viewModel, 13))
            }

            else -> viewModel.refresh(fragment.startTimeForRefresh, fragment.endTimeForRefresh)
        }
    }
}
