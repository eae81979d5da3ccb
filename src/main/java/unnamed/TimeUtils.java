package unnamed;

import java.util.Calendar;

public class TimeUtils {

    /**
     * @param timeMillis1 millisecond
     * @param timeMillis2 millisecond
     * @return true if two timestamp is in same day
     */
    public static boolean isSameDay(long timeMillis1, long timeMillis2) {

        // Both instants are read in the device's default time zone, so the answer depends on that
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis1);

        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(timeMillis2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        if(year1 != year2 || day1 != day2) {
            return false;
        }
        return true;
    }

    public static long stripZoneOffset(long time) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);

        // Zone plus DST offset in effect at that time, e.g. at UTC+8 the result is eight hours
        // earlier.
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -offset);

        return cal.getTimeInMillis();
    }

    /**
     * Get the millisecond part of the timestamp
     * @param time timestamp
     * @return millisecond part of the timestamp
     */
    public static long getMillisPart(long time) {
        // Java's remainder keeps the sign, so -1500 gives -500.
        long b = time % 1000;

        return b;
    }

    /**
     * The local wall-clock time of an instant, as if it were UTC (the sensor keeps local time).
     */
    public static long getLocalTimeMillis(long time) {
        return time - (stripZoneOffset(time) - time);
    }

    /**
     * What to add to a local wall-clock time read from the sensor to get the instant again.
     */
    public static long getAddingTime(long time) {
        return stripZoneOffset(time) - time;
    }

}
