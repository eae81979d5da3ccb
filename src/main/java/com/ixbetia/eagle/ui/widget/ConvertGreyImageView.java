package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that can show an image with its upper part converted to grey scale.
 */
public class ConvertGreyImageView extends ImageView {
    // fraction of the image height, counted from the top, that is converted to grey
    private float greyLevel = 0;

    public ConvertGreyImageView(Context context) {
        super(context);
    }

    public ConvertGreyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvertGreyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This method calls setImageBitmap after the resId bitmap
     * has been converted to grey scale image.
     */
    public void setGreyImageResource(int resId, float greyLevel) {
        // Values outside 0 to 1 are clamped first.
        if(greyLevel > 1.f)
            greyLevel = 1.f;
        if(greyLevel < 0.f)
            greyLevel = 0.f;
        // Stores the share to grey: a requested level of 0.25 greys the top 75 percent of rows.
        this.greyLevel = 1.f - greyLevel;

        // Decoded on the calling thread; only the pixel work runs in the background.
        Bitmap source = BitmapFactory.decodeResource(getResources(), resId);
        convertToGrey(source, new BitmapCallback() {

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Converts the upper rows of a bitmap to grey scale in the background and
     * hands the new bitmap to the callback.
     */
    public void convertToGrey(final Bitmap source, final BitmapCallback callback) {
        final int[] pixels;
        final int width;
        final int height;

        width = source.getWidth();
        height = source.getHeight();
        // width times height ints are allocated at once, about 4 MB for a 1000 by 1000 bitmap.
        pixels = new int[width * height];

        AsyncTask<Void, Void, int[]> asyncTask = new AsyncTask<Void, Void, int[]>() {

            @Override
            protected int[] doInBackground(Void... voids) {
                source.getPixels(pixels, 0, width, 0, 0, width, height);
                // The bound is read from the field while the task runs, so a later call may change
                // the rows this task greys.
                for (int y = 0; y < height * greyLevel; y++) {
                    for (int x = 0; x < width; x++) {
                        int idx = y * width + x;
                        int col = pixels[idx];
                        // Fully transparent black pixels stay as they are, so transparent areas
                        // are not painted.
                        if (col != 0) {

                            // Weighted luminance of 0.3 red, 0.59 green and 0.11 blue; white gives
                            // 255 and pure red gives 76.
                            int m = (int) ((((col & 0xff00) >> 8) * 0.59 + ((col & 0xff0000) >> 16) * .3 + (col & 0xff) * 0.11));
                            // The grey pixel is made opaque, so any partial alpha it had is lost.
                            col = 0xff << 24 | (m << 16) | (m << 8) | m;
                            pixels[idx] = col;
                        }
                    }
                }
                return pixels;
            }

            @Override
            protected void onPostExecute(int[] pixels) {
                applyGreyBitmap(pixels);
            }

            protected void applyGreyBitmap(int[] pixels) {
                super.onPostExecute(pixels);
                try {
                    // ARGB_4444 keeps 4 bits per channel, so greys drop to 16 levels.
                    Bitmap greyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    greyBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    callback.onBitmapReady(greyBitmap);
                    // The source is recycled after the callback, so callers must not use the
                    // bitmap they passed in after this.
                    source.recycle();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                }
            }

        };
        asyncTask.execute();
    }

    /**
     * Gets the converted bitmap on the main thread, from onPostExecute.
     */
    public static interface BitmapCallback {
        public void onBitmapReady(Bitmap bitmap);
    }

}
