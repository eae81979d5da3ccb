/*
 * Builds its children in code: a vertical, centred, clickable layout with the ImageView added
 * before the TextView, so the icon sits above the name. setItem fills both from resource ids, and
 * the three-argument form also replaces the view's background.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of a bottom menu: an icon above its name.
 */
public class BottomMenuItemView extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;

    public BottomMenuItemView(Context context) {
        // Passes null attributes so both constructors share one setup.
        this(context, null);
    }

    public BottomMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Makes the whole item take taps as one target.
        setClickable(true);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(textView);
    }

    public void setItem(int textRes, int iconRes) {
        textView.setText(textRes);
        iconView.setImageResource(iconRes);
    }

    public void setItem(int textRes, int iconRes, int backgroundRes) {
        setItem(textRes, iconRes);
        setBackgroundResource(backgroundRes);
    }
}
