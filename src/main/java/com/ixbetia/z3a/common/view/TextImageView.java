/*
 * Draws a text string wrapped to the view's width, with each %1$s placeholder in it replaced by
 * blank space and covered by a scaled bitmap icon. Text size, line spacing, padding, text, color
 * and typeface come from XML attributes through readAttributes, or from defaults in the
 * one-argument constructor. onMeasure splits the text into lines with findLineEnd's binary search
 * plus a word-boundary adjustment, and stores them for onDraw. onDraw relies on that stored line
 * list, so text given to setText appears only after the next layout pass. Icon resource ids from
 * setIcons are matched to the placeholders in reading order.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DimensionConverter;
import unnamed.FontCache;

public class TextImageView extends View {
    private List<String> lines;

    private float lineSpacing = 1;

    private float textSize = 13;
    private float padding = 0;

    private int textColor = Color.LTGRAY;

    private String text = null;

    private Paint paint = null;

    /**
     * Bounds of a fixed sample string; only its height is used, as the line height in measuring,
     * drawing and icon scaling.
     */
    private Rect textBounds;

    /**
     * 绘制图标：{@link Point#x} 是行数，{@link Point#y} 是图标的 x 坐标（相对于文本起始位置）
     */
    private List<Point> iconPoints;

    /**
     * Width from the last onMeasure, which findLineEnd uses as the line width before subtracting
     * both paddings.
     */
    private float viewWidth = 0;

    /**
     * Icon drawable ids, drawn in order at the positions collected in iconPoints.
     */
    private List<Integer> iconResIds = new ArrayList<>();


    public TextImageView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(FontCache.getInstance().getTypeface(getContext(), 0));
        textBounds = new Rect();
        // Measures the first four characters of the class's simple name, so the line height
        // follows this paint's size and typeface.
        paint.getTextBounds(getClass().getSimpleName(), 0, 4, textBounds);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }


    /**
     * Load the attributes from XML, that were set
     *
     * @param attrs The attribute set from xml
     */
    private void readAttributes(AttributeSet attrs) {
        attrs.getAttributeCount();
        for (int i=0; i<attrs.getAttributeCount(); i++){
            attrs.getAttributeName(i);
            attrs.getAttributeValue(i);
        }

        String stringLineSpacing = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res-auto", "lineSpacingExtra");
        // Default spacing of 1dp converted to pixels, kept when the attribute is absent.
        lineSpacing = DimensionConverter.dipToPx(getContext(), 1f);
        if (!TextUtils.isEmpty(stringLineSpacing)) {
            // A reference arrives as @ followed by the numeric resource id and is resolved through
            // resources. Any other value is read as a number followed by a three-character unit,
            // so 12dip gives 12, which is then converted from dp to pixels.
            if (stringLineSpacing.contains("@")) {
                lineSpacing = getContext().getResources().getDimension(Integer
                        .valueOf(stringLineSpacing.substring(1, stringLineSpacing.length())));
            } else {
                lineSpacing = DimensionConverter.dipToPx(getContext(),
                                                   Float.valueOf(stringLineSpacing.substring(0, stringLineSpacing.length() - 3)));
            }
        }


        String textSizeValue = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res-auto", "textSize");
        // Parsed the same way as lineSpacing; without the attribute textSize keeps its default of
        // 13, which Paint takes as pixels.
        if (!TextUtils.isEmpty(textSizeValue)) {
            if (textSizeValue.contains("@")) {
                textSize = getContext().getResources().getDimension(Integer
                        .valueOf(textSizeValue.substring(1, textSizeValue.length())));
            } else {
                textSize = DimensionConverter.dipToPx(getContext(),
                                                Float.valueOf(textSizeValue.substring(0, textSizeValue.length() - 3)));
            }
        }

        String paddingStr = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "padding"
        );
        // One padding value applies on all four sides in measuring and drawing, and it is read
        // from the android namespace, unlike the other attributes.
        if (!TextUtils.isEmpty(paddingStr)) {
            if (paddingStr.contains("@")) {
                padding = getContext().getResources().getDimension(Integer.valueOf(paddingStr
                        .substring(1, paddingStr.length())));
            } else {
                padding = DimensionConverter.dipToPx(getContext(),
                        Float.valueOf(paddingStr.substring(0, paddingStr
                                .length() - 3)));
            }
        }

        String stringText =
                attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "text");
        if (!TextUtils.isEmpty(stringText)) {
            // For text a reference is resolved as a string resource; any other value is used as
            // given.
            if (stringText.contains("@")) {
                text = getContext().getString(
                        Integer.valueOf(stringText.substring(1, stringText.length())));
            }else{
                text = stringText;
            }
        }

        // text color
        String colorT =
                attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "textColor");
        if (!TextUtils.isEmpty(colorT)) {
            if (colorT.contains("@")) {
                textColor = getContext().getResources().getColor(
                        Integer.valueOf(colorT.substring(1, colorT.length())));
            } else {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on a color it does not know.
                textColor = Color.parseColor(colorT);
            }
        }

        // The typeface code defaults to 0, the same code the one-argument constructor passes to
        // FontCache.
        int typefaceCode  =  attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto",   "zepp_font", 0);

        // The paint is built only after all attributes are read, so it takes the parsed color,
        // size and typeface.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(FontCache.getInstance().getTypeface(getContext(),typefaceCode));

        textBounds = new Rect();
        paint.getTextBounds(getClass().getSimpleName(), 0, 4, textBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 当前View宽度
        viewWidth = widthSize;
        // The whitespace collapse below is stored back into text, so every later measure pass
        // works on the already collapsed string.
        if (!TextUtils.isEmpty(text)) {
            //将连续3个及以上的空白替换为两个空格
            text = text.replaceAll("\\s{3,}", "  ");
            // lines is reused across passes and emptied each time, so it reflects only the current
            // width.
            if (lines == null) {
                lines = new ArrayList<>();
            }
            if (lines!=null) {
                lines.clear();
            }
            //按行解析，重新排版
            int index = 0;
            while (true){

                //计算获取每行的文本
                int currentIndex = findLineEnd(index);
                // Moves the break to just after the last space found in the text up to two
                // characters past the cut. This is skipped when the three characters around the
                // cut contain a Chinese character, or when the space lies at or before the line
                // start. Example: for hello world with room for eight characters the cut is 8, the
                // space at 5 is found, and the line becomes hello with its trailing space while
                // world starts the next line. Near the end of the text the substrings run past its
                // length and throw, and the catch leaves the cut where findLineEnd put it.
                try{
                    int nextLineIndex = text.substring(0,currentIndex+2).lastIndexOf(" ");
                    String next2char =  text.substring(currentIndex-1, currentIndex+2);
                    if (nextLineIndex!=-1 && !containsChinese(next2char) && nextLineIndex>index) {
                        currentIndex = nextLineIndex+1;
                    }
                }catch(Exception e){
                    //ignore it
                }
                // Lines keep their trailing space. The loop ends once a cut reaches the text
                // length, and findLineEnd's minimum of one character makes each pass advance.
                lines.add(text.substring(index, currentIndex).toString());

                //换行,重设索引位置
                index = currentIndex;
                if(index<text.length()){
                    continue;
                }else{
                    break;
                }

            }
            // lineSpacing : 行间距 = 下一行top != 上一行bottom.
            int measuredHeight = (int) ((textBounds.height() + lineSpacing) * lines.size()
                    + lineSpacing + padding * 2);
            // Height is one line height plus spacing per line, one extra spacing, and padding on
            // top and bottom: with a 10-pixel text height, spacing 3, padding 0 and two lines, (10
            // + 3) * 2 + 3 = 29. The width is always the spec's size, whatever its mode.
            setMeasuredDimension(widthSize, measuredHeight);
        } else {
            // Empty or null text gets a fixed height of 20 pixels.
            setMeasuredDimension(widthSize, 20);
        }

    }

    //二分法查找行尾
    private int findLineEnd(int start) {
        String content = this.text;
        int begin = start;
        int end = content.length();
        int mid = (begin + end) / 2;
        // Finds the largest end index whose substring from start measures no wider than the view
        // width minus both paddings, which relies on width growing as characters are added. When
        // the loop stops, begin is end + 1, so mid equals end, the last index that fit. Example:
        // from 0 in a 20-character text where 8 characters fit, mid goes 10, 4, 7, 8, 9 and
        // settles at 8.
        while (begin <= end) {
            float length = paint.measureText(content.substring(start, mid));
            if (length > viewWidth - padding * 2) {
                end = mid - 1;
            } else {
                begin = mid + 1;
            }
            mid = (begin + end) / 2;
        }
        // At least one character per line, so a width too small for any character (0 on an
        // unspecified pass, or less than the padding) still ends the line loop in onMeasure.
        return Math.max(mid, start + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // textHeight is the per-line step, used both for baselines, at padding + (i + 1) *
            // textHeight, and for icon rows.
            float textHeight = textBounds.height() + lineSpacing;
            if (iconPoints == null) {
                iconPoints = new ArrayList<>();
            }
            // Placeholder positions are recomputed on every draw from the current lines.
            iconPoints.clear();
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                // Each placeholder is drawn as five spaces, leaving a gap for the icon drawn over
                // it afterwards.
                canvas.drawText(line.replaceAll("%1\\$s", "     "),
                        padding, padding + (i + 1) * textHeight, paint);
                int index = 0;
                // Finds each %1$s occurrence in order. Stepping index one past a match starts the
                // next search after it, and index - 1 is the match position, whose preceding text
                // width becomes the icon's x offset. That width is measured on the stored line,
                // where earlier placeholders are still written out rather than as spaces.
                while (index != -1) {
                    index = line.indexOf("%1$s", index);
                    if (index == -1) {
                        break;
                    } else {
                        index ++;
                    }
                    Point pointIcon = new Point(i, (int) paint.measureText(line.substring(0, index - 1)));
                    iconPoints.add(pointIcon);
                }
            }
            // Width of the placeholder token as text, a reference width for placing each icon
            // horizontally.
            float oneW = paint.measureText("%1$s");
            paint.setAlpha(Integer.MAX_VALUE);
            // Without a setIcons call no icons are drawn. Ids beyond the number of placeholders
            // are skipped.
            for (int i = 0; i < iconResIds.size(); i++) {
                if (i < iconPoints.size()) {
                    int resId = iconResIds.get(i);
                    Point pointIcon = iconPoints.get(i);
                    // Each icon is decoded and scaled to line size on every draw. top puts it in
                    // its line's row, three quarters of the spacing below the row's top. left
                    // shifts it from the placeholder's text offset by oneW minus one and a half
                    // line steps: with oneW 30 and textHeight 12, the shift is 30 - 12 - 6 = 12.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            resId);
                    bitmap = scaleIcon(bitmap);
                    float top = padding + pointIcon.x * textHeight
                            + lineSpacing * 0.75f;
                    float hb = textHeight / 2.0f;
                    //spaces before characters.
                    float left = (float) (padding + pointIcon.y + (oneW - textHeight - hb));
                    canvas.drawBitmap(bitmap, left, top, paint);
                }
            }
        }
    }

    /**
     * Scales the bitmap to a square whose side is the text height plus half the line spacing,
     * whatever its aspect ratio: with height 10 and spacing 4, a 48 by 48 icon is scaled by 0.25
     * to 12 by 12. The last createBitmap argument turns on bilinear filtering.
     */
    private Bitmap scaleIcon(Bitmap destBitmap) {
        float destWidth = textBounds.height() + lineSpacing * 0.5f;
        float destHeight = textBounds.height() + lineSpacing * 0.5f;
        Matrix matrix = new Matrix();
        float scaleWidth = destWidth/destBitmap.getWidth();
        float scaleHeight = destHeight/destBitmap.getHeight();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(destBitmap, 0, 0, destBitmap.getWidth(),
                destBitmap.getHeight(), matrix, true);
    }

    /**
     * Requests a layout, as the lines and the height are rebuilt only when the view is measured.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    /**
     * 判断是否包含汉字
     */
    public boolean containsChinese(String str) {
        // Matches any character from U+4E00 to U+9FA5, a range of CJK ideographs; onMeasure uses
        // the result to keep a break inside such text instead of moving it to a space.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(str);
        if(matcher.find()){
            return true;
        }
        return false;
    }

    /**
     * Copies the given ids into this view's list, replacing any earlier ones. Only a redraw is
     * requested, since placeholder positions do not depend on the icons.
     */
    public void setIcons(int... iconResIds) {
        if (this.iconResIds == null) {
            this.iconResIds = new ArrayList<>();
        }
        this.iconResIds.clear();
        for (int res : iconResIds) {
            this.iconResIds.add(res);
        }
        invalidate();
    }

    public void setIcons(List<Integer> iconResIds) {
        // Keeps the caller's list itself, so later changes to it show on the next draw, and a
        // later call of the varargs overload clears that same list.
        this.iconResIds = iconResIds;
        invalidate();
    }
}
