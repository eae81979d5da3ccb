/*
 * Converts dp to pixels with static helpers, and reads screen width, height and density through a
 * lazily created shared instance. Every method reads the DisplayMetrics of the Context passed in,
 * so results follow that context's resources.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp values to pixels and reads the screen metrics.
 */
public class DimensionConverter {

    private static DimensionConverter instance;

    public static DimensionConverter getInstance() {
        if (instance == null) {
            instance = new DimensionConverter();
        }
        return instance;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dip2px, dipToPx and toPixels each return the result of dpToPx unchanged.
     */
    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    private DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public float getDensity(Context context) {
        return metrics(context).density;
    }

    /**
     * Despite their names, getScale and dpToPixels both return the raw density factor, not a
     * converted length.
     */
    public float getScale(Context context) {
        return getDensity(context);
    }

    public float dpToPixels(Context context) {
        return getDensity(context);
    }
}
