package app.calendar

import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats the dates of the notification list's entries ("dd MMM yyyy HH:mm", device language). */
class AuditTrailFormatter(private val locale: Locale) {
    fun format(date: Date): String = SimpleDateFormat("dd MMM yyyy HH:mm", locale).format(date)
}

/** The list's date formatter in the activity's current language. */
fun FragmentActivity.createDateFormatter(): AuditTrailFormatter =
    AuditTrailFormatter(resources.configuration.locales[0])
