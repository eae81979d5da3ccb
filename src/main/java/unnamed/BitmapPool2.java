/*
 * Declares a bitmap pool contract: acquire by width, height and config, release, take any pooled
 * bitmap, build string keys, and report an integer size.
 */
package unnamed;

import android.graphics.Bitmap;

 /**
  * A pool for reusing {@link Bitmap}s.
  */
 interface BitmapPool2 {
     Bitmap acquire(int width, int height, Bitmap.Config config);

     void release(Bitmap bitmap);

     Bitmap takeAny();

     String keyFor(int width, int height, Bitmap.Config config);
     String keyOf(Bitmap bitmap);

     int sizeOf(Bitmap bitmap);
 }
