/*
 * Keeps one shared static bitmap plus a flag telling whether one is cached.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCache {

    public static Bitmap cachedBitmap = null;
    public static boolean hasCachedBitmap = false;
}
