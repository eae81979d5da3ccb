/*
 * Shows two recorded swing videos side by side so they can be compared, with one shared (lock) set
 * of controls or separate controls for each side. onCreateView reads two user and swing id pairs
 * from the arguments, and refreshPlayback maps each pair to a local video file and checks whether
 * it exists. Depending on which files exist, it builds a dual or single player, or shows
 * placeholders and a download panel and asks the injected presenter to fetch the missing video.
 * Download callbacks recheck the files and rebuild playback once both exist. Seek bar, jog wheel
 * and player callbacks are routed by view id or player type to the matching side, and
 * onDestroyView releases the player before the views are cleared.
 */
package com.ixbetia.eagle.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.activity.CompareActivity;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;
import com.ixbetia.eagle.ui.widget.JogWheel;
import com.ixbetia.eagle.ui.widget.VideoVirtualPlayer;
import com.ixbetia.eagle.ui.widget.VideoVirtualPlayer.Mode;
import com.ixbetia.eagle.ui.widget.VideoVirtualPlayer.PlayerType;
import com.ixbetia.frameplayer.FramePlayerView;

import java.io.File;

import javax.inject.Inject;

import unnamed.FragmentComponentBuilder;
import unnamed.FragmentModule2;
import unnamed.BaseFragment;
import unnamed.SwingVideoPresenter;
import unnamed.DownloadListener;
import unnamed.CustomSeekBarListener;
import unnamed.OnScrollEventListener;
import unnamed.DualVideoPlayer;
import unnamed.VideoPlayerListener;
import unnamed.SingleVideoPlayer;
import unnamed.AppSettings;
import unnamed.SwingVideoKeyUtils;
import unnamed.VideoFileUtils;
import unnamed.DownloadManager;
import unnamed.DownloadTask;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.ToastHelper;

public class CompareVideoFragment extends BaseFragment implements DownloadListener, CustomSeekBarListener, OnScrollEventListener, VideoPlayerListener {

    //--------------------------------Video Player-----------------------------------
    VideoVirtualPlayer videoPlayer;

    //Lock视频播放界面
    @InjectView(R.id.compare_mode_play_view_layout) RelativeLayout compareModePlayView;
    @InjectView(R.id.left_not_swing_video_view) LinearLayout left_not_swing_video_view;
    @InjectView(R.id.compare_mode_left_scroll_view) HorizontalScrollView compare_mode_left_scroll_view;
    @InjectView(R.id.right_not_swing_video_view) LinearLayout right_not_swing_video_view;
    @InjectView(R.id.compare_mode_right_scroll_view) HorizontalScrollView compare_mode_right_scroll_view;
    @InjectView(R.id.compare_mode_left_video_play_view) FramePlayerView compareModeLeftVideoPlayView;
    @InjectView(R.id.compare_mode_right_video_play_view) FramePlayerView compareModeRightVideoPlayView;
    @InjectView(R.id.compare_mode_lock_play_view) LinearLayout compareModeLockPlayView;
    @InjectView(R.id.compare_mode_unlock_play_view) LinearLayout compareModeUnlockPlayView;
    @InjectView(R.id.compare_mode_lock_seekbar) CustomSeekBar compare_mode_lock_seekbar;
    @InjectView(R.id.compare_mode_lock_jog_wheel) JogWheel compareModeLockJogWheel;
    @InjectView(R.id.compare_mode_lock_enable) ImageView compareModeLockOnOff;

    @InjectView(R.id.compare_mode_unlock_left_play_view) LinearLayout compareModeUnlockLeftPlayView;
    @InjectView(R.id.compare_mode_unlock_left_seek_bar) CustomSeekBar compare_mode_unlock_left_seek_bar;
    @InjectView(R.id.compare_mode_unlock_left_jog_wheel) JogWheel compareModeUnlockLeftPlayWheel;
    @InjectView(R.id.compare_mode_unlock_right_play_view) LinearLayout compareModeUnlockRightPlayView;
    @InjectView(R.id.compare_mode_unlock_right_seek_bar) CustomSeekBar compare_mode_unlock_right_seek_bar;
    @InjectView(R.id.compare_mode_unlock_right_jog_wheel) JogWheel compareModeUnlockRightPlayWheel;
    @InjectView(R.id.review_video_pro_view) LinearLayout review_video_pro_view;
    @InjectView(R.id.review_no_video_view) LinearLayout review_no_video_view;
    @InjectView(R.id.no_video_directions) TextView no_swing_video_directions;
    @InjectView(R.id.download_video_pro) ProgressBar download_video_pro_bar;
    @InjectView(R.id.download_video_btn) Button download_video_btn;

    private String leftVideoPath;
    private String rightVideoPath;
    /**
     * Both existence flags start false and are set only to true by checkVideoFiles, so once a file
     * is seen the flag stays true for the life of this fragment.
     */
    private boolean isLeftVideoExit = false;
    private boolean isRightVideoExit = false;
    private long requestUserId;
    private long requestSwingId;
    private long compareUserId;
    private long compareSwingId;
    /**
     * Toggled by lockVideoClick; refreshPlayback reads it only to choose the lock button's icon
     * and background.
     */
    private boolean lockEnabled = false;
    @Inject public SwingVideoPresenter swingManager;
    /**
     * Download keys for the two swings, set in refreshPlayback and used by onDownloadProgress to
     * find each side's DownloadTask.
     */
    private String leftSwingKey;
    private String rightSwingKey;

    /**
     * The view is inflated without a parent, and ButterKnife binds the annotated fields before
     * anything else touches them.
     */
    @Override @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_compare_layout, null);
        ButterKnife.inject(this, rootView);
        // Builds the fragment's dependency component and injects swingManager, which onStart and
        // refreshPlayback's download path rely on.
        FragmentComponentBuilder.builder()
                .appComponent(((ZeppApplication) (getActivity().getApplication())).getAppComponent())
                .fragmentModule2(new FragmentModule2(this))
                .build().inject(this);

        Bundle arguments = getArguments();
        // Left side is the requested swing and right side the swing it is compared with;
        // Bundle.getLong yields 0 for an absent key.
        requestUserId = arguments.getLong("request_user_id");
        requestSwingId = arguments.getLong("request_swing_id");
        compareUserId = arguments.getLong("request_compare_user_id");
        compareSwingId = arguments.getLong("request_compare_swing_id");

        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d(TAG, "onViewCreated");

        // Runs only once the view exists, because refreshPlayback writes to the injected views
        // immediately.
        refreshPlayback();

    }

    @Override public void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart");
        // Presenter lifecycle mirrors the fragment: started here and stopped in onStop.
        swingManager.onStart();
    }

    @Override public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    @Override public void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
        swingManager.onStop();
    }

    //重新加载视频
    public void refreshPlayback() {
        // Lock button icon is synced with lockEnabled before the rest of the layout is rebuilt.
        if (lockEnabled) {
            compareModeLockOnOff.setBackgroundResource(R.drawable.compare_mode_lock_enable_bg);
            compareModeLockOnOff.setImageResource(R.drawable.icon_play_pause_disable_look);
        } else {
            compareModeLockOnOff.setBackgroundResource(R.drawable.compare_mode_lock_disable_bg);
            compareModeLockOnOff.setImageResource(R.drawable.icon_play_pause_enable_look);
        }

        // Each video path comes from its user and swing ids, so two equal id pairs give the same
        // path.
        leftVideoPath = VideoFileUtils.getVideoFile(String.valueOf(requestUserId), String.valueOf(requestSwingId)).toString();
        rightVideoPath = VideoFileUtils.getVideoFile(String.valueOf(compareUserId), String.valueOf(compareSwingId)).toString();
        Logger.d(TAG, "video_path= " + leftVideoPath + " =compare_video_path= " + rightVideoPath);

        // Only ever sets the flags to true, so a side found earlier is never lost on a repeat
        // call.
        checkVideoFiles(leftVideoPath, rightVideoPath);
        leftSwingKey = SwingVideoKeyUtils.getKey(requestUserId, requestSwingId);
        rightSwingKey = SwingVideoKeyUtils.getKey(compareUserId, compareSwingId);
        // Both files present: the no-video overlay is hidden and the lock toggle plus the separate
        // per-side controls are shown.
        if (isLeftVideoExit && isRightVideoExit) {
            review_no_video_view.setVisibility(View.GONE);
            compareModeLockOnOff.setVisibility(View.VISIBLE);
            compareModeUnlockPlayView.setVisibility(View.VISIBLE);
        } else {
            // Semi-transparent dark overlay; alpha 0xcc is 204 of 255, about 80% opaque.
            review_no_video_view.setBackgroundColor(Color.argb(0xcc, 0x1E, 0x20, 0x22));
            review_no_video_view.setVisibility(View.VISIBLE);
            compareModeUnlockPlayView.setVisibility(View.GONE);
            compareModeLockOnOff.setVisibility(View.GONE);
            boolean isLeftShowSwingVideo = true;
            boolean isRightShowSwingVideo = true;
            // Same path on both sides means the same swing is compared with itself, so one
            // database lookup and one download serve both halves.
            if (!TextUtils.isEmpty(leftVideoPath) && !TextUtils.isEmpty(rightVideoPath) && leftVideoPath.equals(rightVideoPath)) {
                if (!isLeftVideoExit || !isRightVideoExit) {
                    Swing swing = DBManager.getInstance().getSwing(requestUserId, requestSwingId);
                    // A swing recorded without video can never be downloaded, so both halves show
                    // the not-swing placeholder instead of a scroll view.
                    if (!swing.getHas_video()) {
                        review_no_video_view.setVisibility(View.GONE);
                        left_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_left_scroll_view.setVisibility(View.GONE);
                        right_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_right_scroll_view.setVisibility(View.GONE);
                    } else {
                        loadSwingVideo(swing);
                    }
                }
            } else {
                // Different swings: each missing side is looked up and either given a placeholder
                // or sent to loadSwingVideo on its own, so up to two downloads can start here.
                if (!isLeftVideoExit) {
                    Swing swing = DBManager.getInstance().getSwing(requestUserId, requestSwingId);
                    if (!swing.getHas_video()) {
                        isLeftShowSwingVideo = false;
                        left_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_left_scroll_view.setVisibility(View.GONE);
                    } else {
                        loadSwingVideo(swing);
                    }
                }
                if (!isRightVideoExit) {
                    Swing swing = DBManager.getInstance().getSwing(compareUserId, compareSwingId);
                    if (!swing.getHas_video()) {
                        isRightShowSwingVideo = false;
                        right_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_right_scroll_view.setVisibility(View.GONE);
                    } else {
                        loadSwingVideo(swing);
                    }
                }
                // Neither swing has video, so the overlay goes away and only the two placeholders
                // remain.
                if (!isLeftShowSwingVideo && !isRightShowSwingVideo) {
                    review_no_video_view.setVisibility(View.GONE);
                } else if (isLeftVideoExit && !isRightShowSwingVideo || isRightVideoExit && !isLeftShowSwingVideo) {
                    review_no_video_view.setVisibility(View.GONE);
                    compareModeUnlockPlayView.setVisibility(View.VISIBLE);

                    if (isLeftVideoExit) {
                        compareModeUnlockLeftPlayView.setVisibility(View.VISIBLE);
                        compareModeUnlockRightPlayView.setVisibility(View.INVISIBLE);
                    } else if (isRightVideoExit) {
                        compareModeUnlockLeftPlayView.setVisibility(View.INVISIBLE);
                        compareModeUnlockRightPlayView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Player choice follows the existing files: both gives a dual player and the back button;
        // only left gives a Source single player; only right a Target one; none leaves videoPlayer
        // null.
        if (isLeftVideoExit && isRightVideoExit) {
            videoPlayer = new DualVideoPlayer(compareModeLeftVideoPlayView, compareModeRightVideoPlayView);
            // Paths for the dual player are passed through a static call, not through the instance
            // just built.
            DualVideoPlayer.setPaths(leftVideoPath, rightVideoPath);
            ((CompareActivity) (getActivity())).setBackButtonVisibility(View.VISIBLE);
        } else if (isLeftVideoExit) {
            videoPlayer = new SingleVideoPlayer(compareModeLeftVideoPlayView, PlayerType.Source);
            ((CompareActivity) (getActivity())).setBackButtonVisibility(View.INVISIBLE);
        } else if (isRightVideoExit) {
            videoPlayer = new SingleVideoPlayer(compareModeRightVideoPlayView, PlayerType.Target);
            ((CompareActivity) (getActivity())).setBackButtonVisibility(View.INVISIBLE);
        } else {
            videoPlayer = null;
            ((CompareActivity) (getActivity())).setBackButtonVisibility(View.INVISIBLE);
        }

        // Called after videoPlayer is replaced so the new instance gets this fragment as its
        // listener.
        bindSeekBarListeners();
        // A path is handed to a frame view only when its file exists.
        if (isLeftVideoExit) {
            compareModeLeftVideoPlayView.setVideoPath(leftVideoPath);
        }
        if (isRightVideoExit) {
            compareModeRightVideoPlayView.setVideoPath(rightVideoPath);
        }
    }

    /**
     * With the Wi-Fi-only setting on and no Wi-Fi, no download starts; the download button and
     * directions are shown so the user can start it through downLoadVideo.
     */
    private void loadSwingVideo(Swing swing) {
        if (AppSettings.getInstance().isWifiOnly() && !NetworkChecker.isWifiConnected(getActivity())) {
            download_video_btn.setVisibility(View.VISIBLE);
            review_video_pro_view.setVisibility(View.GONE);
            no_swing_video_directions.setVisibility(View.VISIBLE);
        } else {
            download_video_btn.setVisibility(View.GONE);
            no_swing_video_directions.setVisibility(View.GONE);
            review_video_pro_view.setVisibility(View.VISIBLE);
            // The presenter performs the download; its completion is reported back through
            // onDownloadComplete, onDownloadProgress or onDownloadFailed.
            swingManager.downloadVideo(swing);
        }
    }

    /**
     * Tests only whether each path exists on disk, not whether the file is complete or playable.
     */
    private void checkVideoFiles(String left, String right) {
        File left_video_file = new File(left);
        File right_video_file = new File(right);
        if (left_video_file.exists()) {
            isLeftVideoExit = true;
        }
        if (right_video_file.exists()) {
            isRightVideoExit = true;
        }
    }

    /**
     * True only when both files are on disk, the same condition that builds a DualVideoPlayer.
     */
    public boolean isCompareReady() {
        return isLeftVideoExit && isRightVideoExit;
    }


    /**
     * Registers this fragment with the player, if one exists, and with all three seek bars and jog
     * wheels; the callbacks then tell the sources apart by view id.
     */
    public void bindSeekBarListeners() {
        if (videoPlayer != null) {
            videoPlayer.setListener(this);
        }
        compare_mode_lock_seekbar.setCustomSeekBarListener(this);
        compare_mode_unlock_left_seek_bar.setCustomSeekBarListener(this);
        compare_mode_unlock_right_seek_bar.setCustomSeekBarListener(this);
        compareModeLockJogWheel.setOnScrollEventListener(this);
        compareModeUnlockLeftPlayWheel.setOnScrollEventListener(this);
        compareModeUnlockRightPlayWheel.setOnScrollEventListener(this);
    }

    //--------------------------------Video Player-----------------------------------
    @Override public void onStartTrackingTouch(CustomSeekBar customSeekBar) {
        // Dragging pauses what the bar drives and shows the pause thumb until the thumb is
        // released.
        switch (customSeekBar.getId()) {
            case R.id.compare_mode_lock_seekbar:
                videoPlayer.pause();
                compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_pause);
                break;
            case R.id.compare_mode_unlock_left_seek_bar:
                compareModeLeftVideoPlayView.pause();
                compare_mode_unlock_left_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_pause);
                break;
            case R.id.compare_mode_unlock_right_seek_bar:
                compareModeRightVideoPlayView.pause();
                compare_mode_unlock_right_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_pause);
                break;
        }
    }

    /**
     * Only the thumb icon changes here; playback resumes in onStopTrackingTouch.
     */
    @Override public void onThumbReleased(CustomSeekBar customSeekBar) {
        switch (customSeekBar.getId()) {
            case R.id.compare_mode_lock_seekbar:
                compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_play);
                break;
            case R.id.compare_mode_unlock_left_seek_bar:
                compare_mode_unlock_left_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_play);
                break;
            case R.id.compare_mode_unlock_right_seek_bar:
                compare_mode_unlock_right_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_play);
                break;
        }
    }

    /**
     * Each bar seeks what it drives: the lock bar both videos on their shared timeline, the unlock
     * bars their own video.
     */
    @Override public void onProgressChanged(CustomSeekBar customSeekBar, int progress) {
        switch (customSeekBar.getId()) {
            case R.id.compare_mode_lock_seekbar:
                // Progress is in the bar's range, which onInfoUpdate and onPrepared set from the
                // players' durations, so it is in the same unit the player reports.
                videoPlayer.seekTo(progress);
                break;
            case R.id.compare_mode_unlock_left_seek_bar:
                compareModeLeftVideoPlayView.seekTo(progress);
                break;
            case R.id.compare_mode_unlock_right_seek_bar:
                compareModeRightVideoPlayView.seekTo(progress);
                break;
        }
    }

    /**
     * Playback restarts when the drag ends, whether or not it was playing before the drag.
     */
    @Override public void onStopTrackingTouch(CustomSeekBar customSeekBar) {
        switch (customSeekBar.getId()) {
            case R.id.compare_mode_lock_seekbar:
                videoPlayer.start();
                break;
            case R.id.compare_mode_unlock_left_seek_bar:
                compareModeLeftVideoPlayView.start();
                break;
            case R.id.compare_mode_unlock_right_seek_bar:
                compareModeRightVideoPlayView.start();
                break;
        }
    }

    /**
     * Target updates the right bar, Source the left, and any other type the lock bar.
     */
    @Override public void onPositionUpdate(com.ixbetia.eagle.ui.widget.VideoVirtualPlayer.PlayerType playerType, int position) {
        Logger.d(TAG, "onPositionUpdate");
        if (playerType == PlayerType.Target) {
            // Per-side positions are clamped to 0..duration; e.g. with a duration of 3000, a
            // reported 3040 becomes 3000 and -5 becomes 0.
            if (position > compareModeRightVideoPlayView.getDuration()) {
                position = compareModeRightVideoPlayView.getDuration();
            }
            if (position < 0) {
                position = 0;
            }
            compare_mode_unlock_right_seek_bar.setProgress(position);
            if (compareModeRightVideoPlayView.isPlaying()) {
                compare_mode_unlock_right_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_pause);
            } else {
                compare_mode_unlock_right_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_play);
            }
        } else if (playerType == PlayerType.Source) {
            if (position > compareModeLeftVideoPlayView.getDuration()) {
                position = compareModeLeftVideoPlayView.getDuration();
            }
            if (position < 0) {
                position = 0;
            }
            compare_mode_unlock_left_seek_bar.setProgress(position);
            if (compareModeLeftVideoPlayView.isPlaying()) {
                compare_mode_unlock_left_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_pause);
            } else {
                compare_mode_unlock_left_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_play);
            }
        } else {
            // Lock bar position is not clamped, and its thumb shows pause while either side is
            // playing.
            compare_mode_lock_seekbar.setProgress(position);
            if (compareModeLeftVideoPlayView.isPlaying() || compareModeRightVideoPlayView.isPlaying()) {
                compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_pause);
            } else {
                compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_play);
            }
        }
    }

    /**
     * The parameter is a player type despite its name; per-side types size their bar to that
     * video's duration.
     */
    @Override public void onPrepared(com.ixbetia.eagle.ui.widget.VideoVirtualPlayer.PlayerType left) {
        Logger.d(TAG, "onPrepared");
        Logger.d(TAG, "right_video_duration" + compareModeRightVideoPlayView.getDuration() + " =left_video_duration= " + compareModeLeftVideoPlayView.getDuration());
        if (left == PlayerType.Target) {
            compare_mode_unlock_right_seek_bar.setRange(0.0, compareModeRightVideoPlayView.getDuration());
        } else if (left == PlayerType.Source) {
            compare_mode_unlock_left_seek_bar.setRange(0.0, compareModeLeftVideoPlayView.getDuration());
        } else if (videoPlayer.getMode() == Mode.Compare) {
            compareModeLockOnOff.setVisibility(View.VISIBLE);
        }

    }

    @Override public void onCompleted(PlayerType left) {
        Logger.d(TAG, "onCompleted");
        // Completion only resets thumbs to the play icon; Aligned affects the lock bar, Target and
        // Source the per-side bars.
        if (left == PlayerType.Aligned) {
            compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_play);
        } else {
            if (left == PlayerType.Target) {
                compare_mode_unlock_right_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_play);
            }
            if (left == PlayerType.Source) {
                compare_mode_unlock_left_seek_bar.setThumb(R.drawable.seekbar_thumb_jog_play);
            }
        }
    }

    @Override public void onError(FramePlayerView mp, int what, int extra) {
        Logger.d(TAG, "onError");
    }

    /**
     * Called by the combined player; sets the lock bar's range and position together, then the
     * thumb from the player's play state.
     */
    @Override public void onInfoUpdate(int duration, int position) {
        Logger.d(TAG, "onInfoUpdate");
        compare_mode_lock_seekbar.setRange(0.0, duration);
        compare_mode_lock_seekbar.setProgress(position);
        if (videoPlayer.isPlaying()) {
            compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_pause);
        } else {
            compare_mode_lock_seekbar.setThumb(R.drawable.seekbar_thumb_jog_play);
        }
    }

    /**
     * Turning a wheel first pauses the matching player if it is playing, so frame stepping starts
     * from a still frame.
     */
    @Override public void onScrollStart(JogWheel jogWheel) {
        switch (jogWheel.getId()) {
            case R.id.compare_mode_lock_jog_wheel:
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                }
                break;
            case R.id.compare_mode_unlock_left_jog_wheel:
                if (compareModeLeftVideoPlayView.isPlaying()) {
                    compareModeLeftVideoPlayView.pause();
                }
                break;
            case R.id.compare_mode_unlock_right_jog_wheel:
                if (compareModeRightVideoPlayView.isPlaying()) {
                    compareModeRightVideoPlayView.pause();
                }
                break;
        }
    }

    /**
     * The lock wheel steps the combined player; the side wheels step one frame view through the
     * player, so they do nothing when no player exists.
     */
    @Override public void onScrollForward(JogWheel jogWheel, int step) {
        switch (jogWheel.getId()) {
            case R.id.compare_mode_lock_jog_wheel:
                if (videoPlayer != null) {
                    videoPlayer.stepForward(step);
                }
                break;
            case R.id.compare_mode_unlock_left_jog_wheel:
                if (null != videoPlayer) {
                    videoPlayer.stepForward(compareModeLeftVideoPlayView, step);
                }
                break;
            case R.id.compare_mode_unlock_right_jog_wheel:
                if (null != videoPlayer) {
                    videoPlayer.stepForward(compareModeRightVideoPlayView, step);
                }
                break;
        }
    }

    /**
     * Mirror of onScrollForward, stepping back by the given step.
     */
    @Override public void onScrollBackward(JogWheel jogWheel, int step) {
        switch (jogWheel.getId()) {
            case R.id.compare_mode_lock_jog_wheel:
                if (videoPlayer != null) {
                    videoPlayer.stepBackward(step);
                }
                break;
            case R.id.compare_mode_unlock_left_jog_wheel:
                if (null != videoPlayer) {
                    videoPlayer.stepBackward(compareModeLeftVideoPlayView, step);
                }
                break;
            case R.id.compare_mode_unlock_right_jog_wheel:
                if (null != videoPlayer) {
                    videoPlayer.stepBackward(compareModeRightVideoPlayView, step);
                }
                break;
        }
    }

    /**
     * Switching to lock mode swaps the control panels and asks the player to bring both sides into
     * sync for joint playback.
     */
    public void showLockMode() {
        compareModeUnlockPlayView.setVisibility(View.GONE);
        compareModeLockPlayView.setVisibility(View.VISIBLE);
        videoPlayer.syncPlayers();
    }

    /**
     * Leaving lock mode pauses playback so each side can then be moved on its own.
     */
    public void showUnlockMode() {
        compareModeUnlockPlayView.setVisibility(View.VISIBLE);
        compareModeLockPlayView.setVisibility(View.GONE);
        videoPlayer.pause();
    }

    /**
     * Pauses if needed, then stops and releases the player, and drops the references to both frame
     * views and the player.
     */
    private void releasePlayers() {
        // release Video Player
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
            videoPlayer.stop();
            videoPlayer.release();
            compareModeLeftVideoPlayView = null;
            compareModeRightVideoPlayView = null;
            videoPlayer = null;
        }
    }

    /**
     * The key is ignored: both files are rechecked, and playback is rebuilt only when both exist,
     * so after the first of two downloads nothing changes.
     */
    @Override public void onDownloadComplete(String filekey) {
        checkVideoFiles(leftVideoPath, rightVideoPath);
        if (isLeftVideoExit && isRightVideoExit) {
            Logger.d(TAG, "initView");
            refreshPlayback();
        }
    }

    /**
     * One bar shows the overall download progress: with both files missing it is the lower of the
     * two tasks' progress, e.g. left 40 and right 70 give 40.
     */
    @Override public void onDownloadProgress(String filekey) {
        checkVideoFiles(leftVideoPath, rightVideoPath);
        Logger.d(TAG, "isLeftVideoExit= " + isLeftVideoExit + " =isRightVideoExit= " + isRightVideoExit);
        int mProgress = 0;
        int left_progress = 0;
        int right_progress = 0;
        DownloadTask left_downloadTask = DownloadManager.getInstance().getTask(leftSwingKey);
        DownloadTask right_downloadTask = DownloadManager.getInstance().getTask(rightSwingKey);
        if (!isLeftVideoExit && !isRightVideoExit) {
            left_progress = left_downloadTask != null ? left_downloadTask.progress : 0;
            right_progress = right_downloadTask != null ? right_downloadTask.progress : 0;
            mProgress = Math.min(left_progress, right_progress);
            Logger.d(TAG, "left_progress= " + left_progress + " =right_progress= " + right_progress);
        } else {
            // At least one file exists in this branch, so at most one of these two lookups runs
            // and sets the bar for the missing side.
            if (!isLeftVideoExit) {
                mProgress = DownloadManager.getInstance().getProgress(leftSwingKey);
            }
            if (!isRightVideoExit) {
                mProgress = DownloadManager.getInstance().getProgress(rightSwingKey);
            }
        }

        Logger.d(TAG, "mProgress= " + mProgress);
        // The progress panel is shown and updated only while at least one side's task reports it
        // is downloading.
        if ((left_downloadTask != null && left_downloadTask.isDownloading) || (right_downloadTask != null && right_downloadTask.isDownloading)) {
            showProgress();
            download_video_pro_bar.setProgress(mProgress);
        }

    }

    @OnClick(R.id.compare_mode_lock_enable)
    public void lockVideoClick(){
        // Flips the mode first, then updates the button icon to match, as refreshPlayback does.
        lockEnabled = !lockEnabled;
        if (lockEnabled) {
            showLockMode();
        } else {
            showUnlockMode();
        }
        if (lockEnabled) {
            compareModeLockOnOff.setBackgroundResource(R.drawable.compare_mode_lock_enable_bg);
            compareModeLockOnOff.setImageResource(R.drawable.icon_play_pause_disable_look);
        } else {
            compareModeLockOnOff.setBackgroundResource(R.drawable.compare_mode_lock_disable_bg);
            compareModeLockOnOff.setImageResource(R.drawable.icon_play_pause_enable_look);
        }

    }

    @OnClick(R.id.download_video_btn)
    public void downLoadVideo(){
        // Same branching as refreshPlayback, but it skips the has-video and Wi-Fi checks and asks
        // the presenter to download each missing swing directly.
        if (!TextUtils.isEmpty(leftVideoPath) && !TextUtils.isEmpty(rightVideoPath)
                && leftVideoPath.equals(rightVideoPath)) {
            if (!isLeftVideoExit || !isRightVideoExit) {
                Swing swing = DBManager.getInstance().getSwing(requestUserId, requestSwingId);
                swingManager.downloadVideo(swing);
            }
        } else {
            if (!isLeftVideoExit) {
                Swing swing = DBManager.getInstance().getSwing(requestUserId, requestSwingId);
                swingManager.downloadVideo(swing);
            }
            if (!isRightVideoExit) {
                Swing swing = DBManager.getInstance().getSwing(compareUserId, compareSwingId);
                swingManager.downloadVideo(swing);
            }
        }
    }

    /**
     * Replaces the download button and directions with the progress panel.
     */
    private void showProgress() {
        download_video_btn.setVisibility(View.GONE);
        no_swing_video_directions.setVisibility(View.GONE);
        review_video_pro_view.setVisibility(View.VISIBLE);
    }

    /**
     * Only a toast is shown; the download button and panels keep their current state.
     */
    @Override public void onDownloadFailed(String filekey) {
        ToastHelper.show(getActivity(), R.drawable.msg_window_notice_icon, R.string.failed_to_download_video_error_toast);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The player is released before ButterKnife.reset clears the bound views.
        releasePlayers();
        ButterKnife.reset(this);
    }
}
