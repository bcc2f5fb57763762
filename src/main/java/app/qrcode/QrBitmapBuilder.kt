package app.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws the QR code of content into a square bitmap: modules in codeColor on backgroundColor.
 * The module matrix comes from ZXing's QR writer (its default error correction and quiet zone).
 */
class QrBitmapBuilder(private val content: String) {

    @JvmField var backgroundColor: Int = -1
    @JvmField var codeColor: Int = -16777216

    /** The bitmap; ZXing throws for content it cannot encode (callers catch it). */
    fun build(): Bitmap? {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) codeColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private companion object {
        /** Edge of the drawn bitmap in pixels. */
        const val SIZE = 512
    }
}
