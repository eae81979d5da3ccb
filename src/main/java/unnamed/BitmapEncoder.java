package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * Small app-wide helpers: shrinking a bitmap before it is blurred, checking an email address and
 * opening a web page or a store page in another app.
 */
public class BitmapEncoder {

    /** Side of the shrunk bitmap is this fraction of the original, which makes blurring cheap. */
    private static final float SCALE = 0.125f;

    /** Returns a new, smaller copy of the bitmap; the source is left as it is. */
    public static Bitmap encode(Bitmap bitmap) {
        // Each side is at least 1 px, because createScaledBitmap rejects zero. For example, 1000x6
        // becomes 125x1 (0.75 rounds to 1), and 3x3 becomes 1x1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * SCALE));
        int height = Math.max(1, Math.round(bitmap.getHeight() * SCALE));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app handles the link, it is only logged, never thrown.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.e("BitmapEncoder", "no app opens " + url);
        }
    }

    /** Opens the store page of the app, or its web page where no store app is installed. */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the web page. If that has no handler either, it is only logged.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
