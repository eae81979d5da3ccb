/*
 * A LinearLayout subclass that adds no behavior and can be inflated from XML through its
 * two-argument constructor.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseUserBasicInfoView extends LinearLayout {

    public BaseUserBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
