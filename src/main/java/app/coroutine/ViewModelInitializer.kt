package app.coroutine

import app.tasks.SettingsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

/**
 * The amount keypad's view model from Koin (the AmountInputFragment case of the shared
 * view-model lambda app.coroutine.ViewModelLambda, which waits for the other screens it serves):
 * an ApprovalViewModel built with the parameters params gives (the screen itself).
 */
class ViewModelInitializer(
    private val fragment: AmountInputFragment,
    private val params: () -> Any?,
    private val index: Int,
) : () -> ApprovalViewModel {
    override fun invoke(): ApprovalViewModel =
        fragment.getKoin().get(ApprovalViewModel::class, null) { params() as ParametersHolder }
}

/** The app-wide settings holder from Koin, for the amount keypad (index 0). */
class SharedViewModelInitializer(
    private val fragment: AmountInputFragment,
    private val index: Int,
) : () -> SettingsViewModel {
    override fun invoke(): SettingsViewModel = fragment.getKoin().get(SettingsViewModel::class, null, null)
}
