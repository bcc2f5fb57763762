/*
 * Gives receipt and transaction screens their helpers: resource lookup, screenshots saved as JPEG
 * files, date strings and cut-off dates, currency and percentage text, and status text in the
 * stored language. The context serves resources and file storage. The preference store answers
 * language lookups under one fixed key. The dispatcher carries only the file open and close of a
 * screenshot.
 */
package app.imagecache

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.prefs.PreferenceStore
import com.nornetia.qram.core.domain.model.ScreenshotData
import com.nornetia.qram.core.domain.model.response.TransactionList
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReceiptHelper(
    private val ioDispatcher: CoroutineDispatcher,
    @JvmField val context: Context,
    val preferenceHelper: PreferenceStore
) : UtilityHelper {
    /** The stored settings (language and the like) the receipt screens read. */
    val localSettings: PreferenceStore get() = preferenceHelper

    /** The fee as a whole percentage of the amount ("0" when either is missing or the amount is zero). */
    fun getFeePercentage(amount: String?, fee: String?): String {
        // Example: amount "200" and fee "5" give 5 * 100 / 200 = 2.5, which Math.round makes "3".
        // A non-numeric string counts as missing.
        val a = amount?.toDoubleOrNull() ?: return "0"
        val f = fee?.toDoubleOrNull() ?: return "0"
        if (a == 0.0) return "0"
        return Math.round(f * 100 / a).toString()
    }
    
    
    override fun getString2(resId: Int): String {
        return context.getString(resId)
    }
    
    override fun getDrawable(resId: Int): Drawable? {
        return context.resources.getDrawable(resId, null)
    }
    
    /**
     * Paints the view's background onto a width-by-height bitmap, or plain white when it has none,
     * then paints the view over it. It saves the result as a full-quality JPEG in the app's
     * private "images" directory, named from the current millis, then reads the file back. Any
     * exception becomes an Error carrying its message.
     */
    override suspend fun captureScreenshot(view: View,height: Int, width: Int): ScreenshotData {
        return try {
            
            val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mBitmap)
            val fName ="${
                System.currentTimeMillis().toString().replace(
                    ":",
                    "."
                )
            }receipt.jpeg"
            
            
            val bgDrawable = view.background
            if (bgDrawable != null) bgDrawable.draw(canvas)
            else canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            val cw = ContextWrapper(context)
            val directory: File = cw.getDir("images", Context.MODE_PRIVATE)
            val file = File(directory, fName)
            
            // Only opening and closing the stream move to the IO dispatcher, while compression
            // runs on the caller's context. The finally block closes the stream even when compress
            // throws.
            val fos = withContext(ioDispatcher) {
                FileOutputStream(file)
            }
            
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } finally {
                withContext(ioDispatcher) {
                    fos.close()
                }
            }
            
            // The Success value is the bitmap decoded back from the saved file, not the drawn one.
            val uri = BitmapFactory.decodeFile(file.absolutePath)
            ScreenshotData.Success(uri)
        }catch (ex: Exception){
            ScreenshotData.Error("Failed to take screenshot because : ${ex.message}")
        }
    }
    
    override fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyy-MM-dd",Locale.getDefault())
        return sdf.format(Date())
    }
    override fun getDateOneMonthAgo(dateFormat: SimpleDateFormat): Date {
        val today = Calendar.getInstance()
        // Goes back 31 days, or 8 in the week version below. Formatting and reparsing with the
        // given pattern drops any fields it lacks, so a date-only pattern yields midnight of that
        // day.
        today.add(Calendar.DATE,-(31))
        return dateFormat.parse(dateFormat.format(today.time))
    }
    
    override fun getDateOneWeekAgo(dateFormat: SimpleDateFormat): Date {
        val today = Calendar.getInstance()
        today.add(Calendar.DATE,-(8))
        return dateFormat.parse(dateFormat.format(today.time))
    }
    
    override fun formatCurrency(mnumber: String?): String {
        val format = NumberFormat.getCurrencyInstance(Locale("en", "US"))
        if (mnumber != null) {
            if (mnumber.contains(".", false)) {
                val ed = mnumber.split(
                    "."
                )
                // The digits after the first dot set the scale: "1234.567" keeps two and prints
                // "1,234.57", "0.5" keeps one, and "12." keeps one and prints "12.0". Without a
                // dot it keeps two, so "7" prints "7.00".
                when {
                    ed[1].length > 1 -> {
                        format.minimumFractionDigits = 2
                        format.maximumFractionDigits = 2
                    }
                    ed[1].length < 2 -> {
                        format.minimumFractionDigits = 1
                        format.maximumFractionDigits = 1
                    }
                }
            } else {
                format.minimumFractionDigits = 2
                format.maximumFractionDigits = 2
            }
            val fNumber = format.format(mnumber.toDouble())
            val cleaned = fNumber.replace("$","")
            return cleaned
        }else{
            return "0"
        }
    }
    
    override fun getLanguageKey(): String {
        return preferenceHelper.getString("change languange key")
    }
    
    override fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyy-MM-dd", Locale.getDefault())
    }
    
    override fun getStatus(data: TransactionList): String {
        // Any stored language value other than "en" picks the status_id text.
        return if (preferenceHelper.getString("change languange key") == "en") {
            data.status_en
        } else {
            data.status_id
        }
    }
    
    override fun percentageOf(amount: String, tip: String?): String {
        if (tip != null) {
            val x = amount.toDouble()
            // Gives the tip as a percentage of the amount, floored to two decimals. Tip "1" on
            // amount "3" gives 33.333… and returns "33.33". Tip "3" on "200" returns "1.5",
            // because the double drops trailing zeros. A null tip returns an empty string.
            val per = tip.toDouble() / x * 100
            return BigDecimal(per.toString())
                .setScale(2, RoundingMode.FLOOR)
                .toDouble()
                .toString()
        }else{
            return ""
        }
    }
}
