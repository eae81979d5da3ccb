/*
 * Replaces a color's alpha channel with a 0 to 1 fraction: alpha 0.5 and color 0xFF336699 give
 * #7F336699.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorUtil {

    public static int withAlpha(@ColorInt int colorInt, float alpha) {
        String alphaHex = String.format("%02X", (int) (0xFF * alpha));
        String colorHex = String.format("%06X", (0xFFFFFF & colorInt));
        return Color.parseColor("#" + alphaHex + colorHex);
    }
}
