package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontCache;

/**
 * TextView that shows its text in the typeface named by the zepp_font attribute (see FontCache).
 */
public class FontTextView extends TextView {

    /**
     * Built from code there are no attributes, so no zepp_font typeface is applied and the view
     * keeps the default one.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.applyFont(this, context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontCache.applyFont(this, context, attrs);
    }
}
