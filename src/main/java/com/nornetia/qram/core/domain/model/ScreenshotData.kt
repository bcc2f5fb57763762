/*
 * Holds either a captured Bitmap or an error message, never both.
 */
package com.nornetia.qram.core.domain.model

import android.graphics.Bitmap

sealed class ScreenshotData {
    data class Success(val data: Bitmap): ScreenshotData()
    data class Error(val msg: String): ScreenshotData()
}
