/*
 * Keeps the review marks as a list of shapes in view pixels and draws them with a yellow stroke.
 * addLine and addCircle place a new shape from the view's current size and turn focus on; touches
 * then move the newest shape's second point. exportMarks scales points to the video size for
 * storage, and importMarks scales them back, so marks fit a view of a different size.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The marks drawn over a swing video: lines and circles. A new shape appears in the middle; while
 * the view has focus, dragging moves the newest shape's end (a line's second point, a circle's
 * edge). Marks are exported and imported in video coordinates, one shape a ';'-ended record:
 * "L x1,y1,x2,y2" or "C cx,cy,r".
 */
public class ReviewDrawView extends View {

    private static class Shape {
        final boolean circle;
        /**
         * x1,y1 is a line's start or a circle's centre. x2,y2 is a line's end or a point on the
         * circle, and the radius is the distance between the two points.
         */
        float x1, y1, x2, y2;

        Shape(boolean circle, float x1, float y1, float x2, float y2) {
            this.circle = circle;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }
    }

    private final List<Shape> shapes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean focus;

    public ReviewDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public int getShapeNum() {
        return shapes.size();
    }

    public void addLine() {
        // Uses the current size, so before layout, when width and height are 0, the line sits at
        // the origin with zero length.
        shapes.add(new Shape(false, getWidth() / 4f, getHeight() / 2f, getWidth() * 3 / 4f, getHeight() / 2f));
        setFocus(true);
    }

    public void addCircle() {
        // The edge point starts an eighth of the width right of the centre: a view 400 wide gives
        // radius 50.
        shapes.add(new Shape(true, getWidth() / 2f, getHeight() / 2f, getWidth() / 2f + getWidth() / 8f, getHeight() / 2f));
        setFocus(true);
    }

    /** Removes the newest shape. */
    public void deleteShape() {
        if (!shapes.isEmpty()) {
            shapes.remove(shapes.size() - 1);
            invalidate();
        }
    }

    public void finishDrawing() {
        invalidate();
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without focus the touch is not consumed and goes on to the views below.
        if (!focus || shapes.isEmpty()) {
            return false;
        }
        Shape shape = shapes.get(shapes.size() - 1);
        // Every event, down included, moves the end point straight to the finger; the first point
        // stays fixed.
        shape.x2 = event.getX();
        shape.y2 = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Shape s : shapes) {
            if (s.circle) {
                canvas.drawCircle(s.x1, s.y1, (float) Math.hypot(s.x2 - s.x1, s.y2 - s.y1), paint);
            } else {
                canvas.drawLine(s.x1, s.y1, s.x2, s.y2, paint);
            }
        }
    }

    /** The marks in video coordinates, or null when there are none. */
    public String exportMarks(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        // Returning null for a zero view size also avoids dividing by zero in the scales below.
        if (shapes.isEmpty() || viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        // Example: a 1280x720 video shown in a 640x360 view gives sx=sy=2, so a point at (100,50)
        // exports as 200.0,100.0.
        float sx = (float) videoWidth / viewWidth;
        float sy = (float) videoHeight / viewHeight;
        StringBuilder marks = new StringBuilder();
        for (Shape s : shapes) {
            if (s.circle) {
                // Locale.US keeps '.' as the decimal mark, so the ',' separators stay unambiguous
                // when parsed back. The radius is measured after scaling both axes, and import
                // restores it as a horizontal offset scaled by sx.
                marks.append(String.format(Locale.US, "C %.1f,%.1f,%.1f;", s.x1 * sx, s.y1 * sy,
                        Math.hypot((s.x2 - s.x1) * sx, (s.y2 - s.y1) * sy)));
            } else {
                marks.append(String.format(Locale.US, "L %.1f,%.1f,%.1f,%.1f;", s.x1 * sx, s.y1 * sy, s.x2 * sx, s.y2 * sy));
            }
        }
        return marks.toString();
    }

    /** Replaces the shapes with the exported marks, scaled to this view. */
    public void importMarks(String marks, int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        // marks must not be null; the split below would throw after the shapes were already
        // cleared.
        shapes.clear();
        // A zero video size leaves that axis unscaled.
        float sx = videoWidth == 0 ? 1 : (float) viewWidth / videoWidth;
        float sy = videoHeight == 0 ? 1 : (float) viewHeight / videoHeight;
        // split drops trailing empty pieces, so the final ';' adds nothing; empty pieces from ";;"
        // fall to the length check.
        for (String record : marks.split(";")) {
            record = record.trim();
            if (record.length() < 2) {
                continue;
            }
            // Skips the type letter and the space after it.
            String[] v = record.substring(2).split(",");
            // Any letter other than 'C' is read as a line, which needs four numbers.
            if (record.charAt(0) == 'C') {
                float cx = Float.parseFloat(v[0]) * sx;
                float cy = Float.parseFloat(v[1]) * sy;
                shapes.add(new Shape(true, cx, cy, cx + Float.parseFloat(v[2]) * sx, cy));
            } else {
                shapes.add(new Shape(false, Float.parseFloat(v[0]) * sx, Float.parseFloat(v[1]) * sy,
                        Float.parseFloat(v[2]) * sx, Float.parseFloat(v[3]) * sy));
            }
        }
        invalidate();
    }
}
