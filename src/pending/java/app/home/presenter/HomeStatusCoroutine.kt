/*
 * Wraps one home-screen load as a suspending operator, and the public constructor used sets the
 * private kind: fragment first gives 0, section first gives 1. The collecting path takes the
 * presenter repository's flow for its current key and hands it to a collector bound to the same
 * presenter and section. The reload path maps the section's ordinal to a presenter load. The three
 * period loads take the fragment's start and end dates as strings, read at call time.
 */
package app.home.presenter

import app.observer.PresenterCollector
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.home.HomeFragment

internal class HomeStatusCoroutine private constructor(
    private val kind: Int,
    private val fragment: HomeFragment,
    private val section: HomeSection
) {

    constructor(fragment: HomeFragment, section: HomeSection) : this(0, fragment, section)

    constructor(section: HomeSection, fragment: HomeFragment) : this(1, fragment, section)

    // kind 0 collects the repository flow, kind 1 reloads the given section
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter
                val repository = presenter.repository
                g1_2(HomeLoadAction(presenter, null, 6), repository.flowFor(repository.currentKey()))
                    .r(PresenterCollector(5, presenter, section))
            }

            else -> when (section.ordinal) {
                0 -> fragment.presenter.loadSummary()

                1 -> fragment.presenter.loadLatest()

                2 -> fragment.presenter.loadPeriodSummary(
                    fragment.startDate.toString(),
                    fragment.endDate.toString()
                )

                3 -> fragment.presenter.loadPeriod(
                    fragment.startDate.toString(),
                    fragment.endDate.toString()
                )

                4 -> fragment.presenter.loadPeriodDetails(
                    fragment.startDate.toString(),
                    fragment.endDate.toString()
                )

                5 -> fragment.presenter.loadDates()

                6 -> fragment.presenter.loadWithSession()

                7 -> fragment.presenter.loadWithoutSession()
            }
        }
    }
}
