package history

import com.nornetia.qram.feature.history.HistoryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters of the history screen's view model: the screen itself. */
class HistoryAction(private val fragment: HistoryFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment)
}
