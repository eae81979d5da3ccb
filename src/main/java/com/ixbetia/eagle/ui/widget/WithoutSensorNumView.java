/*
 * A compound LinearLayout that shows a title, a numeric value, a percent label and a description.
 * It binds each of these TextViews by id once inflation finishes, and its setters push text or a
 * visibility constant into them.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eagle.R;

public class WithoutSensorNumView extends LinearLayout {

    private TextView titleView;
    private TextView numValueView;
    private TextView percentView;
    private TextView descView;

    public WithoutSensorNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Must run after the children exist; the setters dereference these fields, so calling them
     * before binding throws NullPointerException.
     */
    public void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title_desc);
        numValueView = (TextView) findViewById(R.id.tv_num_value);
        percentView = (TextView) findViewById(R.id.tv_percent);
        descView = (TextView) findViewById(R.id.tv_pre_desc);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

    public void setNumValue(String num) {
        numValueView.setText(num);
    }

    public void setDescStr(String str) {
        descView.setText(str);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as passed to setVisibility.
     */
    public void setPercentVisible(int visible) {
        percentView.setVisibility(visible);
    }

    public void setDescVisible(int visible) {
        descView.setVisibility(visible);
    }

}
