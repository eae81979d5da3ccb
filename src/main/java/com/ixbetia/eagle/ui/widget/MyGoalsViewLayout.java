/*
 * Lays out a goal panel inflated from a fixed layout: a title, a units label, an info icon and a
 * MyGoalsView goal control, filled from custom XML attributes. The outer click listener is not
 * registered on this view itself. It is reached only through onSpeedInfoClick, which ButterKnife
 * wires to the info icon, and only while the last updateGoals call passed scroll false. Goal data,
 * listeners and the scroll container go straight through to the inner MyGoalsView.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.TextFormat;
import unnamed.UnitUtils;

/**
 * 效果区域目标值
 */

public class MyGoalsViewLayout extends LinearLayout {
    @InjectView(R.id.speed_title)
    FontTextView speedTitle;
    @InjectView(R.id.speed_units)
    TextView speedUnits;
    @InjectView(R.id.speed_info)
    ImageView speedInfo;
    @InjectView(R.id.speed_swing_goals_value)
    MyGoalsView speedSwingGoalsValue;
    private OnClickListener clickListener;
    private boolean clickBlocked;

    public MyGoalsViewLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MyGoalsViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public MyGoalsViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * attrs is null from the one-argument constructor; the custom attributes are then treated as
     * absent.
     */
    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated with no root and bound from that tree, so the fields resolve
        // before the tree is added as a child at the end of init.
        View view = inflate(context, R.layout.layout_mygoalsview, null);
        ButterKnife.inject(this, view);

        String title = attrs != null ? attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "speed_title") : null;
        speedTitle.setText(resolveText(title));

        // Only unit value 1 writes a label, in the form "(" + label + ")"; 0, the default, and
        // every other value keep the units text the layout defines.
        int unit = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "speed_units", 0) : 0;
        switch (unit) {
            case 1:
                speedUnits.setText("(" + context.getString(UnitUtils.getSpeedUnitLabelRes()) + ")");
                break;
        }

        addView(view);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public ImageView getSpeedInfo() {
        return speedInfo;
    }

    private String resolveText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("@")) {
                text = getContext().getResources().getString(Integer.valueOf(text.substring(1, text.length())));
                text = TextFormat.toTitleCase(text);
            }
        } else {
            text = "";
        }

        return text;
    }

    @OnClick(R.id.speed_info)
    public void onSpeedInfoClick() {
        if (clickListener != null && !clickBlocked) {
            clickListener.onClick(this);
        }
    }

    public void updateGoals(String[] goals, double min, double max, double value, int region_status, double progress, int keyframe, boolean scroll) {
        // This is set before configure, so even a failed configure still updates whether info taps
        // are blocked. Exceptions from configure are printed, not rethrown.
        this.clickBlocked = scroll;

        try {
            speedSwingGoalsValue.configure(goals, min, max, value, region_status, progress, keyframe, scroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindGoalListener(MyGoalsView.GoalChangeListener listener, MyScrollView scrollView) {
        // A null listener keeps whatever listener MyGoalsView already had, but the scroll view is
        // always replaced, even with null.
        if (listener != null)
            speedSwingGoalsValue.setGoalChangeListener(listener);
        speedSwingGoalsValue.setScrollView(scrollView);
    }

    public double getGoals_progress() {
        return speedSwingGoalsValue.getGoals_progress();
    }

    public void setScrollView(MyScrollView scrollView) {
        speedSwingGoalsValue.setScrollView(scrollView);
    }

}
