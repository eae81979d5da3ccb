/*
 * Shows and edits camera capture settings: front or rear camera, manual or automatic mode, the
 * countdown and its length, the frame guide, the grip hand and the camera perspective. onCreate
 * sets the layout, binds the views and calls initViews. initViews labels each row, registers this
 * activity as the rows' listener and sets their state from CameraConfig, CameraManager, BthManager
 * and the current user. User changes arrive through onIndexChanged, onSwitchChanged and a
 * RadioGroup listener, and are written to AppSettings, CameraManager or the user record in the
 * database. Both exits go through goBack, which returns RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.widget.SettingSwitchBtnView;
import com.ixbetia.eagle.ui.widget.SettingSwitchTextView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraMode;
import com.ixbetia.eagle.video_recorder.CameraOrientation;
import com.ixbetia.eagle.video_recorder.CameraPerspective;
import com.ixbetia.eagle.video_recorder.CountDownValue;

import unnamed.AppSettings;
import unnamed.CameraConfig;
import unnamed.CameraManager;
import unnamed.GripDefaults;
import unnamed.Logger;
import unnamed.OnIndexSelectedListener;
import unnamed.OnSwitchCheckedListener;
import unnamed.StringUtils;

/**
 * 相机设置界面
 *
 */
public class CameraSettingsActivity extends BaseActivity implements OnIndexSelectedListener, OnSwitchCheckedListener {
    /**
     * Tag passed to every Logger.d call in this class.
     */
    private String tag3 = CameraSettingsActivity.class.getSimpleName();

    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;

    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;

    @InjectView(R.id.iv_top_bar_right)
    public ImageView iv_top_bar_right;

    // 界面上元素
    @InjectView(R.id.camera_front_rear_view)
    SettingSwitchTextView camera_front_rear_view;
    @InjectView(R.id.camera_manual_view)
    SettingSwitchBtnView camera_manual_view;
    @InjectView(R.id.camera_count_down_view)
    SettingSwitchBtnView camera_count_down_view;
    @InjectView(R.id.camera_timer_view)
    SettingSwitchTextView camera_timer_view;
    @InjectView(R.id.camera_frame_guide_view)
    SettingSwitchBtnView camera_frame_guide_view;
    @InjectView(R.id.camera_handed_view)
    SettingSwitchTextView camera_handed_view;

    @InjectView(R.id.camera_perspective_tv)
    TextView camera_perspective_tv;
    @InjectView(R.id.camera_perspective_view)
    RadioGroup camera_perspective_view;
    @InjectView(R.id.camera_perspective_back)
    RadioButton camera_perspective_back;
    @InjectView(R.id.camera_perspective_face_on)
    RadioButton camera_perspective_face_on;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before inject looks up the views, and
        // initViews reads the injected fields.
        setContentView(R.layout.activity_camera_settings);

        // 注解初始化
        ButterKnife.inject(this);

        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // 顶部栏
        tv_top_bar_title.setText(getString(R.string.video_capture_setting_title));
        // INVISIBLE rather than GONE hides the right icon but keeps its space in the top bar.
        iv_top_bar_right.setVisibility(View.INVISIBLE);
        iv_top_bar_left.setImageResource(R.drawable.icon_back_black);

        // 前后摄像头
        camera_front_rear_view.init(getString(R.string.app_camera_mode_string),
                getString(R.string.common_front),
                getString(R.string.common_back), this);

        // 手动
        camera_manual_view.init(getString(R.string.app_camera_manual_model_string), this);

        // 倒计时开关
        camera_count_down_view.init(getString(R.string.app_camera_count_down_string), this);

        // 倒计时时间
        camera_timer_view.init(getString(R.string.app_time_duration_string),
                getString(R.string.app_second_5_string), getString(R.string.app_second_10_string), this);

        // 框架指导
        camera_frame_guide_view.init(getString(R.string.app_camera_frame_guide_string), this);

        // Grip
        camera_handed_view.init(StringUtils.format(getString(R.string.app_camera_hand_string)),
                getString(R.string.common_left), getString(R.string.common_right), this);

        // camera perspective
        camera_perspective_tv.setText(getString(R.string.app_camera_perspective_string));
        camera_perspective_back.setText(getString(R.string.app_camera_perspective_back_string));
        camera_perspective_face_on.setText(getString(R.string.app_camera_perspective_face_on_string));

        // 根据保存的值设置界面状态
        if (CameraConfig.getInstance().isBackCamera()) {
            // A back camera selects index 2 and a front camera index 1, the same mapping
            // onIndexChanged uses when it writes the orientation.
            camera_front_rear_view.setChecked(2);
        } else {
            camera_front_rear_view.setChecked(1);
        }

        // The manual switch reflects the CameraManager mode only while BthManager reports a
        // connection: AUTO shows as off, any other mode as on, and the switch is enabled. Without
        // a connection it is forced on and disabled, and onSwitchChanged likewise only sets AUTO
        // when connected.
        if (BthManager.getInstance().isConnected()) {
            if (CameraManager.getInstance().getMode() == CameraMode.AUTO) {
                camera_manual_view.setSwitchState(false);
            } else {
                camera_manual_view.setSwitchState(true);
            }
            camera_manual_view.setEnabled(true);
        } else {
            camera_manual_view.setSwitchState(true);
            camera_manual_view.setEnabled(false);
        }

        // A countdown of NONE turns the switch off and hides the timer row; any other value shows
        // the row and turns the switch on.
        if (CameraConfig.getInstance().getCountDownValue() == CountDownValue.NONE) {
            camera_count_down_view.setSwitchState(false);
            camera_timer_view.setVisibility(View.GONE);
        } else {
            camera_timer_view.setVisibility(View.VISIBLE);
            camera_count_down_view.setSwitchState(true);
        }
        // FIVE selects index 1 and TEN selects index 2. For NONE neither branch runs, and the
        // hidden row's selection is left untouched.
        if (CameraConfig.getInstance().getCountDownValue() == CountDownValue.FIVE) {
            camera_timer_view.setChecked(1);
        } else if (CameraConfig.getInstance().getCountDownValue() == CountDownValue.TEN) {
            camera_timer_view.setChecked(2);
        }
        camera_frame_guide_view.setSwitchState(CameraConfig.getInstance().isFrameGuideEnabled());

        // Any perspective other than BACK checks the face-on button. Both buttons are set
        // explicitly so exactly one ends up checked.
        if (CameraConfig.getInstance().getCameraPerspective() == CameraPerspective.BACK) {
            camera_perspective_back.setChecked(true);
            camera_perspective_face_on.setChecked(false);
        } else {
            camera_perspective_back.setChecked(false);
            camera_perspective_face_on.setChecked(true);
        }

        // Requires UserManager to have a current user. RIGHT maps to index 1 and any other grip
        // value to index 2, matching the writes in onIndexChanged.
        if (UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.RIGHT) {
            camera_handed_view.setChecked(1);
        } else {
            camera_handed_view.setChecked(2);
        }

        // The listener is attached only after both buttons have been checked from saved state, so
        // that setup does not trigger it. Afterwards it stores CameraPerspective.toInt of the
        // choice in AppSettings.
        camera_perspective_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Any checked id other than the back button is treated as face-on.
                if (checkId == R.id.camera_perspective_back) {
                    AppSettings.getInstance().setCameraPerspective(CameraPerspective.toInt(CameraPerspective.BACK));
                } else {
                    AppSettings.getInstance().setCameraPerspective(CameraPerspective.toInt(CameraPerspective.FACE_ON));
                }
            }
        });
    }

    /**
     * Dispatches on the id of the row that changed; ids other than the three handled rows are
     * ignored. Each branch turns the picked index into a stored value. For example, index 1 on the
     * timer row stores CountDownValue.toInt(FIVE), and any other index stores TEN.
     */
    @Override
    public void onIndexChanged(View parent, int checkIndex) {
        Logger.d(tag3, "check_index= " + checkIndex);
        switch (parent.getId()) {
            case R.id.camera_front_rear_view: {
                Logger.d(tag3, "front rear view");
                // Index 1 stores FRONT and every other index stores BACK, the reverse of how
                // initViews selected the row.
                if (checkIndex == 1) {
                    AppSettings.getInstance().setOrientation(CameraOrientation.toInt(CameraOrientation.FRONT));
                } else {
                    AppSettings.getInstance().setOrientation(CameraOrientation.toInt(CameraOrientation.BACK));
                }
                break;
            }
            case R.id.camera_timer_view: {
                Logger.d(tag3, "timer view");
                if (checkIndex == 1) {
                    AppSettings.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.FIVE));
                } else {
                    AppSettings.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.TEN));
                }
                break;
            }
            // The grip is set on the in-memory current user, and then the whole user is written
            // through DBManager.updateUser, so the change is also stored in the database.
            case R.id.camera_handed_view: {
                if (checkIndex == 1) {
                    UserManager.getInstance().getCurrentUser().setHanded(GripDefaults.RIGHT);
                } else {
                    UserManager.getInstance().getCurrentUser().setHanded(GripDefaults.LEFT);
                }
                DBManager.getInstance().updateUser(UserManager.getInstance().getCurrentUser());
                Logger.d(tag3, "handed view");
                break;
            }
        }
    }

    /**
     * Handles the three switch rows by view id; any other id is ignored.
     */
    @Override
    public void onSwitchChanged(View switchbtn, boolean isChecked) {
        switch (switchbtn.getId()) {
            case R.id.camera_manual_view: {
                Logger.d(tag3, "manual view");
                // Turning manual on always sets MANUAL. Turning it off sets AUTO only when
                // BthManager reports a connection; otherwise the mode stays as it was.
                if (isChecked) {
                    CameraManager.getInstance().setMode(CameraMode.MANUAL);
                } else {
                    // set to auto
                    if (BthManager.getInstance().isConnected()) {
                        CameraManager.getInstance().setMode(CameraMode.AUTO);
                    }
                }
                break;
            }
            case R.id.camera_count_down_view: {
                Logger.d(tag3, "count down view");
                // Turning the countdown on always restarts at five seconds, whatever length was
                // chosen before: the timer row is shown, set to index 1, and FIVE is stored.
                // Turning it off hides the row and stores NONE.
                if (isChecked) {
                    camera_timer_view.setVisibility(View.VISIBLE);
                    camera_timer_view.setChecked(1);
                    AppSettings.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.FIVE));
                } else {
                    camera_timer_view.setVisibility(View.GONE);
                    AppSettings.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.NONE));
                }
                break;
            }
            case R.id.camera_frame_guide_view: {
                Logger.d(tag3, "frameview");
                // The switch state is stored as the frame-guide flag unchanged.
                AppSettings.getInstance().setFrameGuideEnabled(isChecked);
                break;
            }
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void finishActivity() {
        goBack();
    }

    /**
     * The system back key takes the same path, so both exits set RESULT_OK and play the same exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void goBack() {
        setResult(RESULT_OK);
        finish();
        // Called right after finish so the given exit animations replace the default transition.
        overridePendingTransition(R.anim.video_capture_out, R.anim.bottom_out);
    }
}
