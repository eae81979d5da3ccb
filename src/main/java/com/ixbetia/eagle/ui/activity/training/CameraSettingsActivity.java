/*
 * Shows and edits camera and recording settings: front or rear camera, manual capture, a countdown
 * timer, a framing guide, handedness and perspective. onCreate inflates and binds the layout, then
 * setupViews fills in the labels and presets each control from CameraSettingsProvider,
 * CameraModeHolder, the Bluetooth connection and the current user. User edits arrive in onSelected
 * and onStateChanged, which write values to AppPreferences or CameraModeHolder at once. A
 * handedness change is saved to the database immediately but is only marked in handedChanged.
 * goBack, reached from the close icon or the back key, sends that marked change to the cloud and
 * then finishes with RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.os.AsyncTask;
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
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.SettingSwitchBtnView;
import com.ixbetia.eagle.ui.widget.SettingSwitchTextView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraMode;
import com.ixbetia.eagle.video_recorder.CameraOrientation;
import com.ixbetia.eagle.video_recorder.CameraPerspective;
import com.ixbetia.eagle.video_recorder.CountDownValue;

import unnamed.AppPreferences;
import unnamed.BaseballStorage;
import unnamed.CameraModeHolder;
import unnamed.CameraSettingsProvider;
import unnamed.CloudService;
import unnamed.Logger2;
import unnamed.TextFormat;

/**
 * Implements both row listener interfaces so that each bind call can pass this; each callback then
 * uses one switch on the view id to sort out which setting changed.
 */
public class CameraSettingsActivity extends BaseActivity implements SettingSwitchBtnView.StateChangeListener, SettingSwitchTextView.SelectionListener {

    /**
     * Injected fields are public or package-private, never private, because the injector class in
     * this package assigns them directly.
     */
    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;

    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;

    @InjectView(R.id.iv_top_bar_right)
    public ImageView iv_top_bar_right;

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

    private String logTag = CameraSettingsActivity.class.getSimpleName();
    /**
     * Set once the user picks a handedness, and read by goBack to decide whether the user must be
     * synced to the cloud. It stays true for the rest of the activity's life, even if the original
     * value is picked again.
     */
    private boolean handedChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        // Must follow setContentView, since the views are looked up in the layout just set. It
        // must also come before setupViews, which dereferences every injected field.
        ButterKnife.inject(this);

        handedChanged = false;
        setupViews();
    }

    private void setupViews() {
        tv_top_bar_title.setText(getString(R.string.s_camera_settings));
        // INVISIBLE rather than GONE keeps the hidden right icon's space in the top bar.
        iv_top_bar_right.setVisibility(View.INVISIBLE);
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_x_white);

        camera_front_rear_view.bind(getString(R.string.str_common_camera),
                getString(R.string.str_common_front), getString(R.string.str_common_rear), this);

        camera_manual_view.bind(getString(R.string.str_common_manual_capture), this);

        camera_count_down_view.bind(getString(R.string.str_common_count_down), this);

        camera_timer_view.bind(getString(R.string.str_common_timer),
                getString(R.string.s_s5s), getString(R.string.s_s10s), this);

        camera_frame_guide_view.bind(getString(R.string.str_common_framing_guide), this);

        // Only the handed label is passed through TextFormat.toTitleCase; the other labels are
        // used exactly as the resources give them.
        camera_handed_view.bind(TextFormat.toTitleCase(getString(R.string.str_common_handed)),
                getString(R.string.str_common_left), getString(R.string.str_common_right), this);

        camera_perspective_tv.setText(getString(R.string.str_common_perspective));
        camera_perspective_back.setText(getString(R.string.str_common_back));
        camera_perspective_face_on.setText(getString(R.string.str_common_faceon));

        // The camera row is preset from the provider's current front-camera state.
        if (CameraSettingsProvider.getInstance().isFrontCamera()) {
            camera_front_rear_view.setChecked(2);
        } else {
            camera_front_rear_view.setChecked(1);
        }

        // Without a Bluetooth connection, the manual switch is forced on and disabled, so the user
        // cannot leave manual capture. When connected, the switch mirrors the held mode, with AUTO
        // shown as off and any other mode shown as on.
        if (BthManager.getInstance().isConnected()) {
            if (CameraModeHolder.getInstance().getMode() == CameraMode.AUTO) {
                camera_manual_view.setSwitchState(false);
            } else {
                camera_manual_view.setSwitchState(true);
            }
            camera_manual_view.setEnabled(true);
        } else {
            camera_manual_view.setSwitchState(true);
            camera_manual_view.setEnabled(false);
        }

        // A NONE countdown hides the timer row and turns the switch off; any other value shows the
        // row with the switch on.
        if (CameraSettingsProvider.getInstance().getCountDownValue() == CountDownValue.NONE) {
            camera_count_down_view.setSwitchState(false);
            camera_timer_view.setVisibility(View.GONE);
        } else {
            camera_timer_view.setVisibility(View.VISIBLE);
            camera_count_down_view.setSwitchState(true);
        }

        // Only FIVE and TEN preselect a timer index, as 1 and 2, which is the same mapping
        // onSelected writes. Any other non-NONE value leaves the row's default selection in place.
        if (CameraSettingsProvider.getInstance().getCountDownValue() == CountDownValue.FIVE) {
            camera_timer_view.setChecked(1);
        } else if (CameraSettingsProvider.getInstance().getCountDownValue() == CountDownValue.TEN) {
            camera_timer_view.setChecked(2);
        }

        camera_frame_guide_view.setSwitchState(CameraSettingsProvider.getInstance().isGridEnabled());

        // Both buttons are set explicitly, and any perspective other than BACK checks face-on.
        if (CameraSettingsProvider.getInstance().getPerspective() == CameraPerspective.BACK) {
            camera_perspective_back.setChecked(true);
            camera_perspective_face_on.setChecked(false);
        } else {
            camera_perspective_back.setChecked(false);
            camera_perspective_face_on.setChecked(true);
        }

        // HANDED_LEFT maps to index 1 and any other value to index 2, which matches the write side
        // in onSelected.
        if (UserManager.getInstance().getCurrentUser().getHanded() ==
                BaseballStorage.BaseballSettings2.HANDED_LEFT) {
            camera_handed_view.setChecked(1);
        } else {
            camera_handed_view.setChecked(2);
        }

        // The listener is attached after the buttons are preset, so presetting does not write the
        // stored perspective back. Every checked id other than the back button stores FACE_ON.
        camera_perspective_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.camera_perspective_back) {
                    AppPreferences.getInstance().setVideoPerspective(CameraPerspective.toInt(CameraPerspective.BACK));
                } else {
                    AppPreferences.getInstance().setVideoPerspective(CameraPerspective.toInt(CameraPerspective.FACE_ON));
                }
            }
        });
    }

    /**
     * Called by the two-option rows with the picked index. The view id chooses the setting, index
     * 1 takes the first branch, and any other index takes the second. Ids of other views fall
     * through to default and change nothing.
     */
    @Override
    public void onSelected(View view, int checkedIndex) {
        Logger2.debug(logTag, "check_index= " + checkedIndex);
        switch (view.getId()) {
            case R.id.camera_front_rear_view:
                Logger2.debug(logTag, "front rear view");
                // Index 1 stores FRONT and any other index stores BACK, saved as ints through
                // CameraOrientation.toInt.
                if (checkedIndex == 1) {
                    AppPreferences.getInstance().setCameraOrientation(CameraOrientation.toInt(CameraOrientation.FRONT));
                } else {
                    AppPreferences.getInstance().setCameraOrientation(CameraOrientation.toInt(CameraOrientation.BACK));
                }
                break;
            case R.id.camera_timer_view:
                Logger2.debug(logTag, "timer view");
                // Index 1 stores FIVE and any other index stores TEN. NONE is never written here;
                // only the countdown switch writes it.
                if (checkedIndex == 1) {
                    AppPreferences.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.FIVE));
                } else {
                    AppPreferences.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.TEN));
                }
                break;

            case R.id.camera_handed_view:
                if (checkedIndex == 1) {
                    UserManager.getInstance().getCurrentUser().setHanded(
                            BaseballStorage.BaseballSettings2.HANDED_LEFT);
                } else {
                    UserManager.getInstance().getCurrentUser().setHanded(
                            BaseballStorage.BaseballSettings2.HANDED_RIGHT);
                }
                // The user is updated in memory and in the database right away; only the cloud
                // sync waits for goBack, which checks this flag.
                handedChanged = true;
                DBManager.getInstance().updateUser(UserManager.getInstance().getCurrentUser());
                Logger2.debug(logTag, "handed view");
                break;
            default:
                break;
        }
    }

    /**
     * Called by the switch rows with their new state; the handled ids are the manual, countdown
     * and framing-guide switches.
     */
    @Override
    public void onStateChanged(View view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.camera_manual_view:
                Logger2.debug(logTag, "manual view");
                if (isChecked) {
                    CameraModeHolder.getInstance().setMode(CameraMode.MANUAL);
                } else {
                    // Turning manual capture off stores AUTO only while Bluetooth is connected;
                    // otherwise the held mode is left as it was.
                    if (BthManager.getInstance().isConnected()) {
                        CameraModeHolder.getInstance().setMode(CameraMode.AUTO);
                    }
                }
                break;
            case R.id.camera_count_down_view:
                Logger2.debug(logTag, "count down view");
                // Turning the countdown on shows the timer row, selects index 1 and stores FIVE,
                // so the row and the stored value agree. Turning it off hides the row and stores
                // NONE. For example, switching on and then picking index 2 in the timer row ends
                // with TEN, written through onSelected.
                if (isChecked) {
                    camera_timer_view.setVisibility(View.VISIBLE);
                    camera_timer_view.setChecked(1);
                    AppPreferences.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.FIVE));
                } else {
                    camera_timer_view.setVisibility(View.GONE);
                    AppPreferences.getInstance().setCountDownValue(CountDownValue.toInt(CountDownValue.NONE));
                }
                break;
            case R.id.camera_frame_guide_view:
                Logger2.debug(logTag, "frameview");
                AppPreferences.getInstance().setFrameGuideEnabled(isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * The close icon and the back key both go through goBack, so neither one can skip the sync of
     * a changed handedness.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void finishActivity() {
        goBack();
    }

    /**
     * super.onBackPressed is not called because goBack finishes the activity itself.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void goBack() {
        // With no handedness change, nothing is synced and the screen just closes.
        if (handedChanged) {
            DBManager manager = DBManager.getInstance();
            // The user sent to the cloud is loaded from DBManager by the current user's id, not
            // taken directly from UserManager.
            User user = manager.getUserById(UserManager.getInstance().getCurrentUser().getId());
            // A positive generated id takes the sub-user path, which marks the user under the
            // current club and pushes the update off the main thread; otherwise the user is marked
            // under its own id and sent to the cloud with its settings.
            if (user.getGenerated_id() > 0) {
                // The action feed is keyed on the current club id here, but on the user's own id
                // in the else branch.
                manager.insertActionFeed(UserManager.getInstance().getCurrentClubId(),
                        4, user.getId());
                // THREAD_POOL_EXECUTOR runs the cloud call alongside other AsyncTasks instead of
                // queuing it on the serial default. goBack does not wait for the task, so finish
                // runs at once.
                new AsyncTask<String, Void, Void>() {
                    @Override
                    protected Void doInBackground(String... params) {
                        CloudService.getInstance().updateSubUserConnected(user);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                manager.insertActionFeed(user.getId(), 2, user.getId());
                // This cloud call is made on the calling thread, unlike the sub-user path, so
                // goBack continues only after it returns.
                CloudService.getInstance().updateUser(user, null);
            }
        }
        // RESULT_OK is set on every close, whether or not anything changed, and it is set before
        // finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
        // Called right after finish so the alpha_in and activity_slide_out_bottom animations
        // replace the default exit animation.
        overridePendingTransition(R.anim.alpha_in, R.anim.activity_slide_out_bottom);
    }
}
