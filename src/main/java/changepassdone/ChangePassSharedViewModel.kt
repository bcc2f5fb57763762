package changepassdone

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model shared by the change-password steps; the last step only holds it so
 * the flow's shared state lives as long as the activity.
 */
class ChangePassSharedViewModel : ViewModel()
