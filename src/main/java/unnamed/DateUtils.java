/*
 * Converts between epoch-millisecond timestamps, Date objects and text in several shapes: ISO-like
 * strings, yyyyMMdd strings, and long numbers whose decimal digits are laid out as yyyyMMddHH and
 * taken apart with substring. Most formatters read fields through Calendar.getInstance in the
 * default time zone. Month names come from getShortMonthName, which indexes the default-locale
 * short month array with a 0-based month. The week helpers move a year/month/day (1-based month)
 * back to its Monday and pack it as a yyyyMMdd int, the layout formatWeekRange unpacks. Two
 * methods read the device 12/24-hour setting through the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ixbetia.eagle.ZeppApplication;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    public static final String className = DateUtils.class.getCanonicalName();

    public static Date parseIsoDateTimeMillis(String isoTime) throws ParseException {
        // The 'Z' is a quoted literal, not a zone pattern, so the text is read in the formatter's
        // default time zone rather than UTC. Milliseconds must be present, e.g.
        // 2015-03-07T14:05:09.123Z. A new formatter is built on each call because SimpleDateFormat
        // holds mutable state and cannot be shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        return sdf.parse(isoTime);
    }

    public static Date parseIsoDateTime(String isoTime) throws ParseException {
        // Same layout without the fraction, so text carrying milliseconds fails at the '.' and has
        // to go through parseIsoDateTimeMillis instead.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        return sdf.parse(isoTime);
    }

    public static String formatIsoDateTime(long timeStamp) {
        // Produces the text parseIsoDateTime reads back, written in the default time zone despite
        // the trailing Z.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        return sdf.format(new Date(timeStamp));
    }

    public static String formatTimeOfDay(long timeStamp) {
        Context context = ZeppApplication.getContext();
        SimpleDateFormat simpleDateFormat;
        // Picks HH:mm or hh:mm plus an AM/PM marker from the device's 24-hour setting. Locale.US
        // keeps the marker as AM/PM in every language.
        if (DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm aaa", Locale.US);
        }

        return simpleDateFormat.format(new Date(timeStamp));
    }

    public static String[] getShortMonthNames() {
        // Builds a fresh 12-entry array each call, with index 0 holding January.
        final String[] shortMonths = new String[12];
        for (int i = 0; i < shortMonths.length; ++i) {
            shortMonths[i] = getShortMonthName(i);
        }
        return shortMonths;
    }

    public static String getShortMonthName(int month) {
        // month is 0-based. DateFormatSymbols for the default locale supplies the names, and an
        // index below 0 or past the array end throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols().getShortMonths()[month];
    }

    /**
     * Returns 0 instead of throwing when the text does not parse, so a 0 result looks the same as
     * the epoch itself. For example, 20150307 gives local midnight of that day in millis.
     */
    public static long parseCompactDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        long t = 0;

        try {
            Date d = sdf.parse(date);
            t = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * Same contract as parseCompactDate but for yyyy-MM-dd text: d stays null after a
     * ParseException and the method returns 0.
     */
    public static long parseDashedDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d == null ? 0 : d.getTime();
    }

    public static String formatYearMonthDay(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Fields are not zero-padded, so 7 March 2015 gives 2015-3-7. Calendar months are 0-based,
        // hence the +1.
        return calendar.get(Calendar.YEAR)
                + "-"
                + (calendar.get(Calendar.MONTH) + 1)
                + "-"
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Mixes two sources: only the minute comes from timestamp, while year, month, day and hour are
     * cut from the decimal digits of date in the yyyyMMddHH layout that toDateKey builds. With
     * date 2015030714 and a timestamp at minute 5, the result is 14:05 | Mar 07 | 2015 in an
     * English locale.
     */
    public static String formatTimeAndDate(long timestamp, long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int minute = calendar.get(Calendar.MINUTE);
        String strMinute;
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }
        // Fewer than 8 digits make substring throw StringIndexOutOfBoundsException. With exactly 8
        // digits the hour is empty.
        String strDate = String.valueOf(date);
        String year = strDate.substring(0,4);
        String month = strDate.substring(4,6);
        String day = strDate.substring(6,8);
        String hour = strDate.substring(8);
        return hour + ":"
                + strMinute
                + " | "
                + getShortMonthName(Integer.valueOf(month) - 1)
                + " " + day + " | "
                + year;
    }

    /**
     * Parses the same way as formatTimeAndDate, but joins the parts with spaces and appends ' - '
     * and suffixStr. For example, 2015030714 at minute 5 with suffix X gives 14:05 Mar 07 2015 -
     * X.
     */
    public static String formatTimeDateWithSuffix(long timestamp, long date, String suffixStr) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int minute = calendar.get(Calendar.MINUTE);
        String strMinute;
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }
        String strDate = String.valueOf(date);
        String year = strDate.substring(0,4);
        String month = strDate.substring(4,6);
        String day = strDate.substring(6,8);
        String hour = strDate.substring(8);
        return hour + ":"
                + strMinute
                + " "
                + getShortMonthName(Integer.valueOf(month) - 1)
                + " " + day + " "
                + year + " - "
                + suffixStr;
    }

    public static String formatTimeOrFallback(long timestamp, long date) {
        String result;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int minute = calendar.get(Calendar.MINUTE);
        String strMinute;
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }
        String strDate = String.valueOf(date);
        // With at least five digits, the result is the digits after the eighth followed by the
        // padded minute of timestamp, e.g. 2015030714 gives 14:05. Otherwise, as for date 0, hour
        // and minute both come from timestamp without padding, e.g. 9:5.
        if (!TextUtils.isEmpty(strDate) && strDate.length() >= 5) {
            String year = strDate.substring(0,4);
            String month = strDate.substring(4,6);
            String day = strDate.substring(6,8);
            String hour = strDate.substring(8);
            result = hour + ":"
                    + strMinute;
        } else {
            result = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        }
        return result;
    }

    public static String formatMonthDay(long date) {
        // Cuts month and day from digits four to eight, so 20150307 and 2015030714 both give Mar
        // 07 in an English locale.
        String strDate = String.valueOf(date);
        String month = strDate.substring(4,6);
        String day = strDate.substring(6,8);
        return getShortMonthName(Integer.valueOf(month) - 1) + " " +  day;
    }

    public static String formatMonthDayYear(long date) {
        String result;
        // A date below 1 returns the raw digits 2015010101 instead of a formatted string.
        // Otherwise 2015030714 gives Mar 07,2015, with no space after the comma.
        if (date < 1) {
            result = "2015010101";
        } else {
            String strDate = String.valueOf(date);
            String year = strDate.substring(0,4);
            String month = strDate.substring(4,6);
            String day = strDate.substring(6,8);
            result = getShortMonthName(Integer.valueOf(month) - 1) + " " +  day + "," + year;
        }
        return result;
    }

    /**
     * Returns four strings [year, month, day, hour] cut from the yyyyMMddHH digits, keeping the
     * zero padding. For example, 2015030714 gives [2015, 03, 07, 14]. Values below 1 are replaced
     * by 2015010101 first.
     */
    public static List<String> splitDateParts(long date) {
        if (date < 1) {
            date = 2015010101;
        }
        List<String> list = new ArrayList<>();
        String strDate = String.valueOf(date);
        String year = strDate.substring(0,4);
        String month = strDate.substring(4,6);
        String day = strDate.substring(6,8);
        String hour = strDate.substring(8);
        list.add(year);
        list.add(month);
        list.add(day);
        list.add(hour);
        return list;
    }

    /**
     * Moves the given date back to the Monday of its week, treating weeks as Monday-first whatever
     * the locale. Only the date fields are set, so the time of day stays at the current time. For
     * example, Sunday 2015-03-08 gets -6 and becomes Monday 2015-03-02.
     */
    public static Date getWeekStartDate(int year, int month, int day) {
        int difference = getDaysToWeekStart(year, month, day);
        GregorianCalendar gc = new GregorianCalendar();
        // month in java starts from 0, but often presented starting from 1
        gc.set(year, month - 1, day);
        gc.add(Calendar.DATE, difference);
        return gc.getTime();
    }

    /**
     * DAY_OF_WEEK runs from 1 to 7, so 2 - currentDay gives 0 for Monday and -5 for Saturday.
     * Sunday gets -6 so that it joins the week that began the previous Monday.
     */
    private static int getDaysToWeekStart(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // month in java starts from 0, but often presented starting from 1
        c.set(year, month - 1, day);
        final int currentDay = c.get(Calendar.DAY_OF_WEEK);
        // in android sunday is first day of week => 1, monday 2...
        return (currentDay == 1 ? -6 : 2 - currentDay);
    }

    public static int getWeekStartCode(int year, int month, int day) {
        Date start = getWeekStartDate(year, month, day);
        // Date getters count years from 1900 and months from 0, hence the corrections. Sunday
        // 2015-03-08 packs to 20150302.
        return 10000 * (start.getYear() + 1900) + 100 * (start.getMonth() + 1) + start.getDate();
    }

    /**
     * Adds six days to the given date, so a Monday yields the Sunday that ends its week, rolling
     * over month ends.
     */
    private static Date getWeekEndDate(int year, int month, int day) {
        GregorianCalendar gc = new GregorianCalendar();
        // month in java starts from 0, but often presented starting from 1
        gc.set(year, month - 1, day);
        gc.add(Calendar.DATE, 6);
        return gc.getTime();
    }

    /**
     * Unpacks a yyyyMMdd key, such as getWeekStartCode returns, and prints the start and the sixth
     * day after it. For example, 20150302 gives Mar. 2 - Mar. 8 in an English locale, with
     * unpadded days.
     */
    public static String formatWeekRange(long key) {
        int year = (int) (key / 10000);
        int month = (int) ((key % 10000) / 100);
        int day = (int) ((key % 10000) % 100);

        Date end = getWeekEndDate(year, month, day);

        int eYear = end.getYear() + 1900;
        // eMonth comes 0-based from Date.getMonth and goes to getShortMonthName unchanged, while
        // month from the key is 1-based and needs the -1.
        int eMonth = end.getMonth();
        int eDay = end.getDate();
        return getShortMonthName(month - 1) + ". " + day + " - " + getShortMonthName(eMonth) + ". " + eDay;
    }

    public static String formatMonthYear(String yearMonth) {
        // Needs at least six digits laid out as yyyyMM, so 201503 gives Mar, 2015. A negative
        // number is replaced with 20151202, and text that is not a number throws
        // NumberFormatException from Long.valueOf.
        if (Long.valueOf(yearMonth) < 0) {
            yearMonth = "20151202";
        }
        return getShortMonthName(Integer.valueOf(yearMonth.substring(4, 6)) - 1) + ", " + yearMonth.substring(0, 4);
    }

    public static int[] getYearMonthDay(long timeStamp) {
        // Holds year, 1-based month and day, in that order, read in the default time zone.
        int[] values = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        values[0] = calendar.get(Calendar.YEAR);
        values[1] = calendar.get(Calendar.MONTH) + 1;
        values[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return values;
    }

    public static String formatCompactDate(long timeStamp) {
        // Inverse of parseCompactDate under the same default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(new Date(timeStamp));
    }

    /**
     * To format dateString into the new format (2) which by offset (1).
     *
     * @param originalDate base date; null gives a null result.
     * @param offset       date offset(e.g next day -> offset=1)
     * @param newFormat    format rule (e.g "yyyy-MM-dd")
     * @return formatted date string.
     */
    public static String formatDateOffset(Date originalDate, int offset, String newFormat) {
        String formattedResult = null;
        if (null != originalDate && !TextUtils.isEmpty(newFormat)) {
            // The pattern uses the default locale. It is built outside the try, so an illegal
            // newFormat throws IllegalArgumentException to the caller, while a null or empty one
            // returns null.
            java.text.DateFormat df = new SimpleDateFormat(newFormat);
            Calendar c = Calendar.getInstance();
            c.setTime(originalDate);
            // Adding to DAY_OF_MONTH rolls over month and year ends, e.g. 31 January plus 1 gives
            // 1 February. A negative offset moves backward.
            c.add(Calendar.DAY_OF_MONTH, offset);

            try {
                formattedResult = df.format(c.getTime());
            } catch (Exception e) {
            }
        }
        return formattedResult;
    }

    public static boolean isLeapYear2(int year) {
        // For years before the Gregorian cutover, GregorianCalendar applies the Julian leap-year
        // rule.
        return new GregorianCalendar().isLeapYear(year);
    }

    /**
     * Builds a yyyyMMddHH number. The hour comes from timeStamp. For example, a timestamp at
     * 14:xx on 7 March 2015 gives 2015030714.
     */
    public static long toDateKey(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // The l suffixes keep the arithmetic in long, because year times 1000000 passes the int
        // range from year 2148 on.
        long yearMonth = calendar.get(Calendar.YEAR) * 1000000l + (calendar.get(Calendar.MONTH) + 1) * 10000l;
        yearMonth += calendar.get(Calendar.DAY_OF_MONTH) * 100l;

        yearMonth += calendar.get(Calendar.HOUR_OF_DAY);

        return yearMonth;
    }

    public static String formatDashedDateForDisplay(String date) {
        String result;
        if(TextUtils.isEmpty(date)) {
            result = "";
        } else {
            try {
                // Splits yyyy-MM-dd text on dashes, so 2015-03-07 gives Mar 07,2015. Null or empty
                // input, fewer than three parts, or a non-numeric month all give an empty string
                // through the catch.
                String[] arr = date.split("-");
                String year = arr[0];
                String day = arr[2];
                result = getShortMonthName(Integer.parseInt(arr[1]) - 1) + " " +  day + "," + year;
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }

    public static String formatTimeAndDateShort(long timestamp) {
        String result;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat simpleDateFormat;
            if (DateFormat.is24HourFormat(ZeppApplication.getContext())) {
                simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            } else {
                simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            }
            // format(Object) accepts the long as a Number and treats it as epoch millis. With the
            // other fields this gives, e.g., 14:05 / Mar 7 / 2015 on a 24-hour device.
            String strTime = simpleDateFormat.format(timestamp);
            result = strTime + " / "
                    + getShortMonthName(month) + " "
                    + day + " / "
                    + year;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     *
     * @param fromTs in seconds
     * @param toTs in seconds
     * @return time in string
     */
    public static String formatElapsedTime(long fromTs, long toTs) {
        // Length counts characters, including a minus sign, so a 13-digit millisecond epoch throws
        // a RuntimeException while a 10-digit seconds value passes.
        if (String.valueOf(fromTs).length() >= 13 || String.valueOf(toTs).length() >= 13) {
            throw new RuntimeException();
        }

        long elapsedTs = Math.abs(toTs - fromTs); // in seconds
        String result = "";

        // Each unit is floored, so 119 seconds gives 1m and 13 days gives 1w. Equal inputs give
        // 0s, and the order of the two arguments does not matter.
        if (elapsedTs < 60) {
            result = String.format("%.0f", (float) elapsedTs) + "s";
        } else if (elapsedTs >= 60 && elapsedTs < 60 * 60) {
            result = String.format("%.0f", Math.floor(elapsedTs / 60.0f)) + "m";
        } else if (elapsedTs >= 60 * 60 && elapsedTs < 24 * 60 * 60) {
            result = String.format("%.0f", Math.floor(elapsedTs / (60.0f * 60))) + "h";
        } else if (elapsedTs >= (24 * 60 * 60) && elapsedTs < (24 * 60 * 60 * 7)) {
            result = String.format("%.0f", Math.floor(elapsedTs / (24 * 60.0f * 60))) + "d";
        } else if (elapsedTs >= (24 * 60 * 60 * 7)) {
            result = String.format("%.0f", Math.floor(elapsedTs / (24 * 60.0f * 60 * 7))) + "w";
        }
        return result;
    }

    public static String getYearMonthKey() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        // The month is 1-based and unpadded, e.g. March 2015 gives 2015_3.
        return calendar.get(Calendar.YEAR) + "_" + (calendar.get(Calendar.MONTH) + 1);
    }

    public static String getCurrentYearMonthCode() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        // Pads the month to two digits, so March 2015 gives 201503, unlike the underscore key
        // above.
        if (month.length() < 2) {
            month = "0" + month;
        }
        return year + month;
    }


    /**
     * Takes epoch millis, not a yyyyMMdd number as formatMonthDayYear does. A timestamp on 7 March
     * 2015 gives Mar 7, 2015.
     */
    public static String formatMonthDayYearLong(long date) {
        String result;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            result = getShortMonthName(month) + " " + day + ", " + year;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    // The call sites use these names for the two methods above.
    public static String formatWithDayOffset(Date originalDate, int offset, String newFormat) {
        return formatDateOffset(originalDate, offset, newFormat);
    }

    public static boolean isLeapYear(int year) {
        return isLeapYear2(year);
    }
}
