/*
 * A row showing two text lines and an optional picture; setData looks up the three child views
 * each time it runs and then fills them, so it must be called after the children are inflated.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbetia.eagle.R;

public class SubUserProfileBottomItemView extends RelativeLayout {

    private TextView tvTitle01;
    private TextView tvTitle02;
    private ImageView ivPic;

    public SubUserProfileBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        tvTitle01 = (TextView)findViewById(R.id.tv_title_01);
        tvTitle02 = (TextView)findViewById(R.id.tv_title_02);
        ivPic = (ImageView)findViewById(R.id.iv_pic);
    }

    public void setData(int imgResId, String s01, String s02) {
        initViews();

        tvTitle01.setText(s01);
        tvTitle02.setText(s02);
        // A zero or negative id means no image, and the picture keeps whatever background it
        // already had.
        if(imgResId > 0 ) {
            ivPic.setBackgroundResource(imgResId);
        }
    }
}
