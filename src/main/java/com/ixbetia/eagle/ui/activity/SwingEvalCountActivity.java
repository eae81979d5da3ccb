/*
 * Counts sensor-detected swings for a swing evaluation, a focus recommendation or a training test,
 * and opens the matching report with the recorded swing ids once the target count is reached.
 * Intent extras set the target count and a mode flag, and the flag drives the title, the hint
 * text, the bat chooser and the report destination. NewSwingEvent appends ids to swingDataList,
 * updateSwingCount maps the count to a state, and updateState adjusts the controls. Reaching the
 * target starts a two-second countdown before gotoReport. One Handler carries every delayed task
 * (screen-on release, loading dialog, report launch) and is cleared on quit and in onDestroy.
 */
package com.ixbetia.eagle.ui.activity;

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
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickAction;
import unnamed.ConnStateEvent;
import unnamed.SwingStarEvent;
import unnamed.SwingSessionManager;
import unnamed.PlanManager;
import unnamed.MetricTextFormatter;
import unnamed.NewSwingEvent;
import unnamed.ServerApi;
import unnamed.MetricDetailNavigator;
import unnamed.BatChooserHelper;
import unnamed.LoadingDialogManager;
import unnamed.Logger;
import unnamed.ToastHelper;
import unnamed.ConfirmDialog2;

public class SwingEvalCountActivity extends SensorBaseActivity {

    @InjectView(R.id.iv_back)
    ImageView mIvBack;

    @InjectView(R.id.iv_save)
    ImageView mIvSensor;

    @InjectView(R.id.iv_title)
    TextView mTvTitle;

    @InjectView(R.id.title_divider)
    View mBottomLine;

    @InjectView(R.id.activity_swingevalcountview_v_swingscount)
    SwingEvalCountsView mSwingEvalCountsView;

    @InjectView(R.id.activity_swingevalcountview_layout_reset)
    ClickZoomView mLayoutReset;

    @InjectView(R.id.activity_swingevalcountview_tv_swingnow)
    TextView mTvSwingnow;

    @InjectView(R.id.progress)
    ProgressBar mProgressBar;

    @InjectView(R.id.activity_swingevalcountview_tv_hint)
    TextView mTvHint;

    @InjectView(R.id.iv_club_speed)
    ImageView iv_club_speed;

    @InjectView(R.id.tv_clubspeed)
    TextView tv_clubspeed;

    @InjectView(R.id.layout_choose_bat)
    View layout_choose_bat;

    @InjectView(R.id.activity_game_statistics_iv_change_icon)
    ImageView mIvChangeIcon;

    /**
     * Target number of swings, read from the "swingtotal" extra with a default of 3; the count
     * reaching it moves the screen to the done state.
     */
    int swingTotal;
    private Context context;
    private long planId;
    private long drillId;
    private long planHistoryLocalId;
    private Handler handler;
    /**
     * Mode from the "flag" extra. 0 shows the swing-count title and reports to
     * SubEvalReportActivity, 1 reports to CoachPlansActivity, and 2 reports to TestReportActivity
     * with the plan and drill ids; any other value leaves the title text empty.
     */
    private int flag;

    /**
     * The state codes are compile-time constants, so they can serve as case labels in updateState.
     */
    private final int stateReady = 1;
    private final int stateSwinging = 2;
    private final int stateDone = 3;
    private final int stateConnected = 4;
    private final int stateDisconnected = 5;

    /**
     * Swing ids in order of arrival. The list is null until restoreState runs in onCreate, and
     * later handlers rely on it being non-null.
     */
    List<Long> swingDataList = null;
    private boolean isAlive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        setContentView(R.layout.activity_swing_eval_count);
        ButterKnife.inject(this);

        // Order matters here: initData creates the handler and reads flag and swingTotal before
        // updateTitle uses them, and restoreState then needs swingTotal to draw the count.
        initData();
        initListeners();
        restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        BatChooserHelper.bind(this, null, layout_choose_bat, false, true);
        // Outside mode 0 the bat chooser is hidden. In mode 0 it stays visible but starts
        // unclickable, and only updateState(stateReady) enables it again.
        if (flag != 0)
            layout_choose_bat.setVisibility(View.GONE);

        if (flag == 0) {
            mIvChangeIcon.setVisibility(View.GONE);
            layout_choose_bat.setClickable(false);
        }

        SwingSessionManager.getInstance().onActivityResumed(SwingEvalCountActivity.class.getSimpleName());

        // keep screen on for 15 minutes
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // clearScreenOnTask drops the keep-screen-on flag after 15 minutes. It is removed together
        // with every other pending task in discardAndFinish and onDestroy.
        handler.postDelayed(clearScreenOnTask, 15 * 60 * 1000);

        // Only the status label changes here, and the reset button is hidden, because updateState
        // hides it before acting on any state.
        if (BthManager.getInstance().isConnected()) {
            updateState(stateConnected);
        } else {
            updateState(stateDisconnected);
        }
    }

    private void initData() {
        // The handler must exist before updateTitle, because updateTitle posts the loading-dialog
        // task to it.
        handler = new Handler();

        Intent intent = getIntent();
        // With no extras at all this gives a target of 3, mode 0, and plan, drill and history ids
        // of 0.
        swingTotal = intent.getIntExtra("swingtotal", 3);
        flag = intent.getIntExtra("flag", 0);
        planId = intent.getLongExtra("plan_id", 0);
        drillId = intent.getLongExtra("drill_id", 0);
        planHistoryLocalId = intent.getLongExtra("planHistoryLocalId", 0);
        updateTitle();
        mBottomLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.btn_back);
        mIvSensor.setVisibility(View.VISIBLE);

        initSensorIcon(mIvSensor);
    }

    private void initListeners() {
        // Reset empties the collected ids and shows a zero count. The ready state hides the reset
        // button again and makes the bat chooser clickable.
        mLayoutReset.setClickListener(new ClickAction() {
            @Override
            public void onReset() {
                if (swingDataList != null) {
                    swingDataList.clear();
                }

                mSwingEvalCountsView.setSwingCount(0, swingTotal);
                updateState(stateReady);
            }
        });
    }

    private void restoreState(Bundle inSavedInstanceState) {
        if (inSavedInstanceState != null) {
            // Reads the list saved under "sensor_data" with an unchecked cast; when the key is
            // absent the result is null and an empty list takes its place.
            swingDataList = (ArrayList<Long>) inSavedInstanceState.getSerializable("sensor_data");
        }

        if (swingDataList == null) {
            swingDataList = new ArrayList<Long>();
        }
        mSwingEvalCountsView.setSwingCount(swingDataList.size(), swingTotal);

        // The reset button stays hidden until at least one swing has been counted.
        if (swingDataList.size() == 0) {
            mLayoutReset.setVisibility(View.GONE);
        }
    }

    /**
     * With swingTotal 3, a count of 0 gives ready, 1 or 2 gives swinging, and 3 or more gives
     * done.
     */
    public void updateSwingCount(int count) {
        mSwingEvalCountsView.setSwingCount(count, swingTotal);

        if (count >= swingTotal) {
            updateState(stateDone);
        } else if (count > 0) {
            updateState(stateSwinging);
        } else {
            updateState(stateReady);
        }
    }

    public void onEventMainThread(NewSwingEvent event) {

        // When the current user's getConnected() is 2, the swing is not counted and an error toast
        // is shown instead.
        if (UserManager.getInstance().getCurrentUser() != null && UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            ToastHelper.show(this, R.drawable.icon_error, getString(R.string.text_block_add_data));
        } else {
            // A swing id of 0 counts as no swing and is ignored.
            if (event == null || event.swingId == 0) return;

            // The size guard keeps the list from growing past the target. With 3 of 3 recorded, a
            // fourth event adds nothing and does not restart the countdown.
            if (swingDataList.size() < swingTotal) {
                swingDataList.add(event.swingId);
                updateSwingCount(swingDataList.size());
            }
        }
    }

    @Override
    public void onEventMainThread(ConnStateEvent event) {
        // Only CONNECTED is handled, and other states leave the label as it is; the disconnected
        // text is set only from onResume.
        if (event != null && event.state == ConnState.CONNECTED) {
            updateState(stateConnected);
        }
    }

    public void onEventMainThread(SwingStarEvent event) {
        Logger.d("SwingEvalCountActivity", "onEventMainThread(SwingStarEvent");
        if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            Logger.d(SwingEvalCountActivity.class.getSimpleName(), "SwingStarEvent inactive sub user");
        } else {
            //get last swing
            Swing lastSwingToStar = DBManager.getInstance().getLastSwing(UserManager.getInstance().getCurrentUser().getId());
            // The star applies only to the most recent swing stored for the current user, looked
            // up fresh from the database.
            if (lastSwingToStar == null) {
                Logger.d("SwingEvalCountActivity", "onEventMainThread( lastSwingToStar = null");
            } else {
                Logger.d("SwingEvalCountActivity", "onEventMainThread lastSwingToStar id = %d", lastSwingToStar.get_id());
                Logger.d("SwingEvalCountActivity", "onEventMainThread event.swingDetectTotal  = %d", event.swingDetectTotal);
                Logger.d("SwingEvalCountActivity", "onEventMainThread detect swing id is null %b", SwingSessionManager.getInstance().findSwingId(event.swingDetectTotal) == null);
                // The swing id that the session manager maps to the detect total must match the
                // latest stored swing; otherwise nothing is starred.
                if (SwingSessionManager.getInstance().findSwingId(event.swingDetectTotal) != null && SwingSessionManager.getInstance().findSwingId(event.swingDetectTotal) == lastSwingToStar.get_id()) {
                    int favor = lastSwingToStar.getIs_favorite();
                    Logger.d("SwingEvalCountActivity", "onEventMainThread lastSwingToStar favor = %d", favor);
                    // A swing that is already a favorite gets no database write and no upload, so
                    // repeated star events do no extra work.
                    if (favor != 1) {
                        lastSwingToStar.setIs_favorite(1);
                        DBManager.getInstance().updateSwing(lastSwingToStar);
                        Logger.d("SwingEvalCountActivity", "onEventMainThread lastSwingToStar favor = %d", lastSwingToStar.getIs_favorite());
                        // The upload follows the local update, so it sends the swing with
                        // is_favorite already set to 1.
                        ServerApi.getInstance().uploadSwing(lastSwingToStar);
                    }
                    Logger.d(SwingEvalCountActivity.class.getSimpleName(), "update swing l id %d favorite to %d", lastSwingToStar.getL_id(), lastSwingToStar.getIs_favorite());
                }
            }
        }
    }

    final void updateState(int state) {
        // Hiding reset first means only the swinging state shows it, and the connected and
        // disconnected states change nothing but the label text.
        mLayoutReset.setVisibility(View.GONE);
        switch (state) {
        case stateReady:
            mIvChangeIcon.setVisibility(View.VISIBLE);
            layout_choose_bat.setClickable(true);
            mTvSwingnow.setText(R.string.txt_ready);
            break;
        case stateSwinging:
            mIvChangeIcon.setVisibility(View.GONE);
            layout_choose_bat.setClickable(false);
            mLayoutReset.setVisibility(View.VISIBLE);
            mTvSwingnow.setText(R.string.txt_swinging);
            break;
        case stateDone:
            startCompleteCountdown();
            break;
        case stateConnected:
            mTvSwingnow.setText(R.string.txt_ready);
            break;
        case stateDisconnected:
            mTvSwingnow.setText(R.string.txt_disconnected);
            break;
        default:
            break;
        }
    }

    private void startCompleteCountdown() {
        // Hiding the back and sensor icons during the countdown takes away the on-screen exit. The
        // hardware back key still reaches confirmExit.
        mLayoutReset.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.INVISIBLE);
        mIvSensor.setVisibility(View.INVISIBLE);
        mTvSwingnow.setText(getString(R.string.text_swing_completed) + "!");
        // The 2000 ms delay leaves the "completed" text and progress bar on screen for two seconds
        // before the report opens. The back and sensor icons are hidden first; quitting with the
        // back key during that time cancels the report.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The ids are copied into a fresh ArrayList, which is what the report intent
                // carries as its "swing_data" extra.
                ArrayList<Long> list = new ArrayList<Long>();
                // Only the first swingTotal ids are kept. For example, 5 ids with a target of 3
                // pass on the first three.
                if (swingDataList.size() > swingTotal) {
                    swingDataList = swingDataList.subList(0, swingTotal);
                }
                list.addAll(swingDataList);
                gotoReport(list);
            }

        }, 2000);
    }

    private void gotoReport(ArrayList<Long> list) {
        Intent intent = new Intent();
        // The flag picks the report screen. Only mode 2 passes the drill, plan and history ids,
        // and mode 1 adds type 5.
        switch (flag) {
            case 0: {
                intent.setClass(context, SubEvalReportActivity.class);
                break;
            }
            case 1: {
                intent.setClass(context, CoachPlansActivity.class);
                intent.putExtra("type", 5);
                break;
            }
            case 2: {
                intent.setClass(context, TestReportActivity.class);
                intent.putExtra("drill_id", drillId);
                intent.putExtra("plan_id", planId);
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);
                break;
            }
        }
        intent.putExtra("swing_data", list);
        startActivity(intent);
        // Finishing here removes this screen, so going back from the report does not return to a
        // finished count.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        confirmExit();
    }

    private void confirmExit() {
        // The exit dialog appears only after at least one swing has been recorded; with none, the
        // screen quits at once.
        if (swingDataList != null && swingDataList.size() > 0) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setTitle(R.string.txt_exit);
            dialog.init();
            dialog.setMessage(R.string.text_save_warning);
            dialog.setPositiveText(R.string.txt_exit);
            dialog.setNegativeText(R.string.txt_cancel);
            // The message text is set to 18 dp after init(), overriding whatever size the dialog
            // gave it.
            dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirming the exit discards the recorded swings; cancelling only closes the
                    // dialog and keeps the count.
                    discardAndFinish();
                }
            });
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            discardAndFinish();
        }
    }

    final void discardAndFinish() {
        // Clearing the list before finishing drops the recorded swings, so they are not passed on,
        // and the pending tasks are removed so no report opens after the quit.
        handler.removeCallbacksAndMessages(null);
        swingDataList.clear();

        finish();
        // Finishing after a discard uses the card_out exit animation, unlike the fade used when
        // opening a report.
        overridePendingTransition(0, R.anim.card_out);
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent keyEvent) {
        // The repeat-count check makes a held back key open the dialog only once. Returning true
        // consumes the key, so the default finish does not run.
        if ((keyCoder == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCoder, keyEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Paired with onActivityResumed in onResume, and both use the class simple name as the
        // key.
        SwingSessionManager.getInstance().onActivityStopped(SwingEvalCountActivity.class.getSimpleName());
    }

    @OnClick(R.id.tv_clubspeed)
    public void onClubSpeedClick() {
        // The metric detail opens only when the plan and drill ids resolve to a drill; otherwise
        // the tap does nothing.
        Drill drill = PlanManager.getInstance().getDrill(planId, drillId);
        if (drill != null) {
            MetricDetailNavigator.open(this, drill.getMetric());
        }
    }

    /**
     * Builds the title text, the loading-dialog message and the dialog tag from flag. The default
     * tag is "Swing Eval" when no case matches.
     */
    public void updateTitle() {
        String text = "";
        String text_swing = "";
        String name = "Swing Eval";

        switch (flag) {
        case 0:
            text = swingTotal + " " + getString(R.string.text_swings);
            text_swing = getString(R.string.text_eval);
            name = "Swing Eval";
            break;
        case 1:
            text = getString(R.string.text_focus);
            // Mode 1 shows a fixed focus hint, and the same string also becomes the loading-dialog
            // message.
            this.mTvHint.setVisibility(View.VISIBLE);
            this.mTvHint.setText(R.string.text_focus_hint);
            text_swing = getString(R.string.text_focus_hint);
            name = "Recommend My Focus";
            break;
        case 2:
            text = getString(R.string.text_test);
            this.mTvHint.setVisibility(View.VISIBLE);
            this.iv_club_speed.setVisibility(View.VISIBLE);
            this.tv_clubspeed.setVisibility(View.VISIBLE);
            // Mode 2 fills the club-speed text from the drill's metric and replaces the hint with
            // the drill's sensor-test description when both are present.
            Drill drill = PlanManager.getInstance().getDrill(planId, drillId);
            if (drill != null) {
                tv_clubspeed.setText(MetricTextFormatter.format(drill.getMetric()));
                if (drill.getTraining_test_with_sensor() != null)
                    mTvHint.setText(drill.getTraining_test_with_sensor().getDescription());
            }
            text_swing = getString(R.string.text_training_test);
            name = "Training Test";
            break;
        }

        // Show the loading dialog after a short delay
        final String dialogMsg = text_swing;
        final String tagMsg = name;
        // The loading dialog opens 800 ms later with this activity as its context. Because it goes
        // through the handler, quitting before then drops it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().show(SwingEvalCountActivity.this, dialogMsg, true, tagMsg);
            }
        }, 800);

        mTvTitle.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Posting to the handler after this point would fail. The pending tasks (screen-on, dialog
        // and report) are removed first so they cannot run on a destroyed window.
        handler = null;
        isAlive = false;
        // The loading dialog was shown with this activity as its context, so it is dismissed here
        // as the activity goes away.
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Created as a field so the task that onResume posts is the same object that
     * removeCallbacksAndMessages clears.
     */
    Runnable clearScreenOnTask = new Runnable() {
        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };
}
