/*
 * Shows the swing video for one user and swing id pair, playing a local file when one exists and
 * otherwise showing a no-video panel that either hands the swing to the presenter for loading or
 * waits for a manual tap. Playback runs through a FramePlayerView driven by three controls: the
 * seek bar, the jog wheel for frame stepping, and player callbacks that move the seek bar back.
 * Download callbacks are matched against the key built in refreshVideoState and rebuild the view
 * when the file is done. Drawn shapes are loaded from the stored SwingVideo once the player is
 * prepared and written back on Done. Ids and the injected presenter must be set in onCreateView
 * before onViewCreated calls refreshVideoState.
 */
package com.ixbetia.eagle.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.ui.activity.ReviewSwingActivity;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;
import com.ixbetia.eagle.ui.widget.JogWheel;
import com.ixbetia.eagle.ui.widget.ReviewDrawView;
import com.ixbetia.frameplayer.FramePlayer;
import com.ixbetia.frameplayer.FramePlayerView;

import java.io.File;

import javax.inject.Inject;

import unnamed.AnimationHelper;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.CustomSeekBarListener;
import unnamed.DensityUtils;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.DownloadTask;
import unnamed.FragmentComponentBuilder;
import unnamed.Logger;
import unnamed.OnCompletionListener;
import unnamed.OnErrorListener;
import unnamed.OnPositionUpdateListener;
import unnamed.OnPreparedListener;
import unnamed.OnScrollEventListener;
import unnamed.ReviewVideoFragmentModule;
import unnamed.StringUtils;
import unnamed.SwingVideoKeyUtils;
import unnamed.SwingVideoPresenter;
import unnamed.ToastHelper;
import unnamed.VideoFileUtils;

public class ReviewVideoFragment extends BaseFragment implements DownloadListener, CustomSeekBarListener {

    String logTag = ReviewVideoFragment.class.getSimpleName();

    // Marks that no jog wheel seek position has been taken yet
    private final int noIndex = -1;

    /**
     * Ids of the swing on show; read from the arguments on each onCreateView or replaced through
     * setRequestIds.
     */
    private long requestUserId;
    private long requestSwingId;

    /**
     * Set only by applyDrawMarks, so saveDrawView stores marks only after a video has been
     * prepared at least once.
     */
    private SwingVideo mSwingVideo;
    /**
     * Key that download callbacks are compared with; it stays null until refreshVideoState has
     * run.
     */
    private String mSwingKey;

    /**
     * Multiplier on the player's frame interval, so one jog wheel step moves exactly one frame
     * interval.
     */
    private final float defaultScale = 1.0f;

    @InjectView(R.id.video_play_view) FramePlayerView review_video_playView;
    @InjectView(R.id.review_video_play_view) LinearLayout review_video_play_view;
    @InjectView(R.id.review_draw_view_top_view) LinearLayout review_draw_view_top_view;
    @InjectView(R.id.review_video_drawview) ReviewDrawView review_video_drawview;
    @InjectView(R.id.review_video_jogWheel) JogWheel review_video_jogWheel;
    @InjectView(R.id.play_seekBar) CustomSeekBar play_seekBar;
    @InjectView(R.id.review_has_video_view) FrameLayout review_has_video_view;
    @InjectView(R.id.download_video_btn) Button download_video_btn;
    @InjectView(R.id.review_video_pro_view) LinearLayout review_video_pro_view;
    @InjectView(R.id.review_no_video_view) LinearLayout review_no_video_view;
    @InjectView(R.id.download_video_pro_bar) ProgressBar download_video_pro_bar;
    @InjectView(R.id.no_swing_video_iv) ImageView no_swing_video_iv;
    @InjectView(R.id.no_swing_video_tv) TextView no_swing_video_tv;
    @InjectView(R.id.no_swing_video_directions) TextView no_swing_video_directions;
    @InjectView(R.id.review_video_draw_view_done) TextView review_video_draw_view_done;

    @Inject
    public SwingVideoPresenter presenter;

    /**
     * Recorded by releasePlayer and read in onPrepared, so a rebuilt view on the same file resumes
     * where the old one stopped.
     */
    String lastFilePath;
    int lastPlayPosition = 0;
    /**
     * Base for jog wheel steps; each step builds on the last target rather than on the player
     * position, so quick steps add up even before a seek finishes.
     */
    int lastSeekPosition;

    /**
     * Jog wheel step size in the same units as getDuration; stays 0 until onPrepared sets it, so
     * early wheel events leave the position unchanged.
     */
    int seekInterval;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_video, null);
        ButterKnife.inject(this, view);

        // Fills the injected presenter; it must run before onStart calls presenter.attach and
        // before refreshVideoState uses it.
        FragmentComponentBuilder.builder()
                .appComponent(((ZeppApplication) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new ReviewVideoFragmentModule(this))
                .build()
                .inject(this);

        // getLong gives 0 when a key is missing, and these values replace any ids set earlier
        // through setRequestIds.
        Bundle arguments = getArguments();
        requestUserId = arguments.getLong("request_user_id");
        requestSwingId = arguments.getLong("request_swing_id");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d(logTag, "onViewCreated");

        // refreshVideoState needs the views bound in onCreateView, which is why it runs here and
        // not in the constructor.
        refreshVideoState();
        bindSeekBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d(logTag, "onStart");
        // Paired with detach in onStop, so the presenter is active only while the fragment is
        // visible.
        presenter.attach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(logTag, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
        Logger.d(logTag, "onStop");
    }

    /**
     * Picks one of three panels: the player when the local file exists, plain no-video text when
     * the database has no usable swing, or the download panel otherwise. The Done label and
     * mSwingKey are reset on every call, so download callbacks always match the ids currently
     * shown.
     */
    public void refreshVideoState() {
        review_video_draw_view_done.setText(StringUtils.toDisplayText(getString(R.string.done)));
        mSwingKey = SwingVideoKeyUtils.getKey(requestUserId, requestSwingId);
        File videoFile = VideoFileUtils.getVideoFile(String.valueOf(requestUserId), String.valueOf(requestSwingId));
        // Requires a regular file; a directory at that path counts as no video.
        if (videoFile.exists() && videoFile.isFile()) {
            review_has_video_view.setVisibility(View.VISIBLE);
            review_no_video_view.setVisibility(View.GONE);
            String videoPath = videoFile.toString();
            Log.i("video_play", "video_path= " + videoPath);
            startPlayback(videoPath, requestSwingId);
        } else {
            Swing swing = DBManager.getInstance().getSwing(requestUserId, requestSwingId);
            review_has_video_view.setVisibility(View.GONE);
            review_no_video_view.setVisibility(View.VISIBLE);
            // The text-only panel covers a missing row, an s_id of 0 or below, and a swing flagged
            // as having no video; in all three cases no download is offered.
            if (swing == null || swing.getS_id() <= 0 || !swing.getHas_video()) {
                no_swing_video_directions.setVisibility(View.GONE);
                download_video_btn.setVisibility(View.GONE);
                review_video_pro_view.setVisibility(View.GONE);
                no_swing_video_tv.setVisibility(View.VISIBLE);
            } else {
                // The manual download button is shown only when the Wi-Fi-only setting is on and
                // Wi-Fi is not connected; in every other case the download starts at once.
                if (AppSettings.getInstance().isDownloadOnlyWifi()
                        && !isWifiConnected()){
                    no_swing_video_directions.setVisibility(View.VISIBLE);
                    download_video_btn.setVisibility(View.VISIBLE);
                    review_video_pro_view.setVisibility(View.GONE);
                    no_swing_video_tv.setVisibility(View.GONE);
                } else {
                    no_swing_video_directions.setVisibility(View.GONE);
                    download_video_btn.setVisibility(View.GONE);
                    review_video_pro_view.setVisibility(View.VISIBLE);
                    no_swing_video_tv.setVisibility(View.GONE);
                    // Runs only in the automatic branch; the manual branch waits for
                    // downLoadVideo.
                    presenter.loadVideo(swing);
                }
            }
        }
    }

    public void bindSeekBar() {
        play_seekBar.setCustomSeekBarListener(this);
    }

    /**
     * Views must already be bound, because refreshVideoState is called at once.
     */
    public void setRequestIds(long requestUserId, long requestSwingId) {
        this.requestUserId = requestUserId;
        this.requestSwingId = requestSwingId;
        refreshVideoState();
    }

    /**
     * Pausing before the drag means each seekTo in onSeekProgress shows a still frame instead of
     * racing playback.
     */
    @Override
    public void onSeekStart(CustomSeekBar customSeekBar) {
        review_video_playView.pause();
        play_seekBar.setThumb(R.drawable.edit_play_btn_pause);
    }

    @Override
    public void onSeekEnd(CustomSeekBar customSeekBar) {
        play_seekBar.setThumb(R.drawable.edit_play_btn_play);
    }

    @Override
    public void onSeekProgress(CustomSeekBar CustomSeekBar, int progress) {
        review_video_playView.seekTo(progress);
    }

    /**
     * Playback always resumes after a drag, even if the video was paused before it.
     */
    @Override
    public void onSeekStop(CustomSeekBar customSeekBar) {
        review_video_playView.start();
    }

    /**
     * Registers every player and jog wheel listener and then sets the path, so the listeners are
     * in place before the player prepares. It is called again on each refreshVideoState that finds
     * a file.
     */
    private void startPlayback(String filePath, long swingId) {
        review_video_playView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(FramePlayer player) {
                Log.i("video_play", "review_video_playView prepared");
                // Size the player view according to the video's orientation
                if ((player.getRotation() == 0 || player.getRotation() == 180) && player.getWidth() > player.getHeight()) {
                    // Example: a 1920x1080 video with rotation 0 is landscape, so it fills the
                    // height and wraps its width; the same size with rotation 90 takes the else
                    // branch and fills the width.
                    review_video_playView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                } else {
                    review_video_playView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                // Marks are scaled to the draw view's current size, so this call needs the view
                // laid out by the time the video is prepared.
                applyDrawMarks(review_video_drawview.getWidth(), review_video_drawview.getHeight());
                float frameInterval = player.getFrameInterval();
                // Example: a frame interval of 33.3 gives a step of 33, since the cast drops the
                // fraction.
                seekInterval = (int) (defaultScale * frameInterval);
                try {
                    // A matching path means the view was rebuilt on the same file, so the position
                    // saved by releasePlayer is restored; any other file uses the jog wheel
                    // position.
                    if (TextUtils.equals(review_video_playView.getFilePath(), lastFilePath)) {
                        review_video_playView.seekTo(lastPlayPosition);
                    } else {
                        review_video_playView.seekTo(lastSeekPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("video_play", "max_duration= " + player.getDuration());
                // The seek bar covers 0 to the duration, so its progress values feed straight into
                // seekTo.
                play_seekBar.setRange(0.0, player.getDuration());
                review_video_playView.start();
            }
        });

        review_video_playView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(FramePlayer player, int what, int extra) {
                // Errors are only logged; returning true leaves the panels unchanged.
                Logger.d(logTag, "[video error] " + what + ", " + extra);
                return true;
            }
        });

        review_video_playView.setOnPositionUpdateListener(new OnPositionUpdateListener() {
            @Override
            public void onPositionUpdate(FramePlayer player, int currentlyPosition) {
                Log.i("video_play", "onPositionUpdate= " + currentlyPosition);
                // The thumb is updated on every position report, so it reflects play or pause no
                // matter what caused the change.
                if (review_video_playView.isPlaying()) {
                    play_seekBar.setThumb(R.drawable.edit_play_btn_pause);
                } else {
                    play_seekBar.setThumb(R.drawable.edit_play_btn_play);
                }
                play_seekBar.setProgress(currentlyPosition);
            }
        });

        review_video_playView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(FramePlayer player) {
                play_seekBar.setThumb(R.drawable.edit_play_btn_play);
            }
        });

        // A forward step adds seekInterval times the step count and is capped at the duration; a
        // backward step subtracts and is floored at 0. The new target then becomes
        // lastSeekPosition.
        review_video_jogWheel.setOnScrollEventListener(new OnScrollEventListener() {
            @Override
            public void onScrollForward(JogWheel wheel, int direction) {
                if (review_video_playView != null) {
                    // The first step after a reset starts from the player's own position.
                    if (lastSeekPosition == noIndex) {
                        lastSeekPosition = review_video_playView.getCurrentPosition();
                    }

                    int duration = review_video_playView.getDuration();
                    int targetTimestamp = lastSeekPosition + seekInterval * direction;
                    // Example: a base of 1000, an interval of 33 and a count of 2 give 1066, and
                    // with a duration of 1050 the target is cut to 1050.
                    targetTimestamp = Math.min(duration, targetTimestamp);

                    Logger.d(logTag, "mReviewModeLastSeekTimestamp= " + lastSeekPosition
                            + " =mReviewModeSeekInterval= " + seekInterval + "\n =frameCount= "
                            + direction + " =duration= " + duration + " =targetTimestamp= "
                            + targetTimestamp);
                    review_video_playView.seekTo(targetTimestamp);
                    lastSeekPosition = targetTimestamp;
                }
            }

            @Override
            public void onScrollBackward(JogWheel wheel, int direction) {
                if (review_video_playView != null) {
                    if (lastSeekPosition == noIndex) {
                        lastSeekPosition = review_video_playView.getCurrentPosition();
                    }

                    int targetTimestamp = lastSeekPosition - seekInterval * direction;
                    // Example: a base of 20, an interval of 33 and a count of 1 give -13, which is
                    // raised to 0.
                    targetTimestamp = Math.max(0, targetTimestamp);
                    review_video_playView.seekTo(targetTimestamp);
                    lastSeekPosition = targetTimestamp;
                }
            }

            // Pausing at the first touch stops playback from moving the frame between steps.
            @Override
            public void onScrollStart(JogWheel wheel) {
                if (review_video_playView.isPlaying()) {
                    review_video_playView.pause();
                }
                review_video_jogWheel.setEnableFrameSeekingTrigger(true);
            }
        });
        review_video_playView.setVideoPath(filePath);

        // Clears the jog wheel base, so the next wheel step reads the current position again.
        lastSeekPosition = noIndex;
    }

    /**
     * Saves the file path and position only when the player is prepared, so an unprepared player
     * leaves the previous values in place.
     */
    private void releasePlayer() {
        if (review_video_playView != null) {
            if(review_video_playView.isPrepared()){
                if(review_video_playView.isPlaying()){
                    review_video_playView.pause();
                }
                lastFilePath = review_video_playView.getFilePath();
                lastPlayPosition = review_video_playView.getCurrentPosition();
            }
            review_video_playView.release();
            // After this the field is null; only the jog wheel handlers check for that.
            review_video_playView = null;
        }
    }

    @OnClick(R.id.review_video_draw_line)
    public void drawReviewLine() {
        // Lines and circles are added only while fewer than 20 shapes exist; at 20 a tap does
        // nothing.
        if(review_video_drawview.getShapeNum()<20){
            review_video_drawview.addLine();
        }
    }

    @OnClick(R.id.review_video_draw_circle)
    public void drawReviewCircle() {
        if(review_video_drawview.getShapeNum()<20){
            review_video_drawview.addCircle();
        }
    }

    @OnClick(R.id.review_video_draw_view_delete)
    public void drawReviewDelete() {
        review_video_drawview.clearShapes();
    }

    /**
     * Commits the shapes and drops focus before exporting; the host must be a ReviewSwingActivity
     * or the cast at the end throws.
     */
    @OnClick(R.id.review_video_draw_view_done)
    public void saveDrawView() {
        review_video_drawview.commitShapes();
        review_video_drawview.setFocus(false);
        if (mSwingVideo != null) {
            // The stored size always has the short side as width, the same form applyDrawMarks
            // reads. Example: a 1920x1080 video is stored as 1080 by 1920.
            int width = Math.min(mSwingVideo.getWidth(), mSwingVideo.getHeight());
            int height = Math.max(mSwingVideo.getWidth(), mSwingVideo.getHeight());
            int fromWidth = review_video_drawview.getWidth();
            int fromHeight = review_video_drawview.getHeight();
            String storedString = review_video_drawview.exportMarks(width, height, fromWidth, fromHeight);
            // A null export is saved as an empty string, so the marks are cleared instead of left
            // unset.
            if (TextUtils.isEmpty(storedString)) {
                storedString = "";
            }
            mSwingVideo.setMarks(storedString);
            presenter.saveMarks(mSwingVideo,requestUserId);
        }
        ((ReviewSwingActivity) getActivity()).hideControls();
    }

    /**
     * Same check as refreshVideoState without the has_video flag; the button is shown only after
     * that flag has passed.
     */
    @OnClick(R.id.download_video_btn)
    public void downLoadVideo() {
        Swing swing = DBManager.getInstance().getSwing(requestUserId, requestSwingId);
        if (swing!=null && swing.getS_id() > 0) {
            presenter.loadVideo(swing);
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only for an active, connected Wi-Fi network; a missing service or no active network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The no-video text is left unchanged, because the download panel can only be reached when
     * that text is hidden.
     */
    private void showDownloadingState() {
        no_swing_video_directions.setVisibility(View.GONE);
        download_video_btn.setVisibility(View.GONE);
        review_video_pro_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }

    /**
     * Reads the SwingVideo from the presenter again on each prepare and sets mSwingVideo, which
     * saveDrawView needs. Marks are scaled from the stored short-by-long size to the draw view's
     * width and height.
     */
    private void applyDrawMarks(int width, int height) {
        mSwingVideo = presenter.getSwingVideo(requestUserId,requestSwingId);
        if (mSwingVideo != null) {
            String marks = mSwingVideo.getMarks();
            if (!TextUtils.isEmpty(marks)) {
                Logger.i(logTag, "swing video marks " + marks);
                int toWidth = Math.min(mSwingVideo.getWidth(), mSwingVideo.getHeight());
                int toHeight = Math.max(mSwingVideo.getWidth(), mSwingVideo.getHeight());
                review_video_drawview.loadMarks(marks,toWidth,toHeight,width,height);
                review_video_drawview.setFocus(false);
            }
        }
    }

    public void showDrawToolbar() {
        review_draw_view_top_view.setVisibility(View.VISIBLE);
        // The 56dp offset in pixels, used to slide the player down by the toolbar's height.
        int height = DensityUtils.dpToPx(getActivity(), 56.0F);
        AnimationHelper.getInstance().slideIn(review_video_play_view, height, 200);
    }

    public void hideDrawToolbar() {
        review_draw_view_top_view.setVisibility(View.GONE);
        // Slides the player back to offset 0, undoing showDrawToolbar.
        AnimationHelper.getInstance().slideOut(review_video_play_view, 0, 200);
    }

    @Override
    public void onDownloadFinished(String key) {
        // Throws if mSwingKey is still null, so refreshVideoState must have run first.
        if (mSwingKey.equals(key)) {
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(key);
            // The view is rebuilt only after the task stops downloading, so refreshVideoState can
            // then find the file and start playback.
            if (downloadTask != null && !downloadTask.isDownloading) {
                Log.i("video_play", "download end init view");
                refreshVideoState();
            }
        }
    }

    @Override
    public void onDownloadProgress(String key) {
        if (mSwingKey.equals(key)) {
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(key);
            // Each progress call forces the downloading panel, so a download started outside the
            // automatic branch still shows its progress.
            if (downloadTask != null && downloadTask.isDownloading) {
                Log.i("video_play", "downloading video");
                showDownloadingState();
                download_video_pro_bar.setProgress(downloadTask.progress);
            }
        }
    }

    @Override
    public void onDownloadError(String key) {
        // Unlike the other two callbacks, it does not check the key, so an error on any download
        // shows the toast.
        ToastHelper.showToast(getActivity(), R.drawable.ic_toast_closs, R.string.download_video_error);
    }
}
