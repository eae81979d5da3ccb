package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the photo detail screen; the screen only binds it.
 */
public class SmoothImageView extends ImageView {

    /**
     * Only the two-argument constructor used when inflating from a layout exists.
     */
    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
