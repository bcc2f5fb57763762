package app.home.presenter

import com.nornetia.qram.feature.home.HomeFragment

internal class HomeRefreshCoroutine(
    private val fragment: HomeFragment,
    private val kind: Int
) {

    // kind selects which presenter load this coroutine runs
    suspend operator fun invoke() {
        // Any kind outside 0–6 falls through to loadLatest.
        when (kind) {
            // The session is checked on every run, so the choice follows the current session
            // state.
            0 -> if (fragment.presenter.repository.session() != null) {
                fragment.presenter.loadWithSession()
            } else {
                fragment.presenter.loadWithoutSession()
            }

            // The presenter receives the dates as their toString() form.
            1 -> fragment.presenter.loadPeriod(
                fragment.startDate.toString(),
                fragment.endDate.toString()
            )

            // Kinds 2 and 5 both run loadDates.
            2 -> fragment.presenter.loadDates()

            3 -> fragment.presenter.loadSummary()

            4 -> fragment.presenter.loadPeriodSummary(
                fragment.startDate.toString(),
                fragment.endDate.toString()
            )

            5 -> fragment.presenter.loadDates()

            6 -> fragment.presenter.loadPeriodDetails(
                fragment.startDate.toString(),
                fragment.endDate.toString()
            )

            else -> fragment.presenter.loadLatest()
        }
    }
}
