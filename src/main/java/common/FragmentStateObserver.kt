package common

import app.coroutine.AmountInputFragment

/**
 * A screen's observer of its view model's state. Index 1 is the amount keypad
 * (AmountInputFragment): the digits its view model holds become the screen's amountText, so the
 * next key appends to them.
 */
class FragmentStateObserver(private val fragment: Any, private val index: Int) : (String) -> Unit {
    override fun invoke(state: String) {
        when (index) {
            1 -> (fragment as AmountInputFragment).amountText = state
        }
    }
}
