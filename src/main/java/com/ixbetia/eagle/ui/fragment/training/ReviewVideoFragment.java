/*
 * Shows one swing's recorded video with frame-stepping playback controls and a drawing overlay.
 * When the clip is not on disk, it shows a download or placeholder panel instead. onCreateView
 * binds the views, builds the Dagger graph that supplies presenter, and reads userId and swingId.
 * onViewCreated then calls refreshVideoView, which either plays the local file or asks presenter
 * to fetch the swing. Download callbacks matched by videoKey rerun refreshVideoView when the
 * download ends. The play button, seek bar and jog wheel all drive one player, and the wheel steps
 * by seekInterval from lastSeekTimestamp. saveDrawView stores the overlay's shapes as marks on
 * swingVideo through presenter.
 */
package com.ixbetia.eagle.ui.fragment.training;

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
import com.ixbetia.eagle.ui.activity.training.ReviewSwingActivity;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;
import com.ixbetia.eagle.ui.widget.JogWheel;
import com.ixbetia.eagle.ui.widget.ReviewDrawView;
import com.ixbetia.frameplayer.FramePlayer;
import com.ixbetia.frameplayer.FramePlayerView;

import java.io.File;

import javax.inject.Inject;

import unnamed.ActivityContext;
import unnamed.AppPreferences;
import unnamed.CompareReviewModule;
import unnamed.DaggerReviewVideoComponent;
import unnamed.DimensionConverter;
import unnamed.LoggingFragment2;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.NetworkUtil;
import unnamed.SwingVideoRepository2;
import unnamed.TextFormat;
import unnamed.VideoClipUtil;
import unnamed.VideoDownloader;
import unnamed.VideoFileUtils;
import unnamed.ViewOffsetAnimator;

/**
 * Review video fragment
 */

public class ReviewVideoFragment extends LoggingFragment2 implements
		ActivityContext, CustomSeekBar.CustomSeekBarListener {

	@InjectView(R.id.review_video_playView)
	FramePlayerView review_video_playView;
	@InjectView(R.id.review_video_play_view)
	LinearLayout review_video_play_view;
	@InjectView(R.id.review_draw_view_top_view)
	LinearLayout review_draw_view_top_view;
	@InjectView(R.id.review_video_drawview)
	ReviewDrawView review_video_drawview;
	@InjectView(R.id.review_video_jogWheel)
	JogWheel review_video_jogWheel;
	@InjectView(R.id.play_btn)
	ImageView play_btn;
	@InjectView(R.id.play_seekBar)
	CustomSeekBar play_seekBar;
	/**
	 * refreshVideoView always makes exactly one of review_has_video_view and review_no_video_view
	 * VISIBLE and the other GONE.
	 */
	@InjectView(R.id.review_has_video_view)
	FrameLayout review_has_video_view;
	@InjectView(R.id.download_video_btn)
	Button download_video_btn;
	@InjectView(R.id.review_video_pro_view)
	LinearLayout review_video_pro_view;
	@InjectView(R.id.review_no_video_view)
	LinearLayout review_no_video_view;
	@InjectView(R.id.download_video_pro_bar)
	ProgressBar download_video_pro_bar;
	@InjectView(R.id.no_swing_video_iv)
	ImageView no_swing_video_iv;
	@InjectView(R.id.no_swing_video_tv)
	TextView no_swing_video_tv;
	@InjectView(R.id.no_swing_video_directions)
	TextView no_swing_video_directions;

	/**
	 * These identify the swing being shown. They are read from the arguments in onCreateView and
	 * replaced by reloadSwing, and they feed the file lookup, the database lookup and videoKey.
	 */
	private long userId;
	private long swingId;
	/**
	 * Loaded by loadDrawMarks when the player is prepared. If it is still null, saveDrawView skips
	 * storing marks but still hides the controls.
	 */
	private SwingVideo swingVideo;

	@InjectView(R.id.review_video_draw_view_done)
	TextView review_video_draw_view_done;

	@Inject
	public SwingVideoRepository2 presenter;

	/**
	 * Recomputed from userId and swingId on every refreshVideoView. Download callbacks whose key
	 * differs are ignored.
	 */
	private String videoKey;

	private String tag = ReviewVideoFragment.class.getSimpleName();

	/**
	 * Time of the last jog-wheel seek. It holds defaultTimestamp (-1) until the first scroll after
	 * a new path is set or the wheel is touched. Consecutive scrolls step from here rather than
	 * from the player's reported position.
	 */
	private int lastSeekTimestamp;
	/**
	 * Sentinel for lastSeekTimestamp. The scroll handlers replace it with the player's current
	 * position before stepping.
	 */
	private final int defaultTimestamp = -1;
	/**
	 * Time moved per jog-wheel frame, set in onPrepared. Until then it is 0, so a scroll seeks to
	 * its own anchor.
	 */
	private int seekInterval;
	/**
	 * Multiplier on the player's frame interval. At 1.0, a frame interval of 33 gives a
	 * seekInterval of 33.
	 */
	private final float positionScale = 1.0F;
	/**
	 * playingFilePath and savedPosition are captured by releasePlayerView. onPrepared resumes at
	 * savedPosition only when the prepared file equals playingFilePath.
	 */
	private String playingFilePath;
	private int savedPosition = 0;

	@Nullable @Override public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the layout root's layout_ attributes are not resolved
		// against a container.
		View v = inflater.inflate(R.layout.fragment_review_video, null);
		// Must precede every access to the view fields, including the refreshVideoView call in
		// onViewCreated.
		ButterKnife.inject(this, v);

		// Injection runs before any lifecycle callback touches presenter. onStart, onStop and the
		// draw and download handlers all dereference it.
		DaggerReviewVideoComponent.builder().setZeppComponent(
				((ZeppApplication) getActivity().getApplication())
						.getBthHelper())
				.setReviewVideoModule(new CompareReviewModule(this))
				.build()
				.inject(this);

		// Bundle.getLong returns 0 for a missing key, so an absent id reads as 0.
		Bundle ret = getArguments();
		userId = ret.getLong("request_user_id");
		swingId = ret.getLong("request_swing_id");

		return v;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger2.info(tag, "onViewCreated");
		// Runs after onCreateView, so the views and presenter are ready. refreshVideoView may
		// already start playback before bindPlayControls wires the seek bar and play button.
		refreshVideoView();
		bindPlayControls();
	}

	@Override public void onStart() {
		super.onStart();
		Logger2.info(tag, "onStart");
		// Paired with presenter.onStop in onStop.
		presenter.onStart();
	}

	@Override public void onResume() {
		super.onResume();
		Logger2.info(tag, "onResume");
	}

	@Override public void onStop() {
		super.onStop();
		presenter.onStop();
		Logger2.info(tag, "onStop");
	}

	/**
	 * Picks one of three displays. It plays the local file when it exists as a regular file.
	 * Otherwise, for a swing with s_id > 0 and a video, it either shows the download button
	 * (sync-on-Wi-Fi set and no Wi-Fi connection) or shows progress and calls presenter.saveSwing
	 * right away. Any other case shows the no-video text.
	 */
	public void refreshVideoView(){
		review_video_draw_view_done
				.setText(TextFormat.toTitleCase(getString(R.string.s_done)));
		// Set before branching, so callbacks for a download started below match this swing.
		videoKey = VideoFileUtils.getTempVideoPath(userId, swingId);
		File videoFile = VideoClipUtil.getVideoFile(String.valueOf(userId),
				String.valueOf(swingId));
		// isFile excludes a directory at the same path.
		if (videoFile.exists() && videoFile.isFile()) {
			review_has_video_view.setVisibility(View.VISIBLE);
			review_no_video_view.setVisibility(View.GONE);
			String path = videoFile.toString();
			Log.i("video_play", "video_path= " + path);
			playVideo(path, swingId);
		} else {
			Swing swing = DBManager.getInstance().getSwingByUserAndLId(userId,
					swingId);
			review_has_video_view.setVisibility(View.GONE);
			review_no_video_view.setVisibility(View.VISIBLE);
			// A missing row, an s_id of 0 or less, or getHas_video false all fall through to the
			// no-video text.
			if (swing != null && swing.getS_id() > 0 && swing.getHas_video()) {
				if (AppPreferences.getInstance().isSyncWifi()
						&& !NetworkUtil.isWifiConnected(getActivity())) {
					no_swing_video_directions.setVisibility(View.VISIBLE);
					download_video_btn.setVisibility(View.VISIBLE);
					review_video_pro_view.setVisibility(View.GONE);
					no_swing_video_tv.setVisibility(View.GONE);
				} else {
					no_swing_video_directions.setVisibility(View.GONE);
					download_video_btn.setVisibility(View.GONE);
					review_video_pro_view.setVisibility(View.VISIBLE);
					no_swing_video_tv.setVisibility(View.GONE);
					// The progress panel is made visible before the fetch starts.
					// onDownloadProgress then fills download_video_pro_bar for the matching key.
					presenter
							.saveSwing(swing);

				}
			} else {
				no_swing_video_directions.setVisibility(View.GONE);
				download_video_btn.setVisibility(View.GONE);
				review_video_pro_view.setVisibility(View.GONE);
				no_swing_video_tv.setVisibility(View.VISIBLE);
			}
		}
	}

	public void bindPlayControls() {
		play_seekBar.setCustomSeekBarListener(this);
		// Toggles playback. The triangle icon means paused and the rectangle means playing.
		// onPositionUpdate reapplies the same mapping from isPlaying on each update.
		play_btn.setOnClickListener(new View.OnClickListener(){

			@Override public void onClick(View v) {
				if (review_video_playView.isPlaying()){
					review_video_playView.pause();
					play_btn.setBackgroundResource(R.drawable.play_icon_triangle);
				} else {
					review_video_playView.start();
					play_btn.setBackgroundResource(R.drawable.play_icon_rectangle);
				}
			}
		});
	}

    /**
     * Switches to another swing without recreating the fragment. refreshVideoView recomputes
     * videoKey and, when the file exists, playVideo resets the jog-wheel anchor.
     */
    public void reloadSwing(long userId, long swingId) {
        this.userId = userId;
        this.swingId = swingId;
        refreshVideoView();
    }

    /**
     * Dragging pauses playback, and onTrackingStopped does not resume it. Playback stays paused
     * until the play button is tapped.
     */
    @Override public void onTrackingStarted(CustomSeekBar bar) {
		review_video_playView.pause();
	}

	@Override public void onTrackingStopped(CustomSeekBar bar) {}

	@Override public void onProgressChanged(CustomSeekBar bar, int progress) {
		// Progress maps straight to a player position, because onPrepared sets the bar's range to
		// 0 through getMaxDuration.
		review_video_playView.seekTo(progress);
	}

	/**
	 * All player and jog-wheel listeners are set before setVideoPath, so they are in place when
	 * the new path loads. lastSeekTimestamp is reset afterwards so the next scroll anchors at the
	 * live position.
	 */
	private void playVideo(String path, long sid) {
			review_video_playView
					.setOnPreparedListener(new FramePlayer.OnPreparedListener() {
						@Override
						public void onPrepared(FramePlayer onPreParedPlayer) {
							android.util.Log.i("video_play",
									"review_video_playView prepared");
							// A landscape frame (rotation 0 or 180 with width > height) is fitted
							// by height. Anything else fills the width. For example, 1280x720 at
							// rotation 0 takes the first branch, and at rotation 90 it takes the
							// second.
							if ((onPreParedPlayer.getRotation() == 0 || onPreParedPlayer
									.getRotation() == 180)
									&& onPreParedPlayer.getVideoWidth() > onPreParedPlayer
									.getVideoHeight()) {
								review_video_playView
										.setLayoutParams(new FrameLayout.LayoutParams(
												FrameLayout.LayoutParams.WRAP_CONTENT,
												FrameLayout.LayoutParams.MATCH_PARENT,
												Gravity.CENTER));
							} else {
								review_video_playView
										.setLayoutParams(new FrameLayout.LayoutParams(
												FrameLayout.LayoutParams.MATCH_PARENT,
												FrameLayout.LayoutParams.WRAP_CONTENT,
												Gravity.CENTER));
							}

							// Marks are scaled to the overlay's pixel size at the moment the
							// player is prepared.
							loadDrawMarks(
									review_video_drawview
											.getWidth(),
									review_video_drawview
											.getHeight());

							seekInterval = (int) (onPreParedPlayer
									.getFrameInterval() * positionScale);

							// Returns to the position saved by releasePlayerView when the same
							// file is prepared again, otherwise to lastSeekTimestamp. The catch
							// keeps a failed seek from skipping setRange and start.
							try {
								if (TextUtils
										.equals(review_video_playView
														.getFilePath(),
												playingFilePath)) {
									review_video_playView
											.seekTo(savedPosition);
								} else {
									review_video_playView
											.seekTo(
													lastSeekTimestamp);
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
							android.util.Log.i("video_play",
									"max_duration= "
											+ onPreParedPlayer
											.getMaxDuration());
							play_seekBar.setRange(0.0,
									onPreParedPlayer
											.getMaxDuration());
							review_video_playView.start();
						}
					});

			review_video_playView
					.setOnErrorListener(new FramePlayer.OnErrorListener() {
						@Override
						public boolean onError(FramePlayer player,
										int what, int extra) {
							Logger2.info(tag,
									"[video error] "
											+ what + ", " + extra);
							// Logs what and extra and returns true. Nothing else in the fragment
							// reacts to the error.
							return true;
						}
					});

			review_video_playView
					.setOnPositionUpdateListener(
							new FramePlayer.OnPositionUpdateListener() {
								@Override
								public void onPositionUpdate(FramePlayer player,
											 int positionMsec) {
									android.util.Log
											.i("video_play",
													"onPositionUpdate= "
															+ positionMsec);
									if (review_video_playView
											.isPlaying()) {
										play_btn.setBackgroundResource(
												R.drawable.play_icon_rectangle);
									} else {
										play_btn.setBackgroundResource(
												R.drawable.play_icon_triangle);
									}
									play_seekBar.setProgress(positionMsec);
								}
							});

			review_video_playView
					.setOnCompletionListener(
							new FramePlayer.OnCompletionListener() {
								@Override
								public void onCompletion(FramePlayer mp) {
									play_btn.setBackgroundResource(
											R.drawable.play_icon_triangle);
								}
							});

			// Control by jogWheel
			review_video_jogWheel
					.setOnScrollEventListener(
							new JogWheel.OnWheelEventListener() {
								@Override
								public void onWheelTouched(
										JogWheel jogWheel) {
									// Pausing before frame stepping keeps playback from moving the
									// position between scrolls. Resetting the anchor makes the
									// next scroll start from wherever playback stopped.
									if (review_video_playView
											.isPlaying()) {
										review_video_playView
												.pause();
									}
									review_video_jogWheel
											.setEnableFrameSeekingTrigger(
													true);
									lastSeekTimestamp = defaultTimestamp;
								}

								@Override
								public void onWheelScrolledBackward(
										JogWheel jogWheel,
										int frameCount) {
									if (review_video_playView != null) {
										// The first scroll after a new path or wheel touch anchors at
										// the current playback position. Later scrolls accumulate from the
										// previous target, so rapid scrolls are not lost to seek
										// lag.
										if (lastSeekTimestamp == defaultTimestamp) {
											lastSeekTimestamp = review_video_playView
													.getCurrentPosition();
										}
										// Example: an anchor of 500, seekInterval 33 and
										// frameCount 3 give 500 − 99 = 401. An anchor of 60 gives
										// max(0, −39) = 0.
										int targetTimestamp = Math
												.max(0,
														lastSeekTimestamp
																- seekInterval
																* frameCount);
										review_video_playView
												.seekTo(targetTimestamp);
										lastSeekTimestamp = targetTimestamp;
									}
								}

								@Override
								public void onWheelScrolledForward(
										JogWheel jogWheel,
										int frameCount) {
									if (review_video_playView != null) {
										if (lastSeekTimestamp == defaultTimestamp) {
											lastSeekTimestamp = review_video_playView
													.getCurrentPosition();
										}
										// Example: a duration of 2000, an anchor of 1980,
										// seekInterval 33 and frameCount 1 give min(2000, 2013) =
										// 2000, so stepping stops at the end.
										int targetTimestamp = Math
												.min(review_video_playView
																.getDuration(),
														lastSeekTimestamp
																+ seekInterval
																* frameCount);

										Logger2.info(
												tag,
												"mReviewModeLastSeekTimestamp= "
														+ lastSeekTimestamp
														+ " =mReviewModeSeekInterval= "
														+ seekInterval
														+ "\n =frameCount= "
														+ frameCount
														+ " =duration= "
														+ review_video_playView
														.getDuration()
														+ " =targetTimestamp= "
														+ targetTimestamp);

										review_video_playView
												.seekTo(
														targetTimestamp);
										lastSeekTimestamp = targetTimestamp;
									}
								}
							});
			review_video_playView.setVideoPath(path);
			// Done after setVideoPath so an anchor from the previous file is not reused.
			lastSeekTimestamp = defaultTimestamp;
	}

	/**
	 * Saves the path and position only when the player is prepared, then releases it. Nulling the
	 * field makes the jog-wheel handlers' null checks skip seeking afterwards.
	 */
	private void releasePlayerView() {
		if (review_video_playView != null) {
			if (review_video_playView.isPrepared()) {
				if (review_video_playView.isPlaying()) {
					review_video_playView.pause();
				}
				playingFilePath = review_video_playView.getFilePath();
				savedPosition = review_video_playView.getCurrentPosition();
			}
			review_video_playView.release();
			review_video_playView = null;
		}
	}

	@OnClick(R.id.review_video_draw_view_line)
	public void drawReviewLine() {
		// Line and circle share a cap of 20 shapes. Once there are 20, neither button adds more,
		// while delete has no limit.
		if (review_video_drawview.getShapeNum() < 20) {
			review_video_drawview.addLine();
		}
	}

	@OnClick(R.id.review_video_draw_view_circle)
	public void drawReviewCircle() {
		if (review_video_drawview.getShapeNum() < 20) {
			review_video_drawview.addCircle();
		}
	}

	@OnClick(R.id.review_video_draw_view_delete)
	public void drawReviewDelete() {
		review_video_drawview.deleteShape();
	}

	@OnClick(R.id.review_video_draw_view_done)
	public void saveDrawView() {
		review_video_drawview.finishDrawing();
		review_video_drawview.setFocus(false);

		if (swingVideo != null) {
			String marks = review_video_drawview.exportMarks(
					Math.min(swingVideo.getWidth(), swingVideo.getHeight()),
					Math.max(swingVideo.getWidth(), swingVideo.getHeight()),
					review_video_drawview.getWidth(),
					review_video_drawview.getHeight());
			marks = TextUtils.isEmpty(marks) ? "" : marks;
			swingVideo.setMarks(marks);

			presenter.updateSwingVideo(swingVideo, userId);
		}
		ReviewSwingActivity parentActivity = (ReviewSwingActivity) getActivity();
		parentActivity.hideControls();
	}

	@OnClick(R.id.download_video_btn)
	public void downLoadVideo() {
		Swing s = DBManager.getInstance().getSwingByUserAndLId(userId, swingId);
		if (s != null && s.getS_id() > 0) {
			presenter.saveSwing(s);
		}
	}

	/**
	 * Leaves no_swing_video_tv as refreshVideoView set it.
	 */
	private void showDownloadProgress() {
		no_swing_video_directions.setVisibility(View.GONE);
		download_video_btn.setVisibility(View.GONE);
		review_video_pro_view.setVisibility(View.VISIBLE);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// The player is released together with the view it lives in.
		releasePlayerView();
	}

	/**
	 * Imports only non-empty marks. Otherwise the overlay keeps whatever shapes it already holds.
	 */
	private void loadDrawMarks(int width, int height) {
		swingVideo = presenter.getSwingVideo(userId, swingId);
		if (swingVideo != null) {
			String marks = swingVideo.getMarks();
			if (!TextUtils.isEmpty(marks)) {
				Logger2.debug(tag, "swing video marks " + marks);
				review_video_drawview.importMarks(marks,
						Math.min(swingVideo.getWidth(), swingVideo.getHeight()),
						Math.max(swingVideo.getWidth(), swingVideo.getHeight()),
						width, height);
				review_video_drawview.setFocus(false);
			}
		}

	}

	/**
	 * The play area moves down by the toolbar's 56dp converted to pixels. hideDrawToolbar moves it
	 * back to offset 0, and both pass 200 to the animator.
	 */
	public void showDrawToolbar() {
		review_draw_view_top_view.setVisibility(View.VISIBLE);

		// tool bar 56dp
		ViewOffsetAnimator.getInstance().translateDown(review_video_play_view,
				DimensionConverter.dpToPx(getActivity(), 56.0F), 200);

	}

	public void hideDrawToolbar() {
		review_draw_view_top_view.setVisibility(View.GONE);

		ViewOffsetAnimator.getInstance().translateUp(review_video_play_view, 0,
				200);

	}

	/**
	 * Only a state that reports downloading false triggers refreshVideoView. That call plays the
	 * file if it now exists, or redraws the panels.
	 */
	@Override public void onDownloadComplete(String key) {
		if (videoKey.equals(key)) {
			VideoDownloader videoDownloader = VideoDownloader.getInstance();
			VideoDownloader.DownloadState downloadState = videoDownloader
					.getState(key);
			if (downloadState != null && !downloadState.downloading) {
				Log.i("video_play", "download end init view");
				refreshVideoView();
			}
		}
	}

	/**
	 * Each progress event re-hides the download button and shows the panel, then copies the
	 * state's progress into the bar.
	 */
	@Override public void onDownloadProgress(String key) {
		if (videoKey.equals(key)) {
			VideoDownloader videoDownloader = VideoDownloader.getInstance();
			VideoDownloader.DownloadState downloadState = videoDownloader
					.getState(key);
			if (downloadState != null && downloadState.downloading) {
				Log.i("video_play", "downloading video");
				showDownloadProgress();
				download_video_pro_bar.setProgress(downloadState.progress);
			}
		}
	}

	/**
	 * key is not compared with videoKey, so any error reported to this fragment shows the
	 * network-connection dialog.
	 */
	@Override public void showError(String key) {
		MessageDialogs.showMessage(getActivity(), R.drawable.common_exclamationmark,
				R.string.str_error_network_conn);
	}
}
