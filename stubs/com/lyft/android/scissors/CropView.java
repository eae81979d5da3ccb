// Stand-in for com.lyft.android.scissors.CropView (Scissors image-crop library, not served): an image view that
// shows a picture behind a square viewport, lets the finger move it, and crops what the viewport shows into a file.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class CropView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final Paint dim = new Paint();
    private final RectF viewport = new RectF();
    private float lastX, lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dim.setColor(Color.argb(128, 0, 0, 0));
    }

    public Extensions extensions() {
        return new Extensions(this);
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        float side = Math.min(getWidth(), getHeight());
        viewport.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        float scale = Math.max(side / d.getIntrinsicWidth(), side / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(viewport.centerX() - d.getIntrinsicWidth() * scale / 2,
                viewport.centerY() - d.getIntrinsicHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
            setImageMatrix(matrix);
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), viewport.top, dim);
        canvas.drawRect(0, viewport.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, viewport.top, viewport.left, viewport.bottom, dim);
        canvas.drawRect(viewport.right, viewport.top, getWidth(), viewport.bottom, dim);
    }

    /** What the viewport shows, as a bitmap of the viewport's size. */
    public Bitmap crop() {
        Drawable d = getDrawable();
        if (d == null || viewport.isEmpty()) return null;
        Bitmap out = Bitmap.createBitmap((int) viewport.width(), (int) viewport.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.translate(-viewport.left, -viewport.top);
        c.concat(matrix);
        d.draw(c);
        return out;
    }

    public static class Extensions {
        private final CropView view;

        Extensions(CropView view) {
            this.view = view;
        }

        public void load(Object source) {
            if (source instanceof Uri) view.setImageURI((Uri) source);
            else if (source instanceof Integer) view.setImageResource((Integer) source);
            else if (source instanceof Bitmap) view.setImageBitmap((Bitmap) source);
            else if (source instanceof File) view.setImageURI(Uri.fromFile((File) source));
        }

        public CropRequest crop() {
            return new CropRequest(view);
        }
    }

    public static class CropRequest {
        private final CropView view;
        private int quality = 100;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        CropRequest(CropView view) {
            this.view = view;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** The crop is taken now; the returned future writes it to the file when run or awaited. */
        public Future<Void> into(final File file) {
            final Bitmap bitmap = view.crop();
            FutureTask<Void> task = new FutureTask<>(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    if (bitmap == null) throw new IllegalStateException("nothing to crop");
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(format, quality, out);
                    }
                    return null;
                }
            });
            new Thread(task, "crop-writer").start();
            return task;
        }
    }
}
