/*
 * Runs a five-page sensor reset wizard (start, X axis, Y axis, Z axis, done), where each page is a
 * cached fragment swapped in by showStep. Pressing next calls startResetStep. On page 0 it starts
 * the receiver and advances at once. On an axis page it starts the receiver's step and posts a
 * 4-second timeout, after which handleResetResult reads the last SensorResetEvent that arrived. A
 * success with error code 2 stores the event's offsets and sends calibrate and zero commands.
 * Later FloatArrayHolder events are compared with those stored offsets, with a bounded retry,
 * before the page advances. step and currentPage advance together through showStep.
 */
package com.ixbetia.ble.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.ble.event.SensorResetEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AlgoSettings;
import unnamed.SportState;
import unnamed.ConnectionInfo;
import unnamed.FloatArrayHolder;
import unnamed.EnabledFlag;
import unnamed.ResetStartFragment;
import unnamed.ResetXAxisFragment;
import unnamed.ResetYAxisFragment;
import unnamed.ResetZAxisFragment;
import unnamed.ResetDoneFragment;
import unnamed.BleUtils;
import unnamed.ResourceUtils;
import unnamed.AppVersionInfo;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.LoadingDialog;

/**
 * Desc: 传感器校准流程
 */
public class SensorResetActivity extends BthBaseActivity implements View.OnClickListener {

  /**
   * Static, so it is shared by every instance. A mismatched read-back is resent at most this many
   * times, which allows up to four compares counting the first.
   */
  private static int maxRetryCount = 3; // 未检测通过的类型，重试的次数
  private ImageView backButton;
  private TextView titleView;
  private Button nextButton;
  private String TAG = SensorResetActivity.class.getSimpleName();
  private LinearLayout cursorLayout;
  private LoadingDialog loadingDialog;
  /**
   * Incremented just before each showStep call, so after any advance it equals currentPage.
   */
  private int step; // 对应的步骤
  /**
   * Page shown when the screen opens; when it is 0, the back key closes the screen directly.
   */
  private int initialStep; // 需要显示的起始步骤
  private View cursorView2;
  private View cursorView3;
  private LinearLayout mainLayout;
  /**
   * Reset only when the Z-axis step starts, so on earlier pages it keeps the count left from
   * before.
   */
  private int retryCount = 0;
  // 校准事件
  private SensorResetEvent resetEvent;
  // 校准时的坐标偏移数据
  private float[] resetData;
  // 每步的标题
  private final int[] stepTitles = {
    R.string.str_common_reset_sensor,
    R.string.s_s1_of_3_reset_x_axis,
    R.string.s_s2_of_3_reset_y_axis,
    R.string.s_s3_of_3_reset_z_axis,
    R.string.str_common_reset_sensor
  };
  // 每步对应的fragment类
  private final Class[] stepFragments = {
    ResetStartFragment.class,
    ResetXAxisFragment.class,
    ResetYAxisFragment.class,
    ResetZAxisFragment.class,
    ResetDoneFragment.class
  };
  // 缓存创建的Fragment
  private Map<Integer, Fragment> fragmentCache = new HashMap<>();
  // 显示的fragment对应的页码
  private int currentPage = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_sensor);
    initViews();
  }

  /**
   * Binds the top bar, next button and cursor views, then shows initialStep; showStep needs
   * nextButton, titleView and the cursor views to be bound first.
   */
  private void initViews() {
    backButton = (ImageView) findViewById(R.id.iv_top_bar_left);
    titleView = (TextView) findViewById(R.id.tv_top_bar_title);
    cursorLayout = (LinearLayout) findViewById(R.id.cursor_layout);
    nextButton = (Button) findViewById(R.id.btn_next);
    mainLayout = (LinearLayout) findViewById(R.id.layout_main);
    cursorView2 = findViewById(R.id.cursor_view_2);
    cursorView3 = findViewById(R.id.cursor_view_3);
    nextButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    // 显示第一步
    showStep(initialStep);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first press counts, not key repeats; otherwise the default back handling applies.
    if (keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
      // 返回键
      if (initialStep == 0) {
        finish();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 启动校准步骤
   */
  private void startResetStep() {
    // The loading dialog covers only the axis pages, which wait on the device; page 0 moves on
    // immediately.
    if (currentPage != 0) {
      showLoading();
    }
    if (currentPage == 0) {
      // 静止检测
      BthManager.getInstance().getReceiver().onStart();
      // 进入下一步
      showStep(++step);
    } else if (currentPage == 1) {
      // x轴，自动检测
      SportState.syncing = true;
      // Cleared so the timeout reads only events from this attempt; a stale SUCCESS would
      // otherwise stick, because the event handler never replaces a success.
      resetEvent = null;
      BthManager.getInstance().getReceiver().onPause();
      // After 4000 ms, message 2 runs handleResetResult on the main thread with whatever event has
      // arrived by then.
      handler.sendEmptyMessageDelayed(2, 4000L);
    } else if (currentPage == 2) {
      // y轴，自动检测
      SportState.syncing = true;
      resetEvent = null;
      BthManager.getInstance().getReceiver().onResume();
      handler.sendEmptyMessageDelayed(2, 4000L);
    } else if (currentPage == 3) {
      // z轴，自动检测
      SportState.syncing = true;
      resetEvent = null;
      retryCount = 0; // 检测重试次数
      BthManager.getInstance().getReceiver().onStop();
      handler.sendEmptyMessageDelayed(2, 4000L);
    }
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(ConnectionInfo statusHolder) {
    // Any state other than CONNECTED abandons the wizard and reopens MySensorActivity.
    if (statusHolder.state != ConnState.CONNECTED) {
      backToSensorList();
    }
  }

  private void backToSensorList() {
    dismissLoading();
    finish();
    startActivity(new Intent(this, MySensorActivity.class));
  }

  /**
   * 重置结果是否正确
   */
  private boolean verifyBleResetData(float[] readData) {
    // Both resetData and readData must hold at least 24 values. The first 18 must match exactly as
    // floats, so 0.5f against 0.50001f fails here.
    for (int i = 0; i < 18; i++) {
      if (resetData[i] != readData[i]) {
        Logger2.logDebug(TAG, resetData[i] + " = reset data, "
                + i + ", read data =" + readData[i]);
        return false;
      }
    }
    for (int i = 18; i < 24; i++) {
      // The last six are compared after truncation to int: 3.2 and 3.9 both become 3 and pass,
      // while 3.9 and 4.0 fail.
      if ((int)resetData[i] != (int)readData[i]) {
        Logger2.logDebug(TAG, (int)resetData[i] + " = reset data, "
              + i + ", read data =" + readData[i]);
        return false;
      }
    }
    return true;
  }

  private boolean verifyClassicResetData(float[] readData) {
    // The classic layout holds 12 values: the first 9 are compared exactly and the last 3 by
    // truncated int.
    for (int i = 0; i < 9; i++) {
      if (resetData[i] != readData[i]) {
        return false;
      }
    }
    for (int i = 9; i < 12; i++) {
      if ((int)resetData[i] != (int)readData[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Shared success path for the read-back and stillness events: it closes the dialog, shows the
   * next page, ends the receiver's step and resets the algorithm parameters.
   */
  private void onResetStepPassed() {
    dismissLoading();
    showStep(++step);
    BthManager.getInstance().getReceiver().onFinish();
    // 重置算法参数
    AlgoSettings.getInstance().reset();
  }

  /**
   * 静止检测事件
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(EnabledFlag receiver) {
    // false keeps the current page and ends the receiver's step, so next can be pressed to try
    // again.
    if (receiver.value) { // 进入到下一步
      onResetStepPassed();
    } else {
      MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_common_reset_toast_still);
      BthManager.getInstance().getReceiver().onFinish();
    }
  }

  /**
   * 在静止成功的情境下读取重置时的坐标
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(FloatArrayHolder holder) {
    // The check is chosen by link type, and each type applies its data through its own BleUtils
    // call; a read-back that fails its type's check goes to the retry branch.
    if (BthManager.getInstance().getBthType() == BthManager.BthType.BLE
            && verifyBleResetData(holder.values)) {
      BleUtils.applySensorConfig(holder.values);
      onResetStepPassed();
    } else if (BthManager.getInstance().getBthType() == BthManager.BthType.CLASSIC
            && verifyClassicResetData(holder.values)) {
      BleUtils.applySensorOffsets(holder.values);
      onResetStepPassed();
    } else {
      // 重测
      if (retryCount < maxRetryCount) {
        // With retryCount at 0, 1 and 2 the commands are resent. A fourth mismatch, with
        // retryCount at 3, gives up with the keep-still toast.
        retryCount++;
        scheduleResetCommands();
      } else {
        dismissLoading();
        MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_common_reset_toast_still);
        BthManager.getInstance().getReceiver().onFinish();
      }
    }
  }

  /**
   * 保存校准事件结果，已成功的结果不再覆盖
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(SensorResetEvent event) {
    // The first SUCCESS is kept. Non-success events replace each other, so the latest failure
    // reason holds until a success arrives.
    if (resetEvent == null || resetEvent.resetResult != SensorResetEvent.Reset_Result.SUCCESS) {
      resetEvent = event;
    }
  }

  /**
   * 需要校准时安排命令进行发送
   */
  private void scheduleResetCommands() {
    // Runs on separate Timer threads: calibrate with resetData after 1 s, then zeroSensor after 3
    // s, about 2 s later. resetData is read when each task fires.
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        // 设置校准过的零点
        BthManager.getInstance().calibrate(resetData);
      }
    }, 1000);
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        // 重新校准
        BthManager.getInstance().zeroSensor();
      }

    }, 3000);
  }

  /**
   * 处理校准结果
   */
  public void handleResetResult() {
    // No event within the 4 seconds means the device reported nothing; the user sees the
    // keep-still toast and stays on the page.
    if (resetEvent == null) {
      dismissLoading();
      MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_common_reset_toast_still);
      return;
    }
    if (resetEvent.resetResult == SensorResetEvent.Reset_Result.SUCCESS) {
      // Error code 2 adopts the event's offsets and sends them; the page then advances from the
      // FloatArrayHolder read-back, not here.
      if (resetEvent.errorCode == 2) {
        // 先加零点到传感器里
        resetData = resetEvent.resetData;
        scheduleResetCommands();
      } else {
        dismissLoading();
        Logger2.logInfo(TAG, resetEvent.errorCode + " mStep ,,,,,, selsectPotition " + " " + step);
        // 进入下一步
        showStep(++step);
      }
    } else if (resetEvent.resetResult == SensorResetEvent.Reset_Result.WRONG_POSTURE) {
      // Wrong posture shows the position toast and stays on the page, so next retries the same
      // step.
      dismissLoading();
      MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_common_reset_toast_pos);
    } else {
      dismissLoading();
      MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_common_reset_toast_still);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.equals(nextButton)) {
      // Checked before every step, so a dropped link returns to the sensor list instead of sending
      // commands.
      if (!BthManager.getInstance().isConnected()) {
        backToSensorList();
      } else {
        // On the last page (index 4) next closes the screen.
        if (currentPage == stepFragments.length - 1) {
          finish(); // 最后一步完成后退出页面
        } else {
          // 开始校准过程
          startResetStep();
        }
      }
    } else if (v.equals(backButton)) {
      finish();
    }
  }

  protected void showLoading() {
    // Created once and reused on later calls.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setMessage(ResourceUtils.getResourceString(R.string.str_common_waiting));
    }
    loadingDialog.show();
  }

  protected void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  private void showStep(int page) {
    // -1 means no page and is ignored.
    if (page == -1) {
      return;
    }
    // 取出缓存的Fragment对象
    Fragment cache = fragmentCache.get(page);
    FragmentTransaction tran = getFragmentManager().beginTransaction();
    // Hides the page currently shown so only one fragment is visible after the commit.
    if (currentPage != -1) {
      Fragment current = fragmentCache.get(currentPage);
      tran.hide(current);
    }
    try {
      if (cache == null) {
        // A first visit builds the fragment through its no-argument constructor and tags it with
        // its simple class name; later visits reuse the cached instance and its state.
        Fragment needToShow = (Fragment) (stepFragments[page].newInstance());
        tran.add(R.id.container, needToShow, needToShow.getClass().getSimpleName()).commit();
        fragmentCache.put(page, needToShow);
      } else {
        tran.show(cache).commit();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 设置标题和按钮
    if (page == stepFragments.length - 1) {
      nextButton.setText(getResources().getString(R.string.s_done));
      titleView.setText(stepTitles[page]);
      cursorLayout.setVisibility(View.GONE);
    } else if (page == 0) {
      nextButton.setText(R.string.str_common_start);
      titleView.setText(stepTitles[page]);
      cursorLayout.setVisibility(View.GONE);
    } else {
      // Axis pages show the cursor row; for example, page 2 shows the s_s2_of_3 title and "next",
      // with cursorView2 visible and cursorView3 hidden.
      titleView.setText(stepTitles[page]);
      nextButton.setText(getResources().getString(R.string.s_next));
      cursorLayout.setVisibility(View.VISIBLE);
      updateCursorViews(page);
    }
    // Recorded after the transaction so the next call hides this page.
    currentPage = page;
  }

  private void updateCursorViews(int position) {
    if (position == 1) {
      cursorView2.setVisibility(View.GONE);
      cursorView3.setVisibility(View.GONE);
    } else if (position == 2) {
      cursorView2.setVisibility(View.VISIBLE);
      cursorView3.setVisibility(View.GONE);
    } else if (position == 3) {
      cursorView2.setVisibility(View.VISIBLE);
      cursorView3.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops a pending timeout so handleResetResult cannot run after destruction, and clears the
    // syncing flag set by the axis steps.
    handler.removeCallbacksAndMessages(null);
    SportState.syncing = false;
    AppVersionInfo.recycle(mainLayout);
  }

  /**
   * Runs on the main thread. Message 2 is the axis timeout posted by startResetStep; messages 1
   * and 3 send the zero and calibrate commands directly.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1: // 零点校准
          BthManager.getInstance().zeroSensor();
          break;
        case 2: // 自动校准超时
          handleResetResult();
          break;
        case 3: // 校准采零误差
          BthManager.getInstance().calibrate(resetData);
          break;
      }
    }
  };
}
