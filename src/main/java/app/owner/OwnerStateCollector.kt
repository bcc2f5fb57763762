package app.owner

import com.nornetia.qram.feature.owner.OwnerFragment

/** The owner load job as the click handler starts it (the continuation slot is unused). */
class OwnerStateCollector(
    val fragment: OwnerFragment,
    continuation: Any?,
    val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = OwnerLoadJob(fragment, mode).invoke()
}
