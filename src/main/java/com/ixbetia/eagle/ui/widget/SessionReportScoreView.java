/*
 * Draws two concentric progress rings: an outer green one for the large score and an inner gray
 * one for the small score, each sweeping from the top. It adds the large score as a big percentage
 * in the middle, a lifetime-average line below it, and two labels inside the upper-left of the
 * outer ring. onMeasure derives centre, radii and stroke from the measured size. setScores stores
 * values and requests a redraw, and onDraw paints everything with a fresh Paint.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;

import unnamed.DimensionConverter;
import unnamed.FontCache;
import unnamed.Logger2;

public class SessionReportScoreView extends View {

    private String tag = SessionReportScoreView.class.getSimpleName();
    private Context context;
    private Paint p;
    /**
     * Buckets returned by scoreLevel: 1 for a rounded score of 90 or more, 2 for 80–89, 3
     * otherwise.
     */
    private final int levelTop = 1;
    private final int levelMiddle = 2;
    private final int levelBase = 3;
    /**
     * Track colours share the ring hue at alpha 25 and are drawn as a faint full circle under each
     * arc.
     */
    private int colorGreenTrack = Color.argb(25, 175, 228, 68);
    private int colorGreen = Color.argb(255, 175, 228, 68);

    private int colorGrayTrack = Color.argb(25, 110, 110, 110);
    private int colorGray = Color.argb(255, 110, 110, 110);
    private int colorText = Color.argb(255, 110, 110, 110);
    /**
     * The inner ring sits this many stroke widths inside the outer one.
     */
    private final float strokeFactor = 2.0f;
    private double largeScore = 0;
    private double smallScore = 0;
    private float centerY;
    private float radiusLarge;
    private float radiusSmall;
    private float strokeWidth;
    private float centerX;
    private float textSize;

    public SessionReportScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Negative scores become 0, but there is no upper clamp. A sweep of 360 or more makes drawArc
     * draw the whole oval, so anything over 100 shows a full ring.
     */
    public void setScores(double lar, double sma) {
        largeScore = lar;
        smallScore = sma;
        if (lar < 0)
            largeScore = 0;
        if (sma < 0)
            smallScore = 0;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One Paint carries state through every step below, so the order of style, colour, size
        // and alignment changes decides how later draws look.
        p = new Paint();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);

        scoreLevel(largeScore);

        // large score
        p.setColor(colorGreenTrack);
        canvas.drawCircle(centerX, centerY, radiusLarge, p);
        p.setColor(colorGreen);
        // The bounds are the circle's own box, so the arc traces exactly over the track circle
        // drawn just before.
        RectF rect = new RectF((int) (centerX - radiusLarge), (int) (centerY - radiusLarge), (int) (centerX + radiusLarge), (int) (centerY + radiusLarge));
        // The arc starts at 12 o'clock and maps 0–100 onto 0–360 degrees clockwise. For example,
        // 75 sweeps 270 degrees.
        canvas.drawArc(rect, -90, (float) (largeScore * 3.6), false, p);

        // small
        p.setColor(colorGrayTrack);
        canvas.drawCircle(centerX, centerY, radiusSmall, p);
        p.setColor(colorGray);
        RectF rect1 = new RectF((int) (centerX - radiusSmall), (int) (centerY - radiusSmall), (int) (centerX + radiusSmall), (int) (centerY + radiusSmall));
        canvas.drawArc(rect1, -90, (float) (smallScore * 3.6), false, p);

        // large score text
        p.setStyle(Paint.Style.FILL);
        // %.0f rounds, so 99.6 prints "100". Its three characters trigger the 75% size below.
        String scoretext = String.format("%.0f", largeScore);

        float height;
        float width;

        // The size is recomputed here on every draw, replacing the value set in onMeasure.
        textSize = DimensionConverter.dip2px(getContext(), 113);

        if (scoretext.length() >= 3)
            textSize = textSize * 0.75f;

        p.setTextSize(textSize);
        p.setTypeface(FontCache.getInstance().getTypeface(getContext(), 3));

        p.setColor(colorGreen);

        // Adding a quarter of the line height to the baseline moves the digits down so they sit
        // near the vertical centre.
        float yAdj = (p.descent() - p.ascent()) / 4;

        canvas.drawText(scoretext, centerX - p.measureText(scoretext) / 2, centerY + yAdj, p);
        // The "%" starts 2dp past the number's right edge, at half size, on the same baseline.
        width = centerX + p.measureText(scoretext) / 2 + DimensionConverter.dip2px(context, 2);
        p.setTextSize(textSize / 2);
        canvas.drawText("%", width, centerY + yAdj, p);

        p.setTypeface(null);
        // With centre alignment, the x of half the width centres the average line.
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(DimensionConverter.dip2px(getContext(), 14));
        p.setColor(colorGray);

        String scoretext_s = context.getString(R.string.str_current);
        String scoretext_s1 = context.getString(R.string.str_life_avg);

        Rect reu = new Rect();
        String scoretext_small = context.getString(R.string.str_report_lifetime_avg) + ":" + String.format("%.0f", smallScore);
        p.setColor(colorGreenTrack);
        p.getTextBounds(scoretext_s, 0, scoretext_s.length(), reu);
        p.setColor(colorGray);

        int curtextheight = reu.height();

        // The average line sits below the big number by the height of the "current" label plus
        // 18dp.
        int yoff = curtextheight + DimensionConverter.dip2px(getContext(), 18);

        height = centerY + yAdj + yoff;

        canvas.drawText(scoretext_small, getWidth() * 0.5f, height, p);
        float curtextwidth = p.measureText(scoretext_small, 0, scoretext_small.length());
        // The half-size "%" is placed 2dp past the right end of the centred average text.
        p.setTextSize(p.getTextSize() / 2);

        canvas.drawText("%", getWidth() * 0.5f + curtextwidth / 2 + DimensionConverter.dip2px(context, 2), height, p);

        // With no small score, a filled dot as wide as the stroke marks the inner ring's start
        // point at its top.
        if (smallScore == 0) {
            p.setColor(colorGray);
            canvas.drawCircle(centerX, centerY - radiusSmall, strokeWidth / 2, p);
        }

        // text current
        p.setStyle(Paint.Style.FILL);
        p.setColor(colorText);
        // Right alignment makes both labels end one stroke width left of the centre.
        p.setTextAlign(Paint.Align.RIGHT);
        p.setTextSize(DimensionConverter.dip2px(getContext(), 11));
        p.setTypeface(FontCache.getInstance().getTypeface(getContext(), 14));
        p.getTextBounds(scoretext_s, 0, scoretext_s.length(), reu);

        float curtextheight_th = reu.height();
        // ypos is a quarter stroke below the outer ring's top edge. ypos_cu then adds 1.5 strokes
        // minus half the label height. With a stroke of 10 and a label height of 8, the baseline
        // is 13.5px below the ring top.
        float ypos = getHeight() * 0.5f - radiusLarge + strokeWidth * 0.25f;


        float ypos_cu = ypos + strokeWidth / 2 + (strokeWidth - curtextheight_th) / 2 + strokeWidth / 2;

        if (largeScore > 90 || smallScore > 90) {
            // dark backdrop so the labels stay readable over an almost full ring
            Rect bg = new Rect();

            int textWidth_1 = (int) p.measureText(scoretext_s);
            int textWidth_2 = (int) p.measureText(scoretext_s1);
            int maxWidth = textWidth_1 > textWidth_2 ? textWidth_1 : textWidth_2;

            // The backdrop spans the wider label plus 4dp. It runs from one line height above the
            // first baseline to half a line below the second.
            bg.left = (int) (getWidth() * 0.5f - strokeWidth) - maxWidth;
            bg.right = bg.left + maxWidth + DimensionConverter.dip2px(getContext(), 4);

            bg.top = (int) (ypos_cu - (p.descent() - p.ascent()));
            bg.bottom = (int) (ypos_cu + strokeWidth * 2 + (p.descent() - p.ascent()) / 2);

            p.setColor(Color.argb(120, 0, 0, 0));
            canvas.drawRect(bg, p);

            p.setColor(colorGreen);
            p.getTextBounds(scoretext_s, 0, scoretext_s.length(), reu);

            // The second label's baseline is two stroke widths below the first.
            canvas.drawText(scoretext_s, getWidth() * 0.5f - strokeWidth, ypos_cu, p);

            p.setColor(colorGray);
            p.getTextBounds(scoretext_s1, 0, scoretext_s1.length(), reu);
            canvas.drawText(scoretext_s1, getWidth() * 0.5f - strokeWidth, ypos_cu + strokeWidth * 2, p);
        } else {
            p.setColor(colorGreen);
            p.getTextBounds(scoretext_s, 0, scoretext_s.length(), reu);

            canvas.drawText(scoretext_s, getWidth() * 0.5f - strokeWidth, ypos_cu, p);

            p.setColor(colorGray);
            p.getTextBounds(scoretext_s1, 0, scoretext_s1.length(), reu);
            canvas.drawText(scoretext_s1, getWidth() * 0.5f - strokeWidth, ypos_cu + strokeWidth * 2, p);
        }
    }

    /**
     * The radii depend only on the height, so the rings fit vertically, while the width only sets
     * centreX. Example: at 300px height and density 2, the stroke is 10, radiusLarge is
     * 150-5-12=133 and radiusSmall is 113.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        strokeWidth = DimensionConverter.dip2px(getContext(), 5);

        // center
        centerX = getMeasuredWidth() * 0.5f;
        centerY = getMeasuredHeight() * 0.5f;

        // radius
        radiusLarge = getMeasuredHeight() * 0.5f - strokeWidth * 0.5f - DimensionConverter.dip2px(getContext(), 6);
        radiusSmall = radiusLarge - strokeFactor * strokeWidth;

        textSize = DimensionConverter.dip2px(getContext(), 113);

        Logger2.log(tag, "center_x= " + centerX + " =center_y= " + centerY + " =radius_large= " + radiusLarge + " =radius_small= " + radiusSmall + " =stroke_width= " + strokeWidth);

    }

    /**
     * Rounds before bucketing, so 89.5 becomes 90 and ranks as top.
     */
    private int scoreLevel(double score) {
        int level = levelBase;
        int si = (int) Math.round(score);

        if (si >= 90) {
            level = levelTop;
        } else if (si >= 80 && si < 90) {
            level = levelMiddle;
        } else {
            level = levelBase;
        }
        return level;
    }

}
