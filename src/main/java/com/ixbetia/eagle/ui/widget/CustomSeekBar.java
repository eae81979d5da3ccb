/*
 * Draws a horizontal slider made of a full-width track, a highlighted segment between the position
 * of value 0 and the current value, and a thumb bitmap. Position is kept as normalizedValue in 0
 * to 1 and mapped linearly onto minValue to maxValue, which default to -100 and 100. Dragging
 * starts only from a down on the thumb; an up that arrives with no drag running jumps the value to
 * where the finger lifted. CustomSeekBarListener receives start, progress and stop callbacks, with
 * progress truncated to an int.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixbetia.eagle.R;

import unnamed.Logger2;

public class CustomSeekBar extends View {
    private String logTag = CustomSeekBar.class.getSimpleName();
    /**
     * Shared by every instance. onDraw sets the color and stroke before each line it draws, so one
     * bar's settings do not carry into another's.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackPadding;
    private final float trackHeight;
    private final int progressColor;
    private final int progressHighlightColor;
    private final static int defaultProgressColor = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    private Bitmap thumbBitmap;
    private Bitmap pressedThumbBitmap;
    private float thumbWidth;
    private float thumbHalfWidth;
    private float thumbHalfHeight;
    /**
     * The thumb position as a fraction of the track. The reported value is derived from it, so a
     * range change alters the value while the thumb stays still.
     */
    private double normalizedValue = 0d;
    private double maxValue;
    private double minValue;
    /**
     * When true, each ACTION_MOVE with the thumb pressed reports onProgressChanged.
     */
    private boolean notifyWhileDragging = true;
    private boolean thumbPressed;
    private boolean dragging;
    /**
     * beginDrag sets dragging and clears this flag. This flag is set only when a move beyond the
     * dead zone updates the value during a drag, which lets ACTION_UP tell a drag from a tap on
     * the thumb.
     */
    private boolean thumbDragging;
    private int touchSlop;
    /**
     * Overwritten on ACTION_DOWN before any findPointerIndex uses it.
     */
    private int activePointerId = 0xff;
    private float touchX;
    /**
     * x of the first touch; moves within 10 px of it are ignored.
     */
    private float downX;
    private CustomSeekBarListener listener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, defStyle, 0);

        Drawable thumb = array.getDrawable(R.styleable.CustomSeekBar_thumb);
        if (thumb == null)
            thumb = getResources().getDrawable(R.drawable.play_icon);
        // The cast needs a BitmapDrawable; any other drawable type throws ClassCastException. Both
        // thumbs fall back to play_icon.
        thumbBitmap = ((BitmapDrawable) thumb).getBitmap();

        Drawable pressed = array.getDrawable(R.styleable.CustomSeekBar_thumb_pressed);
        if (pressed == null)
            pressed = getResources().getDrawable(R.drawable.play_icon);
        pressedThumbBitmap = ((BitmapDrawable) pressed).getBitmap();

        minValue = array.getFloat(R.styleable.CustomSeekBar_minValue, -100);
        maxValue = array.getFloat(R.styleable.CustomSeekBar_maxValue, 100);

        progressColor = array.getColor(R.styleable.CustomSeekBar_progressColor, Color.GRAY);
        progressHighlightColor = array.getColor(R.styleable.CustomSeekBar_progressHighlight,
                defaultProgressColor);

        array.recycle();

        thumbWidth = (float) thumbBitmap.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * (float) thumbBitmap.getHeight();

        // The track is 30% of half the thumb height, so a 40 px thumb gives a 6 px track.
        trackHeight = 0.3f * thumbHalfHeight;
        trackPadding = 0f;

        setFocusable(true);
        setFocusableInTouchMode(true);

        // The system's scaled distance a finger must travel before a move counts as a drag; only
        // the not-yet-dragging branch of ACTION_MOVE uses it.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setCustomSeekBarListener(CustomSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * normalizedValue is left unchanged, so the thumb stays put and the value it reports follows
     * the new range.
     */
    public void setRange(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the offered size unless the spec is unspecified, in which case it is 200 px.
        // Height is the thumb height, reduced to the offered height when one is given.
        int defaultWidthSize = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec
                .getSize(widthMeasureSpec) : 200;
        int defaultHeightSize = (int) thumbBitmap.getHeight();

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            defaultHeightSize = Math.min(defaultHeightSize, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(defaultWidthSize, defaultHeightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    Logger2.logInfo(logTag, "ACTION_POINTER_DOWN");
                    // The newest pointer, at the last index, becomes the active one.
                    final int index = event.getPointerCount() - 1;
                    touchX = event.getX(index);
                    activePointerId = event.getPointerId(index);

                    invalidate();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    Logger2.logInfo(logTag, "ACTION_POINTER_UP");

                    onPointerUp(event);
                    invalidate();
                    break;

                case MotionEvent.ACTION_DOWN:
                    Logger2.logInfo(logTag, "ACTION_DOWN");
                    downX = event.getX();
                    activePointerId = event.getPointerId(event.getPointerCount() - 1);
                    final int pointerindex = event.findPointerIndex(activePointerId);
                    touchX = event.getX(pointerindex);

                    // Only a down inside the thumb's bounds begins tracking; any other down goes
                    // to View's own handling, with thumbPressed left false.
                    thumbPressed = isTouchOnThumb(touchX);
                    if (!thumbPressed) {
                        return super.onTouchEvent(event);
                    }

                    setPressed(true);

                    invalidate();

                    // Because dragging is set already on down, the first move past the dead zone
                    // takes the dragging branch and sets thumbDragging.
                    beginDrag();
                    updateFromTouch(event);
                    disallowParentIntercept();
                    if (null != listener)
                        listener.onTrackingStarted(this);
                    break;

                case MotionEvent.ACTION_MOVE:
                    Logger2.logInfo(logTag, "ACTION_MOVE=isThumbPressed= " + thumbPressed
                            + " =isDragging= " + dragging);
                    if (thumbPressed) {
                        // Moves within 10 px of the down point go to View's handling; they neither
                        // change the value nor notify the listener.
                        if (Math.abs(event.getX() - downX) < 10)
                            return super.onTouchEvent(event);
                        if (dragging) {
                            thumbDragging = true;
                            updateFromTouch(event);
                        } else {

                            // Reached only while the thumb is pressed but no drag is running. A
                            // drag starts once the pointer is more than touchSlop away from
                            // touchX.
                            final int pointerIndex = event.findPointerIndex(activePointerId);
                            final float x = event.getX(pointerIndex);
                            if (Math.abs(x - touchX) > touchSlop) {
                                setPressed(true);
                                invalidate();
                                beginDrag();
                                updateFromTouch(event);
                                disallowParentIntercept();
                            }

                        }

                        // Reports the current value truncated to an int: with range -100 to 100
                        // and normalizedValue 0.75, the listener gets 50.
                        if (notifyWhileDragging && listener != null)
                            listener.onProgressChanged(this,
                                    (int) normalizedToValue(normalizedValue));
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    Logger2.logInfo(logTag, "ACTION_UP= " + dragging);
                    // There are three cases. A real drag ends with a final update at the lift
                    // point. A press on the thumb with no movement changes nothing. With no drag
                    // running, the value jumps to the lift position through a single begin, update
                    // and end.
                    if (dragging && thumbDragging) {
                        updateFromTouch(event);
                        endDrag();
                        setPressed(false);
                    } else {
                        if (dragging && !thumbDragging)
                            Logger2.logInfo(logTag, "click thumb");
                        else {
                            beginDrag();
                            updateFromTouch(event);
                            endDrag();
                        }
                    }

                    thumbPressed = false;
                    thumbDragging = false;
                    invalidate();
                    if (null != listener)
                        listener.onTrackingStopped(this);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Logger2.logInfo(logTag, "ACTION_CANCEL");
                    // Cancel ends any drag without a final update and without calling
                    // onTrackingStopped.
                    if (dragging) {
                        endDrag();
                        setPressed(false);
                    }
                    invalidate();
                    break;

            }
            // An enabled bar consumes every event it gets, except where a case returned View's
            // result earlier; a disabled bar consumes none.
            return true;
        }
        return false;
    }

    /**
     * When the lifted pointer is the active one, tracking moves to index 0 or 1, whichever was not
     * lifted, and touchX resets to that pointer's x.
     */
    private void onPointerUp(MotionEvent ev) {

        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int newPointerId = ev.getPointerId(pointerIndex);

        if (newPointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Keeps scrolling parents from taking over the gesture while the thumb is held.
     */
    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Uses the active pointer's x rather than the first pointer's, so a second finger can take
     * over the drag.
     */
    private void updateFromTouch(MotionEvent event) {
        setNormalizedValue(positionToNormalized(event.getX(event.findPointerIndex(activePointerId))));
    }

    /**
     * Maps x across the full view width to 0-1 with clamping: with width 500 and no padding, x 125
     * gives 0.25, x -30 gives 0 and x 600 gives 1. A view no wider than twice the padding yields
     * 0.
     */
    private double positionToNormalized(float screenCoord) {
        final int width = getWidth();

        if (width <= 2 * trackPadding) {

            return 0d;
        } else {
            double result = (screenCoord - trackPadding)
                    / (width - 2 * trackPadding);

            return Math.min(1d, Math.max(0d, result));
        }
    }

    /**
     * Linear map back onto the range: 0.5 on -100 to 100 gives 0.
     */
    private double normalizedToValue(double normalized) {
        return minValue + normalized * (maxValue - minValue);
    }

    /**
     * Inverse of normalizedToValue: value 0 on -100 to 100 gives 0.5. Values outside the range
     * give results outside 0-1.
     */
    private double valueToNormalized(double value) {

        if (0 != maxValue - minValue) {
            return (value - minValue) / (maxValue - minValue);
        } else {
            return 0.0; // prevent division by zero, simply return 0.
        }
    }

    private void setNormalizedValue(double normalized) {

        // Only the lower bound is enforced here; positionToNormalized already caps its result at
        // 1.
        normalizedValue = Math.max(0d, normalized);

        invalidate();

    }

    /**
     * The resource must be a BitmapDrawable, and the same bitmap serves the pressed and normal
     * states. Hit size and draw offsets are recomputed from it, but trackHeight keeps its
     * constructor value.
     */
    public void setThumb(int resId) {
        thumbBitmap = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
        pressedThumbBitmap = thumbBitmap;

        thumbWidth = (float) thumbBitmap.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * (float) thumbBitmap.getHeight();
        invalidate();
    }

    /**
     * Rejects values outside minValue to maxValue: on -100 to 100, 150 normalizes to 1.25 and
     * throws. When min equals max, every value maps to 0 and is accepted. No listener is notified.
     */
    public void setProgress(double progress) {
        double nomalizedProgress = valueToNormalized(progress);

        if (nomalizedProgress > 1d || nomalizedProgress < 0d)
            throw new IllegalArgumentException("Value should be in the middle of max and min value");

        normalizedValue = nomalizedProgress;
        invalidate();
    }

    void beginDrag() {
        dragging = true;
        thumbDragging = false;
    }

    void endDrag() {
        dragging = false;
    }

    private boolean isTouchOnThumb(float touchX) {
        return isThumbHit(touchX, normalizedValue);
    }

    /**
     * The thumb's left edge is at pro_x, so its centre is pro_x plus half its width, and a hit is
     * any touch within half a width of that centre. With width 500, a 40 px thumb and value 0.5,
     * pro_x is 230, so touches from 230 to 270 hit.
     */
    private boolean isThumbHit(float touchX, double normalizedThumbValue) {

        float pro_x = normalizedToX(normalizedThumbValue);
        Logger2.logInfo(logTag, "pro_x= " + pro_x + " =touchX= " + touchX + " =thumbHalfWidth= "
                + thumbHalfWidth + " =distance= " + Math.abs(touchX - pro_x));
        float distance = Math.abs(touchX - thumbHalfWidth - pro_x);
        return distance <= thumbHalfWidth;

    }

    /**
     * Gives the thumb's left edge. The span is the width minus the thumb width, so at 1 the
     * thumb's right edge meets the view's right edge; touches, in contrast, are mapped over the
     * full width.
     */
    private float normalizedToX(double normalizedThumbValue) {

        return (float) (normalizedThumbValue * (getWidth() - thumbWidth));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A box trackHeight tall, centred vertically, spanning the width inside the padding.
        final RectF rect = new RectF(trackPadding,
                0.5f * (getHeight() - trackHeight),
                getWidth() - trackPadding,
                0.5f * (getHeight() + trackHeight));

        paint.setAntiAlias(true);
        paint.setStrokeWidth(rect.bottom - rect.top);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        canvas.drawLine(rect.left, rect.top, rect.right, rect.top, paint);

        // The highlight runs from the x of value 0 to the x of the current value, ordered left to
        // right, so on -100 to 100 it grows out from the middle in either direction. Both ends
        // come from normalizedToX, the thumb's left-edge position.
        if (normalizedToX(valueToNormalized(0)) < normalizedToX(normalizedValue)) {
            rect.left = normalizedToX(valueToNormalized(0));
            rect.right = normalizedToX(normalizedValue);
        } else {
            rect.right = normalizedToX(valueToNormalized(0));
            rect.left = normalizedToX(normalizedValue);
        }

        paint.setColor(progressHighlightColor);
        canvas.drawLine(rect.left, rect.top, rect.right, rect.top, paint);
        drawThumb(normalizedToX(normalizedValue), thumbPressed, canvas);

    }

    /**
     * Puts the bitmap's left edge at the given x and centres it vertically.
     */
    private void drawThumb(float normalizedX, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? pressedThumbBitmap : thumbBitmap,
                normalizedX,
                0.5f * getHeight() - thumbHalfHeight,
                paint);
    }

    /**
     * onProgressChanged fires only during moves, not on setProgress or a tap jump.
     * onTrackingStarted fires only for a down on the thumb, while onTrackingStopped fires on every
     * up of an enabled bar.
     */
    public interface CustomSeekBarListener {
        public void onProgressChanged(CustomSeekBar seekBar, int progress);

        public void onTrackingStarted(CustomSeekBar seekBar);

        public void onTrackingStopped(CustomSeekBar seekBar);
    }

}
