/*
 * Top bar of a task screen that shows swing progress as a count and a circle, lets the user pick
 * sensor, sound or video mode, and toggles between a take-back icon and a sensor-mode layout.
 * showSensorView performs the ButterKnife binding, so it must run before any other method touches
 * the view fields. Mode clicks update the icon selection and report a code to the optional
 * SwingModeListener; the video click also opens video tracking with the latest swing counts. Two
 * guide dialogs are shown by polling a Handler every 10 ms until the view to highlight has been
 * measured.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;

import unnamed.ActivityLauncher;
import unnamed.AppPreferences;

public class TaskDetailTopView extends LinearLayout
{

    @InjectView(R.id.swingEvalCountsView) CircleProcessView mSwingEvalCountsView;
    @InjectView(R.id.layout_circelProcressView) View layout_circelProcressView;
    @InjectView(R.id.tv_swing_num) TextView mTvSwingNum;
    @InjectView(R.id.tv_swing_count) TextView mTvSwingCount;
    @InjectView(R.id.iv_task_sensor) ImageView mSensorIv;
    @InjectView(R.id.iv_task_sensor_view) LinearLayout iv_task_sensor_view;
    @InjectView(R.id.iv_sensor) ImageView mIvSensor;
    @InjectView(R.id.iv_sound) ImageView mIvSound;
    @InjectView(R.id.iv_video) ImageView mIvVideo;
    @InjectView(R.id.tv_top_swing_count) TextView mTvTopSwingCount;
    @InjectView(R.id.layout_sensor_mode) View mLayoutSensorMode;
    @InjectView(R.id.iv_take_back) ImageView mIvTakeBack;
    @InjectView(R.id.iv_top_icon) ImageView mIvTopIcon;
    @InjectView(R.id.switch_mode_view) LinearLayout switch_mode_view;
    @InjectView(R.id.fl_audio) FrameLayout fl_audio;
    /**
     * Shared by showTopStepHint and setHiddenTakeBackIcon. Each assigns a new Handler here, and
     * the polling callbacks stop through this field.
     */
    private Handler handler;
    private SwingModeListener swingModeListener;
    /**
     * Last values given to updateSwingCount, zero before the first call, and forwarded when video
     * mode opens tracking.
     */
    private int swingCount;
    private int swingTotal;

    public void setSwingModeSelectedListener(SwingModeListener listener)
    {
        this.swingModeListener = listener;
    }

    public TaskDetailTopView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void showSensorView()
    {
        ButterKnife.inject(this);
        // Selects sensor mode without calling the listener, so no mode code is reported for this
        // initial state.
        mSwingEvalCountsView.setCircleBackGround(R.color.black_50_alpha);
        iv_task_sensor_view.setVisibility(VISIBLE);
        mSensorIv.setVisibility(VISIBLE);
        selectMode(R.id.iv_sensor);
    }

    @OnClick(R.id.iv_sensor)
    public void onSensorClick()
    {
        selectMode(R.id.iv_sensor);
        // Reports code 1 for sensor; sound reports 2 and video 3. With no listener set, only the
        // selection changes.
        if (swingModeListener != null)
            swingModeListener.onModeSelected(1);
    }

    @OnClick(R.id.iv_sound)
    public void onSoundClick()
    {
        selectMode(R.id.iv_sound);
        if (swingModeListener != null)
            swingModeListener.onModeSelected(2);
    }

    @OnClick(R.id.iv_video)
    public void onVideoClick()
    {
        // Here the listener hears about video mode before the selection changes, the reverse of
        // the sensor and sound handlers.
        if (swingModeListener != null)
            swingModeListener.onModeSelected(3);
        selectMode(R.id.iv_video);
        ActivityLauncher.openVideoTracking(getContext(), swingCount, swingTotal);

    }

    /**
     * Clears all three selections, then selects the one matching id. Sound only marks its icon and
     * leaves the top icon and sensor views as they were. An id matching none leaves every icon
     * unselected.
     */
    public void selectMode(int id)
    {
        mIvSensor.setSelected(false);
        mIvSound.setSelected(false);
        mIvVideo.setSelected(false);

        if (id == R.id.iv_sensor)
        {
            mIvTopIcon.setImageResource(R.drawable.myzeppcoach_task_sensoroff);
            iv_task_sensor_view.setVisibility(VISIBLE);
            mSensorIv.setVisibility(VISIBLE);
            mIvSensor.setSelected(true);
        }
        else if (id == R.id.iv_sound)
        {
            mIvSound.setSelected(true);

        }
        else if (id == R.id.iv_video)
        {
            mIvTopIcon.setImageResource(R.drawable.myzeppcoach_task_videooff);
            iv_task_sensor_view.setVisibility(GONE);
            mSensorIv.setVisibility(GONE);
            mIvVideo.setSelected(true);

        }
    }

    @OnClick(R.id.iv_take_back)
    public void onTakeBackClick()
    {
        // Shows the sensor-mode layout in place of the take-back icon and swing circle;
        // onSensorModeClick undoes these four visibility changes.
        mIvTakeBack.setVisibility(GONE);
        mLayoutSensorMode.setVisibility(VISIBLE);
        mSwingEvalCountsView.setVisibility(GONE);
        layout_circelProcressView.setVisibility(GONE);
    }

    @OnClick(R.id.layout_sensor_mode)
    public void onSensorModeClick()
    {
        mIvTakeBack.setVisibility(VISIBLE);
        mLayoutSensorMode.setVisibility(GONE);
        mSwingEvalCountsView.setVisibility(VISIBLE);
        layout_circelProcressView.setVisibility(VISIBLE);
        if (layout_circelProcressView.getVisibility() != VISIBLE)
            layout_circelProcressView.setVisibility(VISIBLE);
    }

    public void showTopStepHint()
    {
        // Runs only while the sensor-mode layout is visible, as after onTakeBackClick.
        if (mLayoutSensorMode.getVisibility() == VISIBLE)
        {
            handler = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                    // Waits for layout: until the sensor-mode layout has a measured height, the
                    // check is retried 10 ms later. A view measured on the third try therefore
                    // shows the dialog after about 30 ms.
                    if (mLayoutSensorMode.getMeasuredHeight() > 0)
                    {
                        handler.removeCallbacksAndMessages(null);

                        TaskSensorModeStepDialog dialog = new TaskSensorModeStepDialog(getContext(), TaskSensorModeStepDialog.Type.STEP_TOP);
                        dialog.showHighlight(mIvTopIcon);
                    }
                    else
                    {
                        handler.sendEmptyMessageDelayed(0, 10);
                    }
                }
            };
            handler.sendEmptyMessageDelayed(0, 10);
            // The preference is cleared as soon as polling starts, not when the dialog actually
            // appears.
            AppPreferences.getInstance().setSensorConnectDialogShown(false);
        }
    }

    /**
     * With 3 and 10, the bar shows "3" and " /10", the circle shows 3 of 10, and the top counter
     * shows "3".
     */
    public void updateSwingCount(int mHitBallNum, int mTargetBallNum)
    {
        mTvSwingNum.setText(mHitBallNum + "");
        mTvSwingCount.setText(" /" + mTargetBallNum);
        mSwingEvalCountsView.setProgressAndMax(mHitBallNum, mTargetBallNum);
        mTvTopSwingCount.setText(mHitBallNum + "");
        swingCount = mHitBallNum;
        swingTotal = mTargetBallNum;
    }

    public void setHiddenSwingCountView(boolean isHidden)
    {
        if (isHidden)
        {
            layout_circelProcressView.setVisibility(View.GONE);
        }
        else
        {
            layout_circelProcressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideSwitchModeView()
    {
        switch_mode_view.setVisibility(View.GONE);
    }

    public void setHiddenAudioIcon(boolean isHiddenAudioIcon)
    {
        if (isHiddenAudioIcon)
        {
            fl_audio.setVisibility(View.GONE);
        }
        else
        {
            fl_audio.setVisibility(View.VISIBLE);
        }
    }

    public void setHiddenTakeBackIcon(boolean isHidden)
    {
        if (isHidden)
        {
            mIvTakeBack.setVisibility(GONE);
        }
        else
        {
            mIvTakeBack.setVisibility(VISIBLE);
            // The impact-detection flag is consumed before scheduling, so the bottom-step dialog
            // appears once for each time the flag is set.
            if(AppPreferences.getInstance().isImpactDetection()){
                AppPreferences.getInstance().setImpactDetection(false);
                handler = new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        super.handleMessage(msg);
                        if (mIvSensor.getMeasuredHeight() > 0)
                        {
                            handler.removeCallbacksAndMessages(null);

                            TaskSensorModeStepDialog dialog = new TaskSensorModeStepDialog(getContext(), TaskSensorModeStepDialog.Type.STEP_BOTTOM);
                            dialog.showHighlight(mIvSensor,mIvVideo);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                            {
                                @Override
                                public void onDismiss(DialogInterface dialog)
                                {
                                    // Switching to the sensor-mode layout first makes it visible,
                                    // which showTopStepHint requires before it schedules the
                                    // top-step dialog.
                                    onTakeBackClick();
                                    showTopStepHint();
                                }
                            });
                        }
                        else
                        {
                            handler.sendEmptyMessageDelayed(0, 10);
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(0, 10);
            }

        }
    }


    /**
     * Receives the mode code from the click handlers: 1 for sensor, 2 for sound, 3 for video.
     */
    public interface SwingModeListener
    {
        public void onModeSelected(int mode);
    }

}
