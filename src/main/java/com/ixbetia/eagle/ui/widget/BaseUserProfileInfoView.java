/*
 * Shows a chart of monthly swing counts for one year of a user profile, with arrows that step back
 * and forward through the years. bindProfile must run first: it injects the views, so the view
 * fields stay null until it is called. It then records the current year, sets the title and draws
 * that year. refreshChart turns the year's counts into floats, and shows an empty chart whenever
 * the profile, its data or the chosen year is missing.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.DateUtils;
import unnamed.Logger2;

public class BaseUserProfileInfoView extends LinearLayout {

    private String tag = BaseUserProfileInfoView.class.getSimpleName();
    /**
     * The displayed year starts at currentYear, which is captured once in bindProfile and is not
     * updated if the calendar year changes later.
     */
    private int displayedYear;
    private int currentYear;
    private UserProfileEntity profile;
    private Context context;

    @InjectView(R.id.charView_shots)
    ColumnFloatView charView_shots;

    @InjectView(R.id.iv_lefttime_statistics_left)
    ImageView iv_lefttime_statistics_left;

    @InjectView(R.id.iv_lefttime_statistics_right)
    ImageView iv_lefttime_statistics_right;

    @InjectView(R.id.tv_title_year)
    TextView tv_title_year;

    public BaseUserProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    private void injectViews() {

        ButterKnife.inject(this);
    }

    /**
     * Views are injected again on every bind, and the displayed year goes back to the current
     * year.
     */
    public void bindProfile(UserProfileEntity entity) {
        profile = entity;
        injectViews();

        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        displayedYear = currentYear;
        // The title resource is a format string that receives the year as its only argument.
        tv_title_year.setText(String.format(context.getString(R.string.str_var_profile_chart_title_swings_trend), displayedYear));
        refreshChart(displayedYear);
    }

    /**
     * Each missing-data case passes null values with the month labels, so the axis is still drawn.
     */
    void refreshChart(int year) {
        if (profile == null) {
            charView_shots.setData(null, DateUtils.getShortMonthNames());
        } else if (profile.swing_numbers == null) {
            charView_shots.setData(null, DateUtils.getShortMonthNames());
        } else {
            HashMap<Integer, List<Integer>> map = profile.swing_numbers;
            if (map.containsKey(year)) {
                List<Integer> swings = map.get(year);

                List<Float> list = new ArrayList<Float>();
                Logger2.logInfo(tag, "swings_size= " + swings.size());

                for (Integer i : swings) {
                    Logger2.logInfo(tag, "number= " + i);
                    // Each Integer is unboxed here, so a null entry in the year's list would throw
                    // NullPointerException.
                    float f = i * 1.0f;
                    list.add(f);
                }

                charView_shots.setData(list, DateUtils.getShortMonthNames());
                // The 2000 ms animation duration is set only when there is data to show.
                charView_shots.setAnimationDuration(2000);
            } else {
                charView_shots.setData(null, DateUtils.getShortMonthNames());
            }
        }
    }

    /**
     * Moves back one year; there is no lower limit, so earlier years with no data show an empty
     * chart.
     */
    @OnClick(R.id.iv_lefttime_statistics_left)
    public void dumpLeftYear() {
        // show the previous year

        displayedYear -= 1;
        // A step back always leaves a later year to return to, so the right arrow is made visible
        // again.
        iv_lefttime_statistics_right.setVisibility(View.VISIBLE);
        tv_title_year.setText(String.format(context.getString(R.string.str_var_profile_chart_title_swings_trend), displayedYear));
        refreshChart(displayedYear);
    }

    @OnClick(R.id.iv_lefttime_statistics_right)
    public void dumpRightYear() {
        // show the next year, up to the current one

        displayedYear += 1;
        // The right arrow is hidden once the current year is reached, and hiding it is the only
        // thing that stops the user from moving past the current year.
        if (displayedYear == currentYear) {
            iv_lefttime_statistics_right.setVisibility(View.GONE);
        }
        tv_title_year.setText(String.format(context.getString(R.string.str_var_profile_chart_title_swings_trend), displayedYear));
        refreshChart(displayedYear);
    }
}
