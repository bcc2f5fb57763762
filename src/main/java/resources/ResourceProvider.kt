package resources

import android.content.Context
import app.imagecache.UtilityHelper
import app.util.AppUtils
import java.util.Calendar

/**
 * The screens' resource and calendar helper: everything of UtilityHelper, plus today's calendar
 * fields and the current month's name for the date headers.
 */
class ResourceProvider(private val utilityHelper: UtilityHelper) : UtilityHelper by utilityHelper {

    /** The given Calendar field (YEAR, DAY_OF_MONTH ...) of today. */
    fun getCalendarValue(field: Int): Int = utilityHelper.getCalendarField(field)

    /** The name of the current month from R.array.months. */
    fun getMonthName(context: Context): String =
        AppUtils.getMonthName(context, (getCalendarValue(Calendar.MONTH) + 1).toString())
}
