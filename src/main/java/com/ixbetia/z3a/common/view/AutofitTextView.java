/*
 * Each constructor attaches an AutofitTextHelper after the superclass is built, and the overridden
 * setters forward new text sizes and line limits to it once TextView has applied them.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AutofitTextHelper;

/**
 * FontTextView whose text shrinks to fit its width (see AutofitTextHelper).
 */
public class AutofitTextView extends FontTextView {

    private AutofitTextHelper helper;

    public AutofitTextView(Context context) {
        super(context);
        helper = AutofitTextHelper.create(this, null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = AutofitTextHelper.create(this, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helper = AutofitTextHelper.create(this, attrs, defStyle);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // helper is still null while the superclass constructor runs, so a setter called from
        // there updates only the TextView.
        if (helper != null) {
            helper.updateTextSize(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        // The helper receives the fixed line count as its line limit.
        super.setLines(lines);
        if (helper != null) {
            helper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (helper != null) {
            helper.setMaxLines(maxLines);
        }
    }
}
