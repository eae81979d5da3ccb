/*
 * Holds a left and a right user slot, each made of a photo view and a name label. These are fields
 * that the generated injector fills when ButterKnife.inject is run for this view; the class never
 * calls it itself.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

/**
 * 選手比較Viewクラス。
 */
public class CompareSubUserView extends LinearLayout {

    @InjectView(R.id.compare_left_user_view)
    SubUserItemPhotoView compare_left_user_view;

    @InjectView(R.id.compare_right_user_view)
    SubUserItemPhotoView compare_right_user_view;

    @InjectView(R.id.compare_left_user_name)
    TextView compare_left_user_name;

    @InjectView(R.id.compare_right_user_name)
    TextView compare_right_user_name;

    public CompareSubUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
