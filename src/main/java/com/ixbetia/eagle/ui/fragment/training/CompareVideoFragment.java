/*
 * Shows two recorded swing videos side by side so they can be compared, loading each from a local
 * file and downloading the ones that are missing. The swing ids arrive in the fragment arguments.
 * setupVideoViews turns them into file paths and checks which files exist, then picks the layout
 * and builds a player: a ComparePlayer that drives both views when both files exist, a
 * SingleVideoPlayer for one file, or none. Seek bars, jog wheels and play buttons act either on
 * that player or directly on one view, and player callbacks move the seek bars and play icons. The
 * lock toggle switches between one shared control row and separate rows per side, and download
 * callbacks run setup again once the files are ready.
 */
package com.ixbetia.eagle.ui.fragment.training;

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
import com.ixbetia.eagle.ui.activity.training.CompareActivity;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;
import com.ixbetia.eagle.ui.widget.JogWheel;
import com.ixbetia.eagle.ui.widget.VideoVirtualPlayer;
import com.ixbetia.frameplayer.FramePlayerView;

import java.io.File;

import javax.inject.Inject;

import unnamed.ActivityContext;
import unnamed.AppPreferences;
import unnamed.CompareReviewModule;
import unnamed.DaggerReviewVideoComponent;
import unnamed.LoggingFragment2;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.NetworkUtil;
import unnamed.SwingVideoRepository2;
import unnamed.VideoClipUtil;
import unnamed.VideoDownloader;
import unnamed.VideoFileUtils;

/**
 * The fragment registers itself as the listener for all three seek bars, all three jog wheels and
 * the player. Each callback finds its source by object identity or by view id.
 */
public class CompareVideoFragment extends LoggingFragment2 implements
        ActivityContext, CustomSeekBar.CustomSeekBarListener,
        JogWheel.OnWheelEventListener, VideoVirtualPlayer.PlayerListener {

    /**
     * Read from the fragment arguments in onCreateView. The request pair is the left (Source) side
     * and the compare pair is the right (Target) side.
     */
    private long requestUserId;
    private long requestSwingId;
    private long compareUserId;
    private long compareSwingId;
    /**
     * Set by onDurationChanged and read only for logging in onPositionChanged.
     */
    private int alignmentTime;
    /**
     * Both paths are resolved by VideoClipUtil from the user and swing ids, so the same pair of
     * ids always gives the same path.
     */
    private String leftVideoPath; //source video path.
    private String rightVideoPath; //target video path
    /**
     * Keys from VideoFileUtils.getTempVideoPath, used to look up download state and progress in
     * VideoDownloader.
     */
    private String leftSwingKey;//left swing key to download video.
    private String compareSwingKey;//right swing key to download video.
    /**
     * Only checkVideoFiles writes these flags, and it only ever sets them to true, so a file that
     * has been seen once stays counted.
     */
    private boolean leftVideoExists = false;
    private boolean rightVideoExists = false;
    /**
     * A ComparePlayer when both files exist, a SingleVideoPlayer when only one does, and null when
     * neither does; releasePlayer clears it.
     */
    VideoVirtualPlayer virtualPlayer;
    // flag for lock or unlock.
    private boolean locked = false;
    /**
     * These six controls are not injected. setupVideoViews looks them up inside the three seek-bar
     * containers, because each container has children with the same ids play_btn and play_seekBar.
     */
    ImageView lockPlayButton;
    CustomSeekBar lockSeekBar;
    ImageView leftPlayButton;
    CustomSeekBar leftSeekBar;
    ImageView rightPlayButton;
    CustomSeekBar rightSeekBar;
    @InjectView(R.id.compare_mode_play_view)
    RelativeLayout compareModePlayView;
    //锁定视频
    @InjectView(R.id.compare_mode_lock_play_view)
    LinearLayout compareModeLockPlayView;
    @InjectView(R.id.compare_mode_lock_on_off)
    ImageView compareModeLockOnOff;
    @InjectView(R.id.compare_mode_left_video_playView)
    FramePlayerView compareModeLeftVideoPlayView;
    @InjectView(R.id.compare_mode_right_video_playView)
    FramePlayerView compareModeRightVideoPlayView;
    @InjectView(R.id.compare_mode_unlock_play_view)
    LinearLayout compareModeUnlockPlayView;//未锁定状态
    @InjectView(R.id.compare_mode_unlock_left_play_view)
    LinearLayout compareModeUnlockLeftPlayView;
    @InjectView(R.id.compare_mode_unlock_right_play_view)
    LinearLayout compareModeUnlockRightPlayView;
    @InjectView(R.id.compare_mode_unlock_left_play_wheel)
    JogWheel compareModeUnlockLeftPlayWheel;
    @InjectView(R.id.compare_mode_unlock_right_play_wheel)
    JogWheel compareModeUnlockRightPlayWheel;
    @InjectView(R.id.compare_mode_lock_jogWheel)
    JogWheel compareModeLockJogWheel;//锁定拖拽器
    @InjectView(R.id.compare_mode_left_scroll_view)
    HorizontalScrollView compare_mode_left_scroll_view;
    @InjectView(R.id.compare_mode_right_scroll_view)
    HorizontalScrollView compare_mode_right_scroll_view;
    @InjectView(R.id.left_not_swing_video_view)
    LinearLayout left_not_swing_video_view;
    @InjectView(R.id.right_not_swing_video_view)
    LinearLayout right_not_swing_video_view;
    @InjectView(R.id.review_no_video_view)
    LinearLayout review_no_video_view;
    @InjectView(R.id.review_video_pro_view)
    LinearLayout review_video_pro_view;
    @InjectView(R.id.download_video_btn)
    Button download_video_btn;
    @InjectView(R.id.no_swing_video_directions)
    TextView no_swing_video_directions;
    @InjectView(R.id.download_video_pro_bar)
    ProgressBar download_video_pro_bar;
    @InjectView(R.id.compare_mode_lock_seekbar_view)
    RelativeLayout compare_mode_lock_seekbar_view;
    @InjectView(R.id.compare_mode_unlock_left_seek_bar_view)
    RelativeLayout compare_mode_unlock_left_seek_bar_view;
    @InjectView(R.id.compare_mode_unlock_right_seek_bar_view)
    RelativeLayout compare_mode_unlock_right_seek_bar_view;

    /**
     * Set by the Dagger component in onCreateView. It is started and stopped with the fragment,
     * and saveSwing is the call that fetches a swing's video.
     */
    @Inject
    public SwingVideoRepository2 videoLoader;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and the returned view is given to the fragment as its root.
        View view = inflater.inflate(R.layout.fragment_compare_video, null);
        ButterKnife.inject(this, view);
        // Injection has to finish here, before onStart calls videoLoader.onStart. The module is
        // built with this fragment, which implements ActivityContext.
        DaggerReviewVideoComponent.builder()
                .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
                .setReviewVideoModule(new CompareReviewModule(this))
                .build()
                .inject(this);
        // The arguments must be set, or the getLong calls would fail on null. A missing key reads
        // as 0.
        Bundle bundle = getArguments();
        requestUserId = bundle.getLong("request_user_id");
        requestSwingId = bundle.getLong("request_swing_id");
        compareUserId = bundle.getLong("request_compare_user_id");
        compareSwingId = bundle.getLong("request_compare_swing_id");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.log(logTag, "onViewCreated");
        // Runs after onCreateView, so every injected view and every id is available.
        setupVideoViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.log(logTag, "onStart");
        // Paired with videoLoader.onStop in onStop.
        videoLoader.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log(logTag, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.log(logTag, "onStop");
        videoLoader.onStop();
    }


    /**
     * Runs once from onViewCreated and again from onDownloadComplete. Each run re-checks the
     * files, sets all visibilities, builds a new player, binds listeners and gives each existing
     * file to its view.
     */
    public void setupVideoViews() {
        lockPlayButton = (ImageView) compare_mode_lock_seekbar_view.findViewById(R.id.play_btn);
        leftPlayButton = (ImageView) compare_mode_unlock_left_seek_bar_view.findViewById(R.id.play_btn);
        rightPlayButton = (ImageView) compare_mode_unlock_right_seek_bar_view.findViewById(R.id.play_btn);

        lockSeekBar = (CustomSeekBar) compare_mode_lock_seekbar_view.findViewById(R.id.play_seekBar);
        leftSeekBar = (CustomSeekBar) compare_mode_unlock_left_seek_bar_view.findViewById(R.id.play_seekBar);
        rightSeekBar = (CustomSeekBar) compare_mode_unlock_right_seek_bar_view.findViewById(R.id.play_seekBar);
        // Restores the toggle icon to match the current locked flag, because this method also runs
        // again after a download.
        if (locked) {
            compareModeLockOnOff.setBackgroundResource(R.drawable.oval_yellow);
            compareModeLockOnOff.setImageResource(R.drawable.training_topnav_linkcomparedvideo_linked);
        } else {
            compareModeLockOnOff.setBackgroundResource(R.drawable.oval_white);
            compareModeLockOnOff.setImageResource(R.drawable.training_topnav_linkcomparedvideo_unlinked);
        }
        leftVideoPath = VideoClipUtil.getVideoFile(String.valueOf(requestUserId), String.valueOf(requestSwingId)).toString();
        rightVideoPath = VideoClipUtil.getVideoFile(String.valueOf(compareUserId), String.valueOf(compareSwingId)).toString();

        Logger2.log(logTag, "video_path= " + leftVideoPath + " =compare_video_path= " + rightVideoPath);
        // Must run before any branch below, since every branch reads leftVideoExists and
        // rightVideoExists.
        checkVideoFiles(leftVideoPath, rightVideoPath);
        leftSwingKey = VideoFileUtils.getTempVideoPath(requestUserId, requestSwingId);
        compareSwingKey = VideoFileUtils.getTempVideoPath(compareUserId, compareSwingId);
        // Both files exist: hide the overlay and show the lock toggle and the unlocked view with
        // both sides.
        if (leftVideoExists && rightVideoExists) {
            review_no_video_view.setVisibility(View.GONE);
            compareModeLockOnOff.setVisibility(View.VISIBLE);
            compareModeUnlockPlayView.setVisibility(View.VISIBLE);
        } else {
            // Alpha 204 of 255 makes the overlay about 80 percent opaque.
            review_no_video_view.setBackgroundColor(Color.argb(204, 30, 32, 34));
            review_no_video_view.setVisibility(View.VISIBLE);
            compareModeUnlockPlayView.setVisibility(View.GONE);
            compareModeLockOnOff.setVisibility(View.GONE);
            //两（个）左右挥杆相同(一个没有视频)
            if (!TextUtils.isEmpty(leftVideoPath) && !TextUtils.isEmpty(rightVideoPath) && leftVideoPath.equals(rightVideoPath)) {
                if (!leftVideoExists || !rightVideoExists) {
                    // A swing with has_video false has nothing to download, so both sides show
                    // their no-video placeholder and the overlay is hidden.
                    Swing s = DBManager.getInstance().getSwingByUserAndLId(requestUserId, requestSwingId);
                    if (!s.getHas_video()) {//没有视频下载   无视频
                        review_no_video_view.setVisibility(View.GONE);
                        left_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_left_scroll_view.setVisibility(View.GONE);
                        right_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_right_scroll_view.setVisibility(View.GONE);
                    } else {//有视频，去下载
                        showSwingVideo(s);
                    }
                }
            } else {
                // These mean "has a file or can get one". They become false only when the swing
                // record says it has no video.
                boolean isLeftExits = true;
                boolean isRightExits = true;
                // Each missing side is looked up on its own. A side with a video on record goes to
                // showSwingVideo, which either starts a download or offers the download button.
                if (!leftVideoExists) {//左挥杆无视频
                    Swing s = DBManager.getInstance().getSwingByUserAndLId(requestUserId, requestSwingId);
                    if (!s.getHas_video()) {//没有视频下载   无视频
                        isLeftExits = false;
                        left_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_left_scroll_view.setVisibility(View.GONE);
                    } else {//有视频，去下载
                        isLeftExits = true;
                        showSwingVideo(s);
                    }
                }
                if (!rightVideoExists) {//右挥杆无视频
                    Swing s = DBManager.getInstance().getSwingByUserAndLId(compareUserId, compareSwingId);
                    if (!s.getHas_video()) {//没有视频下载   无视频
                        isRightExits = false;
                        right_not_swing_video_view.setVisibility(View.VISIBLE);
                        compare_mode_right_scroll_view.setVisibility(View.GONE);
                    } else {
                        showSwingVideo(s);
                    }
                }
                // Neither side can ever have a video: hide the overlay and leave both placeholders
                // showing.
                if (!isLeftExits && !isRightExits) {//两个都没有视频下载    无视频
                    review_no_video_view.setVisibility(View.GONE);
                } else if ((leftVideoExists && !isRightExits) || (rightVideoExists && !isLeftExits)) {
                    review_no_video_view.setVisibility(View.GONE);
                    compareModeUnlockPlayView.setVisibility(View.VISIBLE);
                    if (leftVideoExists) {
                        compareModeUnlockLeftPlayView.setVisibility(View.VISIBLE);
                        compareModeUnlockRightPlayView.setVisibility(View.INVISIBLE);
                    } else if (rightVideoExists) {
                        compareModeUnlockLeftPlayView.setVisibility(View.INVISIBLE);
                        compareModeUnlockRightPlayView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        //controller setup monitor progress of both player

        if (leftVideoExists && rightVideoExists) {
            // Built only when both files exist. This is the only case in which setupVideoViews
            // shows the lock toggle itself.
            virtualPlayer = new VideoVirtualPlayer.ComparePlayer(compareModeLeftVideoPlayView, compareModeRightVideoPlayView);
            VideoVirtualPlayer.ComparePlayer.matchesSaved(leftVideoPath, rightVideoPath);
            ((CompareActivity) getActivity()).setLeftVisibility(View.VISIBLE);
        } else if (leftVideoExists) {
            virtualPlayer = new VideoVirtualPlayer.SingleVideoPlayer(compareModeLeftVideoPlayView, VideoVirtualPlayer.PlayerType.Source);
            ((CompareActivity) getActivity()).setLeftVisibility(View.INVISIBLE);
        } else if (rightVideoExists) {
            virtualPlayer = new VideoVirtualPlayer.SingleVideoPlayer(compareModeRightVideoPlayView, VideoVirtualPlayer.PlayerType.Target);
            ((CompareActivity) getActivity()).setLeftVisibility(View.INVISIBLE);
        } else {
            virtualPlayer = null;
            ((CompareActivity) getActivity()).setLeftVisibility(View.INVISIBLE);
        }

        // Listeners are bound after the player is chosen, because the player listener is set only
        // when virtualPlayer is not null.
        bindListeners();
        // Only a side whose file exists gets a path; the other view is left without one.
        if (leftVideoExists) {
            compareModeLeftVideoPlayView.setVideoPath(leftVideoPath);
        }
        if (rightVideoExists) {
            compareModeRightVideoPlayView.setVideoPath(rightVideoPath);
        }
    }
    /**
     * With the Wi-Fi-only sync preference on and no Wi-Fi connection, no download starts. The
     * button and directions are shown, and the button leads to downLoadVideo. Otherwise the
     * progress view appears and saveSwing starts fetching the swing.
     */
    private void showSwingVideo(Swing s) {
        if (AppPreferences.getInstance().isSyncWifi() && !NetworkUtil.isWifiConnected(getActivity())) {
            download_video_btn.setVisibility(View.VISIBLE);
            review_video_pro_view.setVisibility(View.GONE);
            no_swing_video_directions.setVisibility(View.VISIBLE);
        } else {
            download_video_btn.setVisibility(View.GONE);
            no_swing_video_directions.setVisibility(View.GONE);
            review_video_pro_view.setVisibility(View.VISIBLE);
            videoLoader.saveSwing(s);
        }
    }
    /**
     * Only sets a flag when its file exists. It never clears a flag, so calling it again can only
     * add sides.
     */
    private void checkVideoFiles(String path, String compare_path) {
        File mFile = new File(path);
        File mCompareFile = new File(compare_path);
        if (mFile.exists()) {
            leftVideoExists = true;
        }
        if (mCompareFile.exists()) {
            rightVideoExists = true;
        }
    }

    public boolean bothVideosExist() {
        return leftVideoExists && rightVideoExists;
    }

    /**
     * The three play buttons get anonymous click handlers. The lock button works through
     * virtualPlayer, and the left and right buttons start or pause their own view directly.
     */
    public void bindListeners() {
        if(virtualPlayer!=null) {
            virtualPlayer.setListener(this);
        }
        lockSeekBar.setCustomSeekBarListener(this);
        leftSeekBar.setCustomSeekBarListener(this);
        rightSeekBar.setCustomSeekBarListener(this);
        compareModeLockJogWheel.setOnScrollEventListener(this);
        compareModeUnlockLeftPlayWheel.setOnScrollEventListener(this);
        compareModeUnlockRightPlayWheel.setOnScrollEventListener(this);

        // The lock row is shown only through the toggle, which appears when both videos exist, so
        // a player is present here.
        lockPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (virtualPlayer.isPlaying()) {
                    virtualPlayer.pause();
                } else {
                    virtualPlayer.start();
                }
            }
        });
        leftPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compareModeLeftVideoPlayView.isPlaying()) {
                    compareModeLeftVideoPlayView.pause();
                } else {
                    compareModeLeftVideoPlayView.start();
                }
            }
        });

        rightPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compareModeRightVideoPlayView.isPlaying()) {
                    compareModeRightVideoPlayView.pause();
                } else {
                    compareModeRightVideoPlayView.start();
                }
            }
        });
    }

    /**
     * Pauses whichever player the dragged bar controls, so playback does not run while the user
     * scrubs.
     */
    @Override
    public void onTrackingStarted(CustomSeekBar seekBar) {
        if (seekBar == lockSeekBar) {
            virtualPlayer.pause();
        } else if (seekBar == leftSeekBar) {
            compareModeLeftVideoPlayView.pause();
        } else if (seekBar == rightSeekBar) {
            compareModeRightVideoPlayView.pause();
        }
    }

    /**
     * Nothing resumes playback when a drag ends; the user has to press play again.
     */
    @Override
    public void onTrackingStopped(CustomSeekBar seekBar) {
    }

    /**
     * The progress value is used directly as a seek position. It uses the same units as the range
     * set in onPrepared or onDurationChanged, which is the duration.
     */
    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress) {
        if (seekBar == lockSeekBar) {
            virtualPlayer.seekTo(progress);
        } else if (seekBar == leftSeekBar) {
            compareModeLeftVideoPlayView.seekTo(progress);
        } else if (seekBar == rightSeekBar) {
            compareModeRightVideoPlayView.seekTo(progress);
        }
    }

    /**
     * Target updates go to the right bar and Source updates go to the left bar. Any other type,
     * such as Aligned from the shared player, moves the lock bar and its icon only while the view
     * is locked.
     */
    @Override
    public void onPositionChanged(VideoVirtualPlayer.PlayerType which, int progress) {
        Logger2.log(logTag, "onPositionUpdate");
        if (which == VideoVirtualPlayer.PlayerType.Target) {
            Logger2.log(logTag, "Target_position= " + progress);
            syncRightProgress(progress);
        } else if (which == VideoVirtualPlayer.PlayerType.Source) {
            Logger2.log(logTag, "source_position= " + progress);
            syncLeftProgress(progress);
        } else {
            // The logged distance is the position minus the alignment point. For example, a
            // position of 2000 with an alignment of 1500 logs 500.
            Logger2.log(logTag, "position_update= " + progress + " =alignment_time= " + alignmentTime + " =distance= " + (progress - alignmentTime));
            if (locked) {
                lockSeekBar.setProgress(progress);
                if (virtualPlayer.isPlaying()) {
                    lockPlayButton.setBackgroundResource(R.drawable.play_icon_rectangle);
                } else {
                    lockPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
                }
            }
        }

    }

    /**
     * Clamps the position to the range from 0 to the duration before showing it. With a duration
     * of 3000, 3120 becomes 3000 and -40 becomes 0. The rectangle icon means playing and the
     * triangle means paused.
     */
    private void syncLeftProgress(int progress) {
        if (progress > compareModeLeftVideoPlayView.getDuration()) {// progress> duration
            progress = compareModeLeftVideoPlayView.getDuration();
        }
        if (progress < 0) {//progress<0
            progress = 0;
        }
        leftSeekBar.setProgress(progress);
        if (compareModeLeftVideoPlayView.isPlaying()) {
            leftPlayButton.setBackgroundResource(R.drawable.play_icon_rectangle);
        } else {
            leftPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
        }
    }

    /**
     * Same clamping and icon rule as syncLeftProgress, applied to the right view.
     */
    private void syncRightProgress(int progress) {
        if (progress > compareModeRightVideoPlayView.getDuration()) {
            progress = compareModeRightVideoPlayView.getDuration();
        }
        if (progress < 0) {
            progress = 0;
        }

        rightSeekBar.setProgress(progress);
        if (compareModeRightVideoPlayView.isPlaying()) {
            rightPlayButton.setBackgroundResource(R.drawable.play_icon_rectangle);
        } else {
            rightPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
        }
    }

    /**
     * A single view that is ready sets its own seek bar range to run from 0 to its duration. For
     * any other type, the lock toggle is shown only when the player is in Compare mode.
     */
    @Override
    public void onPrepared(VideoVirtualPlayer.PlayerType which) {
        Logger2.log(logTag, "onPrepared");
        Logger2.log(logTag, "right_video_duration" + compareModeRightVideoPlayView.getDuration() + " =left_video_duration= " + compareModeLeftVideoPlayView.getDuration());
        if (which == VideoVirtualPlayer.PlayerType.Target) {
            rightSeekBar.setRange(0.0, compareModeRightVideoPlayView.getDuration());
        } else if (which == VideoVirtualPlayer.PlayerType.Source) {
            leftSeekBar.setRange(0.0, compareModeLeftVideoPlayView.getDuration());
        } else {
            if (virtualPlayer.getMode() == VideoVirtualPlayer.Mode.Compare) {
                compareModeLockOnOff.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only resets the icon of the player that finished to the triangle. The seek bar position is
     * left where it was.
     */
    @Override
    public void onCompleted(VideoVirtualPlayer.PlayerType type) {
        Logger2.log(logTag, "onCompleted");
        if (type == VideoVirtualPlayer.PlayerType.Aligned) {
            lockPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
        } else {
            if (type == VideoVirtualPlayer.PlayerType.Target) {
                rightPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
            }
            if (type == VideoVirtualPlayer.PlayerType.Source) {
                leftPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
            }
        }

    }

    /**
     * Errors are only logged; the UI does not change.
     */
    @Override
    public void onError(FramePlayerView fp, int one, int two) {
        Logger2.log(logTag, "onError");
    }

    /**
     * Gives the shared bar the combined duration and puts its thumb at the alignment point. With a
     * duration of 4000 and an alignment of 1500, the bar runs from 0 to 4000 with the thumb at
     * 1500.
     */
    @Override
    public void onDurationChanged(int duration, int align) {
        Logger2.log(logTag, "onInfoUpdate");
        alignmentTime = align;
        lockSeekBar.setRange(0.0, duration);
        lockSeekBar.setProgress(align);
        if (virtualPlayer.isPlaying()) {
            lockPlayButton.setBackgroundResource(R.drawable.play_icon_rectangle);
        } else {
            lockPlayButton.setBackgroundResource(R.drawable.play_icon_triangle);
        }
    }

    /**
     * Touching a wheel pauses only the player that wheel controls, which is found by view id.
     */
    @Override
    public void onWheelTouched(JogWheel wheel) {
        switch (wheel.getId()) {
            case R.id.compare_mode_lock_jogWheel:
                if (virtualPlayer.isPlaying()) {
                    virtualPlayer.pause();
                }
                break;
            case R.id.compare_mode_unlock_left_play_wheel:
                if (compareModeLeftVideoPlayView.isPlaying()) {
                    compareModeLeftVideoPlayView.pause();
                }
                break;
            case R.id.compare_mode_unlock_right_play_wheel:
                if (compareModeRightVideoPlayView.isPlaying()) {
                    compareModeRightVideoPlayView.pause();
                }
                break;
        }
    }

    /**
     * Even the single-view wheels seek through virtualPlayer with the target view passed in, so
     * every wheel does nothing when there is no player.
     */
    @Override
    public void onWheelScrolledBackward(JogWheel wheel, int delta) {
        switch (wheel.getId()) {
            case R.id.compare_mode_lock_jogWheel:
                if (virtualPlayer != null) {
                    virtualPlayer.seekBackward(delta);
                }
                break;
            case R.id.compare_mode_unlock_left_play_wheel:
                if (virtualPlayer != null) {
                    virtualPlayer.seekBackwardOnView(compareModeLeftVideoPlayView, delta);
                }
                break;
            case R.id.compare_mode_unlock_right_play_wheel:
                if (virtualPlayer != null) {
                    virtualPlayer.seekBackwardOnView(compareModeRightVideoPlayView, delta);
                }
                break;
        }
    }

    /**
     * Mirrors onWheelScrolledBackward, moving forward by delta.
     */
    @Override
    public void onWheelScrolledForward(JogWheel wheel, int delta) {
        switch (wheel.getId()) {
            case R.id.compare_mode_lock_jogWheel:
                if (virtualPlayer != null) {
                    virtualPlayer.seekForward(delta);
                }
                break;
            case R.id.compare_mode_unlock_left_play_wheel:
                if (virtualPlayer != null) {
                    virtualPlayer.seekForwardOnView(compareModeLeftVideoPlayView, delta);
                }
                break;
            case R.id.compare_mode_unlock_right_play_wheel:
                if (virtualPlayer != null) {
                    virtualPlayer.seekForwardOnView(compareModeRightVideoPlayView, delta);
                }
                break;
        }
    }

    /**
     * virtualPlayer is set whenever the toggle can be clicked. The toggle is made visible only
     * when both files exist or when a Compare-mode player reports prepared.
     */
    public void showLockedLayout() {
        compareModeUnlockPlayView.setVisibility(View.GONE);
        compareModeLockPlayView.setVisibility(View.VISIBLE);
        virtualPlayer.recalculate();
    }

    /**
     * Pauses the shared playback as the separate rows come back, so the two sides no longer run
     * together.
     */
    public void showUnlockedLayout() {
        compareModeUnlockPlayView.setVisibility(View.VISIBLE);
        compareModeLockPlayView.setVisibility(View.GONE);
        virtualPlayer.pause();
    }

    /**
     * The player is paused and its state saved before it is released. After that the player and
     * both view references are dropped, so later null checks on virtualPlayer skip the player
     * code.
     */
    private void releasePlayer() {
        if (virtualPlayer != null) {
            if (virtualPlayer.isPlaying()) {
                virtualPlayer.pause();
            }
            virtualPlayer.saveState();
            virtualPlayer.release();

            compareModeLeftVideoPlayView = null;
            compareModeRightVideoPlayView = null;
            virtualPlayer = null;
        }
    }

    /**
     * Setup is repeated once each side is either on disk or has no video at all, with at least one
     * file present; until then the download progress view stays.
     */
    @Override
    public void onDownloadComplete(String video_key) {
        checkVideoFiles(leftVideoPath, rightVideoPath);
        // A side with no video on record counts as ready, because no download will ever arrive for
        // it.
        boolean leftReady = leftVideoExists || !DBManager.getInstance().getSwingByUserAndLId(requestUserId, requestSwingId).getHas_video();
        boolean rightReady = rightVideoExists || !DBManager.getInstance().getSwingByUserAndLId(compareUserId, compareSwingId).getHas_video();
        if ((leftVideoExists || rightVideoExists) && leftReady && rightReady) {
            Logger2.log(logTag, "initView");
            setupVideoViews();
        }
    }

    /**
     * When neither file is on disk, the bar shows the lower of the two download progress values,
     * and a missing state counts as 0. For example, left 70 and right 40 shows 40. When one file
     * already exists, the bar shows the progress of the side still missing. The bar updates only
     * while at least one download reports downloading.
     */
    @Override
    public void onDownloadProgress(String video_key) {
        checkVideoFiles(leftVideoPath, rightVideoPath);
        Logger2.log(logTag, "isLeftVideoExit= " + leftVideoExists + " =isRightVideoExit= " + rightVideoExists);
        VideoDownloader.DownloadState leftState = VideoDownloader.getInstance().getState(leftSwingKey);
        VideoDownloader.DownloadState rightState = VideoDownloader.getInstance().getState(compareSwingKey);
        int mProgress = 0;
        if (!leftVideoExists && !rightVideoExists) {
            int progressLeft = leftState != null ? leftState.progress : 0;
            int progressRight = rightState != null ? rightState.progress : 0;
            mProgress = Math.min(progressLeft, progressRight);
            Logger2.log(logTag, "left_progress= " + progressLeft + " =right_progress= " + progressRight);
        } else {
            if (!leftVideoExists) {
                mProgress = VideoDownloader.getInstance().getProgress(leftSwingKey);
            }
            if (!rightVideoExists) {
                mProgress = VideoDownloader.getInstance().getProgress(compareSwingKey);
            }
        }
        Logger2.log(logTag, "mProgress= " + mProgress);
        if ((leftState != null && leftState.downloading) || (rightState != null && rightState.downloading)) {
            showDownloadingState();
            download_video_pro_bar.setProgress(mProgress);
        }
    }
    /**
     * Flips the lock flag, swaps the layout, then sets the toggle colour and icon to match.
     */
    @OnClick(R.id.compare_mode_lock_on_off)
    public void lockVideoClick() {
        locked = !locked;
        if (locked) {
            showLockedLayout();
        } else {
            showUnlockedLayout();
        }
        if (locked) {
            compareModeLockOnOff.setBackgroundResource(R.drawable.oval_yellow);
            compareModeLockOnOff.setImageResource(R.drawable.training_topnav_linkcomparedvideo_linked);
        } else {
            compareModeLockOnOff.setBackgroundResource(R.drawable.oval_white);
            compareModeLockOnOff.setImageResource(R.drawable.training_topnav_linkcomparedvideo_unlinked);
        }
    }
    /**
     * Starts downloads without any network check. A self-comparison downloads the request swing
     * once; otherwise each side whose file is missing is fetched.
     */
    @OnClick(R.id.download_video_btn)
    public void downLoadVideo() {
        if (!TextUtils.isEmpty(leftVideoPath) && !TextUtils.isEmpty(rightVideoPath) && leftVideoPath.equals(rightVideoPath)) {
            if (!leftVideoExists || !rightVideoExists) {
                Swing s = DBManager.getInstance().getSwingByUserAndLId(requestUserId, requestSwingId);
                videoLoader.saveSwing(s);
            }
        } else {
            if (!leftVideoExists) {
                Swing s = DBManager.getInstance().getSwingByUserAndLId(requestUserId, requestSwingId);
                videoLoader.saveSwing(s);
            }
            if (!rightVideoExists) {
                Swing s = DBManager.getInstance().getSwingByUserAndLId(compareUserId, compareSwingId);
                videoLoader.saveSwing(s);
            }
        }
    }

    /**
     * Replaces the download button and directions with the progress view once a download is
     * reported as running.
     */
    private void showDownloadingState() {
        download_video_btn.setVisibility(View.GONE);
        no_swing_video_directions.setVisibility(View.GONE);
        review_video_pro_view.setVisibility(View.VISIBLE);
    }

    /**
     * The message text is not used; the generic network-connection error is always shown.
     */
    @Override
    public void showError(String message) {
        MessageDialogs.showMessage(getActivity(), R.drawable.common_exclamationmark, R.string.str_error_network_conn);
    }

    /**
     * The player is released before ButterKnife.reset clears the injected view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
        ButterKnife.reset(this);
    }
}
