package unnamed;

import java.util.Locale;

/**
 * The video player's clock: formats a position in milliseconds as m:ss (h:mm:ss from an hour on),
 * and parses a subtitle's clock time (hh:mm:ss.fff, "," also taken for the fraction) into
 * milliseconds; an unreadable time is 0.
 */
public class TimeFormatter {

    public String format(int millis) {
        // Whole seconds only: 1999 ms shows as 0:01.
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            // Example: 3725000 ms is 3725 s, shown as 1:02:05.
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static int parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            double seconds = 0;
            // Each field multiplies the total so far by 60: "01:02:03,5" is 3723.5 s, so 3723500
            // ms.
            for (String part : time.trim().replace(',', '.').split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return (int) Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
