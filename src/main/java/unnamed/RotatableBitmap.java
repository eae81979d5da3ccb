/*
 * Pairs a bitmap with a rotation in degrees. Width and height are swapped when the bitmap turns by
 * an odd multiple of 90. getRotationMatrix moves the bitmap's center to the origin, rotates it,
 * then moves it to the center of the display size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatableBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * For a 200x100 bitmap at 90 degrees: pre-translate by (-100,-50), rotate, then translate to
     * (50,100), because the display size becomes 100 wide and 200 high.
     */
    public Matrix getRotationMatrix() {
        Matrix matrix = new Matrix();

        // A rotation of 0 returns the identity matrix without touching the bitmap, so this path
        // never reads bitmap dimensions.
        if (this.rotation != 0) {
            // Integer division happens before the float cast, so an odd width of 101 gives -50,
            // not -50.5.
            matrix.preTranslate((float)(- this.bitmap.getWidth() / 2),
                                (float)(- this.bitmap.getHeight() / 2));

            matrix.postRotate((float)this.rotation);

            matrix.postTranslate((float)(this.getDisplayWidth() / 2),
                                 (float)(this.getDisplayHeight() / 2));
        }

        return matrix;
    }

    public boolean isRotated90() {
        // Worked cases: 90 gives 1 and 270 gives 3, so both count as rotated; 180 gives 2 and does
        // not; -90 gives -1, which is nonzero and counts as rotated; 45 gives 0 and does not.
        if (this.rotation / 90 % 2 != 0) {
            return true;
        }

        return false;
    }

    public int getDisplayHeight() {
        if (this.isRotated90()) {
            return this.bitmap.getWidth();
        }

        return this.bitmap.getHeight();
    }

    public int getDisplayWidth() {
        if (this.isRotated90()) {
            return this.bitmap.getHeight();
        }

        return this.bitmap.getWidth();
    }
}
