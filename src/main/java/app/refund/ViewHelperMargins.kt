package app.refund

import android.view.View
import ui.binding.ViewHelper

/**
 * The refund and receipt screens call setMarginsDp on their ViewHelper instance; the margins
 * helper itself sits in ViewHelper's companion.
 */
fun ViewHelper.setMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    ViewHelper.setMarginsDp(view, left, top, right, bottom)
}
