/*
 * Shrinks a TextView's text size until its text fits the view's inner width within a line limit,
 * keeping the size between a minimum and a maximum. Once enabled, a text watcher and a layout
 * listener call refitText on each text edit and each layout pass. refitText runs autofit, which
 * measures with a private copy of the view's paint, binary-searches a pixel size through
 * findBestSize and sets it on the view. Setters for the bounds, precision and line limit refit
 * only when the value changes, and listeners hear each size change a refit makes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

import java.util.ArrayList;

/**
 * Helper that encapsulates all of the logic for measuring and adjusting
 * the text size of a {@link TextView} as needed to fit within its
 * width and maximum number of lines.
 */
public class AutofitTextHelper {

    /**
     * Interface to listen for a text size change.
     */
    public interface OnTextSizeChangeListener {

        /**
         * Both sizes are pixels, read from TextView.getTextSize after and before a refit.
         */
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    /**
     * Works in pixels: keeps maxTextSize if the transformed text fits at it, otherwise searches
     * between 0 and maxTextSize, then raises the result to minTextSize if it fell below. The paint
     * argument is overwritten with a copy of the view's paint, so measuring does not change the
     * view's own paint.
     */
    private static void autofit(TextView textView, TextPaint paint, float minTextSize,
            float maxTextSize, int maxLines, float precision) {
        // getMaxLines below returns -1 before API 16, which also lands here and leaves the size
        // alone.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            // Don't auto-size since there's no limit on lines.
            return;
        }

        // Before the first layout getWidth is 0, so this returns and the layout listener refits
        // later.
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (targetWidth <= 0) {
            return;
        }

        CharSequence text = textView.getText();
        // Measures the text as displayed, for example after a single-line transformation, not the
        // raw buffer.
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, textView);
        }
        Context context = textView.getContext();
        Resources r = Resources.getSystem();
        DisplayMetrics displayMetrics;

        float size = maxTextSize;
        float high = size;
        float low = 0;

        if (context != null) {
            r = context.getResources();
        }
        displayMetrics = r.getDisplayMetrics();
        paint.set(textView.getPaint());
        paint.setTextSize(size);

        // Searches only when the largest size overflows: a direct width check for one line, and a
        // StaticLayout line count at maxTextSize. Otherwise size stays at maxTextSize, which also
        // grows text back after an earlier shrink.
        if ((maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth)
                || getLineCount(text, paint, size, targetWidth, displayMetrics) > maxLines) {
            size = findBestSize(text, paint, targetWidth, maxLines, low, high, precision, displayMetrics);
        }

        // The minimum wins over fitting: text may overflow rather than go below minTextSize.
        if (size < minTextSize) {
            size = minTextSize;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Recursive bisection over pixel sizes in [low, high]: it tests the midpoint, lowers high when
     * the text needs more lines or is wider than targetWidth, raises low when it needs fewer lines
     * or is narrower, and stops once the range is narrower than precision, returning low. Example
     * with high 40, precision 0.5 and two lines allowed: say 20 gives one line, so low becomes 20;
     * 30 gives three lines, so high becomes 30; 25 is tested next, and so on until high minus low
     * drops below 0.5.
     */
    private static float findBestSize(CharSequence text, TextPaint paint, float targetWidth,
            int maxLines, float low, float high, float precision, DisplayMetrics displayMetrics) {

        float mid = (low + high) / 2.0f;
        int lineCount = 1;
        StaticLayout layout = null;

        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so mid is used directly
        // as a pixel size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

        // No need to create the layout first for single lines of text
        if (maxLines != 1) {
            // Wraps at the integer width with spacing multiplier 1, no extra spacing and padding
            // included; in single-line mode lineCount stays 1 and the width check below decides.
            layout = new StaticLayout(text, paint, (int)targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            // Too many lines, text not fit, so need to reduce the text size.
            if (high - low < precision) {
                // low is 0 or the last size that fit, so it is the answer once the range is this
                // narrow.
                return low;
            }

            high = mid;
            mid = findBestSize(text, paint, targetWidth, maxLines, low, high, precision, displayMetrics);
        } else if (lineCount < maxLines) {
            // Fewer lines than allowed, so the text size can grow.
            low = mid;
            mid = findBestSize(text, paint, targetWidth, maxLines, low, high, precision, displayMetrics);
        } else {
            // May be text fit the view, need to check every line of the
            // multi-line text.
            float maxLineWidth = 0;

            // One-line text has no layout, so its width is measured with the paint already set to
            // mid.
            if (maxLines == 1) {
                maxLineWidth = paint.measureText(text, 0, text.length());
            } else {
                // The widest line decides, since any one line past targetWidth means the size is
                // still too large.
                for (int i = 0; i < lineCount; i++) {
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }

            if (high - low < precision) {
                return low;
            } else if (maxLineWidth > targetWidth) {
                // Text greater than the view width, so still reduce the text
                // size.
                high = mid;
                mid = findBestSize(text, paint, targetWidth, maxLines, low, high, precision, displayMetrics);
            } else if (maxLineWidth < targetWidth) {
                // Text less than the view width, so need to increase the text
                // size.
                low = mid;
                mid = findBestSize(text, paint, targetWidth, maxLines, low, high, precision, displayMetrics);
            }
        }
        // Reached when mid gave exactly maxLines with its widest line equal to targetWidth, or
        // carries the value from a deeper call.
        return mid;
    }

    /**
     * Line count of the text laid out at the given pixel size and width; that size stays set on
     * the paint afterwards.
     */
    @SuppressWarnings("deprecation")
    private static int getLineCount(CharSequence text, TextPaint paint, float size, float width, DisplayMetrics displayMetrics) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, displayMetrics));

        StaticLayout layout = new StaticLayout(text, paint, (int)width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);

        return layout.getLineCount();
    }

    /**
     * 1 for a single-line transformation, otherwise TextView.getMaxLines on API 16 or higher, else
     * -1, which autofit treats as no limit.
     */
    @SuppressWarnings("deprecation")
    private static int getMaxLines(TextView textView) {
        int maxLines = -1;
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null && method instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        } else if (Build.VERSION.SDK_INT >= 16) {
            maxLines = textView.getMaxLines();
        }
        return maxLines;
    }

    /**
     * Reads the AutofitTextView attributes: sizeToFit defaults to true, and minTextSize and
     * precision default to the helper's own 8sp and 0.5. The minimum is read as whole pixels and
     * applied in PX; fitting is switched on last.
     */
    public static AutofitTextHelper create(TextView view, AttributeSet attrs, int defStyle) {
        AutofitTextHelper helper = new AutofitTextHelper(view);
        boolean sizeToFit = true;

        if (attrs != null) {
            Context context = view.getContext();

            // Truncates the default, e.g. 8 × 1.3 = 10.4 becomes 10, which then differs from the
            // stored minimum and makes setMinTextSize refit.
            int minTextSize = (int)helper.getMinTextSize();
            float precision = helper.getPrecision();

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            sizeToFit = a.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            minTextSize = a.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = a.getFloat(R.styleable.AutofitTextView_precision, precision);
            a.recycle();

            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize).setPrecision(precision);
        }

        // enabled starts false, so false here changes nothing and the view keeps its size; true
        // attaches both listeners and fits at once.
        helper.setEnabled(sizeToFit);

        return helper;
    }

    /**
     * Pixel size put back when fitting is disabled; it starts as the view's size and changes only
     * through updateTextSize.
     */
    private float originalTextSize;
    private float minTextSize;
    /**
     * Upper bound of the search; it starts at the original size, and later changes to the original
     * size do not move it.
     */
    private float maxTextSize;
    private float precision;
    /**
     * Taken from the view once at construction; after that only setMaxLines changes it.
     */
    private int maxLines;
    private boolean enabled;
    /**
     * True only while refitText runs autofit, so updateTextSize ignores the size autofit sets.
     */
    private boolean isUpdating;
    private TextView textView;
    private TextPaint textPaint;
    private ArrayList<OnTextSizeChangeListener> textSizeListeners;
    private TextWatcher textWatcher = new TextChangeListener();
    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();

    private AutofitTextHelper(TextView textView) {
        Context context = textView.getContext();
        Resources r = context.getResources();
        float scaledDensity = r.getDisplayMetrics().scaledDensity;

        this.textView = textView;
        this.textPaint = new TextPaint();
        setOriginalTextSize(textView.getTextSize());
        this.maxLines = getMaxLines(textView);
        // 8sp in pixels, e.g. 16 at a scaled density of 2.
        this.minTextSize = 8 * scaledDensity;
        this.maxTextSize = this.originalTextSize;
        this.precision = 0.5f;
    }

    /**
     * Duplicates are kept and notified once per registration.
     */
    public AutofitTextHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (this.textSizeListeners == null) {
            this.textSizeListeners = new ArrayList<OnTextSizeChangeListener>();
        }
        this.textSizeListeners.add(listener);
        return this;
    }

    public float getPrecision() {
        return this.precision;
    }

    /**
     * This and the setters below refit whether or not fitting is enabled.
     */
    public AutofitTextHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            refitText();
        }
        return this;
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    /**
     * Converts the size to pixels with the view's display metrics, or the system's if the view has
     * no context.
     */
    public AutofitTextHelper setMinTextSize(int unit, float minTextSize) {
        Context context = this.textView.getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }
        setMinTextSizePx(TypedValue.applyDimension(unit, minTextSize, r.getDisplayMetrics()));
        return this;
    }

    private void setMinTextSizePx(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            refitText();
        }
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    /**
     * A plain number is taken as sp, e.g. 20 at a scaled density of 2 gives a 40 px maximum.
     */
    public AutofitTextHelper setMaxTextSize(float maxTextSize) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
    }

    public AutofitTextHelper setMaxTextSize(int unit, float maxTextSize) {
        Context context = this.textView.getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }
        setMaxTextSizePx(TypedValue.applyDimension(unit, maxTextSize, r.getDisplayMetrics()));
        return this;
    }

    private void setMaxTextSizePx(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            refitText();
        }
    }

    public AutofitTextHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            refitText();
        }
        return this;
    }

    /**
     * Disabling removes both listeners and puts back originalTextSize, undoing any shrink.
     */
    public AutofitTextHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;

            if (enabled) {
                this.textView.addTextChangedListener(textWatcher);
                this.textView.addOnLayoutChangeListener(layoutChangeListener);
                refitText();
            } else {
                this.textView.removeTextChangedListener(textWatcher);
                this.textView.removeOnLayoutChangeListener(layoutChangeListener);
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
            }
        }

        return this;
    }

    /**
     * Called when original text size update is required.
     *
     * @param unit unit of the given size
     * @param textSize new original text size
     */
    public void updateTextSize(int unit, float textSize) {
        // Skipped while refitText runs, so autofit's own size does not replace the original;
        // nothing is refit here and maxTextSize keeps its value.
        if (!this.isUpdating) {
            Context context = this.textView.getContext();
            Resources r = Resources.getSystem();
            if (context != null) {
                r = context.getResources();
            }
            setOriginalTextSize(TypedValue.applyDimension(unit, textSize, r.getDisplayMetrics()));
        }
    }

    private void setOriginalTextSize(float textSize) {
        if (this.originalTextSize != textSize) {
            this.originalTextSize = textSize;
        }
    }

    private void refitText() {
        // Sizes are compared before and after so listeners hear only real changes.
        float oldTextSize = this.textView.getTextSize();
        this.isUpdating = true;
        autofit(this.textView, this.textPaint, this.minTextSize, this.maxTextSize, this.maxLines, this.precision);
        this.isUpdating = false;
        float newTextSize = this.textView.getTextSize();
        if (newTextSize != oldTextSize) {
            this.notifyTextSizeChanged(newTextSize, oldTextSize);
        }
    }

    private void notifyTextSizeChanged(float textSize, float oldTextSize) {
        if (this.textSizeListeners != null) {
            for (OnTextSizeChangeListener listener : this.textSizeListeners) {
                listener.onTextSizeChange(textSize, oldTextSize);
            }
        }
    }

    class TextChangeListener implements TextWatcher {

        private TextChangeListener() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing.
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AutofitTextHelper.this.refitText();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing.
        }
    }

    /**
     * Refits on every layout pass, when the width and so targetWidth can change.
     */
    class LayoutChangeListener implements View.OnLayoutChangeListener {

        private LayoutChangeListener() {
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            AutofitTextHelper.this.refitText();
        }
    }
}
