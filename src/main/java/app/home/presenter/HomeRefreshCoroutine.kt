/*
 * Runs one of several presenter loads for a home fragment as a suspending function value, and
 * never stores the continuation argument. The period loads read the fragment's startDate and
 * endDate when invoked, so they use whatever range the fragment holds at that moment.
 */
package app.home.presenter

import com.nornetia.qram.feature.home.HomeFragment

internal class HomeRefreshCoroutine(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
    private val kind: Int
) : suspend () -> Unit {

    // kind selects which presenter load this coroutine runs
    override suspend fun invoke() {
        when (kind) {
            // Kind 0 goes straight to outlet detail when an outlet list is already cached, and
            // otherwise fetches the list as a flow.
            0 -> if (fragment.presenter.homeUseCase.getCachedOutletList() != null) {
                fragment.presenter.fetchOutletDetail()
            } else {
                fragment.presenter.fetchOutletListFlow()
            }

            1 -> fragment.presenter.fetchTransactionPeriodData(
                fragment.startDate.toString(),
                fragment.endDate.toString()
            )

            2 -> fragment.presenter.fetchOutletDetail()

            3 -> fragment.presenter.fetchTransactionSummary()

            4 -> fragment.presenter.fetchTransactionPeriodExport(
                fragment.startDate.toString(),
                fragment.endDate.toString()
            )

            5 -> fragment.presenter.fetchOutletDetail()

            6 -> fragment.presenter.fetchTransactionPeriodList(
                fragment.startDate.toString(),
                fragment.endDate.toString()
            )

            else -> fragment.presenter.fetchOutletList()
        }
    }
}
