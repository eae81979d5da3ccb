/*
 * Builds user-facing strings: an error message per exception type, a version line with sensor
 * firmware bytes and a build number, lengths in inches or centimeters by the unit setting, club
 * image URLs rewritten for resolution and scale, and user display names. It also makes bold
 * labels. Every method is static and reads the application context or preferences as needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.ui.widget.LabelView;
import com.ixbetia.z3a.common.exception.InvalidCredentialException;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;
import com.ixbetia.z3a.common.exception.ServerErrorException;

import java.util.Locale;

/**
 * Util class to generate given string.
 */
public class UiTextUtil {
    private static final String TAG = UiTextUtil.class.getSimpleName();

    /**
     * Only an InvalidCredentialException shows its own message. Every other exception, and a null
     * one, which fails each instanceof check, gets the generic network error string.
     */
    public static String getErrorMessage(final Exception ex) {
        String errorMessage;
        final Context context = ZeppApplication.getContext();

        if (ex instanceof ServerErrorException) {
            errorMessage = context.getString(R.string.str_network_error);
        } else if (ex instanceof NetworkConnectionException) {
            if (BaseballStorage.BaseballOptions.VALUE_ONE.equals(ex.getMessage())) {
                errorMessage = context.getString(R.string.str_network_error);
            } else {
                errorMessage = context.getString(R.string.str_network_error);
            }
        } else if (ex instanceof InvalidCredentialException) {
            errorMessage = ex.getMessage();
        } else {
            errorMessage = context.getString(R.string.str_network_error);
        }


        return errorMessage;
    }

    /**
     * Generates a string for displaying the current app version, followed by four bytes in hex and the build number
     * when available.
     *
     * @param context context
     * @return app version
     */
    public static String getVersionInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(ZeppApplication.getContext().getString(R.string.str_var_help_version, AppVersionInfo.getVersionName(context)));

        // Firmware bytes are added only when exactly four are stored. They print last byte first
        // as hex, so bytes {a, b, c, d} read as (d.c.b.a) after the version.
        if (SportState.sensorSoftwareVersionBytes != null && SportState.sensorSoftwareVersionBytes.length == 4) {
            builder.append(" "); // white space
            builder.append("(");
            builder.append(BleUtils.bytesToHexNoSeparator(new byte[]{SportState.sensorSoftwareVersionBytes[3]})).append(".");
            builder.append(BleUtils.bytesToHexNoSeparator(new byte[]{SportState.sensorSoftwareVersionBytes[2]})).append(".");
            builder.append(BleUtils.bytesToHexNoSeparator(new byte[]{SportState.sensorSoftwareVersionBytes[1]})).append(".");
            builder.append(BleUtils.bytesToHexNoSeparator(new byte[]{SportState.sensorSoftwareVersionBytes[0]})).append(")");
        }

        // The build line comes from the JVM system property build.version and is left out when
        // that property is not set.
        String buildInfo = System.getProperty("build.version");
        if (buildInfo != null) {
            builder.append("\n");
            builder.append("Build ").append(buildInfo);
        }
        return builder.toString();
    }

    /**
     * Applies the cached bold typeface before setting text and background color.
     */
    public static LabelView createLabel(Context context, int bgColor, String text) {
        LabelView label = new LabelView(context);
        Typeface tf;
        tf = FontCache.getInstance().getTypeface(context, Typeface.BOLD);
        label.setTypeface(tf);
        label.setText(text);
        label.setBackgroundColor(bgColor);
        return label;
    }

    /**
     * Auto detect units setting to display the value.
     * <ol>
     * <li>imperial, the user knows that the value is in inches.</li>
     * <li>metric/unknown, display the value is in centimeters.</li>
     * </ol>
     */
    public static String formatLength(double length) {
        // Unit config 0 means imperial; any other value shows centimeters. For 30.48 the inch
        // branch gives 12 followed by two apostrophes, while the metric branch truncates, so 30.9
        // shows as 30cm.
        String lengthString;
        if (AppPreferences.getInstance().getUnitConfig() == 0) {     // Inches
            double inches = length / 2.54;
            lengthString = String.valueOf(Math.round(inches)) + "''";
        } else {                            // unknown/metric
            lengthString = String.format(Locale.US, "%dcm", (int) length);
        }

        return lengthString;
    }

    /**
     * Whole inches print without decimals, otherwise with two: 0 gives 0 inches and 30 gives 11.81
     * inches. Metric values are truncated to whole centimeters.
     */
    public static String formatLengthInches(double length) {
        String lengthString;
        if (AppPreferences.getInstance().getUnitConfig() == 0) {     // Inches
            long d = (long) Math.floor(length / 2.54);
            if (length - d * 2.54 == 0) {
                lengthString = String.format(Locale.US, "%d inches", d);
            } else {
                lengthString = String.format(Locale.US, "%.2f inches", length / 2.54);
            }
        } else {                            // unknown/metric
            lengthString = String.format(Locale.US, "%d cm", (int) length);
        }

        return lengthString;
    }

    public static String getClubImageUrl(String url,
                                         ClubsRepository.CLUB_IMAGE_RES_LEVEL level,
                                         ClubsRepository.CLUB_IMAGE_SCALE_LEVEL mode) {
        String newUrl = null;
        if (url != null && isValidClubImageUrl(url)) {
            // replace the "@Nx" resolution suffix and the scale letter before "@"
            newUrl = url.replaceFirst("\\@\\dx.png", "\\@" + level.value + "x.png")
                    .replaceFirst("[sl]\\@", mode.value + "\\@");
            Logger2.debug(TAG, "[getClubImageUrl] url = " + url + ", new url = " + newUrl);
        }

        return newUrl;
    }

    /**
     * Accepts only http and https URLs, logging a warning for anything else.
     */
    public static boolean isValidClubImageUrl(String url) {
        boolean ret = false;
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            ret = true;
        } else {
            Logger2.warn(ClubsRepositoryImpl.class.getSimpleName(), "isValidClubImageUrl not valid url = " + url);
        }
        return ret;
    }

    /**
     * Joins first and last name with a space, uses whichever is present when the other is empty,
     * and returns an empty string when both are empty; user must not be null.
     */
    public static String getUserDisplayName(User user) {
        String name;
        if (TextUtils.isEmpty(user.getFirst_name()) && TextUtils.isEmpty(user.getLast_name())) {
            name = "";
        } else if (TextUtils.isEmpty(user.getLast_name())) {
            name = user.getFirst_name();
        } else if (TextUtils.isEmpty(user.getFirst_name())) {
            name = user.getLast_name();
        } else {
            name = user.getFirst_name() + " " + user.getLast_name();
        }

        return name;
    }

    public static String getStringById(int id) {
        return ZeppApplication.getContext().getString(id);
    }

    public static String getDisplayName(User user) {
        return getUserDisplayName(user);
    }
}
