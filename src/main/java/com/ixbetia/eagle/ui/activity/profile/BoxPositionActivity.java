/*
 * Lets the user move a grip point on a 1..10 by 1..10 grid drawn by BoxPositionView and returns
 * the chosen cell to the caller. onCreate reads the starting x, y and handedness from the intent,
 * and onResume clamps them into the grid and draws them. Each arrow tap in onClick clamps again,
 * moves one step, stores the result back into the float fields and refreshes which arrows are
 * shown. Handedness picks the visible pitcher and catcher labels and which side arrow raises y.
 * Both the back icon and the system back key end in finishWithResult.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.BoxPositionView;
import com.ixbetia.eagle.util.UserManager;

import unnamed.BaseballStorage;
import unnamed.MessageDialogs;

public class BoxPositionActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;

    @InjectView(R.id.iv_top_bar_right)
    public ImageView iv_top_bar_right;
    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;
    @InjectView(R.id.box_position_view)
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
     * The same keys name the float values read on entry and the int values returned on exit.
     */
    public static String gripPositionExtra = "request_grip_position";
    public static String gripYPositionExtra = "request_grip_y_position";
    public static String handExtra = "request_hand";


    /**
     * Kept as floats between taps, so the next tap and the returned result start from the last
     * cell reached.
     */
    private float gripPosition//x
    ;
    private float gripYPosition//y
    ;

    private int gripXValue;
    private int gripYValue;

    /**
     * HANDED_RIGHT picks the layout with the right-hand pitcher and catcher labels and a mirrored
     * left/right button mapping. Any other value takes the opposite branch.
     */
    private int hand = BaseballStorage.BaseballSettings2.HANDED_RIGHT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_position);
        ButterKnife.inject(this);
        // When the caller sends nothing, x is 7, y is 2 (both inside the grid) and the hand is
        // right.
        gripPosition = getIntent().getFloatExtra(gripPositionExtra, 7F);
        gripYPosition = getIntent().getFloatExtra(gripYPositionExtra, 2F);
        hand = getIntent().getIntExtra(handExtra, BaseballStorage.BaseballSettings2.HANDED_RIGHT);
        setupTopBar();
        bindGripButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the point is redrawn whenever the screen returns to the front.
        refreshBoxPosition();
        boxPositionView.updateForUser(UserManager.getInstance().getCurrentUser());
    }

    public void setupTopBar() {
        tv_top_bar_title.setText(getString(R.string.str_common_3dboxposition));
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
    }

    /**
     * Truncates both floats toward zero and clamps them into 1..10 before drawing; the stored
     * floats are left as they are. For example, x 12.6 becomes 12 and then 10, and y 0.4 becomes 0
     * and then 1. Both branches place the point the same way and differ only in which label pair
     * is visible.
     */
    public void refreshBoxPosition() {
        int x, y;
        // GONE removes the hidden pair from the layout entirely rather than leaving an empty
        // space.
        if (hand == BaseballStorage.BaseballSettings2.HANDED_RIGHT) {
            right_pitcher.setVisibility(View.VISIBLE);
            right_catcher.setVisibility(View.VISIBLE);
            left_pitcher.setVisibility(View.GONE);
            left_catcher.setVisibility(View.GONE);
            y = (int) gripYPosition;
            x = (int) gripPosition;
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
            y = (int) gripYPosition;
            x = (int) gripPosition;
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


    public void bindGripButtons() {
        grip_left_btn.setOnClickListener(this);
        grip_right_btn.setOnClickListener(this);
        grip_top_btn.setOnClickListener(this);
        grip_down_btn.setOnClickListener(this);
    }

    /**
     * Rebuilds the clamped ints from the stored floats on each tap, so a step always starts inside
     * 1..10 even if the extras were out of range. Top lowers x and down raises it for both hands.
     * Right-handed, left raises y and right lowers it; left-handed reverses that. A step that
     * would leave the grid breaks without moving: right-handed, left at y 10 stays 10, while left
     * at y 2 gives 3.
     */
    @Override
    public void onClick(View v) {
        gripYValue = (int) gripYPosition;
        gripXValue = (int) gripPosition;
        if (gripYValue > 10) {
            gripYValue = 10;
        } else if (gripYValue < 1) {
            gripYValue = 1;
        }
        if (gripXValue > 10) {
            gripXValue = 10;
        } else if (gripXValue < 1) {
            gripXValue = 1;
        }
        // An id other than the four arrows reaches default and moves nothing, yet the write-back,
        // toast and arrow refresh below still run.
        if (hand == BaseballStorage.BaseballSettings2.HANDED_RIGHT) {
            switch (v.getId()) {
                case R.id.grip_top_btn:
                    if (gripXValue <= 1) {
                        break;
                    }
                    --gripXValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                case R.id.grip_left_btn:
                    if (gripYValue >= 10) {
                        break;
                    }
                    ++gripYValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                case R.id.grip_right_btn:
                    if (gripYValue <= 1) {
                        break;
                    }
                    --gripYValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                case R.id.grip_down_btn:
                    if (gripXValue >= 10) {
                        break;
                    }
                    ++gripXValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                default:
                    break;
            }


        } else {
            switch (v.getId()) {
                case R.id.grip_top_btn:

                    if (gripXValue <= 1) {
                        break;
                    }
                    --gripXValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                case R.id.grip_left_btn:
                    if (gripYValue <= 1) {
                        break;
                    }
                    --gripYValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                case R.id.grip_right_btn:
                    if (gripYValue >= 10) {
                        break;
                    }
                    ++gripYValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                case R.id.grip_down_btn:
                    if (gripXValue >= 10) {
                        break;
                    }
                    ++gripXValue;
                    boxPositionView.setPosition(gripXValue, gripYValue);
                    break;
                default:
                    break;
            }
        }
        // Written back after the switch, so even a blocked tap stores the clamped values, and the
        // result returned on exit matches the last drawn cell.
        gripYPosition = gripYValue;
        gripPosition = gripXValue;
        // Shows the cell as x_y, for example 6_3 after top is tapped at x 7, y 3.
        MessageDialogs.showToast(this, gripXValue + "_" + gripYValue);
        updateGripVisibility(gripXValue, gripYValue);

    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        finishWithResult();
    }


    /**
     * Shows all four arrows first and then hides those pointing off the grid, so an arrow hidden
     * at a bound reappears once the point moves away from it. For y, the right-handed side hides
     * right at 1 and left at 10, and the left-handed side does the reverse, matching how onClick
     * moves y. INVISIBLE keeps the arrow's space so the layout does not shift.
     */
    private void updateGripVisibility(int mSelectImpactPoint, int mSelectImpactZone) {

        grip_top_btn.setVisibility(View.VISIBLE);
        grip_down_btn.setVisibility(View.VISIBLE);
        grip_left_btn.setVisibility(View.VISIBLE);
        grip_right_btn.setVisibility(View.VISIBLE);

        if (mSelectImpactPoint == 1) {//最高
            grip_top_btn.setVisibility(View.INVISIBLE);
        }

        if (mSelectImpactPoint == 10) {//最矮
            grip_down_btn.setVisibility(View.INVISIBLE);
        }

        if (hand == BaseballStorage.BaseballSettings2.HANDED_RIGHT) {
            if (mSelectImpactZone == 1) {//最外侧
                grip_right_btn.setVisibility(View.INVISIBLE);
            }

            if (mSelectImpactZone == 10) {//最内侧
                grip_left_btn.setVisibility(View.INVISIBLE);
            }

        } else {
            if (mSelectImpactZone == 10) {//最外侧
                grip_right_btn.setVisibility(View.INVISIBLE);
            }

            if (mSelectImpactZone == 1) {//最内侧
                grip_left_btn.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Returns the position as ints truncated from the stored floats, always with RESULT_OK.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(gripPositionExtra, (int) gripPosition);
        intent.putExtra(gripYPositionExtra, (int) gripYPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The system back key follows the same path, so the caller gets the position rather than a
     * cancelled result.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }
}
