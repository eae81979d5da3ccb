/*
 * Counts a set number of sensor swings, then opens a report chosen by the launch flag. onCreate
 * reads the extras, titles the screen, schedules the connect-sensor dialog and restores any saved
 * swing start times. Each NewSwingEvent with a nonzero start time adds one time until swingTotal
 * is reached, and updateSwingCount drives setState through ready, swinging and done. Done shows a
 * progress bar and, after 2 s, hands the start times to the report and finishes. The Handler
 * created during onCreate carries the keep-screen, dialog and report runnables, and quitting or
 * destroying clears it.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.coach.TestReportActivity;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectionInfo;
import unnamed.LongHolder;
import unnamed.OfflineSwingProcessor;
import unnamed.CoachManager;
import unnamed.MetricSummaryProvider;
import unnamed.NewSwingEvent;
import unnamed.CloudService;
import unnamed.SwingTipLauncher;
import unnamed.SwingReportUtils;
import unnamed.SensorDialogHelper;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.ConfirmDialog2;

public class SwingEvalCountActivity extends SensorBaseActivity {

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.iv_top_bar_sensor)
    ImageView mIvSensor;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.swingEvalCountsView)
    SwingEvalCountsView mSwingEvalCountsView;
    @InjectView(R.id.layout_reset)
    ClickZoomView mLayoutReset;
    @InjectView(R.id.tv_swingnow)
    TextView mTvSwingnow;
    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @InjectView(R.id.tv_hint)
    TextView mTvHint;
    @InjectView(R.id.iv_club_speed)
    ImageView iv_club_speed;
    @InjectView(R.id.tv_clubspeed)
    TextView tv_clubspeed;
    @InjectView(R.id.layout_choose_bat)
    View layout_choose_bat;
    @InjectView(R.id.iv_changeicon)
    ImageView mIvChangeIcon;

    /**
     * Screen states passed to setState; states 4 and 5 change only the prompt text.
     */
    private final int stateReady = 1;
    private final int stateSwinging = 2;
    private final int stateDone = 3;
    private final int stateConnected = 4;
    private final int stateDisconnected = 5;

    /**
     * Start times of counted swings in arrival order; the swing-event handler adds only while
     * fewer than swingTotal are held.
     */
    private List<Long> swingData = null;
    private Context context;
    private int swingTotal;
    /**
     * Launch mode from the "flag" extra: 0 is swing eval, 1 is recommend-my-focus and 2 is
     * training test. It picks the title, hint, club-chooser visibility and report screen.
     */
    private int flag;
    /**
     * planId and drillId select the Drill from CoachManager for the training test and the
     * club-speed tips; both default to 0.
     */
    private long planId;
    private long drillId;
    private long planHistoryLocalId;

    private Handler handler;

    private boolean active = true;

    // clears the keep-screen-on flag set in onResume once the timeout has passed
    Runnable clearFlagsRunnable = new Runnable() {
        @Override
        public void run() {
            SwingEvalCountActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_swingevalcount);
        // Views must be injected before the helpers below, which set text and visibility on them.
        ButterKnife.inject(this);
        // Runs first among the helpers because it creates the handler and reads swingTotal and
        // flag, which restoreSwingData and the posted runnables rely on.
        dismissCalibrationDialog();
        dismissWaitingDialog();
        restoreSwingData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        SwingReportUtils.bindClubView(this, null, layout_choose_bat, false, true);
        // With flag 0 the club chooser stays visible but unclickable and its change icon is
        // hidden; any other flag hides the chooser entirely.
        if (flag != 0) {
            layout_choose_bat.setVisibility(View.GONE);
        }
        if (flag == 0) {
            mIvChangeIcon.setVisibility(View.GONE);
            layout_choose_bat.setClickable(false);
        }
        // Registers this screen by its simple class name with the offline swing processor; onStop
        // removes the same key, so registration lasts from resume to stop.
        OfflineSwingProcessor.getInstance().onAddress(SwingEvalCountActivity.class.getSimpleName());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 15 * 60000 ms is 15 minutes of keep-screen-on before clearFlagsRunnable runs.
        handler.postDelayed(clearFlagsRunnable, 15 * 60000);
        // Sets the prompt to match the current link; through setState this also hides the reset
        // button.
        if (BthManager.getInstance().isConnected()) {
            setState(stateConnected);
        } else {
            setState(stateDisconnected);
        }
    }


    /**
     * Despite its name, reads the launch extras with defaults of swingTotal 3, flag 0 and ids 0,
     * creates the handler, titles the screen through dismissAllDialogs and shows the sensor icon
     * next to a white close button.
     */
    private void dismissCalibrationDialog() {
        handler = new Handler();
        Intent intent = getIntent();
        swingTotal = intent.getIntExtra("swingtotal", 3);
        flag = intent.getIntExtra("flag", 0);
        planId = intent.getLongExtra("plan_id", 0);
        drillId = intent.getLongExtra("drill_id", 0);
        planHistoryLocalId = intent.getLongExtra("planHistoryLocalId", 0);
        dismissAllDialogs();

        mBottomLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mIvSensor.setVisibility(View.VISIBLE);
        setStateIcon(mIvSensor);
    }

    private void dismissWaitingDialog() {
        // Despite the method's name, this wires the reset button: it empties the recorded start
        // times, redraws the counter as 0 of swingTotal and returns to the ready state, which
        // hides reset again.
        mLayoutReset.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                if (swingData != null) {
                    swingData.clear();
                }
                mSwingEvalCountsView.setValue(0, swingTotal);
                setState(stateReady);
            }
        });
    }

    private void restoreSwingData(Bundle savedInstanceState) {
        // Reads start times saved under "sensor_data" when the activity is recreated and falls
        // back to an empty list. The counter is then drawn, and reset stays hidden while nothing
        // is recorded.
        if (savedInstanceState != null) {
            swingData = (ArrayList<Long>) savedInstanceState.getSerializable("sensor_data");
        }
        if (swingData == null) {
            swingData = new ArrayList<>();
        }
        mSwingEvalCountsView.setValue(swingData.size(), swingTotal);
        if (swingData.size() == 0) mLayoutReset.setVisibility(View.GONE);
    }

    /**
     * Maps a count to a state. With swingTotal 3, a count of 0 gives ready, 1 or 2 give swinging,
     * and 3 or more give done, which starts the report countdown.
     */
    public void updateSwingCount(int count) {
        mSwingEvalCountsView.setValue(count, swingTotal);
        if (count >= swingTotal) {
            setState(stateDone);
        } else if (count > 0) {
            setState(stateSwinging);
        } else {
            setState(stateReady);
        }
    }

    public void onEventMainThread(NewSwingEvent event) {
        // Users whose getConnected() is 2 get a warning toast and their swings are not counted.
        if (UserManager.getInstance().getCurrentUser() != null
                && UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            MessageDialogs.showToast(this, R.drawable.toast_warning, getString(R.string.s_this_player_is_inactive_please));
            return;
        }
        // Events with a zero start time are skipped, and the size check caps the list: with
        // swingTotal 3 the third swing triggers done and a fourth is dropped.
        if (event != null && event.startTime != 0L && swingData.size() < swingTotal) {
            swingData.add(event.startTime);
            updateSwingCount(swingData.size());
        }
    }

    /**
     * called when bluetooth state changed
     * @param event
     */
    @Override
    public void onEventMainThread(ConnectionInfo event) {
        if (event == null) return;
        // Only a CONNECTED state changes the prompt here; other states leave it as it is.
        if (event.state == ConnState.CONNECTED) {
            setState(stateConnected);
        }
    }

    /**
     * Marks the latest stored swing as a favourite, but only when the processor maps
     * event.value to that same swing id. Otherwise the star belongs to another swing
     * and nothing is changed.
     */
    public void onEventMainThread(LongHolder event) {
        Logger2.log("SwingEvalCountActivity", "onEventMainThread(SwingStarEvent");
        if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            Logger2.log(SwingEvalCountActivity.class.getSimpleName(), "SwingStarEvent inactive sub user");
            return;
        } else {
            Swing lastSwingFromDB = DBManager.getInstance().getLatestSwing(UserManager.getInstance().getCurrentUser().getId());
            if (lastSwingFromDB == null) {
                Logger2.log("SwingEvalCountActivity", "onEventMainThread( lastSwingToStar = null");
                return;
            }
            Logger2.log("SwingEvalCountActivity", "onEventMainThread lastSwingToStar id = %d", lastSwingFromDB.get_id());
            Logger2.log("SwingEvalCountActivity", "onEventMainThread event.value  = %d", event.value);
            Logger2.log("SwingEvalCountActivity", "onEventMainThread detect swing id is null %b", OfflineSwingProcessor.getInstance().findByTime(event.value) == null);
            if (OfflineSwingProcessor.getInstance().findByTime(event.value) == null || OfflineSwingProcessor.getInstance().findByTime(event.value) != lastSwingFromDB.get_id()) {
                return;
            }

            int favor = lastSwingFromDB.getIs_favorite();
            Logger2.log("SwingEvalCountActivity", "onEventMainThread lastSwingToStar favor = %d", favor);
            // The favourite flag is written to the database and sent to the cloud only when it is
            // not already 1, so a repeated star sends nothing.
            if (favor != 1) {
                lastSwingFromDB.setIs_favorite(1);
                DBManager.getInstance().updateSwing(lastSwingFromDB);
                Logger2.log("SwingEvalCountActivity", "onEventMainThread lastSwingToStar favor = %d", lastSwingFromDB.getIs_favorite());
                CloudService.getInstance().updateSwingExtra(lastSwingFromDB);
            }
            Logger2.log(SwingEvalCountActivity.class.getSimpleName(), "update swing l id %d favorite to %d", lastSwingFromDB.getL_id(), lastSwingFromDB.getIs_favorite());
        }
    }

    /**
     * change UI according to current swing state
     * @param state 1: ready 2: started 3: done 4: sensor connected 5: sensor not connected
     */
    private void setState(int state) {
        // Reset is hidden first so that only the swinging state shows it.
        mLayoutReset.setVisibility(View.GONE);
        switch (state) {
            case stateReady:
                mIvChangeIcon.setVisibility(View.VISIBLE);
                layout_choose_bat.setClickable(true);
                mTvSwingnow.setText(R.string.s_swing_now);
                break;
            case stateSwinging:
                mIvChangeIcon.setVisibility(View.GONE);
                layout_choose_bat.setClickable(false);
                mLayoutReset.setVisibility(View.VISIBLE);
                mTvSwingnow.setText(R.string.str_common_keep_swing);
                break;
            case stateDone:
                dismissUnmatchedDialog();
                break;
            case stateConnected:
                mTvSwingnow.setText(R.string.s_swing_now);
                break;
            case stateDisconnected:
                mTvSwingnow.setText(R.string.str_common_connect_sensor);
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this shows the "Done!" screen. Back and sensor are hidden during the 2 s
     * delay before the report opens; quitting with the back key then cancels the report.
     */
    private void dismissUnmatchedDialog() {
        mLayoutReset.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.INVISIBLE);
        mIvSensor.setVisibility(View.INVISIBLE);
        mTvSwingnow.setText(getString(R.string.s_done) + "!");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<Long> swings = new ArrayList<>();
                // remove excess swings
                if (swingData.size() > swingTotal) {
                    swingData =  swingData.subList(0, swingTotal);
                }
                // The start times are copied into a new ArrayList because subList returns a view
                // rather than an ArrayList, and the report extra is put as an ArrayList.
                swings.addAll(swingData);
                openReport(swings);
            }
        }, 2000);
    }

    /**
     * Picks the report by flag: 0 opens SubEvalReportActivity, 1 opens CoachPlansActivity with
     * type 5, and 2 opens TestReportActivity with the drill, plan and plan-history ids. Each case
     * adds the start times as "swing_data", then finishes this screen so that back does not return
     * to it.
     */
    private void openReport(ArrayList<Long> swingData) {
        Intent intent = new Intent();
        switch (flag) {
            case 0:
                intent.setClass(context, SubEvalReportActivity.class);
                break;
            case 1:
                intent.setClass(context, CoachPlansActivity.class);
                intent.putExtra("type", 5);
                break;
            case 2:
                intent.setClass(context, TestReportActivity.class);
                intent.putExtra("drill_id", drillId);
                intent.putExtra("plan_id", planId);
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);
            default:
                break;
        }
        intent.putExtra("swing_data", swingData);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        registerStateReceiver();
    }

    /**
     * Despite its name, handles quitting: with at least one swing recorded it asks for
     * confirmation first, otherwise it exits at once.
     */
    private void registerStateReceiver() {
        if (swingData != null && swingData.size() > 0) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setTitle(R.string.str_common_quit);
            dialog.enableTitle();
            dialog.setMessage(R.string.str_common_quit_des);
            dialog.setConfirmText(R.string.str_common_quit);
            dialog.setCancelText(R.string.s_cancel);
            // The message text is set to 18 dip after the dialog's own setup.
            dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SwingEvalCountActivity.this.exitActivity();
                }
            });
            dialog.show();
        } else {
            this.exitActivity();
        }
    }

    private void exitActivity() {
        // Removing every handler callback cancels the pending report, the connect-sensor dialog
        // and the keep-screen timeout before the screen finishes.
        handler.removeCallbacksAndMessages(null);
        swingData.clear();
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; repeats from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            registerStateReceiver();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        OfflineSwingProcessor.getInstance().removeAddress(SwingEvalCountActivity.class.getSimpleName());
    }

    @OnClick(R.id.tv_clubspeed)
    public void onClubSpeedClick() {
        // Nothing opens when no drill matches planId and drillId, as with the default ids of 0.
        Drill mDrill = CoachManager.getInstance().getDrillById(planId, drillId);
        if (mDrill != null) {
            SwingTipLauncher.startTipsActivityByKey(this, mDrill.getMetric());
        }
    }

    /**
     * Despite its name, sets the title, hint and club-speed views for the flag and schedules the
     * connect-sensor dialog. For example, flag 0 with swingTotal 3 titles the screen "3 " followed
     * by the swing-eval string.
     */
    public void dismissAllDialogs() {
        String eventLabel = "Swing Eval";
        String content = "";
        String title = "";
        switch (flag) {
            case 0:
                title = swingTotal + " " + getString(R.string.s_swing_eval);
                content = getString(R.string.s_make_as_few_as_3_swings_with_1);
                eventLabel = "Swing Eval";
                break;
            case 1:
                title = getString(R.string.s_recommend_my_focus);
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(R.string.s_make_10_swings_to_earn);
                content = getString(R.string.s_make_10_swings_to_earn);
                eventLabel = "Recommend My Focus";
                break;
            case 2:
                title = getString(R.string.s_training_test);
                mTvHint.setVisibility(View.VISIBLE);
                iv_club_speed.setVisibility(View.VISIBLE);
                tv_clubspeed.setVisibility(View.VISIBLE);
                // In the training test, the drill's metric name labels the club-speed button, and
                // its sensor test description, when present, replaces the hint.
                Drill mDrill = CoachManager.getInstance().getDrillById(planId, drillId);
                if (mDrill != null) {
                    tv_clubspeed.setText(MetricSummaryProvider.getMetricName(mDrill.getMetric()));
                    if (mDrill.getTraining_test_with_sensor() != null) {
                        mTvHint.setText(mDrill.getTraining_test_with_sensor().getDescription());
                    }
                }
                content = getString(R.string.s_make_10_swings_with_your_zepp);
                eventLabel = "Training Test";
                break;
            default:
                break;
        }
        // Copied into final locals so the anonymous runnable can read them.
        final String message = content;
        final String eventLabel2 = eventLabel;
        // This posted runnable is removed on quit and in onDestroy, so it cannot fire on an ended
        // screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SensorDialogHelper.getInstance().showConnectSensorDialog(SwingEvalCountActivity.this, message, true, eventLabel2);
            }
        }, 800);
        mTvTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the keep-screen callback and the runnables posted from the done and dialog paths.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        active = false;
        // Pairs with the showConnectSensorDialog call that dismissAllDialogs schedules.
        SensorDialogHelper.getInstance().release();
    }
}
