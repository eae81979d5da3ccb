/*
 * Lets the user switch the sensor between the tracking and practice modes of the current sport.
 * Tapping a mode that differs from SportState.sensorMode shows a loading dialog, moves the check
 * mark right away, sends the new mode through BleController, and arms a 20-second timeout. A
 * ByteWrapper event records the confirmed mode and shows success; a BthCommand of 2/0x36 shows
 * failure; a DISCONNECTED ConnectionInfo only closes the dialog. The check marks are redrawn from
 * the shared SportState on resume and after each reply.
 */
package com.ixbetia.ble.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.z3a.common.util.SportType;
import com.ixbetia.z3a.common.view.TextImageView;

import unnamed.ByteWrapper;
import unnamed.ConnectionInfo;
import unnamed.DialogCallback;
import unnamed.LoadingDialog;
import unnamed.MessageDialogs;
import unnamed.PacketTypes;
import unnamed.BthCommand;
import unnamed.SportState;

public class ChangeModeActivity extends BthBaseActivity implements View.OnClickListener {

    // Mode selection views
    View tracking;
    /**
     * The two check marks show which mode is active; shootingView is the row that selects practice
     * mode.
     */
    View trackingCheck;
    View shootingView;
    View practiceCheck;

    // Top Bar Views
    ImageView backButton;
    TextView titleView;

    TextView practiceText;
    TextImageView hintView;

    /**
     * Created on the first showChangingDialog call and reused after that.
     */
    private LoadingDialog progressDialog;
    /**
     * Message code for the change-mode timeout.
     */
    private int timeoutMessage = 1;
    /**
     * If no reply event dismisses the dialog within 20 seconds, this closes it and shows the
     * failure message; SportState is left unchanged.
     */
    private Handler timeoutHandler = new Handler(){
        @Override public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == timeoutMessage)
            {
                dismissChangingDialog();
                MessageDialogs.show(ChangeModeActivity.this, R.drawable.common_exclamationmark, R.string.str_change_mode_failed);
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mode);
        ButterKnife.inject(this);
        // find views
        tracking = findViewById(R.id.tracking);
        trackingCheck = findViewById(R.id.tracking_check);
        shootingView = findViewById(R.id.shooting);
        practiceCheck = findViewById(R.id.practice_check);
        backButton = (ImageView) findViewById(R.id.iv_top_bar_left);
        titleView = (TextView) findViewById(R.id.tv_top_bar_title);
        practiceText = (TextView) findViewById(R.id.tv_practice);
        hintView = (TextImageView) findViewById(R.id.imageText);

        tracking.setOnClickListener(this);
        shootingView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backButton.setImageResource(R.drawable.common_topnav_back);
        titleView.setText(R.string.str_common_sensor_mode);

        practiceText.setText(R.string.str_practice);
        hintView.setText(getString(R.string.str_var_common_change_mode_hint));
        hintView.setIcons(new int[] {R.drawable.common_exclamationmark});

        // Made visible here, but refreshModeViews in onResume then sets it from
        // SportState.sensorMode.
        practiceCheck.setVisibility(View.VISIBLE);
    }

    @Override protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Redrawn on every resume from the shared SportState, so the marks match the last
        // confirmed mode.
        refreshModeViews();
    }

    /**
     * The check marks follow SportState.sensorMode; the current sensor mode is compared with each
     * mode type for the current sport.
     */
    private void refreshModeViews()
    {
        // A mark is shown only when sensorMode equals that mode's type for the current sport; a
        // mode matching neither type hides both marks.
        SportType type = BthManager.getInstance().getSportType();
        trackingCheck.setVisibility(
            (SportState.sensorMode == PacketTypes.getTrackingType(type)) ? View.VISIBLE
                : View.GONE);
        practiceCheck.setVisibility(
            (SportState.sensorMode == PacketTypes.getPracticeType(type)) ? View.VISIBLE
                : View.GONE);
    }

    /**
     * process mode change event.
     */
    public void onEventMainThread(ByteWrapper wrapper)
    {
        // The wrapper's value is stored as the confirmed mode, and SportState is flagged
        // initialized. In the success dialog, cancel closes the page and confirm leaves it open.
        if (wrapper != null)
        {
            SportState.initialized = true;
            SportState.sensorMode = wrapper.value;
            refreshModeViews();

            dismissChangingDialog();
            MessageDialogs.show(this, R.drawable.common_succeedmark, R.string.str_change_mode_success).setLifecycleCallback(
                new DialogCallback()
                {
                    @Override public void onConfirm()
                    {
                    }

                    @Override public void onCancel()
                    {
                        finish();
                    }
                });
        }
    }

    /**
     * handles response packets; a response of 2 / 0x36 means the mode change failed.
     */
    public void onEventMainThread(BthCommand info)
    {
        if (info != null)
        {
            // Redrawing from SportState on any command undoes the early check-mark swap whenever
            // the mode was not confirmed.
            refreshModeViews();
            if (info.first == 2 && info.second == 0x36)
            {
                // Clearing initialized marks the cached sensor mode as unconfirmed after a failed
                // change.
                SportState.initialized = false;
                MessageDialogs.show(this, R.drawable.common_exclamationmark,
                    R.string.str_change_mode_failed);
                dismissChangingDialog();
            }
        }
    }

    public void onEventMainThread(ConnectionInfo info)
    {
        // Only DISCONNECTED is acted on, and it just closes the dialog and its timeout; no message
        // is shown and the page stays open.
        if (info != null && info.state == ConnState.DISCONNECTED)
        {
            dismissChangingDialog();
        }
    }

    @Override protected void onPause()
    {
        super.onPause();
    }

    @Override protected void onStop()
    {
        super.onStop();
    }

    @Override protected void onDestroy()
    {
        // Dismissed before teardown so neither the dialog nor a pending timeout outlives the
        // activity.
        dismissChangingDialog();
        super.onDestroy();
    }

    public void exitPage()
    {
        finish();
    }

    /**
     * Does nothing when the sensor is already in practice mode. Otherwise, for example from
     * tracking mode: the dialog opens, the practice mark replaces the tracking mark before any
     * reply, and the practice type is sent; a failure reply redraws the marks.
     */
    public void switchToPractice()
    {
        if (SportState.sensorMode != PacketTypes.getPracticeType(
            BthManager.getInstance().getSportType()))
        {
            showChangingDialog();
            trackingCheck.setVisibility(View.GONE);
            practiceCheck.setVisibility(View.VISIBLE);
            BleController.getInstance().setSensorMode(
                PacketTypes.getPracticeType(BthManager.getInstance().getSportType()));
        }
    }

    /**
     * Mirror of switchToPractice for tracking mode: it is skipped when already tracking, and the
     * mark moves before the sensor confirms.
     */
    public void switchToTracking()
    {
        if (SportState.sensorMode != PacketTypes.getTrackingType(
            BthManager.getInstance().getSportType()))
        {
            showChangingDialog();
            practiceCheck.setVisibility(View.GONE);
            trackingCheck.setVisibility(View.VISIBLE);
            BleController.getInstance().setSensorMode(
                PacketTypes.getTrackingType(BthManager.getInstance().getSportType()));
        }
    }

    private boolean isDialogShowing()
    {
        return progressDialog != null && progressDialog.isShowing();
    }

    private void showChangingDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = new LoadingDialog(this);
            progressDialog.setMessage(R.string.str_change_mode_changing);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The timeout is armed only when the dialog goes from hidden to shown, so calls while it
        // is up do not queue extra timeouts.
        if (!isDialogShowing())
        {
            progressDialog.show();
            timeoutHandler.sendEmptyMessageDelayed(timeoutMessage, 20 * 1000);
        }
    }

    private void dismissChangingDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        // The timeout is removed even when no dialog was ever created, so this can be called any
        // number of times.
        timeoutHandler.removeMessages(timeoutMessage);
    }

    @Override public void onClick(View v)
    {
        int id = v.getId();
        // The shooting row selects practice mode.
        if (id == R.id.iv_top_bar_left)
        {
            exitPage();
        } else if (id == R.id.shooting)
        {
            switchToPractice();
        } else if (id == R.id.tracking)
        {
            switchToTracking();
        }
    }
}
