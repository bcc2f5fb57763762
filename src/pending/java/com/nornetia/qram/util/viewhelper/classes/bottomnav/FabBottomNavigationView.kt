/*
 * Builds a bottom navigation bar with a shaped background, all in the init block. It first runs
 * theme checks, then reads whether horizontal item translation is enabled. Next it reads three
 * cradle dimensions from a second attribute set and rejects a negative vertical offset. Finally it
 * installs a tinted ShapedDrawable as the background.
 */
package com.nornetia.qram.util.viewhelper.classes.bottomnav

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import app.textinput.styles.StyleableIds
import navbar.NavigationBarBase
import resources.StyleableAttrs
import shape.DefaultShapeModel
import shape.ShapeModel
import shape.ShapedDrawable
import theme.ThemeUtils
import valueholder.IntValueHolder

class FabBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : NavigationBarBase(context, attrs) {

    /**
     * Each cradle value defaults to 0f when the attribute is absent.
     */
    var fabCradleMargin = 0f
    var fabCradleRoundedCornerRadius = 0f
    var cradleVerticalOffset = 0f

    init {
        val themedContext: Context = getContext()
        val extraAttrs = IntArray(0)
        // Uses the same default style resource as the obtainStyledAttributes call below.
        ThemeUtils.checkTheme(themedContext, attrs, 0, 2132017749)
        val styleableAttrs: IntArray = StyleableAttrs.bottomNavigationView
        ThemeUtils.checkThemeAttrs(themedContext, attrs, styleableAttrs, 0, 2132017749, extraAttrs)
        themedContext.obtainStyledAttributes(attrs, styleableAttrs, 0, 2132017749).also {
            setItemHorizontalTranslationEnabled(it.getBoolean(0, true))
            // Recycled right after the single read; the array must not be touched afterwards.
            it.recycle()
        }
        context.theme.obtainStyledAttributes(
            attrs, StyleableIds.attrs, 0, 0
        ).run {
            // The value at index 3 is read and discarded.
            getDimension(3, 0f)
            fabCradleMargin = getDimension(1, 0f)
            fabCradleRoundedCornerRadius = getDimension(2, 0f)
            cradleVerticalOffset = getDimension(0, 0f)
            recycle()
        }

        val edgeHolder = IntValueHolder(0)

        // A negative offset, such as -4f, makes construction fail; 0f passes.
        if (cradleVerticalOffset < 0.0f) {
            throw IllegalArgumentException("cradleVerticalOffset must be positive.")
        }
        val shapeModel: ShapeModel = DefaultShapeModel()
        shapeModel.holder = edgeHolder
        ShapedDrawable(shapeModel).run {
            setTint(context.getColor(2131099902))
            setCompatMode(4)
            shapeState.flags = 16
            update()
            val paintStyle = Paint.Style.FILL_AND_STROKE
            // Refreshes the drawable after its state flags are set, before it becomes the view's
            // background.
            refresh()
            setBackground(this)
        }
    }

}
