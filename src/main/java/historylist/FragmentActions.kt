package historylist

import org.koin.core.parameter.parametersOf

/**
 * The list screen's small actions: kinds 0 and 1 give the parameters of its presenter and of its
 * row adapter (the fragment); kind 2 clears the search text.
 */
internal class FragmentActions(private val fragment: RefreshFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0, 1 -> parametersOf(fragment)
        else -> fragment.getViewModel().loading.setValue("")
    }
}
