package app.ui;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtils2 {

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

        public final String formatToday() {
            // Uses the default time zone and locale, producing a zero-padded year-month-day
            // string.
            String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-MM-dd\").format(System.currentTimeMillis())");
            return format;
        }
    }
}
