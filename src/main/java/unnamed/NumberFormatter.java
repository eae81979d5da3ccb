/*
 * Turns numbers into text using fixed US symbols, so the decimal mark is "." whatever the device
 * locale. Only the integer format is set to HALF_UP; the others keep DecimalFormat's default
 * HALF_EVEN.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatter {
    static DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
    static DecimalFormat oneDecimal = new DecimalFormat("0.0", symbols);
    static DecimalFormat integer = new DecimalFormat("0", symbols);
    static DecimalFormat twoDecimals = new DecimalFormat("0.00", symbols);
    /**
     * The pattern has no digit before the point, so 0.15 is written ".150".
     */
    static DecimalFormat threeDecimals = new DecimalFormat(".000", symbols);
    static DecimalFormat grouped = new DecimalFormat("###,###,###,###", symbols);

    static {
        integer.setRoundingMode(RoundingMode.HALF_UP);
    }


    /**
     * Accepts any Object, but DecimalFormat throws IllegalArgumentException for a non-number. With
     * HALF_UP, 2.5 gives "3".
     */
    public static String formatInt(Object number) {
        return integer.format(number);
    }


    public static String formatThreeDecimals(Object number) {
        return threeDecimals.format(number);
    }

    /**
     * Seconds with two decimals, as in "0.15".
     */
    public static String formatTime(double time) {
        return twoDecimals.format(time);
    }

    public static String formatFloat(float number) {
        if (number == 0.0f) {
            return "0";
        } else {
            return integer.format(number);
        }
    }

}
