/*
 * Plays a list of VideoItem entries passed in the intent, one at a time. Each item comes from a
 * local file if one exists, otherwise from a cached copy found by its unique hash, otherwise it is
 * streamed from its URL while a background download is requested. A single main-thread Handler
 * drives the timed work: a progress refresh every second, a subtitle refresh every 100 ms,
 * auto-hiding the control panel after 5 s, and the download request. onCreate sets up views,
 * window metrics, intent data, the first item and the MediaPlayer listeners; onPrepared then
 * starts playback, sizes the video and starts the progress and subtitle loops. Rotation and the
 * back key switch between landscape and portrait, and adjustVideoLayout resizes the video on each
 * configuration change.
 */
package com.ixbetia.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixbetia.ble.ui.activity.BthBaseActivity;
import com.ixbetia.videoplayer.entity.Subtitle;
import com.ixbetia.videoplayer.entity.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CallbackManager2;
import unnamed.DeviceUtils;
import unnamed.FileUtil;
import unnamed.SubtitleParser;
import unnamed.TimeFormatter;
import unnamed.VideoDownloader;

public class VideoPlayerActivity extends BthBaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in readIntentExtras; landscapeKey set to true makes the player start
     * in landscape.
     */
    public static String videoListKey = "videolist";
    public static String videoItemKey = "videoItem";
    public static String positionKey = "position";
    public static String landscapeKey = "islandScape";
    public static int retryDelayMs = 1000;
    // constant for handler msg
    private final int progressMsg = 1;// show current time.
    private final int hideMsg = 2;// hide the control panel.
    private final int subtitleMsg = 6; // refresh the subtitle.
    /**
     * Not sent to the handler; passed to applyOrientation as an option to choose one of its
     * branches.
     */
    private final int applyModeMsg = 3;// apply the video play mode.
    /**
     * Also an option value for applyOrientation; onPrepared passes it so adjustVideoLayout runs.
     */
    private final int adjustLayoutMsg = 4;// re adjust the size of the widow.
    private final int finishMsg = 5;// finish the video player.
    private final int downloadMsg = 7;//download video.
    private VideoView videoView;
    private SeekBar seekBar;
    private TextView currentTimeText;
    private TextView subtitleText;
    private TextView durationText;
    private TextView titleText;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView playPauseButton;
    private LinearLayout controlLayout;
    private LinearLayout loadingLayout;
    private View netErrorLayout;
    private boolean isTracking = false;// Is tracking the touch of the seek bar.
    private boolean isPlaying = false;// Is the video playing.
    private boolean controlsVisible = false;// Is control panel visible
    private WindowManager windowManager;
    private boolean isFullscreen = false;
    private ArrayList<VideoItem> videoList;
    private VideoItem currentItem;
    private GestureDetector gestureDetector;
    private boolean isBuffering = false;
    /**
     * Holds the last seek bar progress set by code; a user drag resets it to 0.
     */
    private int seekPosition;
    private int videoWidth, videoHeight, screenWidth, screenHeight;
    private String currentSubtitle;
    /**
     * Inclusive time window, in milliseconds, of currentSubtitle. getSubtitleAt skips scanning the
     * list while the position stays inside it. Both are 0 after loadSubtitles.
     */
    private int subtitleStart, subtitleEnd;
    private int currentIndex;// the current playing index.
    private TimeFormatter timeFormatter;
    private List<Subtitle> subtitles;
    private String logTag = VideoPlayerActivity.class.getSimpleName();
    /**
     * Position captured in onPause and used by onResume to seek back.
     */
    private int savedPosition;
    /**
     * True when the current item plays from its URL rather than from a local or cached file.
     * onResume shows the network error panel only in that case.
     */
    private boolean isStreaming = true;
    private ImageView switchImage;
    private View flagImage;
    private View closeButton;
    private boolean showTag = false;
    /**
     * One background thread, so seekTo calls from seek bar drags run in the order they were
     * submitted, off the main thread. onDestroy shuts it down.
     */
    private final ExecutorService seekExecutor = Executors.newSingleThreadExecutor();
    // update the video play progress.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Read once for every message type before the switch.
            int currentPosition = videoView.getCurrentPosition();
            switch (msg.what) {
                case progressMsg:
                    currentTimeText.setText(timeFormatter.format(currentPosition));
                    seekBar.setProgress(currentPosition);
                    int secondProgress = videoView.getBufferPercentage() * seekBar.getMax() / 100;
                    if (!isTracking) {
                        // Removing first keeps a single pending progress message even though
                        // onPrepared also sends progressMsg.
                        handler.removeMessages(progressMsg);
                        handler.sendEmptyMessageDelayed(progressMsg, 1000);
                    }
                    break;
                case hideMsg:
                    hideControls();
                    break;
                case subtitleMsg:
                    // Returns the cached cue text, newly matched cue text, or a single space when
                    // no cue covers the position.
                    String text = getSubtitleAt(currentPosition);
                    Log.e(logTag, "=====================currentPosition========================" + currentPosition);
                    // Shown only if the text is non-empty, contains a space, and is not made only
                    // of spaces. Example: "Hello world" is shown and " " clears the view. "Hello"
                    // matches neither branch here, so this case leaves the view alone.
                    if (!TextUtils.isEmpty(text) && text.contains(" ") && !TextUtils.isEmpty(text.replaceAll(" ", ""))) {
                        if (subtitleText.getVisibility() == View.GONE)
                            subtitleText.setVisibility(View.VISIBLE);
                        subtitleText.setText(text);
                    } else if (" ".equals(text)) {
                        subtitleText.setText("");
                    }
                    if (!isTracking) {
                        handler.removeMessages(subtitleMsg);
                        handler.sendEmptyMessageDelayed(subtitleMsg, 100);
                    }
                    break;
                case finishMsg:
                    if (videoView != null)
                        videoView.release();
                    CallbackManager2.getInstance().notifyAndClear();
                    finish();
                    break;
                case downloadMsg:
                    // Built in loadCurrentItem as {video url, unique hash}; the hash names the
                    // files.
                    String[] strings = (String[]) msg.obj;
                    // Prefers the external cache directory and falls back to the internal one when
                    // that returns null.
                    String externalTempPath = FileUtil.getInstance().setContext(activityContext).getExternalCacheDirectory();
                    if (externalTempPath == null)
                        externalTempPath = FileUtil.getInstance().setContext(activityContext).getInternalCacheDirectory(VideoPlayerActivity.this);
                    String downLoadPath = externalTempPath + File.separator;
                    // Example: cache dir "/c" and hash "ab" give a temporary path "/c/videoab" and
                    // a final path "/c/ab". Both go to the downloader; the final name is the same
                    // hash that loadCurrentItem passes to existsInExternalCache.
                    String temp_file_path = downLoadPath + "video" + strings[1];
                    String file_path = downLoadPath + strings[1];
                    Log.d("DownLoadVideoHelper_1", "temp_file_path : " + temp_file_path + " ,file_path : " + file_path);
                    VideoDownloader.getInstance().download(strings[0], temp_file_path, file_path);
                    break;
            }
        }
    };
    /**
     * Assigned in onCreate before any FileUtil or SubtitleParser call, which all receive it.
     */
    private Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_video_player);
        findViews();
        bindClickListeners();
        setupWindow();
        readIntentExtras();
        showCurrentItem();
        setupPlayerListeners();
        // Once the navigation bar hidden by hideControls comes back, the visibility flags return
        // to 0 and the control panel is shown again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == 0) {
                    showControls();
                }
            }
        });
    }

    // read intent's extras.
    private void readIntentExtras() {
        videoList = (ArrayList<VideoItem>) getIntent().getSerializableExtra(videoListKey);
        currentItem = (VideoItem) getIntent().getSerializableExtra(videoItemKey);
        // Without a list extra, the single item becomes a one-element list, even when that item is
        // null.
        if (videoList == null) {
            videoList = new ArrayList<>();
            videoList.add(currentItem);
        }

        // With one item, both navigation buttons are removed from view instead of being dimmed.
        if (null != videoList && videoList.size() == 1) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        // Defaults to 0 and is not range-checked here; loadCurrentItem returns null when it is out
        // of range.
        currentIndex = getIntent().getIntExtra(positionKey, 0);
        // Called after currentIndex is set because loadSubtitles reads it.
        loadSubtitles();
        showTag = getIntent().getBooleanExtra("show_tag", false);
        // isFullscreen starts false, so toggleFullscreen here requests landscape.
        if (getIntent().getBooleanExtra(landscapeKey, false)) {
            toggleFullscreen();
        }
    }

    // show the item
    private void showCurrentItem() {
        VideoItem videoItem;
        if (videoList != null && videoList.size() > 0) {
            // Sets the video source as a side effect; the title is shown title-cased.
            videoItem = loadCurrentItem();
            if (videoItem != null && !TextUtils.isEmpty(videoItem.getTitleString())) {
                titleText.setText(toTitleCase(videoItem.getTitleString()));
            }

            // Only disables buttons at the ends and never re-enables them; later moves use
            // updateNavButtons.
            if (currentIndex == 0) {// the first one.
                previousButton.setBackgroundResource(R.drawable.common_video_previous);
                previousButton.setAlpha(0.2f);
                previousButton.setEnabled(false);
            }

            // With one item, index 0 is also the last index, so next is disabled.
            if ((videoList.size() == 1) || (videoList.size() - 1 == currentIndex)) {// the last one.
                nextButton.setBackgroundResource(R.drawable.common_video_next);
                nextButton.setAlpha(0.2f);
                nextButton.setEnabled(false);
            }
        }
        flagImage.setVisibility(View.GONE);
    }

    /**
     * Tries sources in order: a non-empty local file at video_url, then a file in the external
     * cache named by the hash, then streaming the URL while posting a download. Returns null when
     * the index is past the list or the entry is null. Any exception is printed and the item is
     * still returned.
     */
    private VideoItem loadCurrentItem() {
        if (videoList.size() <= currentIndex)
            return null;
        VideoItem item = videoList.get(currentIndex);
        if (null == item)
            return null;
        try {
            String path = item.getVideo_url();
            // video_url can be a local path; that path is only used when it exists and is
            // non-empty.
            if (!TextUtils.isEmpty(path) && FileUtil.getInstance().setContext(activityContext).existsNonEmpty(path)) {
                isStreaming = false;
                videoView.setVideoURI(Uri.fromFile(new File(path)));
                netErrorLayout.setVisibility(View.GONE);
            } else {
                if (item.getUnique_hashString() != null &&
                        FileUtil.getInstance().setContext(activityContext).existsInExternalCache(item.getUnique_hashString())) {
                    isStreaming = false;
                    videoView.setVideoURI(Uri.fromFile(FileUtil.getInstance().setContext(activityContext).externalCacheFile(item.getUnique_hashString())));
                } else {
                    isStreaming = true;
                    videoView.setVideoPath(item.getVideo_url());
                    Message message = Message.obtain();
                    message.what = downloadMsg;
                    // path is the same video_url string, here used as the download source.
                    message.obj = new String[]{path, item.getUnique_hashString()};
                    // Queued on the handler, so the download starts from handleMessage after this
                    // call returns.
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides the error panel for both file-based branches.
        if (!isStreaming)
            netErrorLayout.setVisibility(View.GONE);
        return item;
    }

    /**
     * "previous" is disabled at the first index and "next" at the last; otherwise each is enabled.
     */
    private void updateNavButtons() {
        if (currentIndex == 0) {// the first one.
            previousButton.setBackgroundResource(R.drawable.common_video_previous);
            previousButton.setAlpha(0.2f);
            previousButton.setEnabled(false);
        } else {
            previousButton.setBackgroundResource(R.drawable.common_video_previous);
            previousButton.setAlpha(1f);
            previousButton.setEnabled(true);
        }
        // With one item both this and the first-index check hold, so both buttons are disabled.
        if (currentIndex == videoList.size() - 1) {// the last one.
            nextButton.setBackgroundResource(R.drawable.common_video_next);
            nextButton.setAlpha(0.2f);
            nextButton.setEnabled(false);
        } else {
            nextButton.setBackgroundResource(R.drawable.common_video_next);
            nextButton.setAlpha(1f);
            nextButton.setEnabled(true);
        }
    }

    /**
     * Moves forward one item, also on playback completion. Past the end, the index is clamped back
     * and the activity finishes with RESULT_OK. Example: size 3 and index 2 → 3 → clamped to 2,
     * then finish.
     */
    private void playNext() {
        if (DeviceUtils.isNetworkAvailable(this)) {
            // The spinner stays until onPrepared, the end of buffering or a subtitle cache miss
            // hides it.
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (videoList != null && videoList.size() > 0) {
            currentIndex++;
            if (currentIndex < videoList.size()) {
                // Reloaded before the item so the cached subtitle window from the previous video
                // is cleared.
                loadSubtitles();
                refreshCurrentItem();
            } else {
                currentIndex = videoList.size() - 1;
                // 向上一页面返回
                setResult(Activity.RESULT_OK);
                CallbackManager2.getInstance().notifyAndClear();
                finish();
            }
        }
    }

    /**
     * Unlike showCurrentItem, calls updateNavButtons, which can also re-enable buttons.
     */
    private void refreshCurrentItem() {
        VideoItem item = loadCurrentItem();
        if (item != null && !TextUtils.isEmpty(item.getTitleString())) {
            titleText.setText(toTitleCase(item.getTitleString()));
        }
        updateNavButtons();
    }

    /**
     * Moves back one item; below 0 the index is clamped to 0 and the activity finishes without
     * setting a result.
     */
    private void playPrevious() {
        if (DeviceUtils.isNetworkAvailable(this)) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (videoList != null && videoList.size() > 0) {
            currentIndex--;
            if (currentIndex >= 0) {
                loadSubtitles();
                refreshCurrentItem();
            } else {
                currentIndex = 0;
                CallbackManager2.getInstance().notifyAndClear();
                finish();
            }
        }
    }

    /**
     * Each cast must match the view type declared for that id in the layout.
     */
    private void findViews() {
        switchImage = (ImageView) findViewById(R.id.iv_switch);
        videoView = (VideoView) findViewById(R.id.videoview);
        seekBar = (SeekBar) findViewById(R.id.seekbar_video);
        currentTimeText = (TextView) findViewById(R.id.tv_current_time);
        durationText = (TextView) findViewById(R.id.tv_duration);
        titleText = (TextView) findViewById(R.id.tv_title);
        previousButton = (ImageView) findViewById(R.id.iv_pre);
        nextButton = (ImageView) findViewById(R.id.iv_next);
        playPauseButton = (ImageView) findViewById(R.id.iv_play_pause);
        controlLayout = (LinearLayout) findViewById(R.id.ll_control_player);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loding);
        flagImage = findViewById(R.id.flag_img);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);
        netErrorLayout = findViewById(R.id.layout_net_error);
        closeButton = findViewById(R.id.iv_close);
    }

    /**
     * All six views share onClick, which dispatches on the view id.
     */
    public void bindClickListeners() {
        closeButton.setOnClickListener(this);
        switchImage.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            exitPlayer();
        } else if (viewId == R.id.iv_switch) {
            toggleFullscreen();
        } else if (viewId == R.id.iv_pre) {
            // Cancelling and then scheduling restarts the 5 s auto-hide timer with only one hide
            // message pending.
            cancelHideControls();
            scheduleHideControls();
            playPrevious();
        } else if (viewId == R.id.iv_play_pause) {
            cancelHideControls();
            scheduleHideControls();
            togglePlayPause();
        } else if (viewId == R.id.iv_next) {
            cancelHideControls();
            scheduleHideControls();
            playNext();
        } else if (viewId == R.id.layout_net_error) {
            if (DeviceUtils.isNetworkAvailable(this)) {
                netErrorLayout.setVisibility(View.GONE);
                togglePlayPause();
            }
        }

    }

    /**
     * The icon and isFullscreen change at once, while the orientation request runs 200 ms later
     * through the handler. The resize happens when the configuration change reaches
     * onConfigurationChanged.
     */
    private void toggleFullscreen() {
        cancelHideControls();
        scheduleHideControls();

        if (isFullscreen) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }, 200);
            // The zoom-in icon goes with portrait and the fullscreen icon with landscape, matching
            // applyOrientation.
            switchImage.setImageResource(R.drawable.common_video_zoomin);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }, 200);
            switchImage.setImageResource(R.drawable.common_video_fullscreen);
        }
        isFullscreen = !isFullscreen;
    }

    private void exitPlayer() {
        cancelHideControls();
        scheduleHideControls();
        // Must follow finish so the slide-out exit animation replaces the default transition.
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Besides measuring the screen, creates timeFormatter and gestureDetector, which the handler
     * and onTouchEvent need.
     */
    private void setupWindow() {
        timeFormatter = new TimeFormatter();
        isTracking = false;

        // Keeps the display awake while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // Starts from DisplayMetrics, which may leave out system bars; the branches below replace
        // these values with the full size where they can.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // use the real screen size, including system decorations, where available.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                // Called through reflection on API 14 to 16. On failure, the DisplayMetrics values
                // stay.
                screenWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                screenHeight = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception ignored) {
            }
        }

        // getRealSize is also called through reflection; a failure leaves the earlier values.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
                screenWidth = point.x;
                screenHeight = point.y;
            } catch (Exception ignored) {
            }
        }
        // Receives events from onTouchEvent: a long press toggles play/pause and a single tap
        // shows or hides the panel.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                togglePlayPause();
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Because a double-tap handler is present, single taps arrive only through
                // onSingleTapConfirmed after the double-tap timeout, so a double tap never toggles
                // the panel twice.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (controlsVisible) {
                    cancelHideControls();
                    hideControls();
                } else {
                    showControls();
                    scheduleHideControls();
                }
                return true;
            }
        });
    }

    /**
     * Splits on single spaces, upper-cases each word's first character and lower-cases the rest.
     * When there is more than one word, a space is appended after each word. Example: "hello
     * WORLD" gives "Hello World " with a final space. A null source is caught and returns "".
     */
    private String toTitleCase(String source) {
        StringBuffer sb = new StringBuffer();
        try {
            String[] sArray = source.split(" ");
            if (sArray != null) {
                for (int cIndex = 0; cIndex < sArray.length; cIndex++) {
                    char[] c = sArray[cIndex].toCharArray();
                    if (c != null) {
                        for (int i = 0; i < c.length; i++) {
                            if (i == 0) {
                                sb.append(Character.toUpperCase(c[i]));
                            } else {
                                sb.append(Character.toLowerCase(c[i]));
                            }
                        }
                    }
                    if (sArray.length > 1) {
                        sb.append(" ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Hides the navigation bar at once and the panel after 200 ms. The flag changes at once, so
     * the next single tap takes the show branch.
     */
    private void hideControls() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                controlLayout.setVisibility(View.GONE);
            }
        }, 200);
        controlsVisible = false;
    }

    /**
     * Schedules its own auto-hide, so the panel never stays up indefinitely after being shown.
     */
    private void showControls() {
        controlLayout.setVisibility(View.VISIBLE);
        controlsVisible = true;
        scheduleHideControls();
    }

    /**
     * Updates the icon, spinner and isPlaying at once, while pause or start runs on a newly
     * created single-thread executor. isPlaying holds the requested state, not the player's actual
     * state.
     */
    private void togglePlayPause() {
        if (isPlaying) {
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                loadingLayout.setVisibility(View.GONE);
            }
            playPauseButton.setImageResource(R.drawable.common_video_play);
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    videoView.pause();
                }
            });
        } else {
            // When starting, the spinner shows only if the network is available.
            if (loadingLayout.getVisibility() == View.GONE) {
                if (DeviceUtils.isNetworkAvailable(this))
                    loadingLayout.setVisibility(View.VISIBLE);
            }
            playPauseButton.setImageResource(R.drawable.common_video_pause);
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    videoView.start();
                }
            });
        }
        isPlaying = !isPlaying;
    }

    /**
     * Removes every pending hide message, not just the latest.
     */
    protected void cancelHideControls() {
        handler.removeMessages(hideMsg);
    }

    /**
     * The panel hides 5000 ms after the most recent call unless cancelled.
     */
    private void scheduleHideControls() {
        handler.sendEmptyMessageDelayed(hideMsg, 5000);
    }

    private void applyOrientation(int option) {
        switch (option) {
            case applyModeMsg:// apply play mode.
                // getScreenOrientation returns ActivityInfo constants, and
                // SCREEN_ORIENTATION_LANDSCAPE equals 0.
                if (getScreenOrientation() == 0)// landscape.
                {
                    videoView.setVideoLayoutSize(videoWidth, videoWidth);
                    switchImage.setImageResource(R.drawable.common_video_fullscreen);
                } else {// portrait.
                    // Resizes only when the video is at least as wide as the screen and shorter
                    // than it. Example: screen 720x1920 and video 720x1280 enter the else branch:
                    // 1920 / 1280 = 1 in integer math, times 720 gives a width of 720 and a height
                    // of 1920.
                    if (videoWidth < screenWidth || screenHeight <= videoHeight) {

                    } else {// need to modify the size of the widow.
                        int targetHeight = screenHeight;
                        int targetWidth = screenHeight / videoHeight * videoWidth;

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        videoView.setLayoutParams(params);
                        videoView.invalidate();
                    }
                    switchImage.setImageResource(R.drawable.common_video_zoomin);
                }
                // Clearing before adding re-applies FLAG_FULLSCREEN to the window.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case adjustLayoutMsg:// adjust the size of the window.
                adjustVideoLayout();
                break;
        }
    }

    /**
     * Fits the video's own size into the screen size measured at startup. It compares aspect
     * ratios by cross-multiplying, which avoids division. A wider video fills the width and a
     * taller one fills the height; equal ratios or an unknown size use the full screen size.
     */
    private void adjustVideoLayout() {
        switchImage.setImageResource(R.drawable.common_video_fullscreen);
        int orientation = getScreenOrientation();
        Log.e(logTag, "screenOrientation ==== " + orientation);
        int targetWidth = videoView.getVideoWidth();
        int targetHeight = videoView.getVideoHeight();
        videoWidth = targetWidth;
        videoHeight = targetHeight;

        int width = screenWidth;
        int height = screenHeight;

        if (targetWidth > 0 && targetHeight > 0) {
            // Example in portrait with a 1080x1920 screen and 1280x720 video: 1280*1920 >
            // 1080*720, so width stays 1080 and height = 1080*720/1280 = 607. In landscape, width
            // becomes 1920 and height 1080.
            if (targetWidth * height > width * targetHeight) {
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    width = screenHeight;
                    switchImage.setImageResource(R.drawable.common_video_zoomin);
                }
                height = width * targetHeight / targetWidth;
                if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // In landscape, the subtitle is pinned to the bottom with 15 dp side and
                    // bottom margins.
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params2.setMargins((int) DeviceUtils.dpToPx(this, 15), 0 , (int) DeviceUtils.dpToPx(this, 15), (int) DeviceUtils.dpToPx(this, 15));
                    subtitleText.setLayoutParams(params2);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The top margin places the subtitle just below the centred video band.
                    // Example: 607 + (1920-607)/2 = 1263 pixels, minus the status bar height, plus
                    // an 18 dp gap.
                    params.setMargins((int) DeviceUtils.dpToPx(this, 15), height + (this.screenHeight - height) / 2 - DeviceUtils.getStatusBarHeight(this) + (int) DeviceUtils.dpToPx(this, 18), (int) DeviceUtils.dpToPx(this, 15), 0);
                    subtitleText.setLayoutParams(params);
                }
            } else if (targetWidth * height < width * targetHeight) {
                // Example with a 480x960 video on a 1080x1920 screen: 480*1920 < 1080*960, so in
                // portrait height stays 1920 and width = 960. In landscape, height = 1080 and
                // width = 540.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    height = screenWidth;
                    switchImage.setImageResource(R.drawable.common_video_zoomin);
                }
                width = height * targetWidth / targetHeight;
            }
        }
        videoView.setVideoLayoutSize(width, height);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    private void setupPlayerListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scheduleHideControls();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                cancelHideControls();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                Log.e(logTag, "video start seek ：" + progress + " buffer status :" + isBuffering);
                // A user drag seeks on seekExecutor for every progress change and marks
                // isBuffering, so onSeekComplete keeps the spinner until buffering ends.
                // setProgress calls from the progress loop take the else branch.
                if (fromUser) {
                    seekExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            videoView.seekTo(progress);
                        }
                    });
                    isBuffering = true;
                    seekPosition = 0;
                } else {
                    seekPosition = progress;
                }
            }
        });

        // Unlocks rotation to follow the sensor, starts playback and sizes the video. The seek bar
        // max is the duration in ms, so progress equals the position in ms. Then it starts the
        // progress loop at once and the subtitle loop after 100 ms.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer arg0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        videoView.start();
                    }
                });
                isPlaying = true;
                applyOrientation(adjustLayoutMsg);
                int duration = videoView.getDuration();
                durationText.setText(timeFormatter.format(duration));
                seekBar.setMax(duration);
                hideControls();
                loadingLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);

                scheduleHideControls();

                handler.sendEmptyMessage(progressMsg);
                handler.sendEmptyMessageDelayed(subtitleMsg, 100);

                playPauseButton.setImageResource(R.drawable.common_video_pause);
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });

        // At the last item, playNext finishes the activity.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and skip to the next item.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingLayout.setVisibility(View.GONE);
                return true;
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        loadingLayout.setVisibility(View.VISIBLE);
                        break;
                    // Clears the isBuffering mark set by a user seek so later seek completions can
                    // hide the spinner.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        loadingLayout.setVisibility(View.GONE);
                        isBuffering = false;
                        break;
                }
                return true;
            }
        });
        videoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Clears any stale cue after a seek; the next subtitle tick sets text again.
                subtitleText.setText("");
                if (!isBuffering)
                    loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called for each rotation handled by this activity; recomputes the video and subtitle layout
     * for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustVideoLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelHideControls();
                break;
            case MotionEvent.ACTION_UP:
                scheduleHideControls();
                break;
        }
        return true;
    }

    /**
     * Maps the configuration orientation to ActivityInfo constants; undefined or other values
     * count as portrait.
     */
    private int getScreenOrientation() {
        int orientation;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;// current is landscape.
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;// current is portrait.
        } else orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        return orientation;
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelHideControls();
        scheduleHideControls();
        // Pauses like a button press when playing. The position is saved for onResume.
        if (isPlaying)
            togglePlayPause();
        // Read after the pause is requested, so onResume can seek back to it.
        savedPosition = videoView.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks back only when isPlaying is true and a positive position was saved.
        if (isPlaying && savedPosition > 0) {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    videoView.seekTo(savedPosition);
                }
            });
        }

        // When offline, the error panel appears only for streamed items and the spinner is hidden
        // either way. When online, the panel is hidden.
        if (!DeviceUtils.isNetworkAvailable(this)) {
            if (isStreaming)
                netErrorLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            netErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Only the first press of back is handled. In landscape it rotates to portrait and resets
     * isFullscreen so the next toggle goes to landscape again; in portrait it exits. Either way
     * the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                isFullscreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                exitPlayer();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clears the previous cues and the cached window so getSubtitleAt rescans. Parses the current
     * item's subtitle file only when its unique hash is non-empty; otherwise subtitles stays the
     * cleared list, or null before the first load.
     */
    public void loadSubtitles() {
        if (subtitles != null) {
            subtitles.clear();
        }
        subtitleStart = 0;
        subtitleEnd = 0;
        currentSubtitle = null;
        if (videoList != null && videoList.size() > currentIndex && videoList.get(currentIndex) != null
                && videoList != null && videoList.get(currentIndex) != null
                && !TextUtils.isEmpty(videoList.get(currentIndex).getUnique_hashString())) {
            // The parser receives the locale string resource along with the subtitle path.
            subtitles = SubtitleParser.getInstance().init(activityContext).parseSubtitles(videoList.get(currentIndex).getVideoSubtitlePath(), getString(R.string.str_locale_language));
        }
    }

    /**
     * Returns the cached text while the position is inside the cached inclusive window. Otherwise
     * it scans linearly, and the first cue containing the position wins and becomes the cache.
     * Example: a cue from 1000 to 3000 ms; 2000 fills the cache, 2500 is served from it, and 3500
     * finds nothing and returns " ".
     */
    private String getSubtitleAt(int position) {
        if (position >= subtitleStart && position <= subtitleEnd) {
            return currentSubtitle;
        } else {
            // Runs on every cache miss, so the 100 ms subtitle loop also hides the loading spinner
            // during playback.
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (subtitles != null && subtitles.size() > 0) {
                for (Subtitle s : subtitles) {
                    int begin = TimeFormatter.parseTime(s.getBegin());
                    int end = TimeFormatter.parseTime(s.getEnd());
                    if (position >= begin && position <= end) {
                        subtitleStart = begin;
                        subtitleEnd = end;
                        currentSubtitle = s.getText();
                        if (!TextUtils.isEmpty(currentSubtitle)) {
                            // Triple spaces inside a cue are removed before display.
                            if (currentSubtitle.contains("   ")) {
                                currentSubtitle = currentSubtitle.replaceAll("   ", "");
                            }
                            if (subtitleText.getVisibility() == View.GONE)
                                subtitleText.setVisibility(View.VISIBLE);
                            Log.e(logTag, "showscreen subtitles === " + currentSubtitle);
                            subtitleText.setText(currentSubtitle.trim());
                        }
                        return currentSubtitle;
                    }
                }
            }
        }
        return " ";
    }

    /**
     * Every exit path (close, back, either end of the list, and finishMsg) passes through here and
     * clears the callback.
     */
    @Override
    public void finish() {
        super.finish();
        CallbackManager2.getInstance().setCallback(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued seeks before the player is released.
        seekExecutor.shutdownNow();
        videoView.release();
        if (handler != null) {
            // Stops both timed loops and any pending auto-hide so none runs after the activity is
            // gone.
            handler.removeMessages(progressMsg);
            handler.removeMessages(hideMsg);
            handler.removeMessages(subtitleMsg);
        }
        if (subtitles != null) {
            subtitles.clear();
            subtitles = null;
        }
        // Releases the context given to these shared singletons during playback.
        FileUtil.getInstance().clearContext();
        SubtitleParser.getInstance().release();
    }
}
