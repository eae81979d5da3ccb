/*
 * Runs one sensor calibration pass with sound cues. startCalibration picks a prompt sound by
 * sport, plays it, and starts a background thread that counts the caption down once per second.
 * When the prompt completes, startRunnable calls stopCalibration and shows the countdown view. It
 * then chains beepRunnable through three numbered beeps and posts showResult 4000 ms later.
 * showResult reads calibrationSuccess, which only the BleCalibrationEvent handler sets: success
 * plays a sound and exits, failure shows a retry/cancel panel, and retry reruns startCalibration.
 * Losing the connection, cancel, or onStop all finish the page.
 */
package com.ixbetia.ble.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.ble.event.BleCalibrationEvent;
import com.ixbetia.z3a.common.util.SportType;

import unnamed.ConnHistoryManager;
import unnamed.ConnectionInfo;
import unnamed.Logger2;
import unnamed.SoundPlayer;

/**
 * a full screen page to do sensor calibration.
 *
 */
public class CalibrationActivity
    extends BthBaseActivity implements View.OnClickListener
{
  private String tag = this.getClass().getSimpleName();

  private Handler handler;
  private TextView title;      // calibration title
  private TextView subTitle;   // sub-title
  private TextView hintTitle;  // hint of calibration
  private TextView second;     // countdown seconds
  private TextView retryButton; // retry button
  private TextView cancelButton;
  private View failedRoot;
  private View calibrationRoot;
  private ImageView calibrateImage; // the displayed image
  /**
   * Step counter for beepRunnable. It is static, so it is shared by every instance of this
   * activity, and it returns to 0 after the fourth run.
   */
  static int beepIndex = 0;

  // the timing of each beep
  float delays[] = new float[] { 0f, 0f, 1f, 1f };
  /**
   * Trace from beepIndex 0, with delays {0,0,1,1}: run 1 plays nothing and posts run 2 at 0 ms.
   * Run 2 plays sound_3 and posts run 3 at 1000 ms. Run 3 plays sound_2 and posts run 4 at 1000
   * ms. Run 4 plays sound_1 and resets. So "3", "2", "1" appear at about 0, 1 and 2 seconds.
   */
  private Runnable beepRunnable = new Runnable()
  {
    @Override public void run()
    {
      if (beepIndex > 0)
      {
        // Maps steps 1, 2, 3 to sound_3, sound_2, sound_1, looked up by name among raw resources,
        // and shows the same digit in the countdown text.
        int index = 4 - beepIndex;
        int soundId = getResources().getIdentifier("sound_" + String.valueOf(index), "raw",
                                                   getPackageName());
        second.setText(String.valueOf(index));
        SoundPlayer.getInstance(CalibrationActivity.this).playResource(soundId);
      }
      beepIndex++;

      // After the fourth run the index goes back to 0, so a later scheduleBeep starts a fresh
      // sequence; otherwise the next step is posted with its own delay.
      if (beepIndex == 4)
      {
        beepIndex = 0;
      } else
      {
        scheduleBeep();
      }
    }
  };

  // update calibration caption to show remaining seconds
  private Runnable captionRunnable = new Runnable()
  {
    @Override public void run()
    {
      // Reads remainingSeconds as the countdown thread last left it; the thread posts this
      // runnable because it cannot touch views itself.
      hintTitle.setText(String.format(getString(R.string.str_var_common_calibration_caption),
                                      remainingSeconds));
    }
  };

  private Runnable resultRunnable = new Runnable()
  {
    @Override public void run()
    {
      showResult();
    }
  };

  /**
   * Runs once the prompt sound has played. The result is posted 4000 ms out, which lands after the
   * last beep at about 2000 ms, so the sensor's result event has time to arrive first.
   */
  private Runnable startRunnable = new Runnable()
  {
    @Override public void run()
    {
      stopCalibration();
      showCountdownUi();

      scheduleBeep();
      handler.postDelayed(resultRunnable, 4000);
    }
  };
  private Thread countdownThread;
  /**
   * Caption seconds. It starts at 8, startCalibration overwrites it with the prompt's length in
   * whole seconds, and the countdown thread decrements it while the main thread reads it.
   */
  int remainingSeconds = 8;
  /**
   * set to true by {@link #onEventMainThread(BleCalibrationEvent)} if success.
   */
  private boolean calibrationSuccess = false;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_calibration);
    // Bound to the thread running onCreate, the main thread. Every runnable here is posted through
    // it, so onStop can cancel them all with one call.
    handler = new Handler();
    title = (TextView) findViewById(R.id.title);
    subTitle = (TextView) findViewById(R.id.sub_title);
    hintTitle = (TextView) findViewById(R.id.hint_title);
    second = (TextView) findViewById(R.id.second);
    retryButton = (TextView) findViewById(R.id.retry);
    cancelButton = (TextView) findViewById(R.id.cancel);
    failedRoot = findViewById(R.id.calibration_failed_root);
    calibrationRoot = findViewById(R.id.calibration_root);
    calibrateImage = (ImageView) findViewById(R.id.mysensor_calibrate_1);

    retryButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    hintTitle
        .setText(String.format(getString(R.string.str_var_common_calibration_caption), remainingSeconds));

    // Stores the current time as the calibration time of the device at BthManager's current
    // address, before the prompt starts.
    ConnHistoryManager.getInstance().updateCalibrationTime(
        BthManager.getInstance().getAddress(), System.currentTimeMillis());
    startCalibration();
  }

  @Override protected void onResume()
  {
    super.onResume();
    // The idle calibration icon is reapplied from ResourceUtil on every resume.
    calibrateImage.setImageResource(ResourceUtil.getInstance()
        .getCalibrateIcon());
  }

  @Override protected void onPause()
  {
    super.onPause();
  }

  private void scheduleBeep()
  {
    // The delay is read from delays at the current step, in seconds, and scaled to milliseconds;
    // for example, step 2 waits 1f * 1000 = 1000 ms.
    handler.postDelayed(beepRunnable, (long) (delays[beepIndex] * 1000));
  }

  private void showCountdownUi()
  {
    second.setVisibility(View.VISIBLE);
    title.setVisibility(View.VISIBLE);
    calibrateImage.setVisibility(View.GONE);
    subTitle.setVisibility(View.GONE);
    hintTitle.setVisibility(View.GONE);
  }

  /**
   * GOLF gets the golf prompt and every other sport gets the baseball prompt. The prompt's length
   * is read before playback so the caption and the fallback timer both match it.
   */
  private void startCalibration()
  {
    int soundId;
    if (BthManager.getInstance().getSportType() == SportType.GOLF)
    {
      soundId = R.raw.golf_calibration;
    } else if (BthManager.getInstance().getSportType() == SportType.BASEBALL)
    {
      soundId = R.raw.baseball_calibration;

    } else
    {
      soundId = R.raw.baseball_calibration;
    }
    int duration = SoundPlayer.getInstance(this).getResourceDuration(soundId);
    // Integer division drops the fraction: a 5500 ms prompt gives a caption starting at 5.
    remainingSeconds = duration / 1000;
    int playSoundRet =
        SoundPlayer.getInstance(this).playResourceWithListener(soundId, new MediaPlayer.OnCompletionListener()
        {
          @Override public void onCompletion(MediaPlayer mediaPlayer)
          {
            // The listener is detached before posting, so this completion triggers startRunnable
            // at most once.
            mediaPlayer.setOnCompletionListener(null);
            handler.post(startRunnable);
          }
        });

    // When playResourceWithListener returns 0, startRunnable is also posted on a timer equal to
    // the prompt's length.
    if (playSoundRet == 0)
    {
      handler.postDelayed(startRunnable, duration);
    }

    // Each loop posts the caption, sleeps one second, then decrements. With 5 seconds the caption
    // shows 5, 4, 3, 2, 1 over about five seconds, and the thread ends when remainingSeconds
    // reaches 0.
    countdownThread = new Thread()
    {
      @Override public void run()
      {
        while (remainingSeconds > 0)
        {
          handler.post(captionRunnable);
          SystemClock.sleep(1000);
          remainingSeconds--;
        }
      }
    };
    countdownThread.start();
  }

  private void stopCalibration()
  {
    BthManager.getInstance().startTest();
  }

  /**
   * Keeps the first success: once calibrationSuccess is true, a later failed result does not clear
   * it. showResult reads it 4000 ms after the beeps start.
   */
  public void onEventMainThread(BleCalibrationEvent event)
  {
    Logger2.d(tag, "onEventMainThread cali result = " + event.calibrationResult);
    if (!calibrationSuccess)
    {
      calibrationSuccess =
          (event.calibrationResult == BleCalibrationEvent.CALIBRATION_RESULT.SUCCESS);
    }
  }

  /**
   * A null info is ignored; any state other than CONNECTED closes the page.
   */
  public void onEventMainThread(ConnectionInfo info)
  {
    if(info==null)
      return;
    if (info.state != ConnState.CONNECTED)
    {
      this.finish();
    }

  }

  /**
   * On success, swaps the countdown digit for the success image and leaves the page after the
   * success sound's length plus 1000 ms. On failure, plays the failure sound and replaces the
   * calibration view with the failed panel holding retry and cancel.
   */
  private void showResult()
  {
    if (calibrationSuccess)
    {
      calibrateImage.setVisibility(View.VISIBLE);
      second.setVisibility(View.GONE);
      calibrateImage.setImageResource(R.drawable.mysensor_calibrate_success);
      SoundPlayer.getInstance(this).playResource(R.raw.calibration_successful);

      handler.postDelayed(new Runnable()
      {
        @Override public void run()
        {
          exitPage();
        }
      }, SoundPlayer.getInstance(this).getResourceDuration(R.raw.calibration_successful) + 1000);
    } else
    {
      SoundPlayer.getInstance(this).playResource(R.raw.calibration_failed);
      calibrationRoot.setVisibility(View.GONE);
      failedRoot.setVisibility(View.VISIBLE);
      subTitle.setVisibility(View.VISIBLE);
      subTitle.setText(R.string.str_common_califailed_des);
    }
  }

  @Override protected void onDestroy()
  {
    super.onDestroy();
    // Detaching the completion listener here keeps a late prompt completion from posting
    // startRunnable after destruction.
    SoundPlayer.getInstance(this).clearCompletionListener();
  }

  /**
   * Hides the window's whole view tree before finishing, so nothing of this page is drawn while it
   * closes.
   */
  private void exitPage(){

    getWindow().getDecorView().setVisibility(View.GONE);
    this.finish();
  }
  /**
   * Puts back the pre-countdown layout with an 8-second caption, then posts startCalibration. That
   * call replaces the 8 with the prompt's real length and starts a new countdown thread.
   */
  private void restartCalibration()
  {
    remainingSeconds = 8;
    hintTitle.setText(String.format(getString(R.string.str_var_common_calibration_caption),
                                    remainingSeconds));
    failedRoot.setVisibility(View.GONE);
    calibrationRoot.setVisibility(View.VISIBLE);

    subTitle.setText(R.string.str_common_calibration_des);
    second.setVisibility(View.GONE);
    calibrateImage.setVisibility(View.VISIBLE);
    subTitle.setVisibility(View.VISIBLE);
    hintTitle.setVisibility(View.VISIBLE);
    handler.post(new Runnable()
    {
      @Override public void run()
      {
        startCalibration();
      }
    });
  }

  /**
   * Only the retry and cancel buttons are given this listener, so any click that is not retry is
   * cancel and leaves the page.
   */
  @Override public void onClick(View v)
  {
    if (v.getId() == R.id.retry)
    {
      restartCalibration();
    } else
    {
      exitPage();
    }
  }

  /**
   * Back key events are consumed on both down and up, so the page is only left through cancel,
   * success, disconnection or onStop.
   */
  @Override public boolean dispatchKeyEvent(KeyEvent event)
  {
    int keyCode = event.getKeyCode();
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      return true;
    }
    return super.dispatchKeyEvent(event);

  }

  /**
   * Cancels every pending post (beeps, result, start, caption, delayed exit), detaches the
   * completion listener, stops playback and finishes, so a calibration never resumes after the
   * page leaves the foreground.
   */
  @Override protected void onStop()
  {
    super.onStop();
    countdownThread.interrupt();
    countdownThread = null;
    handler.removeCallbacksAndMessages(null);
    SoundPlayer.getInstance(this).clearCompletionListener();
    SoundPlayer.getInstance(this).stopPlayback();
    finish();
  }
}
