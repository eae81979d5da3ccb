/*
 * Paints its text itself in onDraw instead of using TextView's layout, working on the shared paint
 * returned by getPaint. Color, minimum size, typeface and alignment are read from XML attributes
 * once, at construction. onMeasure takes the spec sizes as they are, so the text never affects the
 * view's size. After each draw the paint's size is set back, so every draw starts shrinking again
 * from the original size.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import unnamed.FontCache;

/**
 * A TextView that shrinks its text until it fits and ellipsizes it
 * once the minimum text size is reached.
 */

public class AutoStretchTextView extends TextView
{

    private Rect textBounds;
    private int paintColor;
    /**
     * Compared in pixels against getTextSize; readAttributes replaces it with the styleable
     * dimension when one is set.
     */
    private float minTextSize = 28;

    private String tag = AutoStretchTextView.class.getSimpleName();
    private boolean centerHorizontal;
    private boolean alignLeft;


    public AutoStretchTextView( Context context )
    {
        super(context);
        paintColor = Color.LTGRAY; // Default color.
    }

    public AutoStretchTextView( Context context, AttributeSet attrs )
    {
        super(context, attrs);
        paintColor = Color.LTGRAY; // Default color.
        readAttributes(attrs);
    }

    public AutoStretchTextView( Context context, AttributeSet attrs, int defStyle )
    {
        super(context, attrs, defStyle);
        paintColor = Color.LTGRAY; // Default color.
        readAttributes(attrs);
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        // The spec sizes are used whatever the mode, so a wrap_content view takes the parent's
        // full allowance, and super is not called.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw( Canvas canvas )
    {
        int myWidth = getWidth();
        int myHeight = getHeight();
        TextPaint paint = getPaint();
        float originalSize = paint.getTextSize();

        String text = getText().toString();

        textBounds = new Rect();
        float length = paint.measureText(text);
        float lastCharWidth = 0;
        char[] chars = text.toCharArray();

        // For empty text the bounds stay empty and lastCharWidth stays 0, so the shrink loop never
        // runs when the width is not negative.
        if( chars.length > 0 ) {
            paint.getTextBounds(chars, 0, chars.length, textBounds);
            lastCharWidth = paint.measureText(chars, chars.length - 1, 1);
        }

        // Shrinks 1px at a time until at least one last-character width is free. The original size
        // is put back on the shared paint after drawing, so later draws start from it again.
        if( (myWidth - length) < lastCharWidth ) {
            while( (myWidth - length) < lastCharWidth ) {
                // getTextSize reads the same paint that is shrunk below, so each pass sees the
                // size set by the pass before.
                if( getTextSize() <= minTextSize ) {
                    // the minimum text size is reached, so cut the text and append ellipses
                    StringBuilder builder = new StringBuilder();
                    for (char aChar : chars) {
                        builder.append(aChar);
                        String tempString = builder.toString() + "...";
                        float currentLength = paint.measureText(tempString);
                        // The cut happens at the first prefix for which prefix plus "..." leaves
                        // less than 1.5 last-character widths free; with a width of 100 and a last
                        // character 10 wide, it stops at the first prefix measuring over 85. If no
                        // prefix reaches that point, the full text is kept.
                        if( (myWidth - currentLength) < (1.5 * lastCharWidth)) {
                            builder.append("...");
                            text = builder.toString();
                            // arrange bounds of words
                            char[] elementChars = text.toCharArray();
                            paint.getTextBounds(elementChars, 0, elementChars.length, textBounds);
                            break;
                        }
                    }

                    // This break leaves the shrink loop whether or not the text was cut, so the
                    // size never drops below the minimum.
                    break;
                }
                // After each 1px step, the whole text and its last character are measured again at
                // the new size.
                paint.setTextSize(getTextSize() - 1);
                length = paint.measureText(text);
                if( chars.length > 0 ) {
                    lastCharWidth = paint.measureText(chars, chars.length - 1, 1);
                }


            }
        }

        // baseline that centers the text vertically
        float textY = myHeight - (myHeight - textBounds.height()) * 0.5f;

        paint.setColor(paintColor);
        if( centerHorizontal ) {
            // The start is the absolute width difference halved with integer division; for a view
            // 200 wide and bounds 150 wide, x is 25.
            canvas.drawText(text, Math.abs(myWidth - textBounds.width()) / 2, textY, paint);
        } else {
            if( alignLeft ) {
                // Left-aligned text starts at a fixed 5px inset.
                canvas.drawText(text, 5, textY, paint);

            } else {
                // right aligned by default
                int startX = myWidth - textBounds.width();
                // Right-aligned text wider than the view is clamped to start at 0, so its end is
                // clipped instead of its start.
                if( startX < 0 ) {
                    startX = 0;
                }
                canvas.drawText(text, startX, textY, paint);
            }
        }
        // The shared paint is given back its original size, so the next draw measures from the
        // full size again.
        paint.setTextSize(originalSize);
    }

    private void readAttributes( AttributeSet attrs )
    {
        // In edit mode the attributes are skipped, so the view keeps the light gray color, a 28px
        // minimum and the paint's current typeface.
        if( isInEditMode() ) {
            return;
        }

        String androidNS = "http://schemas.android.com/apk/res/android";
        String namespace = "http://schemas.android.com/apk/res-auto";

        String color = attrs.getAttributeValue(androidNS, "textColor");

        if( !TextUtils.isEmpty(color) ) {
            // A referenced color arrives as "@" followed by a numeric resource id, which is parsed
            // and looked up; a non-numeric remainder throws NumberFormatException.
            if( color.contains("@") ) {
                Resources res = getContext().getResources();
                paintColor = res.getColor(Integer.valueOf(color.substring(1, color.length())));
            } else {
                // A literal color goes through Color.parseColor, which throws
                // IllegalArgumentException for a format it does not accept.
                paintColor = Color.parseColor(color);
            }
        }

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AutoStretchTextView);
        // Index 0 is the first attribute declared in the AutoStretchTextView styleable;
        // getDimension returns it in pixels.
        minTextSize = array.getDimension(0, minTextSize);
        array.recycle();

        int font = attrs.getAttributeIntValue(namespace, "font", 0);
        getPaint().setTypeface(FontCache.getInstance().getTypeface(getContext(), font));
        // The XML attribute must be spelled "centerHorization" to be found; centering takes
        // precedence over alignLeft in onDraw.
        centerHorizontal = attrs.getAttributeBooleanValue(namespace, "centerHorization", false);
        alignLeft = attrs.getAttributeBooleanValue(namespace, "alignLeft", false);
    }

}
