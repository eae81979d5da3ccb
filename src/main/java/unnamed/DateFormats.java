/*
 * Holds date pattern strings and reports the default time zone's current offset from UTC.
 */
package unnamed;

import java.util.TimeZone;

public class DateFormats {

    public static String DATE_FORMAT_DAY = "yyyyMMdd";
    public static String DATE_FORMAT_MONTH = "yyyyMM";
    public static String DATE_FORMAT_YEAR = "yyyy";


    // Current time zone offset in whole hours.
    public static int getTimezoneOffsetHours() {
        // Integer division truncates toward zero, so an offset of +5:30 gives 5 and an offset of
        // -3:30 gives -3.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60;
        return offset;
    }
}
