package com.nornetia.qram.feature.refund.approval.secondstep

import android.widget.TextView
import ui.binding.ViewHelper

/** Shows [msg] in the field's error line (the approval screens' name for ViewHelper.showError). */
internal fun ViewHelper.showErrorMessage(textView: TextView, msg: String?) = showError(textView, msg)
