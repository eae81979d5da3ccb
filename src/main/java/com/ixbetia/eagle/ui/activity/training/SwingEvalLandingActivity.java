/*
 * Shows a landing screen where the user picks a ten-swing or three-swing evaluation, with a top
 * bar for back, history and the current user, plus a club panel. onCreate inflates the layout,
 * injects the views, fills in texts and icons, and wires the two zoom views to open the count
 * screen. It then binds the club panel with no club. Results from the club picker (request 1) and
 * the user picker (request 1000) come back through onActivityResult. That method rebinds the club
 * panel and, for a different user, updates the shared UserManager and the title.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.util.UserManager;

import unnamed.ActivityLauncher;
import unnamed.SwingReportUtils;
import unnamed.UiTextUtil;

public class SwingEvalLandingActivity extends SensorBaseActivity {
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.iv_belowTitleView)
    ImageView mIvBelowTitleView;

    @InjectView(R.id.tv_tenSwingEval)
    TextView mTenSwingEval;

    @InjectView(R.id.tv_threeSwingEval)
    TextView mThreeSwingEval;

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;

    @InjectView(R.id.layout_clickview1)
    ClickZoomView mClickView1;

    @InjectView(R.id.layout_clickview2)
    ClickZoomView mClickView2;

    @InjectView(R.id.bottom_line)
    View mBottomLine;

    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvRight;

    @InjectView(R.id.iv_top_bar_sensor)
    ImageView mIvSensor;

    @InjectView(R.id.layout_choose_bat)
    View mLayoutChooseBat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_swingevallanding);
        // Must follow setContentView because injection finds views in the inflated layout, and
        // every helper below reads the injected fields.
        ButterKnife.inject(this);

        // Despite its name, this sets the title, labels, visibility and icons, so it has to run
        // after injection.
        dismissAllDialogs();

        dismissWaitingDialog();
        // Binds the club panel with a null club and a final flag of true, while both result paths
        // pass a club and false.
        SwingReportUtils.bindClubView(this, null, mLayoutChooseBat, true, true);
    }

    private void dismissAllDialogs() {

        dismissCalibrationDialog();

        // The format string receives 10 and 3 here, which match the counts the click listeners
        // pass in dismissWaitingDialog.
        mTenSwingEval.setText(getString(R.string.str_var_swing_eval, 10));
        mThreeSwingEval.setText(getString(R.string.str_var_swing_eval, 3));

        mBottomLine.setVisibility(View.VISIBLE);

        mIvBack.setImageResource(R.drawable.common_topnav_back);

        mIvBelowTitleView.setVisibility(View.VISIBLE);
        mIvBelowTitleView.setImageResource(R.drawable.training_selector_arrow_w);

        mIvRight.setImageResource(R.drawable.common_topnav_history);
    }


    private void dismissCalibrationDialog() {

        // Also called from onActivityResult after a new user is set, so the title follows the
        // current user.
        mTvTitle.setText(UiTextUtil.getUserDisplayName(UserManager.getInstance().getCurrentUser()));
    }

    /**
     * Passes 10 for the first zoom view and 3 for the second, the same numbers shown in the
     * labels, with 0 as the last argument in both.
     */
    private void dismissWaitingDialog() {
        mClickView1.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                ActivityLauncher.openSwingEvalCount(SwingEvalLandingActivity.this, 10,
                        0);
            }
        });

        mClickView2.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                ActivityLauncher.openSwingEvalCount(SwingEvalLandingActivity.this, 3, 0);
            }
        });
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.iv_top_bar_right)
    public void onHistoryClick() {
        // Reads the current user at click time, so a user chosen in onActivityResult is the one
        // passed.
        ActivityLauncher.openHistory(this, 2, UserManager.getInstance().getCurrentUser());
    }

    @OnClick(R.id.tv_top_bar_title_view)
    public void onChooseUser() {
        ActivityLauncher.openSubUserList(this, UserManager.getInstance().getCurrentUser(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled picker leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            // club picked
            if (requestCode == 1) {
                // If club is null, the panel is still rebound with null and only the log line is
                // skipped.
                Club club = (Club) data.getSerializableExtra("club");

                SwingReportUtils.bindClubView(this, club, mLayoutChooseBat, true, false);

                if (club != null) {
                    Log.d("club", club.toString());
                }
            // user picked
            } else if (requestCode == 1000) {
                User user = (User) data.getSerializableExtra("USER");

                // Swaps the user when either side is null or the ids differ. For example, with
                // current id 5, picking id 5 changes nothing, while picking id 7 sets the user,
                // refreshes the title and looks up that user's club.
                if (UserManager.getInstance().getCurrentUser() == null || user == null
                        || !UserManager.getInstance().getCurrentUser().getId()
                        .equals(user.getId())) {
                    UserManager.getInstance().setCurrentUser(user);

                    dismissCalibrationDialog();

                    // The current club is replaced only when the new user has one, but the panel
                    // is rebound with the lookup result even when it is null.
                    final Club club = UserManager.getInstance().findClubOfUser(user);

                    if (club != null) {
                        UserManager.getInstance().setCurrentClub(club);
                    }

                    SwingReportUtils.bindClubView(this, club, mLayoutChooseBat, true, false);
                }

            }
        }
    }
}
