/*
 * Lets the user adjust a grip shown as a picture. The left and right arrows step the posture
 * through ten grip images, and the up and down arrows shift the grip image vertically through ten
 * positions. Starting values come from the launching intent and updateGripImage draws them.
 * onClick then moves one value by a single step and keeps the arrows' visibility in line with the
 * bounds. Both ways back put position and posture into the result intent as floats, under the keys
 * they were read from, and finish.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.AutofitTextView;

import unnamed.GripDefaults;
import unnamed.ToastHelper;

public class GripSettingActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_topbar_left) ImageView ivTopBarLeft;
    @InjectView(R.id.tv_topbar_title) AutofitTextView tvTopBarTitle;
    @InjectView(R.id.image_touxiang) ImageView gripClubImg;
    @InjectView(R.id.image_wojiezhewan) ImageView gripImg;
    @InjectView(R.id.image_left) ImageView gripLeftBtn;
    @InjectView(R.id.image_up) ImageView gripTopBtn;
    @InjectView(R.id.image_right) ImageView gripRightBtn;
    @InjectView(R.id.image_down) ImageView gripBottomBtn;

    /**
     * Mirrored images used when hand differs from GripDefaults.DEFAULT_HAND. Like gripImages, they
     * are indexed by posture minus one, so postures 1 to 10 map to entries 0 to 9.
     */
    private int[] reverseGripImages = {
            R.drawable.grip_position_reverse_img_0,
            R.drawable.grip_position_reverse_img_1,
            R.drawable.grip_position_reverse_img_2,
            R.drawable.grip_position_reverse_img_3,
            R.drawable.grip_position_reverse_img_4,
            R.drawable.grip_position_reverse_img_5,
            R.drawable.grip_position_reverse_img_6,
            R.drawable.grip_position_reverse_img_7,
            R.drawable.grip_position_reverse_img_8,
            R.drawable.grip_position_reverse_img_default
    };

    private int[] gripImages = {
            R.drawable.grip_position_img_0,
            R.drawable.grip_position_img_1,
            R.drawable.grip_position_img_2,
            R.drawable.grip_position_img_3,
            R.drawable.grip_position_img_4,
            R.drawable.grip_position_img_5,
            R.drawable.grip_position_img_6,
            R.drawable.grip_position_img_7,
            R.drawable.grip_position_img_8,
            R.drawable.grip_position_img_default
    };


    /**
     * Vertical grip step, 1 to 10 once clamped; posture is the horizontal image step in the same
     * range. Both are floats to match the intent extras they come from and go back to.
     */
    private float position;
    private float posture;
    private int hand = GripDefaults.DEFAULT_HAND;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_grip);
        ButterKnife.inject(this);
        loadIntentData();
        updateGripImage();
        setClickListeners();
    }

    public void loadIntentData() {
        // Missing extras fall back to position 10 and posture 3; a missing hand extra reads as 0.
        position = getIntent().getFloatExtra("request_grip_position", 10);
        posture = getIntent().getFloatExtra("request_grip_posture", 3);
        hand = getIntent().getIntExtra("request_hand", 0);
        tvTopBarTitle.setText(getString(R.string.setting_grip_info));
        ivTopBarLeft.setImageResource(R.drawable.cancel_icon);
    }

    public void updateGripImage() {
        // The casts truncate, so a posture of 3.7 draws image 3. The clamps then keep p - 1 and h
        // - 1 within 0 to 9 for any incoming value.
        int p = (int) posture;
        int h = (int) position;
        if (p > 10) p = 10;
        else if (p < 1) p = 1;
        if (h > 10) h = 10;
        else if (h < 1) h = 1;

        gripClubImg.setImageResource(R.drawable.grip_position_img_ball);
        if (hand == GripDefaults.DEFAULT_HAND) {
            gripImg.setImageResource(gripImages[p - 1]);
        } else {
            gripImg.setImageResource(reverseGripImages[p - 1]);
        }

        // 动态设置ImageView左上角的位置。
        if (Build.VERSION.SDK_INT <= 10) {
            // The image is scrolled 10 pixels per step past position 1: position 4 gives getTop()
            // - (4 - 1) * 10, that is top minus 30. View.getX and getY only exist from API 11, so
            // API 10 and below use getLeft and getTop.
            gripImg.scrollTo(gripImg.getLeft(), gripImg.getTop() - (h - 1) * 10);
        } else {
            gripImg.scrollTo((int) gripImg.getX(), (int) (gripImg.getY() - (h - 1) * 10));
        }

        // 处理上下左右箭头的enable
        if (p == 10) {
            gripRightBtn.setVisibility(View.INVISIBLE);
        } else if (p == 1) {
            gripLeftBtn.setVisibility(View.INVISIBLE);
        }

        if (h == 10) {
            gripBottomBtn.setVisibility(View.INVISIBLE);
        } else if (h == 1) {
            gripTopBtn.setVisibility(View.INVISIBLE);
        }

        gripImg.invalidate();
    }

    public void setClickListeners() {
        gripTopBtn.setOnClickListener(this);
        gripLeftBtn.setOnClickListener(this);
        gripRightBtn.setOnClickListener(this);
        gripBottomBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Works on truncated int copies of the fields and writes them back at the end, so each
        // click changes posture or position by at most one step.
        int p = (int) posture;
        int h = (int) position;

        switch (v.getId()) {
            case R.id.image_up:
                // A step up always makes a step down possible again, so the down arrow is shown
                // before the bound check.
                gripBottomBtn.setVisibility(View.VISIBLE);
                if (h > 1) {
                    h = h - 1;
                    // Undoes one 10-pixel step of the offset set in updateGripImage: going from h
                    // = 4 to 3 takes the scroll from top minus 30 to top minus 20.
                    gripImg.scrollBy(0, 10);
                    if (h == 1) {
                        gripTopBtn.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.image_left:
                gripRightBtn.setVisibility(View.VISIBLE);
                if (p > 1) {
                    p = p - 1;
                    if (hand == GripDefaults.DEFAULT_HAND) {
                        gripImg.setImageResource(gripImages[p - 1]);
                    } else {
                        gripImg.setImageResource(reverseGripImages[p - 1]);
                    }
                    if (p == 1) {
                        gripLeftBtn.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.image_right:
                // A step right always reopens a step left, so the left arrow is shown before p is
                // checked against 10.
                gripLeftBtn.setVisibility(View.VISIBLE);
                if (p < 10) {
                    p = p + 1;
                    if (hand == GripDefaults.DEFAULT_HAND) {
                        gripImg.setImageResource(gripImages[p - 1]);
                    } else {
                        gripImg.setImageResource(reverseGripImages[p - 1]);
                    }
                    if (p == 10) {
                        gripRightBtn.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.image_down:
                gripTopBtn.setVisibility(View.VISIBLE);
                if (h < 10) {
                    h = h + 1;
                    // Adds another 10-pixel step in the same direction updateGripImage uses for
                    // higher positions: h = 4 to 5 takes the scroll from top minus 30 to top minus
                    // 40.
                    gripImg.scrollBy(0, -10);
                    if (h == 10) {
                        gripBottomBtn.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        gripImg.invalidate();

        position = h;
        posture = p;
        // Shows the new values as position_posture, for example 4_3.
        ToastHelper.showToast(this, (int) position + "_" + (int) posture);
    }

    @OnClick(R.id.iv_topbar_left)
    public void back() {
        returnResult();
    }

    /**
     * Only position and posture go back to the caller; hand is not part of the result.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("request_grip_position", position);
        intent.putExtra("request_grip_posture", posture);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key also returns RESULT_OK with the current values, the same as the
        // top-bar icon.
        returnResult();
    }

}
