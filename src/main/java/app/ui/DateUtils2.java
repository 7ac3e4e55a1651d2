package app.ui;

import java.text.SimpleDateFormat;

import o00OOOOo.OooOO0O_2;
import o00OOOOo.OooOOO;

public final class DateUtils2 {

    public static final DateUtilsCompanion companion = new DateUtilsCompanion(null);

    public static final class DateUtilsCompanion {
        private DateUtilsCompanion() {
        }

        /**
         * The argument is ignored. This public constructor only exists to reach the private one
         * and is called with null.
         */
        public DateUtilsCompanion(OooOO0O_2 marker) {
            this();
        }

        public final String formatToday() {
            // Uses the default time zone and locale, producing a zero-padded year-month-day
            // string.
            String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
            OooOOO.OooO0Oo(format, "SimpleDateFormat(\"yyyy-MM-dd\").format(System.currentTimeMillis())");
            return format;
        }
    }
}
