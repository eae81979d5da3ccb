/*
 * Event that carries one Bitmap as its payload.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapEvent {
    public Bitmap bitmap;

    public BitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
