package app.imagecache

import android.graphics.drawable.Drawable
import android.view.View
import com.nornetia.qram.core.domain.model.ScreenshotData
import com.nornetia.qram.core.domain.model.response.TransactionList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Resource, date, currency and screenshot helpers shared by presenters, adapters and data
 * sources. ReceiptHelper is the implementation.
 */
interface UtilityHelper {

    fun getString2(resId: Int): String

    fun getString(resId: Int): String = getString2(resId)

    fun getDrawable(resId: Int): Drawable?

    suspend fun captureScreenshot(view: View, height: Int, width: Int): ScreenshotData

    fun getCurrentDate(): String

    fun getDateOneMonthAgo(dateFormat: SimpleDateFormat): Date

    fun getDateOneWeekAgo(dateFormat: SimpleDateFormat): Date

    fun formatCurrency(mnumber: String?): String

    fun getLanguageKey(): String

    fun createDateFormat(): SimpleDateFormat

    fun getStatus(data: TransactionList): String

    fun percentageOf(amount: String, tip: String?): String

    /** The given Calendar field (YEAR, DAY_OF_MONTH ...) of today. */
    fun getCalendarField(field: Int): Int = Calendar.getInstance().get(field)
}
