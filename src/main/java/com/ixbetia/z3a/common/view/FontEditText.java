package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.FontCache;

/**
 * EditText that shows its text in the typeface named by the zepp_font attribute (see FontCache).
 */
public class FontEditText extends EditText {

    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        if (isInEditMode() || attrs == null) {
            return;
        }
        Typeface typeface = FontCache.getInstance().getTypeface(context, FontCache.getFontAttribute(context, attrs));
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
