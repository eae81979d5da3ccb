/*
 * Screen for choosing a grip cell on a 10 by 10 box, drawn by BoxPositionView, and returning it to
 * the caller. onCreate reads the x and y positions from float extras and the hand from an int
 * extra, then registers the activity as the grip buttons' listener. onResume clamps both
 * coordinates to 1..10, shows the pitcher and catcher labels for the hand's side, and draws the
 * cell for the current user. Each grip press moves one coordinate by one step, stores it back,
 * toasts it and hides buttons at the edges. Both back routes return the coordinates as int extras.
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
import com.ixbetia.eagle.ui.widget.BoxPositionView;
import com.ixbetia.eagle.util.UserManager;

import unnamed.GripDefaults;
import unnamed.ToastHelper;

public class BoxPositionActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;
    @InjectView(R.id.iv_top_bar_right)
    public ImageView iv_top_bar_right;
    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;
    @InjectView(R.id.boxPositionView)
    public BoxPositionView boxPositionView;
    @InjectView(R.id.grip_left_btn)
    public ImageView grip_left_btn;
    @InjectView(R.id.grip_top_btn)
    public ImageView grip_top_btn;
    @InjectView(R.id.grip_right_btn)
    public ImageView grip_right_btn;
    @InjectView(R.id.grip_down_btn)
    public ImageView grip_down_btn;
    @InjectView(R.id.left_pitcher)
    public TextView left_pitcher;
    @InjectView(R.id.left_catcher)
    public TextView left_catcher;
    @InjectView(R.id.right_pitcher)
    public TextView right_pitcher;
    @InjectView(R.id.right_catcher)
    public TextView right_catcher;

    /**
     * Keys shared by the request extras and the result extras.
     */
    public static String handExtra = "request_hand";
    public static String gripPositionExtra = "request_grip_position";
    public static String gripYPositionExtra = "request_grip_y_position";
    /**
     * Working copies used by onClick. They are reloaded from the float fields on every click, so
     * no value is carried between clicks.
     */
    private int yIndex;
    private int xIndex;
    private int hand = GripDefaults.DEFAULT_HAND;
    /**
     * The x coordinate, cast to int and clamped to 1..10 before each use. gripYPosition is handled
     * the same way for y.
     */
    private float gripPosition;
    private float gripYPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968609);
        ButterKnife.inject(this);
        // When the caller omits them, x defaults to 7 and y defaults to 2.
        gripPosition = getIntent().getFloatExtra(gripPositionExtra, 7.0F);
        gripYPosition = getIntent().getFloatExtra(gripYPositionExtra, 2.0F);
        hand = getIntent().getIntExtra(handExtra, GripDefaults.DEFAULT_HAND);
        initTopBar();
        // Must come after inject, because the grip button fields are null before it runs.
        setupGripListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cell shown is clamped again from the stored floats each
        // time the screen returns.
        updatePosition();
        boxPositionView.setUser(UserManager.getInstance().getCurrentUser());
    }

    public void initTopBar() {
        tv_top_bar_title.setText(getString(2131231372));
        iv_top_bar_left.setImageResource(2130837844);
    }

    /**
     * Both branches clamp the same way and differ only in which pitcher/catcher pair is visible;
     * the other pair is GONE, so it takes no layout space. For example, x 12.0 and y 0.0 become
     * setPosition(10, 1).
     */
    public void updatePosition() {
        if (hand == GripDefaults.DEFAULT_HAND) {
            right_pitcher.setVisibility(View.VISIBLE);
            right_catcher.setVisibility(View.VISIBLE);
            left_pitcher.setVisibility(View.GONE);
            left_catcher.setVisibility(View.GONE);
            int y = (int) gripYPosition;
            int x = (int) gripPosition;

            if (y > 10) {
                y = 10;
            } else if (y < 1) {
                y = 1;
            }

            if (x > 10) {
                x = 10;
            } else if (x < 1) {
                x = 1;
            }
            boxPositionView.setPosition(x, y);
        } else {
            left_pitcher.setVisibility(View.VISIBLE);
            left_catcher.setVisibility(View.VISIBLE);
            right_pitcher.setVisibility(View.GONE);
            right_catcher.setVisibility(View.GONE);
            int y = (int) gripYPosition;
            int x = (int) gripPosition;
            if (y > 10) {
                y = 10;
            } else if (y < 1) {
                y = 1;
            }

            if (x > 10) {
                x = 10;
            } else if (x < 1) {
                x = 1;
            }
            boxPositionView.setPosition(x, y);
        }
    }

    public void setupGripListeners() {
        grip_left_btn.setOnClickListener(this);
        grip_right_btn.setOnClickListener(this);
        grip_top_btn.setOnClickListener(this);
        grip_down_btn.setOnClickListener(this);
    }

    /**
     * Reads and clamps the stored position before any step, so an out-of-range starting value is
     * corrected first.
     */
    @Override
    public void onClick(View view) {
        yIndex = (int) gripYPosition;
        xIndex = (int) gripPosition;
        if (yIndex > 10) {
            yIndex = 10;
        } else if (yIndex < 1) {
            yIndex = 1;
        }
        if (xIndex > 10) {
            xIndex = 10;
        } else if (xIndex < 1) {
            xIndex = 1;
        }
        // Left and right are mirrored depending on the hand
        if (hand == GripDefaults.DEFAULT_HAND) {
            switch (view.getId()) {
                // Top and down behave the same in both branches: top lowers x and down raises it,
                // each stopping at its edge.
                case R.id.grip_top_btn: {
                    if (xIndex > 1) {
                        xIndex -= 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
                case R.id.grip_down_btn: {
                    if (xIndex < 10) {
                        xIndex += 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
                case R.id.grip_left_btn: {
                    if (yIndex < 10) {
                        yIndex += 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
                case R.id.grip_right_btn: {
                    if (yIndex > 1) {
                        yIndex -= 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.grip_top_btn: {
                    if (xIndex > 1) {
                        xIndex -= 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
                case R.id.grip_down_btn: {
                    if (xIndex < 10) {
                        xIndex += 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
                // With x 3 and y 5, left gives (3, 6) for the default hand but (3, 4) here.
                case R.id.grip_left_btn: {
                    if (yIndex > 1) {
                        yIndex -= 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
                case R.id.grip_right_btn: {
                    if (yIndex < 10) {
                        yIndex += 1;
                        boxPositionView.setPosition(xIndex, yIndex);
                    }
                    break;
                }
            }

        }
        // Stores the clamped values even when no step happened; setPosition is called only when a
        // coordinate actually changed.
        gripYPosition = yIndex;
        gripPosition = xIndex;
        // The toast shows x and y joined by an underscore, for example 3_6.
        ToastHelper.show(this, String.valueOf(xIndex) + "_" + String.valueOf(yIndex));
        updateGripButtons(xIndex, yIndex);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        finishWithResult();
    }

    /**
     * Hides top at x 1 and down at x 10 for both hands. Which of left or right is hidden at the y
     * edges swaps with the hand, matching onClick's step directions.
     */
    private void updateGripButtons(int x, int y) {
        grip_top_btn.setVisibility(View.VISIBLE);
        grip_down_btn.setVisibility(View.VISIBLE);
        grip_left_btn.setVisibility(View.VISIBLE);
        grip_right_btn.setVisibility(View.VISIBLE);
        if (x == 1) {
            grip_top_btn.setVisibility(View.INVISIBLE);
        }
        if (x == 10) {
            grip_down_btn.setVisibility(View.INVISIBLE);
        }

        if (hand == GripDefaults.DEFAULT_HAND) {
            if (y == 1) {
                grip_right_btn.setVisibility(View.INVISIBLE);
            }
            if (y == 10) {
                grip_left_btn.setVisibility(View.INVISIBLE);
            }
        } else {
            if (y == 10) {
                grip_right_btn.setVisibility(View.INVISIBLE);
            }
            if (y == 1) {
                grip_left_btn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sends both coordinates cast to int under the same keys the request used.
     */
    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(gripPositionExtra, (int) gripPosition);
        data.putExtra(gripYPositionExtra, (int) gripYPosition);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The system back action also returns RESULT_OK with the current coordinates.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }
}
