package dates;

import app.imagecache.ReceiptHelper;

/**
 * Date parts of today for the profile screen's date filter (Calendar.YEAR, Calendar.DAY_OF_MONTH
 * ...), read through the utility helper.
 */
public final class CalendarFormatter {

    private CalendarFormatter() {
    }

    public static int getField(ReceiptHelper helper, int field) {
        return helper.getCalendarField(field);
    }
}
