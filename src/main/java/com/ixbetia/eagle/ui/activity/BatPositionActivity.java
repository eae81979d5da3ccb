/*
 * Screen that lets the user step a bat position between 1 and 10 and returns it to the caller. The
 * starting position and the hand come from intent extras. onResume clamps the position, picks a
 * ten-image set for the hand and shows the matching image. The left and right buttons move the
 * position by one in directions that swap for the non-default hand, redraw the image, hide the
 * button pointing past an end and toast the new number. Either back route finishes with the
 * position as an int extra.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;

import unnamed.GripDefaults;
import unnamed.ToastHelper;

public class BatPositionActivity extends BaseActivity {
    @InjectView(R.id.left_btn)
    ImageView left_btn;
    @InjectView(R.id.right_btn)
    ImageView right_btn;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;

    /**
     * Holds only whole numbers: it starts from an int extra, changes by 1 at a time and is cast to
     * int wherever it is used as an index.
     */
    private float batPosition;
    private int hand = GripDefaults.DEFAULT_HAND;
    private Integer[] postureImages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968607);
        ButterKnife.inject(this);
        // Defaults to 9 when the caller sends no position.
        batPosition = getIntent().getIntExtra("request_bat_position", 9);
        hand = getIntent().getIntExtra("request_hand", GripDefaults.DEFAULT_HAND);
        initTopBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePosture();
        // updatePosture must have filled postureImages first. Position 1 maps to index 0 and
        // position 10 to index 9.
        img.setBackgroundResource(postureImages[(int) batPosition - 1]);
    }

    public void initTopBar() {
        tv_top_bar_title.setText(getString(2131231371));
        iv_top_bar_left.setImageResource(2130837844);
    }

    // Clamps the position to 1..10 and picks the image set for the current hand
    public void updatePosture() {
        // An extra of 0 becomes 1 and an extra of 12 becomes 10, so the index used in onResume
        // stays within 0..9.
        if ((int) batPosition < 1) {
            batPosition = 1;
        } else if (batPosition > 10) {
            batPosition = 10;
        }
        if (hand == GripDefaults.DEFAULT_HAND) {
            postureImages = new Integer[]{2130837935, 2130837937, 2130837938, 2130837939, 2130837940, 2130837941, 2130837942, 2130837943, 2130837944, 2130837936};
        } else {
            postureImages = new Integer[]{2130837923, 2130837925, 2130837926, 2130837927, 2130837928, 2130837929, 2130837930, 2130837931, 2130837932, 2130837924};
        }
    }

    /**
     * Makes both buttons visible, then hides the one that would step past an end. For the default
     * hand, left hides at 1 and right hides at 10; for the other hand this is reversed, matching
     * the step directions in setLeftPosture and setRightPosture.
     */
    private void updateButtons(int position) {
        right_btn.setVisibility(View.VISIBLE);
        left_btn.setVisibility(View.VISIBLE);
        if (isDefaultHand()) {
            if (position == 1) {
                left_btn.setVisibility(View.INVISIBLE);
            }
            if (position == 10) {
                right_btn.setVisibility(View.INVISIBLE);
            }
        } else {
            if (position == 10) {
                left_btn.setVisibility(View.INVISIBLE);
            }
            if (position == 1) {
                right_btn.setVisibility(View.INVISIBLE);
            }
        }
    }

    private boolean isDefaultHand() {
        return hand == GripDefaults.DEFAULT_HAND;
    }

    @OnClick(R.id.left_btn)
    public void setLeftPosture() {
        // For the default hand, left decreases the position: 5 becomes 4 and shows
        // postureImages[3], while at 1 nothing changes. For the other hand, left increases the
        // position, up to 10.
        if (isDefaultHand()) {
            if (batPosition > 1) {
                batPosition -= 1;
                img.setBackgroundResource(postureImages[(int) batPosition - 1]);
            }
        } else {
            if (batPosition < 10) {
                batPosition += 1;
                img.setBackgroundResource(postureImages[(int) batPosition - 1]);
            }
        }
        // Runs even when the position did not move, so the toast repeats the unchanged value.
        updateButtons((int) batPosition);
        ToastHelper.show(this, String.valueOf((int) batPosition));
    }

    @OnClick(R.id.right_btn)
    public void setRightPosture() {
        // Mirrors setLeftPosture: right increases the position for the default hand and decreases
        // it for the other hand.
        if (isDefaultHand()) {
            if (batPosition < 10) {
                batPosition += 1;
                img.setBackgroundResource(postureImages[(int) batPosition - 1]);
            }
        } else {
            if (batPosition > 1) {
                batPosition -= 1;
                img.setBackgroundResource(postureImages[(int) batPosition - 1]);
            }
        }
        updateButtons((int) batPosition);
        ToastHelper.show(this, String.valueOf((int) batPosition));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back(){
        finishWithResult();
    }

    /**
     * Sends the position cast to int under the same key it was read from.
     */
    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("request_bat_position", (int) batPosition);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Replaces the system back action, so leaving by either route still delivers RESULT_OK with
     * the position.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }
}
