/*
 * Draws a draggable goal slider on a canvas: a track, ticks with text labels, a point marker on
 * the track, and a tip bitmap above it that shows the current value. configure sets the labels,
 * range, value format and disabled look, then asks for a redraw. onDraw derives every position
 * from the screen width and goalsProgress, and records the tip's touch rectangle. onTouchEvent
 * takes a gesture only when its down lands in that rectangle. Each move is mapped back to a value
 * and redrawn, and on up the listener is told and goalChanged is set.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ixbetia.eagle.R;

import java.util.Locale;

import unnamed.FontCache;
import unnamed.Logger2;

public class MyGoalsView extends View {

    private String tag = this.getClass().getSimpleName();
    DisplayMetrics dm;
    float scale;
    private int screenWidth;
    private int screenHeight;

    private String[] labels = {"45", "90", "135", "180", "225", "270", "315"};
    private double maxValue = 315;
    private double minValue = 45;
    private double labelStep = 45;
    private int subdivisions = 2;
    /**
     * Starts below the range, so the first draw clamps it to minValue.
     */
    private double goalsProgress = -1;
    Paint paint = new Paint();

    Path path = new Path();

    private float margin;
    private float trackTop;
    private float trackBottom;
    private float trackRight;

    private Bitmap pointBitmap;
    private Bitmap tipBitmap;
    private MyScrollView scrollView;

    private float tipMaxX;
    private Rect tipBounds;
    private float trackHeight;
    private int tickCount;
    private float trackLeft;
    private float trackEndX;
    private float trackWidth;
    private float tickTop;
    private float tickBottom;
    private float tickLength;
    private float strokeWidth;
    private float labelOffset;
    private Context context;
    private boolean touchStarted = false;
    private boolean tipPressed = false;
    private Rect touchArea;
    public boolean goalChanged = false;
    public boolean disabled = false;

    public interface GoalChangeListener {
        void onGoalChanged(int unit, int type);
    }

    private GoalChangeListener goalChangeListener;

    private int valueType;

    public MyGoalsView(Context context) {
        super(context);
        init(context);
    }

    public void setScrollView(MyScrollView svTest) {
        this.scrollView = svTest;
    }

    public void setGoalChangeListener(GoalChangeListener goalChangeListener) {
        this.goalChangeListener = goalChangeListener;
    }

    public MyGoalsView(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        init(_context);
    }

    private void init(Context _context) {
        context = _context;

        // The tip is decoded before the layout below, which needs its height. The configure call
        // at the end keeps these bitmaps, because tipBitmap is already set and the view is not
        // disabled.
        pointBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_goals_point);
        tipBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_goals_tip);

        dm = context.getResources().getDisplayMetrics();

        // sizes are scaled relative to a 480px wide layout
        scale = dm.widthPixels / 480.0F;

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        margin = scale * 20;
        // This equals screenWidth - margin, so the track spans the width less one margin on each
        // side. Example: 1080 px wide gives scale 2.25, margin 45, a track from 45 to 1035 and a
        // trackWidth of 990.
        trackRight = (screenWidth - margin * 2) + margin;
        trackTop = 0;
        trackBottom = trackTop + tipBitmap.getHeight() + scale * 20;
        tipMaxX = trackRight - margin;
        // This works out to scale * 20, the band below the tip where the track and ticks are
        // drawn.
        trackHeight = trackBottom - trackTop - tipBitmap.getHeight();

        trackLeft = margin;
        trackEndX = trackRight;
        trackWidth = trackEndX - trackLeft;

        tickTop = trackTop;
        tickBottom = trackBottom;
        tickLength = tickBottom - tickTop;
        strokeWidth = 1 * scale;
        labelOffset = scale * 2;

        configure(labels, maxValue, minValue, labelStep, subdivisions, goalsProgress, valueType, false);
    }

    public MyGoalsView(Context _context, AttributeSet attrs, int defStyle) {
        super(_context, attrs, defStyle);
        init(_context);
    }


    public void configure(String[] labels, double maxValue, double minValue, double labelStep, int subdivisions, double goalsProgress, int type, boolean disabled) {
        // A disabled configure swaps both bitmaps for the disabled images. An enabled configure
        // loads both when none has been loaded yet or the view was disabled.
        if (!disabled) {
            // The check reads the previous disabled flag, which is only updated near the end, so
            // going from disabled to enabled reloads the normal images.
            if (this.tipBitmap == null || this.disabled) {
                this.tipBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_goals_tip);
                this.pointBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_goals_point);
            }
        } else {
            this.tipBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_goals_tip_disable);
            this.pointBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_goals_point_disable);
        }
        this.labels = labels;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.labelStep = labelStep;
        this.subdivisions = subdivisions;
        this.goalsProgress = goalsProgress;
        this.valueType = type;
        // There is one slot per label per subdivision; onDraw draws tickCount - subdivisions + 1
        // of them, so the last label ends the track.
        tickCount = labels.length * subdivisions;

        // A configure during a drag drops the grab, so later moves are ignored until a new down
        // hits the tip.
        touchStarted = false;
        tipPressed = false;
        this.disabled = disabled;
        // postInvalidate may be called off the UI thread; the redraw happens later.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode()) {
            return;
        }

        paint.setAntiAlias(true);

        //whole track line
        if (!disabled) {
            paint.setARGB(255, 0xA3, 0xA3, 0xA3);
        } else {
            paint.setARGB(255, 0x68, 0x68, 0x68);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 3);
        // The line sits halfway down the band under the tip.
        canvas.drawLine(margin, trackTop + tipBitmap.getHeight() + (trackHeight / 2), trackRight, trackTop + tipBitmap.getHeight() + (trackHeight / 2), paint);

        paint.reset();

        float ftx = trackLeft + (float) (trackWidth / (maxValue - minValue) * (goalsProgress - minValue));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // Example with 7 labels and 2 subdivisions: tickCount is 14, i runs from 0 to 12, spacing
        // is trackWidth / 12, and the even ticks carry labels 0 to 6, so labelled ticks fall on
        // both ends of the track.
        for (int i = 0; i < tickCount - (subdivisions - 1); i++) {

            // labelled ticks are long, intermediate ticks are short
            if ((i % subdivisions) == 0) {
                tickTop = trackTop + tipBitmap.getHeight();
                tickBottom = trackBottom;
                tickLength = tickBottom - tickTop;
            } else {
                tickTop = trackTop + tipBitmap.getHeight() + (trackHeight / 4);
                // With trackTop at 0, this trims a quarter of trackHeight from both the top and
                // the bottom of the tick.
                tickBottom = trackBottom - (trackBottom - tipBitmap.getHeight()) / 4;
                tickLength = tickBottom - tickTop;
            }

            float tx = (i * (trackWidth / (tickCount - 1 - (subdivisions - 1))) + trackLeft);
            float ttheight = tickBottom;
            float ttTop = tickTop;
            if (!disabled) {
                paint.setARGB(255, 0xA3, 0xA3, 0xA3);
            } else {
                paint.setARGB(255, 0x68, 0x68, 0x68);
            }
            canvas.drawLine(tx, ttTop, tx, ttheight, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(15 * scale);
            if (!disabled) {
                paint.setColor(Color.rgb(0xA3, 0xA3, 0xA3));
            } else {
                paint.setARGB(255, 0x60, 0x60, 0x60);
            }


            paint.setTypeface(FontCache.getInstance().getTypeface(context, 3));
            // label text
            paint.setAntiAlias(true);

            if ((i % subdivisions) == 0) {
                float strWidth = paint.measureText(labels[i / subdivisions]);
                // The text is centred on its tick, and its top sits labelOffset below the band.
                canvas.drawText(labels[i / subdivisions], tx - (strWidth / 2), trackTop + trackBottom + labelOffset + (paint.descent() - paint.ascent()), paint);
            }
        }

        float a;
        // Clamping writes back into goalsProgress, so after a draw the getter returns a value
        // inside the range, even if a drag went past an end.
        if(goalsProgress <= minValue){
            goalsProgress = minValue;
            a = trackLeft;
        }else if(goalsProgress >= maxValue){
            goalsProgress = maxValue;
            a = trackEndX;
        }

        float tipLeft, pointA, pointTop;
        // This is a linear map from value to x. Example: range 45 to 315, value 180 and trackWidth
        // 990 give 45 + 990 * 135 / 270 = 540. Both bitmaps are then centred on that x.
        pointA = trackLeft + (float) (trackWidth / (maxValue - minValue) * (goalsProgress - minValue));
        tipLeft = pointA - tipBitmap.getWidth() / 2;
        pointA = pointA - pointBitmap.getWidth() / 2;
        pointTop = trackTop + tipBitmap.getHeight();

        // The rectangles built next follow the tip as drawn here, and onTouchEvent tests downs
        // against touchArea, so a grab only works where the tip was last drawn.
        canvas.drawBitmap(pointBitmap, pointA, pointTop, paint);
        canvas.drawBitmap(tipBitmap, tipLeft, trackTop, paint);
        // value text area: upper half of the tip
        tipBounds = new Rect((int) tipLeft, (int) trackTop, (int) (tipLeft + tipBitmap.getWidth()), (int) (trackTop + tipBitmap.getHeight() / 2));

        //touch area
        touchArea = new Rect((int) tipLeft, (int) trackTop, (int) (tipLeft + tipBitmap.getWidth()), (int) (trackTop + tipBitmap.getHeight()));

        // input value
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        String inputValue = "";
        // valueType 0 gives one decimal plus ":1", so 2.5 shows as "2.5:1". Type 1 adds a degree
        // sign and type 2 a percent sign. Types 3 to 5 are plain, with 0, 2 or 1 decimals. Any
        // other type draws an empty string. Locale.US keeps the dot as the decimal separator.
        switch (valueType) {
            case 0:
                inputValue = (String.format(Locale.US, "%.1f", goalsProgress));
                inputValue += ":1";
                break;
            case 1:
                inputValue = (String.format(Locale.US, "%.0f", goalsProgress));
                inputValue += "\u00b0";
                break;
            case 2:
                inputValue = (String.format(Locale.US, "%.0f", goalsProgress));
                inputValue += "%";
                break;
            case 3:
                inputValue = (String.format(Locale.US, "%.0f", goalsProgress));
                break;
            case 4:
                inputValue = (String.format(Locale.US, "%.2f", goalsProgress));
                break;
            case 5:
                inputValue = (String.format(Locale.US, "%.1f", goalsProgress));
                break;
        }

        paint.setTextSize(26 * scale);
        // The value is centred across the tip, and its baseline sits below the centre of the tip's
        // upper half by two thirds of the text height.
        canvas.drawText(inputValue, tipBounds.centerX() - paint.measureText(inputValue) / 2, tipBounds.centerY() + (paint.descent() - paint.ascent()) / 1.5f, paint);
    }


    public double getGoals_progress() {
        return goalsProgress;
    }

    /**
     * This does not redraw; the new value shows at the next draw and is clamped then.
     */
    public void setGoals_progress(double goals_progress) {
        this.goalsProgress = goals_progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled slider takes no touches, so they go on to its parents.
        if (disabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger2.log(tag, "goal_touch_down  ++ " + scrollView);
                if (scrollView != null) {
                    // Tells the scroll view that the slider is in use, for the length of the
                    // gesture; it is cleared again on up or cancel, or at once when the down
                    // misses the tip.
                    scrollView.setFocusChanged(true);
                }
                Logger2.log(tag, "" + (int) event.getX());
                // Returning false for a down outside the tip means this view gets no further
                // events from that gesture.
                if (touchArea.contains((int) event.getX(), (int) event.getY())) {
                    Logger2.log(tag, "touch_x " + (int) event.getX());
                    tipPressed = true;
                    touchStarted = true;
                } else {
                    if (scrollView != null) {
                        scrollView.setFocusChanged(false);
                    }
                    return false;
                }


                break;
            case MotionEvent.ACTION_MOVE:
                Logger2.log(tag, "goal_touch_move === ");
                // Example: x 540, with trackLeft 45 and trackWidth 990 on the range 45 to 315,
                // gives 45 + 495 * 270 / 990 = 180. Positions left of the track give minValue.
                // Positions past the right end give values above maxValue until the next draw
                // clamps them.
                if (tipPressed) {
                    // map the touch x position on the track to a value
                    goalsProgress = minValue + Math.max(0, (event.getX() - trackLeft)) * ((maxValue - minValue) / trackWidth);
                    invalidate();
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger2.log(tag, "goal_touch_up");
                if (scrollView != null) {
                    scrollView.setFocusChanged(false);
                }
                // Only a gesture that started on the tip reports back. The listener gets a fixed
                // unit argument and the current valueType. goalChanged is set here but never
                // cleared in this class.
                if (tipPressed) {
                    if (goalChangeListener != null) {
                        goalChangeListener.onGoalChanged(6,
                                valueType);
                    }
                    tipPressed = false;
                    goalChanged = true;
                } else {
                    return false;
                }
                break;
        }
        return true;

    }
}
