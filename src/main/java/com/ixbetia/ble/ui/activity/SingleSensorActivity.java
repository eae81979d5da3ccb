/*
 * Shows one sensor, named and addressed by intent extras, with a button that connects or
 * disconnects it and a forget action that removes its saved history. Commands go through
 * BthManager and results come back as ConnectionInfo events. A main-thread handler adds delayed
 * connects, disconnects and timeouts around one shared loading dialog. Connecting while another
 * device is linked first disconnects it and queues the connect 1.5 s later; a DISCONNECTED event
 * is ignored while that connect is pending. A successful connection closes the screen with result
 * code 1.
 */
package com.ixbetia.ble.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import unnamed.SensorConnectManager;
import unnamed.ConnectionInfo;
import unnamed.FlagHolder;
import unnamed.ConnHistoryManager;
import unnamed.Logger2;
import unnamed.ResourceStrings;
import unnamed.MessageDialogs;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog;
import unnamed.DialogCallback;

public class SingleSensorActivity extends BthBaseActivity implements View.OnClickListener {

  private String TAG = SingleSensorActivity.class.getSimpleName();
  String sensorName;
  String sensorAddress;
  ImageView backButton;
  TextView titleView;
  TextView operationButton;
  /**
   * Read from the KEY_SENSOR_NOT_SCAN extra; when true the operation button is dimmed and
   * disabled.
   */
  boolean notScan;
  private LoadingDialog loadingDialog;
  /**
   * Handler message codes, posted from onOperationClick and onEventMainThread.
   */
  private final int MSG_REFRESH_STATUS = 1; // 刷新按钮文字
  private final int MSG_DISCONNECT = 2; // 断开连接
  private final int MSG_CONNECT_ERROR = 3; // 异常
  private final int MSG_TIMEOUT_DISCONNECT = 4;
  private final int MSG_FINISH_RESULT = 5;
  private final int MSG_CONNECT_START = 6;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_single_sensor);
    ButterKnife.inject(this);
    // With no intent, name and address stay null and the title shows an empty string.
    final Intent intent = getIntent();
    if (intent != null) {
      sensorName = intent.getStringExtra("key_sensor_name");
      sensorAddress = intent.getStringExtra("key_sensor_address");
      notScan = intent.getBooleanExtra("KEY_SENSOR_NOT_SCAN", false);
    }
    initViews();
  }

  private void initViews() {
    backButton = (ImageView) findViewById(R.id.iv_top_bar_left);
    titleView = (TextView) findViewById(R.id.tv_top_bar_title);
    operationButton = (TextView) findViewById(R.id.tv_operation);
    operationButton.setOnClickListener(this);
    findViewById(R.id.tv_forget).setOnClickListener(this);
    backButton.setOnClickListener(this);
    backButton.setImageResource(R.drawable.common_topnav_back);
    titleView.setAllCaps(false);
    titleView.setText(TextUtils.isEmpty(sensorName) ? "" : sensorName);
    if (notScan) {
      // The alpha is read as a resource string and parsed as a float.
      operationButton.setAlpha(Float.valueOf(getResources().getString(R.dimen.common_alpha_40_percent)));
      operationButton.setEnabled(false);
    }
  }

  @Override
  public void onClick(View v) {
    int vId = v.getId();
    if (vId == R.id.tv_operation) {
      onOperationClick();
    } else if (vId == R.id.tv_forget) {
      showForgetDialog();
    } else if (vId == R.id.iv_top_bar_left) {
      onBackClick();
    }
  }

  public void onBackClick() {
    finish();
  }

  public void onOperationClick() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    // Branches on whether this sensor is the one currently linked.
    if (BthManager.getInstance().isCurrentAddress(sensorAddress)) {
      // 断开连接
      Logger2.logInfo(TAG, "disssssss connect");
      loadingDialog.setMessage(R.string.str_common_disconnecting);
      loadingDialog.show();
      // Disconnects after 1 s. If the dialog is still up at 20 s, an error is shown. Any
      // DISCONNECTED or ERROR event closes the dialog first, which cancels that error.
      handler.sendEmptyMessageDelayed(MSG_DISCONNECT, 1000);
      handler.sendEmptyMessageDelayed(MSG_CONNECT_ERROR, 20000);
      // 记录该传感器的连接信息
      ConnHistoryManager.getInstance().saveHistory(sensorAddress,
              SensorConnectManager.getInstance().getSensorInfo(sensorAddress), 0L);
    } else {
      // 建立连接
      loadingDialog.setMessage(R.string.str_common_connecting);
      // Another device is linked, so the user is asked before switching.
      if (BthManager.getInstance().isConnected()) {
        Logger2.logInfo(TAG, "connectttttt");
        // 提示
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(R.string.str_common_connect);
        dialog.showCloseButton();
        dialog.setMessage(getString(R.string.str_var_sensor_connect_dialog_tip,
                BthManager.getInstance().getDeviceNickname()));
        dialog.setPositiveText(R.string.str_common_connect);
        dialog.setPositiveListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
            loadingDialog.show();
            // Timeline: disconnect now, connect at 1.5 s, give up at 40 s. While the connect is
            // queued, the DISCONNECTED event from the first step does not close the screen.
            handler.sendEmptyMessageDelayed(MSG_CONNECT_START, 1500);
            handler.sendEmptyMessage(MSG_DISCONNECT);
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT_DISCONNECT, 40000);
          }
        });
        dialog.setNegativeText(R.string.str_common_not_now);
        dialog.setNegativeListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        dialog.show();
      } else {
        // Nothing is linked, so it connects at once under the same 40 s timeout.
        loadingDialog.show();
        BthManager.getInstance().connect(sensorAddress);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT_DISCONNECT, 40000);
      }
    }
  }

  public void showForgetDialog() {
    final ConfirmDialog2 dialog = new ConfirmDialog2(this);
    dialog.setTitle(R.string.str_common_forget_sensor);
    dialog.hideCloseButton();
    if (BthManager.getInstance().isCurrentAddress(sensorAddress)) {
      dialog.setMessage(getString(R.string.str_var_common_forget_des, sensorName));
    } else {
      dialog.setMessage(getString(R.string.str_var_common_forget_des, sensorName));
    }
    dialog.setPositiveText(R.string.str_common_forget);
    dialog.setPositiveListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Forgetting the linked sensor disconnects it before its history is removed and the screen
        // closes.
        if (BthManager.getInstance().isCurrentAddress(sensorAddress)) {
          BthManager.getInstance().disconnect();
        }
        ConnHistoryManager.getInstance().removeHistory(sensorAddress);
        dialog.dismiss();
        finish();
      }
    });
    dialog.setNegativeText(R.string.s_cancel);
    dialog.setNegativeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(ConnectionInfo statusHolder) {
    // Null events are ignored.
    if (statusHolder == null) {
      return;
    }
    Logger2.logInfo(TAG, "event . status ====== " + statusHolder.state);
    if (statusHolder.state == ConnState.CONNECTED) {
      // Monitoring starts first; 200 ms later MSG_FINISH_RESULT closes the screen with result code
      // 1.
      SensorConnectManager.getInstance().startMonitoring();
      handler.sendEmptyMessageDelayed(MSG_FINISH_RESULT, 200L);
    } else {
      // Removing before sending keeps at most one refresh queued.
      handler.removeMessages(MSG_REFRESH_STATUS);
      handler.sendEmptyMessage(MSG_REFRESH_STATUS);
      if (statusHolder.state == ConnState.DISCONNECTED) {
        // DISCONNECTED closes the screen unless a connect is queued, which is the device-switch
        // case.
        if (!handler.hasMessages(MSG_CONNECT_START)) {
          dismissLoading();
          finish();
        }
      } else if (statusHolder.state == ConnState.ERROR) {
        // ERROR closes the dialog, cancelling both timeouts, and shows a toast whose confirm
        // closes the screen.
        dismissLoading();
        showOperateError();
      } else if (statusHolder.state == ConnState.CONNECTING) {
      }
    }
  }

  private void showOperateError() {
    MessageDialogs.showTextToast(SingleSensorActivity.this,
            R.string.str_sensor_operate_error)
            .setLifecycleCallback(new DialogCallback() {
              @Override
              public void onCancel() {

              }

              @Override
              public void onConfirm() {
                finish();
              }
            });
  }

  public boolean isLoadingShowing() {
    return loadingDialog != null && loadingDialog.isShowing();
  }

  public void dismissLoading() {
    // Timeouts are cancelled only when the dialog is actually showing; if it was already closed,
    // any pending timeout still fires.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      handler.removeMessages(MSG_CONNECT_ERROR);
      handler.removeMessages(MSG_TIMEOUT_DISCONNECT);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  public void refreshOperationText() {
    // Skipped while loading so the label does not flip mid-operation. onResume and
    // MSG_REFRESH_STATUS both call it.
    if (!isLoadingShowing()) {
      if (BthManager.getInstance().isCurrentAddress(sensorAddress)) {
        operationButton.setText(getString(R.string.str_sensor_disconnect));
      } else {
        operationButton.setText(ResourceStrings.toTitleCaseResource(R.string.str_common_connect));
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // With Bluetooth off the screen closes. If a link appeared while the dialog was up, the dialog
    // closes, which also cancels the timeouts.
    if (!BleController.getInstance().isBluetoothEnabled()) {
      finish();
    } else {
      if (isLoadingShowing() && BthManager.getInstance().isConnected()) {
        dismissLoading();
      }
      refreshOperationText();
    }
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(FlagHolder enableFlag) {
    if (enableFlag == null) {
      return;
    }
    // A false value closes the screen; true is ignored.
    if (!enableFlag.value) {
      finish();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Monitoring started on connect stops whenever the screen leaves the foreground.
    SensorConnectManager.getInstance().stopMonitoring();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Leaving the foreground closes the dialog and cancels the 20 s and 40 s timeouts, but not a
    // queued disconnect or connect.
    dismissLoading();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dismissLoading();
    loadingDialog = null;
    // Pending messages are removed before the handler is cleared.
    handler.removeCallbacksAndMessages(null);
    handler = null;
  }

  /**
   * Runs on the main thread. MSG_TIMEOUT_DISCONNECT gives up on a slow connect by disconnecting
   * and reporting an error; MSG_CONNECT_ERROR only reports.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_REFRESH_STATUS:
          refreshOperationText();
          break;
        case MSG_DISCONNECT:
          BthManager.getInstance().disconnect();
          break;
        case MSG_CONNECT_ERROR:
          dismissLoading();
          showOperateError();
          break;
        case MSG_TIMEOUT_DISCONNECT:
          dismissLoading();
          BthManager.getInstance().disconnect();
          showOperateError();
          break;
        case MSG_FINISH_RESULT:
          dismissLoading();
          setResult(1);
          finish();
          break;
        case MSG_CONNECT_START:
          BthManager.getInstance().connect(sensorAddress);
          break;
      }
    }
  };
}
