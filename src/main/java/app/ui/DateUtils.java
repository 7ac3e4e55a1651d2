/*
 * Produces Chinese date text. getChineseWeekday picks a weekday name from WEEKDAYS for a
 * timestamp, and companion.formatToday formats the current date. Both work in the device's default
 * time zone, so the same instant can give a different day on another device.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, where Sunday is 1, so the table must start with
     * Sunday.
     */
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils() {
    }

    /**
     * The weekday of the given time in the default time zone, 星期一 to 星期日.
     */
    public static String getChineseWeekday(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // A Wednesday gives DAY_OF_WEEK 4, which is index 3, 星期三.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The single companion instance, built through the marker constructor with null.
     */
    public static final DateUtilsCompanion companion = new DateUtilsCompanion(null);

    public static final class DateUtilsCompanion {
        private DateUtilsCompanion() {
        }

        /**
         * The argument is ignored. This public constructor only exists to reach the private one
         * and is called with null.
         */
        public DateUtilsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Makes a new SimpleDateFormat on every call, so no formatter instance is shared between
         * threads.
         */
        public final String formatToday() {
            // Uses the default time zone and locale, producing a zero-padded year-month-day
            // string.
            String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
            // Throws with the quoted expression as its message if format ever returns null.
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-MM-dd\").format(System.currentTimeMillis())");
            return format;
        }
    }
}
