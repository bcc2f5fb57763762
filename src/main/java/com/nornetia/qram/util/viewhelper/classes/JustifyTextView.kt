package com.nornetia.qram.util.viewhelper.classes

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose lines are justified (spread to the full width, the last line of a paragraph
 * excepted); used for the outlet address.
 */
class JustifyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
    }
}
