package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontCache;

/**
 * Button that shows its text in the typeface named by the zepp_font attribute (see FontCache).
 */
public class FontButton extends Button {

    public FontButton(Context context) {
        // There are no attrs here, so this constructor applies no font and the default typeface
        // stays.
        super(context);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.applyFont(this, context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontCache.applyFont(this, context, attrs);
    }
}
