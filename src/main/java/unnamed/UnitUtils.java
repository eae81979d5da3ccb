/*
 * Converts speeds, heights and weights for display according to the user's unit setting, which is
 * read from UserManager on every call. Speed conversion goes through milesToKilometers, whose
 * factor changes when the default locale's language is Japanese. toDisplaySpeed converts only for
 * METRIC, while toDisplaySpeedFloat converts for anything but IMPERIAL.
 */
package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;

import java.util.Locale;

public class UnitUtils {

    public static float metersPerSecondToMph(float metersPerSecond) {
        // Multiplies by 2.23693629, so 10 m/s gives about 22.37.
        return (float) (metersPerSecond * 2.23693629f);
    }

    public static double toDisplaySpeed(double speedMph) {
        if (UserManager.getInstance().getSettings().unit == UserManager.UNIT.METRIC) {
            return milesToKilometers((float) speedMph);
        } else {
            return speedMph;
        }
    }

    public static double milesToKilometers(double miles) {
        // With a Japanese default language the factor is 0.449 instead of 1.609344, so 10 gives
        // 4.49 rather than about 16.09.
        if (isJapaneseLocale()) {
            return miles * 0.449;
        } else {
            return miles * 1.609344f;
        }
    }

    public static double kilometersToMiles(double miles) {
        // Divides by 1.609344 with no language branch, so it reverses milesToKilometers only for
        // languages other than Japanese.
        return miles / 1.609344f;
    }

    public static int getSpeedUnitLabelRes() {
        // Any unit other than IMPERIAL gets the kph label.
        int unitRes = R.string.str_unit_kph;
        if (UserManager.getInstance().getSettings().unit == UserManager.UNIT.IMPERIAL) {
            unitRes = R.string.str_common_mph;
        } else {
            if (isJapaneseLocale()) {
            }
        }
        return unitRes;
    }

    public static boolean isJapaneseLocale() {
        Locale locale = Locale.getDefault();
        Logger2.i("language", "language = " + locale.getLanguage());
        // Compares only the language code, so every Japanese locale matches whatever its country.
        // The language is logged on each call.
        return locale.getLanguage().equals(Locale.JAPANESE.getLanguage());
    }

    public static float toDisplaySpeedFloat(float speed) {
        if (UserManager.getInstance().getSettings().unit != UserManager.UNIT.IMPERIAL) {
            return (float) milesToKilometers(speed);
        } else {
            return speed;
        }
    }

    public static float roundToDisplaySpeed(float speed) {
        Float value = toDisplaySpeedFloat(speed);
        // The converted value goes through NumberFormatter.formatInt and is parsed back, so that
        // text must be a plain number Float.valueOf accepts, or NumberFormatException is thrown.
        String formated = NumberFormatter.formatInt(value);
        return Float.valueOf(formated);
    }

    /**
     * Format height value. Input is in cm
     */
    public static String formatHeight(double h) {
        if (UserManager.getInstance().getSettings().unit == UserManager.UNIT.IMPERIAL) {
            // Whole inches followed by a double-quote mark, e.g. 180 cm gives 71".
            return Math.round(h / 2.54f) + "\"";
        } else {
            return Math.round(h) + ZeppApplication.getContext().getString(R.string.str_unit_cm);
        }
    }

    /**
     * Format weight value. Input is in kg
     */
    public static String formatWeight(double w) {
        if (UserManager.getInstance().getSettings().unit == UserManager.UNIT.IMPERIAL) {
            // 70 kg gives 154 lbs. Both unit labels here are literal text, not resources.
            return Math.round(w * 2.2046226f) + " lbs";
        } else {
            return Math.round(w) + " kg";
        }
    }

    public static String getSpeedUnitLabel() {
        return ZeppApplication.getContext().getString(getSpeedUnitLabelRes());
    }

}
