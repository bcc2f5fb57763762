package app.adapter

import app.outlet.DiffCallbacks
import profile.OutletTidAdapter

/**
 * Lazily builds the list adapter a screen asks for by kind. Kind 1 (profile detail) is the TID
 * list of the outlet, diffed by TID; it is the only kind the screens use.
 */
class AdapterFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = OutletTidAdapter(DiffCallbacks.tidDiff)
}
