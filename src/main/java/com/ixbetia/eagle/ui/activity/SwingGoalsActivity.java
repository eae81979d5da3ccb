/*
 * Shows a user's swing goals as five adjustable rows (bat speed, max hand speed, time to impact,
 * attack angle, bat vertical angle), taken from a preset level or from edited values, and saves
 * them when the screen is left. onCreate binds views, then initData picks the user from the launch
 * intent, initListeners wires the rows, and initGoalsValues parses the stored goals and fills the
 * rows. The preset dialog sets the static currentLevel and calls refreshGoalsViews, while row
 * edits come back through onGoalsProgressChanged; both keep the shared goalsData in step with the
 * rows. goBack turns goalsData into a string and, by launch action, returns it as a result, saves
 * it for a sub-user with a background sync, or saves and uploads the main user.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.widget.MyGoalsViewLayout;
import com.ixbetia.eagle.ui.widget.MyScrollView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.wheel.WheelView;

import unnamed.SyncCallback;
import unnamed.ServerApi;
import unnamed.GoalsProgressListener;
import unnamed.ScreenshotHolder;
import unnamed.MetricDetailNavigator;
import unnamed.AppSettings;
import unnamed.FloatUtils;
import unnamed.ArrayWheelAdapter;
import unnamed.ScreenshotUtils;
import unnamed.PhoneUtils;
import unnamed.Logger;

/**
 * Serves as both the click listener for the five rows and the listener they report edits to.
 */
public class SwingGoalsActivity extends BaseActivity implements View.OnClickListener,
        GoalsProgressListener {
    /**
     * Set again from the user's stored goals each time the goal rows are filled; -1 means no
     * preset is chosen and the goal rows stay hidden.
     */
    public static int currentLevel = -1;
    /**
     * Wheel labels for each row, built in initGoalsValues and passed to the rows through
     * setGoalsData; they stay null if no user was found.
     */
    public String[] batSpeedOptions;
    public String[] handSpeedOptions;
    public String[] timeToImpactOptions;
    public String[] attackAngleOptions;
    public String[] verticalAngleOptions;
    /**
     * These fields are filled by SwingGoalsActivity$$ViewInjector.inject during onCreate, so they
     * are null before that call.
     */
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @InjectView(R.id.speed_swing_goals_value)
    MyGoalsViewLayout mSpeedSwingGoalsValue;
    @InjectView(R.id.hand_speed_max_goals_value)
    MyGoalsViewLayout mHandSpeedMaxGoalsValue;
    @InjectView(R.id.time_to_impact_goals_value)
    MyGoalsViewLayout mTimeToImpactGoalsValue;
    @InjectView(R.id.attack_angle_goals_value)
    MyGoalsViewLayout mAttackAngleGoalsValue;
    @InjectView(R.id.bat_vertical_angle_goals_value)
    MyGoalsViewLayout mBatVerticalAngleGoalsValue;
    @InjectView(R.id.layout_goals)
    LinearLayout mLayoutGoals;
    @InjectView(R.id.tv_preset)
    TextView mTvPreset;
    @InjectView(R.id.linear_empty_layout)
    LinearLayout mLayoutEmptyView;
    @InjectView(R.id.layout_swing_goals)
    LinearLayout mLayoutSwingGoals;
    @InjectView(R.id.sv_scroll_view)
    MyScrollView mSvScrollView;
    @InjectView(R.id.tv_goals_desc)
    TextView tv_goals_desc;
    private String className = getClass().getSimpleName();
    /**
     * Kept so goBack can choose its save path from the launch action.
     */
    private Intent launchIntent;
    User user;
    /**
     * Working copy of the goals: parsed in initGoalsValues, replaced with preset defaults by
     * refreshGoalsViews for levels other than 6, and edited in place by onGoalsProgressChanged and
     * buildGoalsString.
     */
    private GoalsData goalsData = null;
    /**
     * Latest capture taken on a row click, recycled in onDestroy.
     */
    private Bitmap screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swing_goals);
        // Views must be bound before initData, which touches the toolbar views right away.
        ButterKnife.inject(this);

        // finish() inside initData does not stop onCreate, so the next two calls still run;
        // initGoalsValues returns early when user is null.
        initData();
        initListeners();
        initGoalsValues();
    }

    /**
     * Registration passes the whole user object as an extra, while other actions pass an id that
     * is looked up in the database. A missing id, which defaults to -1, finishes the activity
     * before the toolbar is set up.
     */
    private void initData() {
        launchIntent = getIntent();
        if ("action_swing_goals_register".equals(getIntent().getAction())) {
            user = (User) getIntent().getSerializableExtra(
                    "request_complete_user");
        } else {
            long userId = getIntent().getLongExtra("request_user", -1L);

            if (userId >= 0) {
                user = DBManager.getInstance().queryUser(userId);
            } else {
                finish();
                return;
            }
        }
        mBottomLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.title_activity_swing_goals);
        mIvBack.setImageResource(R.drawable.art_back_blue);
    }

    /**
     * Each row gets this activity, along with the scroll view, as its goals listener, and as its
     * click listener, so edits reach onGoalsProgressChanged and taps reach onClick.
     */
    private void initListeners() {
        mSpeedSwingGoalsValue.setGoalsListener(this, mSvScrollView);
        mHandSpeedMaxGoalsValue.setGoalsListener(this, mSvScrollView);
        mTimeToImpactGoalsValue.setGoalsListener(this, mSvScrollView);
        mAttackAngleGoalsValue.setGoalsListener(this, mSvScrollView);
        mBatVerticalAngleGoalsValue.setGoalsListener(this, mSvScrollView);
        mSpeedSwingGoalsValue.setOnClickListener(this);
        mHandSpeedMaxGoalsValue.setOnClickListener(this);
        mTimeToImpactGoalsValue.setOnClickListener(this);
        mAttackAngleGoalsValue.setOnClickListener(this);
        mBatVerticalAngleGoalsValue.setOnClickListener(this);
    }

    /**
     * Parses the stored goals, builds the wheel labels, then either fills all rows for a preset
     * level or hides the goal rows and fills four of them with stored or default values.
     */
    private void initGoalsValues() {
        if (user == null) {
            return;
        }
        // A null result is treated below as no preset chosen.
        goalsData = GoalsData.fromString(user.getGoals());
        // Runs before any preset label is read, here, in refreshGoalsViews, and in the dialog.
        GoalsData.initPresetString();
        // Six labels from 0 to 100 in steps of 20, each passed through convertSpeed and cut to a
        // whole number.
        batSpeedOptions = new String[]{Integer.toString((int) FloatUtils.convertSpeed(0.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(20.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(40.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(60.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(80.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(100.0F))};
        // Six labels from 0 to 50 in steps of 10, converted the same way as the bat speed labels.
        handSpeedOptions = new String[]{Integer.toString((int) FloatUtils.convertSpeed(0.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(10.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(20.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(30.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(40.0F)),
                Integer.toString((int) FloatUtils.convertSpeed(50.0F))};
        // Time labels are fixed strings from 0 to 0.5, and the angle lists below carry a degree
        // sign, so none of them depend on the speed unit.
        timeToImpactOptions = new String[]{"0", "0.1", "0.2", "0.3", "0.4", "0.5"};
        attackAngleOptions = new String[]{"-50\u00B0", "-25\u00B0", "0\u00B0", "25\u00B0", "50\u00B0"};
        verticalAngleOptions = new String[]{"-50\u00B0", "-40\u00B0", "-30\u00B0", "-20\u00B0", "-10\u00B0", "0\u00B0", "10\u00B0"};
        if (goalsData != null) {
            currentLevel = goalsData.getLevel();
        } else {
            currentLevel = -1;
        }
        // When goalsData is null, no level is chosen for this user.
        if (currentLevel >= 0) {
            // levels from 19 on fall back to level 6
            if (currentLevel >= 19) {
                // The level is clamped both in the static field and in the parsed data, so
                // refreshGoalsViews takes its level 6 branch and shows the stored values rather
                // than preset defaults.
                currentLevel = 6;
                if (goalsData != null) {
                    goalsData.setLevel(6);
                }
            }
            // goalsData is non-null here because a level of 0 or more can only come from parsed
            // data.
            refreshGoalsViews();
        } else {
            // The empty view is not touched here. The bat speed row is left unfilled, and
            // buildGoalsString returns an empty string while this container stays hidden.
            mLayoutGoals.setVisibility(View.GONE);
            // A fresh GoalsData supplies the values to show when nothing could be parsed.
            if (goalsData == null) goalsData = new GoalsData();
            // The second and third arguments match the last and first labels (convertSpeed(50) and
            // convertSpeed(0)). The stored speed is converted to the same unit, and the final flag
            // is true when getConnected() is 2.
            mHandSpeedMaxGoalsValue.setGoalsData(handSpeedOptions,
                    (int) FloatUtils.convertSpeed(50.0F), (int) FloatUtils.convertSpeed(0.0F), 10, 2,
                    FloatUtils.convertSpeed((float) goalsData.getMaxHandSpeed()), 3, (user
                            .getConnected() == 2));
            mTimeToImpactGoalsValue.setGoalsData(timeToImpactOptions, 0.5, 0, 1, 2,
                    goalsData.getTimeToImpact(), 4, (user.getConnected() == 2));
            mAttackAngleGoalsValue.setGoalsData(attackAngleOptions, 50,
                    -50, -25, 2, goalsData.getAttackAngle(), 1, (user
                            .getConnected() == 2));
            mBatVerticalAngleGoalsValue.setGoalsData(verticalAngleOptions, 10, -50,
                    10, 2, goalsData.getVerticalAngle(), 1, (user
                            .getConnected() == 2));
        }

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        goBack();
    }

    /**
     * The picker opens only when getConnected() is not 2, the same condition passed to each row as
     * its last flag.
     */
    @OnClick(R.id.layout_preset)
    public void onPresetClick() {
        if (user.getConnected() != 2) {
            showPresetDialog();
        }
    }

    /**
     * Lists the preset labels on a wheel in PRESET_INDEX order, starts at the current level's
     * position, and on OK turns the chosen position back into a level and redraws the rows.
     */
    public void showPresetDialog() {
        final WheelView wheelView = new WheelView(this);
        // Wheel position i shows the label of level PRESET_INDEX[i], so PRESET_INDEX needs at
        // least as many entries as presetString has.
        String[] presetStrings = new String[GoalsData.presetString.size()];
        for (int i = 0; i < presetStrings.length; i++) {
            presetStrings[i] = GoalsData.presetString.get(GoalsData.PRESET_INDEX[i]);
            Logger.debug("Goal", "init goal string array index = " + GoalsData.PRESET_INDEX[i] + "; string=" + presetStrings[i]);
        }
        wheelView.setViewAdapter(new ArrayWheelAdapter(this, presetStrings));
        // LEVEL_POSITION maps a level to its wheel position; with no preset chosen, the first
        // entry is selected.
        if (currentLevel >= 0) {
            wheelView.setCurrentItem(GoalsData.LEVEL_POSITION[currentLevel]);
        } else {
            wheelView.setCurrentItem(0);
        }
        AlertDialog presetDialog = new AlertDialog.Builder(this).create();
        presetDialog.setView(wheelView);
        presetDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The level changes only on OK; closing the dialog any other way leaves
                        // currentLevel and the rows as they were.
                        currentLevel = GoalsData.PRESET_INDEX[wheelView.getCurrentItem()];
                        dialog.dismiss();
                        refreshGoalsViews();
                    }
                });
        presetDialog.show();
    }

    /**
     * Shows the goal rows and fills all five from the kept values for level 6, or from a preset's
     * defaults for levels 0 to 18, then makes that data the working goalsData.
     */
    public void refreshGoalsViews() {
        GoalsData goalsDataTemp = null;
        mLayoutEmptyView.setVisibility(View.GONE);
        mLayoutGoals.setVisibility(View.VISIBLE);
        // goalsData is already set by initGoalsValues whenever a user was found. Level 6 shows
        // whatever goalsData holds, for example level 3's defaults right after level 3 was picked.
        if (currentLevel == 6) {
            goalsDataTemp = goalsData;
            goalsDataTemp.setLevel(6);
        } else if (currentLevel >= 0 && currentLevel < 19) {
            // Any other level starts from a new GoalsData with that level's defaults, which
            // discards edited values.
            if (goalsDataTemp == null) goalsDataTemp = new GoalsData();
            goalsDataTemp.setDefaultWithLevel(currentLevel);
            goalsData = goalsDataTemp;
        }
        // The preset row and the description show the same label for the level.
        if (currentLevel >= 0) {
            mTvPreset.setText(GoalsData.presetString.get(currentLevel));
            tv_goals_desc.setText(GoalsData.presetString.get(currentLevel));
        }
        if (goalsDataTemp != null) {
            // Speeds are held in the stored unit and converted for display; onGoalsProgressChanged
            // converts them back through toStoredSpeed.
            mSpeedSwingGoalsValue
                    .setGoalsData(batSpeedOptions,
                            (int) FloatUtils.convertSpeed(100.0F), (int) FloatUtils.convertSpeed(0.0F), 11, 3,
                            FloatUtils.convertSpeed((float) goalsDataTemp.getBatSpeed()), 3, (user
                                    .getConnected() == 2));
            mHandSpeedMaxGoalsValue
                    .setGoalsData(handSpeedOptions,
                            (int) FloatUtils.convertSpeed(50.0F), (int) FloatUtils.convertSpeed(0.0F), 10, 2,
                            FloatUtils.convertSpeed((float) goalsDataTemp.getMaxHandSpeed()), 3, (user
                                    .getConnected() == 2));
            mTimeToImpactGoalsValue.setGoalsData(timeToImpactOptions, 0.5, 0, 1, 2,
                    goalsDataTemp.getTimeToImpact(), 4, (user.getConnected() == 2));
            mAttackAngleGoalsValue.setGoalsData(attackAngleOptions, 50,
                    -50, -25, 2, goalsDataTemp.getAttackAngle(), 1, (user
                            .getConnected() == 2));
            mBatVerticalAngleGoalsValue.setGoalsData(verticalAngleOptions, 10, -50,
                    10, 2, goalsDataTemp.getVerticalAngle(), 1, (user
                            .getConnected() == 2));
            goalsData = goalsDataTemp;
        }
    }

    /**
     * A row reports a change here with the new level, and every row's current progress is copied
     * into goalsData. Speeds are converted back to the stored unit, as in buildGoalsString.
     */
    @Override
    public void onGoalsProgressChanged(int option, int id) {

        currentLevel = option;
        // A negative option leaves both labels unchanged but is still saved as the level.
        if(currentLevel >=0){
            mTvPreset.setText(GoalsData.presetString.get(option));
            tv_goals_desc.setText(GoalsData.presetString.get(option));
        }

        if (goalsData == null)
            goalsData = new GoalsData();
        goalsData.setLevel(currentLevel);
        // All five rows are read, not just the one that changed, so after each edit goalsData
        // matches every row.
        goalsData.setBatSpeed(toStoredSpeed(mSpeedSwingGoalsValue.getGoals_progress()));
        Logger.info("Goal", "[refreshGoalsValue] speed_swing_goals_value.getGoals_progress()=" + mSpeedSwingGoalsValue.getGoals_progress());
        goalsData.setMaxHandSpeed(toStoredSpeed(mHandSpeedMaxGoalsValue.getGoals_progress()));
        // Time and angles are stored as shown, with no unit change.
        goalsData.setTimeToImpact(mTimeToImpactGoalsValue.getGoals_progress());
        goalsData.setAttackAngle(mAttackAngleGoalsValue.getGoals_progress());
        goalsData.setVerticalAngle(mBatVerticalAngleGoalsValue.getGoals_progress());
    }

    /**
     * Unit type 0 returns the value unchanged. Otherwise metres per second divides by .449, so
     * 44.9 becomes 100.0, and any other unit multiplies by .621371…, so 160.9 becomes about 100.0.
     */
    private double toStoredSpeed(double value) {
        if (AppSettings.getInstance().getUnitType() == 0) {
            return value;
        }
        if (FloatUtils.isMetersPerSecond()) {
            return value / .449;
        }
        return value * .62137120962142940;
    }

    /**
     * Returns an empty string unless the goal rows container is shown, which needs a chosen
     * preset. Otherwise it writes the level and the row values into goalsData and returns
     * goalsData.toString().
     */
    public String buildGoalsString() {
        String goalsString = "";
        if (mLayoutGoals.isShown()) {
            if (goalsData == null)
                goalsData = new GoalsData();
            goalsData.setLevel(currentLevel);

            // Speeds and time are copied only when above 0, so a row at 0 keeps whatever goalsData
            // held before; the conversion matches toStoredSpeed.
            if (mSpeedSwingGoalsValue.getGoals_progress() > 0) {
                if (AppSettings.getInstance().getUnitType() == 0) {
                    goalsData.setBatSpeed(mSpeedSwingGoalsValue.getGoals_progress());
                } else {
                    if (FloatUtils.isMetersPerSecond()) {
                        goalsData.setBatSpeed(mSpeedSwingGoalsValue.getGoals_progress() / .449);
                    } else {
                        goalsData.setBatSpeed(mSpeedSwingGoalsValue.getGoals_progress() * .62137120962142940);
                    }
                }
            }
            if (mHandSpeedMaxGoalsValue.getGoals_progress() > 0) {
                if (AppSettings.getInstance().getUnitType() == 0) {
                    goalsData.setMaxHandSpeed(mHandSpeedMaxGoalsValue
                            .getGoals_progress());
                } else {
                    if (FloatUtils.isMetersPerSecond()) {
                        goalsData.setMaxHandSpeed(mHandSpeedMaxGoalsValue
                                .getGoals_progress() / .449);
                    } else {
                        goalsData.setMaxHandSpeed(mHandSpeedMaxGoalsValue
                                .getGoals_progress() * .62137120962142940);
                    }
                }
            }
            if (mTimeToImpactGoalsValue.getGoals_progress() > 0) {
                goalsData.setTimeToImpact(mTimeToImpactGoalsValue.getGoals_progress());
            }
            // Angles use -1 instead of 0 as the skip value, since 0 is a valid angle.
            if (mAttackAngleGoalsValue.getGoals_progress() != -1) {
                goalsData.setAttackAngle(mAttackAngleGoalsValue.getGoals_progress());
            }
            if (mBatVerticalAngleGoalsValue.getGoals_progress() != -1) {
                goalsData.setVerticalAngle(mBatVerticalAngleGoalsValue.getGoals_progress());
            }
            goalsString = goalsData.toString();
        }
        return goalsString;
    }

    /**
     * Captures the goals layout, scales it to the screen, hands it on through
     * ScreenshotHolder.bitmap, then opens the detail view for the tapped row.
     */
    @Override
    public void onClick(View view) {
        screenshot = ScreenshotUtils.getScreenShot(this,
                PhoneUtils.scaleToScreen(ScreenshotUtils.captureView(mLayoutSwingGoals)));
        ScreenshotHolder.bitmap = screenshot;
        // second argument selects the metric chart to show
        switch (view.getId()) {
            case R.id.speed_swing_goals_value:
                MetricDetailNavigator.showDetail(this, 0);
                break;
            case R.id.hand_speed_max_goals_value:
                MetricDetailNavigator.showDetail(this, 1);
                break;
            case R.id.time_to_impact_goals_value:
                MetricDetailNavigator.showDetail(this, 2);
                break;
            case R.id.attack_angle_goals_value:
                // Attack angle opens 4 and vertical angle opens 3, the reverse of their row order.
                MetricDetailNavigator.showDetail(this, 4);
                break;
            case R.id.bat_vertical_angle_goals_value:
                MetricDetailNavigator.showDetail(this, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the goals string and hands it on by launch action, and the activity finishes in every
     * case.
     */
    @Override
    public void goBack() {

        String goalsString = buildGoalsString();
        // Registration returns the string even when it is empty, so the caller receives an empty
        // extra when no preset was chosen.
        if ("action_swing_goals_register".equals(launchIntent.getAction())) {
            Intent data = new Intent();
            data.putExtra("swing_goals", goalsString);
            setResult(Activity.RESULT_OK, data);
        } else if ("action_swing_goals_subuser".equals(launchIntent.getAction())) {
            // Only a non-empty string that differs from the stored goals is saved, so leaving
            // without a preset or without changes writes nothing.
            if (!TextUtils.isEmpty(goalsString) && !goalsString.equals(user.getGoals())) {
                user.setGoals(goalsString);
                UserManager.getInstance().updateSubUser(user);
                // Marks the sub-user with sync flag 4 under the current user's id before the
                // upload starts.
                DBManager.getInstance().updateSyncFlag(UserManager.getInstance().getCurrentUserId(), 4, user
                        .getId().longValue());
                // The upload runs on an AsyncTask, so goBack and finish do not wait for it.
                new AsyncTask<String, Void, Void>() {
                    @Override
                    protected Void doInBackground(String... params) {
                        ServerApi.getInstance().syncSubUser(user);
                        return null;
                    }
                }.execute();
            }
        } else {
            if (!TextUtils.isEmpty(goalsString) && !goalsString.equals(user.getGoals())) {
                user.setGoals(goalsString);
                UserManager.getInstance().saveUser(user);
                Long currentUserId = UserManager.getInstance().getCurrentUser().getId();
                // Null-aware id match: the cached current user is replaced only when the edited
                // user is that same user.
                if (user.getId() == null ? currentUserId == null : user.getId().equals(currentUserId)) {
                    UserManager.getInstance().setCurrentUser(user);
                }
                ServerApi.getInstance().updateUser(user, (SyncCallback) null);
            }
        }

        this.finish();
    }

    /**
     * System back goes through the same save path as the toolbar back icon instead of simply
     * finishing.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pixels of the last row-click screenshot, if one was taken.
        if (screenshot != null) {
            screenshot.recycle();
        }
    }
}
