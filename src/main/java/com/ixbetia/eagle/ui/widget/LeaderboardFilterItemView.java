/*
 * A filter row with a title and a MultiLineRadioGroup of options. setData finds both child views,
 * adds one option per value, checks the given position and shows the upper-cased title. The row
 * listens to the group's check changes to keep checkedPosition current, which the getters read.
 * MultiLineType gives each filter kind a numeric code.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import unnamed.Logger2;

/**
 * Filter row with a title and a group of selectable options.
 */
public class LeaderboardFilterItemView extends LinearLayout implements MultiLineRadioGroup.OnCheckChangedListener {

    private String tag = LeaderboardFilterItemView.class.getSimpleName();

    private String title;
    private String[] values;
    private MultiLineType type;
    private TextView titleView;
    private MultiLineRadioGroup contentGroup;

    private int checkedPosition = 0;

    public enum MultiLineType {
        GENDER, AGE, LOCATION, SPORT, HANDED;

        /**
         * The codes run 1 to 5 in declaration order. The default branch cannot be reached by these
         * five constants.
         */
        public int getValue() {
            switch (this) {
                case GENDER:
                    return 1;
                case AGE:
                    return 2;
                case LOCATION:
                    return 3;
                case SPORT:
                    return 4;
                case HANDED:
                    return 5;
                default:
                    return 1;
            }
        }
    }

    public LeaderboardFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty values array makes the call do nothing. Otherwise the layout must already
     * hold R.id.title and R.id.content, and title must be non-null for toUpperCase.
     */
    public void setData(String title, String[] values, MultiLineType type, int position) {
        if (values == null || values.length == 0) {
            return;
        }
        this.title = title;
        this.values = values;
        this.type = type;

        titleView = (TextView) findViewById(R.id.title);
        contentGroup = (MultiLineRadioGroup) findViewById(R.id.content);
        contentGroup.setOnCheckChangedListener(this);

        checkedPosition = position;
        for (String item : values) {
            contentGroup.addItem(item);
        }
        Logger2.logInfo(tag, "position= " + checkedPosition);
        contentGroup.setItemChecked(checkedPosition);

        titleView.setText(title.toUpperCase());

    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Throws NullPointerException before a successful setData, or ArrayIndexOutOfBoundsException
     * when checkedPosition lies outside values.
     */
    public String getCheckedValue() {
        return values[checkedPosition];
    }

    @Override
    public void onCheckedChanged(MultiLineRadioGroup group, int position, boolean isChecked) {
        Logger2.logInfo(tag, "check_position= " + position);
        // When the reported position equals the current one, the group is told to check it again
        // whatever isChecked says, so the current option stays selected.
        if (checkedPosition == position) {
            group.setItemChecked(position);
        }
        checkedPosition = position;
    }

}
