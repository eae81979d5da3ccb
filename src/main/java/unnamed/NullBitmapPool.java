/*
 * Implements bp so nothing is ever kept: a(Bitmap) returns false, both size-and-config lookups
 * return null, and the two void methods do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class NullBitmapPool implements bp {
    @Override
    public boolean a(Bitmap bitmap) {
        return false;
    }

    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public Bitmap b(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int level) {
    }
}
