package changepassdone

import androidx.lifecycle.ViewModel

/**
 * View model of the last change-password step (FragmentChangePassDone); the screen only closes
 * the flow, so it holds no state of its own.
 */
class T1ChangePassViewModel : ViewModel()
