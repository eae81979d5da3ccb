/*
 * Fills a two-column profile row, with a label, value and optional unit on each side, from strings
 * passed to setInfo.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

public class ProfileInfoChildItemView  extends LinearLayout {

    @InjectView(R.id.profile_left_tv)
    TextView profile_left_tv;
    @InjectView(R.id.profile_left_value)
    TextView profile_left_value;
    @InjectView(R.id.profile_left_unit)
    TextView profile_left_unit;

    @InjectView(R.id.profile_right_tv)
    TextView profile_right_tv;
    @InjectView(R.id.profile_right_value)
    TextView profile_right_value;
    @InjectView(R.id.profile_right_unit)
    TextView profile_right_unit;

    /**
     * Nothing is inflated here, so the six ids must already be among this view's children when
     * setInfo runs.
     */
    public ProfileInfoChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void injectViews(){
        ButterKnife.inject(this);
    }

    public void setInfo(String left_tv,String left_value,String left_unit,
                        String right_tv, String right_value,String right_unit){

        // Binding is repeated on every call and looks up the ids among this view's own children.
        injectViews();
        profile_left_tv.setText(left_tv);
        profile_left_value.setText(left_value);
        // A null unit hides the unit view. A non-null one sets its text but does not make the view
        // visible again, so once hidden it stays gone across later calls.
        if (left_unit == null){
            profile_left_unit.setVisibility(View.GONE);
        }else {
            profile_left_unit.setText(left_unit);
        }
        profile_right_tv.setText(right_tv);
        profile_right_value.setText(right_value);
        if (right_unit == null){
            profile_right_unit.setVisibility(View.GONE);
        }else {
            profile_right_unit.setText(right_unit);
        }
    }
}
