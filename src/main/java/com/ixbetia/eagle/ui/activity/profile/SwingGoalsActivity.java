/*
 * Screen that shows and edits a user's five swing goal values and returns them as an encoded
 * string when left. Values come either from a preset level or from edits to each value. onCreate
 * runs loadUser, bindGoalsListeners and initGoalsValues in that order, because the last one reads
 * the user from the first and drives the views wired in the second. Preset choices flow through
 * showPresetDialog into refreshGoalsViews, and per-value edits arrive in onGoalChanged; both write
 * into goalsData and the static presetLevel. goBack turns the shown values into a string with
 * buildGoalsString and, depending on the launch action, returns it as a result, saves a sub-user,
 * or saves and uploads the user.
 */
package com.ixbetia.eagle.ui.activity.profile;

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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.MyGoalsView;
import com.ixbetia.eagle.ui.widget.MyGoalsViewLayout;
import com.ixbetia.eagle.ui.widget.MyScrollView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.wheel.WheelView;

import unnamed.AppPreferences;
import unnamed.BitmapCache;
import unnamed.BitmapEncoder;
import unnamed.CloudService;
import unnamed.Logger2;
import unnamed.SwingTipLauncher;
import unnamed.UnitUtils;
import unnamed.ViewScreenshotter;
import unnamed.WheelArrayAdapter;

public class SwingGoalsActivity extends BaseActivity implements View.OnClickListener, MyGoalsView.GoalChangeListener {

    private String className = getClass().getSimpleName();

    /**
     * This field is static, so the chosen level is shared by every instance and stays set after
     * the activity finishes. Each launch overwrites it from the stored goals, or with -1 when none
     * exist. A value of -1 means no preset has been chosen.
     */
    public static int presetLevel = -1;

    @InjectView(R.id.layout_swinggoals)
    LinearLayout mLayoutSwingGoals;
    @InjectView(R.id.sv_scrollview)
    MyScrollView mSvScrollView;
    @InjectView(R.id.tv_goals_desc)
    TextView tv_goals_desc;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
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
    @InjectView(R.id.golas_empty_custom_view)
    LinearLayout mLayoutEmptyView;

    private User user;
    /**
     * Working copy of the goals being edited. refreshGoalsViews replaces it on a preset pick,
     * while onGoalChanged and buildGoalsString update it in place.
     */
    private GoalsData goalsData = null;
    private Intent launchIntent;
    /**
     * Blurred screenshot made on each goal tap and also handed to BitmapCache; only the one from
     * the latest tap is kept here, for onDestroy to recycle.
     */
    private Bitmap screenshotBitmap;

    /**
     * Label arrays passed to the goal views; they are filled in initGoalsValues only when a user
     * was loaded, and the two speed arrays are converted to the display unit and truncated to
     * whole numbers.
     */
    public String[] batSpeedValues;
    public String[] handSpeedValues;
    public String[] timeToImpactValues;
    public String[] attackAngleValues;
    public String[] verticalAngleValues;

    /**
     * Registration launches carry the whole User in an extra; every other launch carries only an
     * id that is read from the database.
     */
    private void loadUser() {
        launchIntent = getIntent();
        // step 1: get user
        if ("action_swing_goals_register".equals(getIntent().getAction())) {
            user = (User) getIntent().getSerializableExtra("request_complete_user");
        } else {
            long userId = getIntent().getLongExtra("request_user", -1l);
            // A missing id defaults to -1, so this finishes the screen; onCreate still goes on to
            // bind listeners, and initGoalsValues then does nothing because user is still null.
            if (userId < 0) {
                finish();
                return;
            }
            user = DBManager.getInstance().getUserById(userId);
        }

        // step 2: init view
        mBottomLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.str_common_header_myswinggoals);
        mIvBack.setImageResource(R.drawable.common_topnav_back);
    }

    /**
     * The activity registers itself with each of the five goal views twice: once as the goal
     * listener, so edits reach onGoalChanged, and once as the click listener, so taps reach
     * onClick.
     */
    private void bindGoalsListeners() {
        // step 1: bind
        mSpeedSwingGoalsValue.bindGoalListener(this, mSvScrollView);
        mHandSpeedMaxGoalsValue.bindGoalListener(this, mSvScrollView);
        mTimeToImpactGoalsValue.bindGoalListener(this, mSvScrollView);
        mAttackAngleGoalsValue.bindGoalListener(this, mSvScrollView);
        mBatVerticalAngleGoalsValue.bindGoalListener(this, mSvScrollView);

        // step 2: onClick
        mSpeedSwingGoalsValue.setOnClickListener(this);
        mHandSpeedMaxGoalsValue.setOnClickListener(this);
        mTimeToImpactGoalsValue.setOnClickListener(this);
        mAttackAngleGoalsValue.setOnClickListener(this);
        mBatVerticalAngleGoalsValue.setOnClickListener(this);
    }

    /**
     * Parses the stored goals string and restores the saved preset level. Levels of 19 and above
     * are clamped to 6, the custom level in refreshGoalsViews. For example, a stored level of 22
     * becomes 6 in both presetLevel and goalsData, and the screen then shows goalsData's own
     * values.
     */
    private void initGoalsValues() {
        if (user != null) {
            goalsData = GoalsData.fromString(user.getGoals());
            // Runs before any read of GoalsData.presetString in this class, which
            // refreshGoalsViews and showPresetDialog depend on.
            GoalsData.initPresetString();

            batSpeedValues = new String[]{Integer.toString((int) UnitUtils.toDisplaySpeedFloat(0f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(20f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(40f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(60f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(80f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(100f))};

            handSpeedValues = new String[]{Integer.toString((int) UnitUtils.toDisplaySpeedFloat(0f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(10f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(20f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(30f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(40f)),
                    Integer.toString((int) UnitUtils.toDisplaySpeedFloat(50f))};

            timeToImpactValues = new String[]{"0", "0.1", "0.2", "0.3", "0.4", "0.5"};
            attackAngleValues = new String[]{"-50°", "-25°", "0°", "25°", "50°"};
            verticalAngleValues = new String[]{"-50°", "-40°", "-30°", "-20°", "-10°", "0°", "10°"};

            if (goalsData != null) {
                presetLevel = goalsData.getLevel();
            } else {
                presetLevel = -1;
            }

            // A level of 0 or more can only come from a parsed goalsData here, so
            // refreshGoalsViews will find goalsData non-null when the level is 6.
            if (presetLevel >= 0) {
                if (presetLevel >= 19) {
                    presetLevel = 6;
                    if (goalsData != null) {
                        goalsData.setLevel(6);
                    }
                }
                refreshGoalsViews();
            } else {
                // With the goals layout hidden, buildGoalsString returns an empty string until a
                // preset pick makes refreshGoalsViews show the layout again.
                mLayoutGoals.setVisibility(View.GONE);
                if(goalsData == null) {
                    goalsData = new GoalsData();
                }
                // The speed scale ends are converted with the same toDisplaySpeedFloat used for
                // the labels, so the scale and its labels agree in either unit. The last argument
                // is true when getConnected() returns 2, the same condition that blocks the preset
                // dialog.
                mHandSpeedMaxGoalsValue.updateGoals(handSpeedValues, (int) UnitUtils.toDisplaySpeedFloat(50f), (int)UnitUtils.toDisplaySpeedFloat(0f), 10.0, 2,
                        UnitUtils.toDisplaySpeedFloat((float)goalsData.getMaxHandSpeed()), 3,
                        (user.getConnected() == 2));

                mTimeToImpactGoalsValue.updateGoals(timeToImpactValues, 0.5, 0.0, 1.0, 2, goalsData.getTimeToImpact(), 4,
                        (user.getConnected() == 2));

                mAttackAngleGoalsValue.updateGoals(attackAngleValues, 50.0, -50.0, -25.0, 2, goalsData.getAttackAngle(), 1,
                        (user.getConnected() == 2));

                mBatVerticalAngleGoalsValue.updateGoals(verticalAngleValues, 10.0, -50.0, 10.0, 2, goalsData.getVerticalAngle(), 1,
                        (user.getConnected() == 2));
            }

        }
    }


    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        goBack();
    }

    /**
     * The preset picker opens only when getConnected() is not 2.
     */
    @OnClick(R.id.layout_preset)
    public void onPresetClick() {
        if (user.getConnected() != 2) {
            showPresetDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_swinggoals);
        ButterKnife.inject(this);


        loadUser();

        bindGoalsListeners();

        initGoalsValues();
    }


    /**
     * The wheel lists the preset names in PRESET_INDEX order; LEVEL_POSITION maps a level to its
     * wheel position, and PRESET_INDEX maps a position back to a level. For the wheel to open on
     * the saved preset, PRESET_INDEX[LEVEL_POSITION[level]] must equal that level. PRESET_INDEX
     * needs at least presetString.size() entries.
     */
    public void showPresetDialog() {
        final WheelView wheelView = new WheelView(this);
        String[] goalsText = new String[GoalsData.presetString.size()];
        for (int i = 0; i < goalsText.length; i++) {
            goalsText[i] = GoalsData.presetString.get(GoalsData.PRESET_INDEX[i]);
            Logger2.debug("Goal", "init goal string array index = " + GoalsData.PRESET_INDEX[i] + "; string=" + goalsText[i]);
        }
        wheelView.setViewAdapter(new WheelArrayAdapter<String>(this, goalsText));
        if (presetLevel >= 0)
            wheelView.setCurrentItem(GoalsData.LEVEL_POSITION[presetLevel]);
        else
            wheelView.setCurrentItem(0);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(wheelView);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.s_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The level is taken from the wheel only on Done; dismissing the dialog any other
                // way leaves presetLevel and the views unchanged.
                presetLevel = GoalsData.PRESET_INDEX[wheelView.getCurrentItem()];
                dialog.dismiss();
                refreshGoalsViews();
            }
        });

        dialog.show();
    }

    /**
     * Pushes values for the current level into all five goal views. Level 6 shows goalsData's own
     * values and requires goalsData to be non-null. Other levels from 0 to 18 use a fresh
     * GoalsData filled with that level's defaults. Any other level leaves the views unchanged.
     */
    public void refreshGoalsViews() {
        mLayoutEmptyView.setVisibility(View.GONE);
        mLayoutGoals.setVisibility(View.VISIBLE);
        GoalsData tmpGoalsData = null;
        if (presetLevel == 6) {
            // Custom
            tmpGoalsData = goalsData;
            tmpGoalsData.setLevel(6);
        } else if (presetLevel >= 0 && presetLevel < 19) {

            // tmpGoalsData is always null at this point, so each preset pick starts from a new
            // object and discards the values previously held in goalsData.
            if (tmpGoalsData == null) {
                tmpGoalsData = new GoalsData();
            }

            tmpGoalsData.setDefaultWithLevel(presetLevel);
            goalsData = tmpGoalsData;

        } else {
            tmpGoalsData = null;
        }
        // The same preset name labels both the preset row and the description.
        if (presetLevel >= 0) {
            mTvPreset.setText(GoalsData.presetString.get(presetLevel));
            tv_goals_desc.setText(GoalsData.presetString.get(presetLevel));
        }

        if (tmpGoalsData != null) {
            mSpeedSwingGoalsValue.updateGoals(batSpeedValues, (int) UnitUtils.toDisplaySpeedFloat(100f), (int)UnitUtils.toDisplaySpeedFloat(0f), 11.0, 3,
                    UnitUtils.toDisplaySpeedFloat((float)tmpGoalsData.getBatSpeed()), 3,
                    (user.getConnected() == 2));

            mHandSpeedMaxGoalsValue.updateGoals(handSpeedValues, (int) UnitUtils.toDisplaySpeedFloat(50f), (int) UnitUtils.toDisplaySpeedFloat(0f), 10.0, 2,
                    UnitUtils.toDisplaySpeedFloat((float)tmpGoalsData.getMaxHandSpeed()), 3,
                    (user.getConnected() == 2));

            mTimeToImpactGoalsValue.updateGoals(timeToImpactValues, 0.5, 0.0, 1.0, 2, tmpGoalsData.getTimeToImpact(), 4,
                    (user.getConnected() == 2));

            mAttackAngleGoalsValue.updateGoals(attackAngleValues, 50.0, -50.0, -25.0, 2, tmpGoalsData.getAttackAngle(), 1,
                    (user.getConnected() == 2));

            mBatVerticalAngleGoalsValue.updateGoals(verticalAngleValues, 10.0, -50.0, 10.0, 2, tmpGoalsData.getVerticalAngle(), 1,
                    (user.getConnected() == 2));

            // For level 6 this reassigns the same object, and for other levels it repeats the
            // assignment made above, so either way goalsData holds exactly what the views now
            // show.
            goalsData = tmpGoalsData;
        }
    }

    @Override
    public void onGoalChanged(int presetLevelId, int progressId) {
        presetLevel = presetLevelId;
        if (presetLevel >= 0) {
            mTvPreset.setText(GoalsData.presetString.get(presetLevelId));
            tv_goals_desc.setText(GoalsData.presetString.get(presetLevelId));
        }

        if (goalsData == null) {
            goalsData = new GoalsData();
        }
        goalsData.setLevel(presetLevel);
        goalsData.setBatSpeed(toStoredSpeed(mSpeedSwingGoalsValue.getGoals_progress()));
        Logger2.info("Goal", "[refreshGoalsValue] speed_swing_goals_value.getGoals_progress()="
                + mSpeedSwingGoalsValue.getGoals_progress());
        goalsData.setMaxHandSpeed(toStoredSpeed(mHandSpeedMaxGoalsValue.getGoals_progress()));
        goalsData.setTimeToImpact(mTimeToImpactGoalsValue.getGoals_progress());
        goalsData.setAttackAngle(mAttackAngleGoalsValue.getGoals_progress());
        goalsData.setVerticalAngle(mBatVerticalAngleGoalsValue.getGoals_progress());
    }

    /**
     * Unit setting 0 stores the value unchanged. Otherwise a Japanese locale divides by 0.449, so
     * 100 becomes about 222.7, and any other locale multiplies by 0.6213712096214294, so 100
     * becomes about 62.14.
     */
    private double toStoredSpeed(double displaySpeed) {
        if (AppPreferences.getInstance().getUnitConfig() == 0) {
            return displaySpeed;
        }
        if (UnitUtils.isJapaneseLocale()) {
            return displaySpeed / 0.449;
        }
        return displaySpeed * 0.6213712096214294;
    }

    /**
     * Returns an empty string unless the goals layout is currently shown on screen. Each value is
     * copied into goalsData only when its view passes a guard. Speeds and time to impact must be
     * above 0, and the angles must not be -1. A value that fails its guard keeps whatever
     * goalsData already held. The speed conversion repeats toStoredSpeed inline.
     */
    public String buildGoalsString() {
        String goalsString = "";
        if (mLayoutGoals.isShown()) {
            if (goalsData == null) {
                goalsData = new GoalsData();
            }
            goalsData.setLevel(presetLevel);
            if (mSpeedSwingGoalsValue.getGoals_progress() > 0) {
                if (AppPreferences.getInstance().getUnitConfig() == 0) {
                    goalsData.setBatSpeed(mSpeedSwingGoalsValue.getGoals_progress());
                } else {
                    if(UnitUtils.isJapaneseLocale()) {
                        goalsData.setBatSpeed(mSpeedSwingGoalsValue.getGoals_progress() / 0.449);
                    } else {
                        goalsData.setBatSpeed(mSpeedSwingGoalsValue.getGoals_progress() * 0.6213712096214294);
                    }
                }
            }
            if (mHandSpeedMaxGoalsValue.getGoals_progress() > 0) {
                if (AppPreferences.getInstance().getUnitConfig() == 0) {
                    goalsData.setMaxHandSpeed(mHandSpeedMaxGoalsValue.getGoals_progress());
                } else {
                    if(UnitUtils.isJapaneseLocale()) {
                        goalsData.setMaxHandSpeed(mHandSpeedMaxGoalsValue.getGoals_progress() / 0.449);
                    } else {
                        goalsData.setMaxHandSpeed(mHandSpeedMaxGoalsValue.getGoals_progress() * 0.6213712096214294);
                    }
                }
            }
            if (mTimeToImpactGoalsValue.getGoals_progress() > 0) {
                goalsData.setTimeToImpact(mTimeToImpactGoalsValue.getGoals_progress());
            }
            // The angles are compared against -1 rather than 0, because 0 and negative values lie
            // inside their -50 to 50 scales.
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

    @Override
    public void onClick(View view) {
        // The blurred screenshot is made and cached before the tips screen starts, so it is
        // already available when that screen opens.
        screenshotBitmap = ViewScreenshotter.blur(this, BitmapEncoder.encode(ViewScreenshotter.takeScreenshot(mLayoutSwingGoals)));
        BitmapCache.cachedBitmap = screenshotBitmap;
        // The tip index does not follow the order of the views on screen: attack angle opens tip 4
        // and vertical angle opens tip 3.
        switch (view.getId()) {
            case R.id.speed_swing_goals_value:
                SwingTipLauncher.startTipsActivity(this, 0);
                break;
            case R.id.hand_speed_max_goals_value:
                SwingTipLauncher.startTipsActivity(this, 1);
                break;
            case R.id.time_to_impact_goals_value:
                SwingTipLauncher.startTipsActivity(this, 2);
                break;
            case R.id.attack_angle_goals_value:
                SwingTipLauncher.startTipsActivity(this, 4);
                break;
            case R.id.bat_vertical_angle_goals_value:
                SwingTipLauncher.startTipsActivity(this, 3);
                break;
        }
    }

    /**
     * Back, both from the top bar and from the system, ends here. The goals string is built once
     * and then used in one of three ways chosen by the launch action. The screen finishes in every
     * case.
     */
    @Override
    public void goBack() {
        String goalStr = buildGoalsString();
        // During registration the string is always returned as the result, even when it is empty,
        // and nothing is saved here.
        if ("action_swing_goals_register".equals(launchIntent.getAction())) {
            Intent data = new Intent();
            data.putExtra("swing_goals", goalStr);
            setResult(Activity.RESULT_OK, data);
        } else if ("action_swing_goals_subuser".equals(launchIntent.getAction())) {
            // A sub-user is saved only when the string is non-empty and differs from the stored
            // goals. In that case an action feed entry of type 4 is recorded under the current
            // user's key, and the cloud update runs on a background task.
            if (!TextUtils.isEmpty(goalStr) && !goalStr.equals(user.getGoals())) {
                user.setGoals(goalStr);
                UserManager.getInstance().saveSubUser(user);

                DBManager dbManager = DBManager.getInstance();
                dbManager.insertActionFeed(UserManager.getInstance().getCurrentUserKey(),
                        4, user.getId());
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        pushSubUser((String[]) params);
                        return null;
                    }

                    protected Void pushSubUser(String... uuid) {
                        CloudService cloudService = CloudService.getInstance();
                        cloudService.updateSubUserConnected(user);
                        return null;
                    }
                }.execute(new String[0]);
            }
        } else {
            // For any other action the user is saved locally before the cloud update, and the
            // current user is refreshed only when the edited user has the same id.
            if (!TextUtils.isEmpty(goalStr) && !goalStr.equals(user.getGoals())) {
                user.setGoals(goalStr);

                //update local data first before sync to cloud
                UserManager.getInstance().saveUser(user);

                if (user.getId() != null && user.getId().equals(UserManager.getInstance().getCurrentUser().getId())) {

                    // only when the edited user is the current one
                    UserManager.getInstance().updateCurrentUser(user);
                }

                CloudService cloudService = CloudService.getInstance();
                cloudService.updateUser(user, null);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the bitmap from the most recent goal tap is held in this field, so only that one is
        // recycled.
        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
        }
    }
}
