/*
 * Ties camera recording to sensor swings. While a sensor is connected, the camera records in AUTO
 * mode, and a new swing event stops recording and starts a background task. That task cuts the
 * swing's clip, saves a thumbnail, updates the swing row and uploads the video before the score is
 * shown. After a disconnect the mode is MANUAL, and onRecorderInfo processes the stopped recording
 * itself. onStart registers with EventBus and OfflineSwingProcessor under the class name and
 * becomes the CameraModeHolder recorder listener; onStop undoes the first two. lastSwingId lets
 * one swing start a save until clearCache or onStart resets it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.AsyncTask;

import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.UploadSwingVideoResponse;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraMode;

import rx.Observer;

public class SwingRecordPresenter implements SwingAnalysisView, CameraModeHolder.RecorderListener {

    private String tag = SwingRecordPresenter.class.getSimpleName();
    private SwingRecordView view;
    private SwingDataContract model;
    private double score;
    /**
     * Set only through setAutoPlay and returned by isReady. The connection handler restarts
     * recording when it is false.
     */
    private boolean recording;
    /**
     * Zero means no swing has been taken since the last reset. It is set to the swing's endTime
     * when a save starts.
     */
    private long lastSwingId;

    public SwingRecordPresenter(SwingRecordView view, SwingDataContract model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onStart() {
        Logger.info(tag, "START");
        // Resets lastSwingId so a swing can start a save again after the presenter restarts.
        lastSwingId = 0;
        EventBus.getDefault().register(this);
        OfflineSwingProcessor.getInstance().onAddress(SwingRecordPresenter.class.getSimpleName());

        // Makes this presenter receive onRecorderInfo and onRecorderError from the camera holder.
        CameraModeHolder.getInstance().setRecorderListener(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        OfflineSwingProcessor.getInstance().removeAddress(SwingRecordPresenter.class.getSimpleName());
    }

    @Override
    public void setMuted(boolean mute) {
        // Muting drops only the OfflineSwingProcessor address; the EventBus registration is
        // unchanged.
        if (mute) {
            OfflineSwingProcessor.getInstance().removeAddress(SwingRecordPresenter.class.getSimpleName());
        } else {
            OfflineSwingProcessor.getInstance().onAddress(SwingRecordPresenter.class.getSimpleName());
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isReady() {
        return recording;
    }

    @Override
    public void setAutoPlay(boolean flag) {
        recording = flag;
    }

    @Override
    public Swing getSwing(long swingId) {
        return model.getSwing(swingId);
    }

    @Override
    public Bitmap getSwingBitmap(long id) {
        Swing swing = getSwing(id);
        if (swing != null) {
            // The cropped thumbnail is keyed by the id and the swing's local id.
            return VideoClipUtil.getCroppedThumbnail(String.valueOf(id), String.valueOf(swing.getL_id()));
        }

        return null;
    }

    @Override
    public void onRecorderInfo(MediaRecorder mr, int what, int extra) {
        Logger.info(tag, "mediaRecorderInfo");
        // Any recorder info first stops a running recording; what and extra are not inspected.
        if (CameraModeHolder.getInstance().isRecording()) {
            CameraModeHolder.getInstance().stopRecording();
        }

        // In MANUAL mode the recorded swing is processed in the background and shown with an empty
        // score and name and rank -1. In any other mode the old file is deleted and recording
        // restarts, so the recorder keeps cycling.
        if (CameraModeHolder.getInstance().getCameraMode() == CameraMode.MANUAL) {
            final long swingId = CameraModeHolder.getInstance().getSwingId();
            view.showLoading2();
            // The swing id is captured in a final local before the task starts, so a later
            // setSwingId does not change which swing is processed.
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] objects) {
                    return processInBackground((String[]) objects);
                }

                @Override
                protected void onPostExecute(Object object) {
                    onResult((Bitmap) object);
                }

                // Runs off the main thread: saves the thumbnail, tags the swing with the current
                // club and calls deleteSwing on the model.
                protected Bitmap processInBackground(String... params) {
                    Bitmap bitmap = loadBitmap(swingId);
                    model.setClub(swingId, UserManager.getInstance().getCurrentClub());
                    model.deleteSwing(swingId);
                    return bitmap;
                }

                protected void onResult(Bitmap result) {
                    super.onPostExecute(result);
                    // Back on the main thread, the swing is read again by user and local id and
                    // handed to the upload service before the view is reset.
                    Swing swing = DBManager.getInstance().getSwingByUserAndLId(UserManager.getInstance().getCurrentUser().getId(), swingId);

                    CloudService.getInstance().uploadSwing(swing);
                    if (result != null) {
                        view.showResultDialog(result, "", "", -1);
                    }
                    view.hideLoading2();
                    view.onVideoReady(result, "");
                    view.resetRecordingUi();

                }
            }.execute(new String[0]);

        } else {
            VideoFileUtils.deleteVideoFile(CameraModeHolder.getInstance().getVideoFileName());
            CameraModeHolder.getInstance().startRecording();
        }
    }

    @Override
    public void onRecorderError(MediaRecorder mr, int what, int extra) {
    }

    /**
     * Background save for one swing recorded in AUTO mode. processInBackground cuts the clip and
     * updates and uploads the data off the main thread, then onResult shows the score and
     * thumbnail on the main thread.
     */
    class SaveVideoTask extends AsyncTask {

        long swingId;
        NewSwingEvent event;

        public SaveVideoTask(long swingId, NewSwingEvent event) {
            this.swingId = swingId;
            this.event = event;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return processInBackground((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            onResult((Bitmap) object);
        }

        protected Bitmap processInBackground(String... params) {
            // A crop failure is only printed. The later steps still run, the thumbnail may then be
            // null, and the swing gets no video.
            String clipPath = null;
            try {
                // The clip is cut from the whole recording using the event's duration and the
                // recorder's start and end times, and is named by the swing id.
                clipPath = VideoClipUtil.cropVideo(VideoFileUtils.findFileByName(VideoFileUtils.getVideoDirectory(),
                        CameraModeHolder.getInstance().getVideoFileName()).toString(), String.valueOf(swingId),
                        event.duration, CameraModeHolder.getInstance().getRecordStartTime(), CameraModeHolder.getInstance().getRecordEndTime());

            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bitmap = loadBitmap(swingId);
            // The full recording file is deleted whether or not the cut succeeded.
            VideoFileUtils.deleteVideoFile(CameraModeHolder.getInstance().getVideoFileName());
            // update to db
            Swing swing = DBManager.getInstance().getSwingByUserAndLId(UserManager.getInstance().getCurrentUser().getId(), swingId);
            // has_video reflects only whether cropVideo returned a path.
            swing.setHas_video(clipPath != null);
            DBManager.getInstance().updateSwing(swing);
            if (clipPath != null) {
                model.deleteSwing(swingId);
            }
            Logger.info(tag, "SaveVideoTask swing s id = %d", swing.getS_id());
            // Only a swing that already has a positive s_id gets its video linked and uploaded
            // here.
            if (swing.getS_id() > 0) {

                SwingVideo video = DBManager.getInstance().getSwingVideoByCreated(swing.getL_id());

                if (video != null) {
                    final User user = DBManager.getInstance().getUserById(swing.getUser_id());
                    video.setSwing_id(swing.getS_id());
                    DBManager.getInstance().updateSwingVideo(video);
                    // An action feed row is inserted before the upload and deleted in onCompleted,
                    // so a failed upload leaves the row in place.
                    DBManager.getInstance().insertActionFeed(user.getGenerated_id(), 11, video.getClient_created());

                    final SwingVideo swingVideo = video;
                    CloudService.getInstance().uploadSwingVideo(video, user.getGenerated_id()).subscribe(new Observer<UploadSwingVideoResponse>() {
                        @Override
                        public void onCompleted() {
                            Logger.info(tag, "SaveVideoTask upload video success swing video created %d", swingVideo.getClient_created());

                            DBManager.getInstance().deleteActionFeed(user.getGenerated_id(), 11, swingVideo.getClient_created());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.info(tag, "SaveVideoTask upload video error");
                        }

                        @Override
                        public void onNext(UploadSwingVideoResponse uploadSwingVideoResponse) {

                        }
                    });
                }
            }
            return bitmap;
        }

        protected void onResult(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // update view
            Swing swing = DBManager.getInstance().getSwingByUserAndLId(UserManager.getInstance().getCurrentUser().getId(), swingId);

            // The score is computed on every save, but the formatted string stays empty when the
            // swing row is missing.
            float score = (float) model.computeScore(UserManager.getInstance().getCurrentUser().getId(), swingId);
            String scoreStr = "";

            if (swing != null) {
                scoreStr = NumberFormatter.formatFloat(score);
            }

            if (bitmap != null) {
                // The result dialog needs a thumbnail. Without one, the view still gets
                // onVideoReady with a null bitmap.
                view.showResultDialog(bitmap, scoreStr, model.getDefaultName(), model.toRank(score));
            }

            view.hideLoading2();
            view.onVideoReady(bitmap, scoreStr);
            view.resetRecordingUi();

            SoundPlayer.getInstance(ZeppApplication.getContext()).playResource(R.raw.swingsuccess);
        }
    }

    @Override
    public void onRelease() {

    }

    /**
     * Returns the video thumbnail for the current user and id, first saving it as a picture when
     * one exists; it may return null.
     */
    private Bitmap loadBitmap(long id) {
        Bitmap bitmap = null;
        bitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(UserManager.getInstance().getCurrentUser().getId()),
                String.valueOf(id));
        if (bitmap != null) {
            VideoClipUtil.savePicture(bitmap, String.valueOf(UserManager.getInstance().getCurrentUser().getId()),
                    String.valueOf(id));
        }
        return bitmap;
    }

    public void onEventMainThread(ConnectionInfo event) {
        if (event != null) {
            ConnState state = event.state;
            // CONNECTING changes nothing except the action button refresh below.
            if (state != ConnState.CONNECTING) {
                if (state == ConnState.CONNECTED) {
                    // On connect, recording starts in AUTO mode unless the camera is already
                    // recording, is prepared, and setAutoPlay was given true.
                    if (!CameraModeHolder.getInstance().isRecording()
                            || !CameraModeHolder.getInstance().isPrepared() || !recording) {
                        CameraModeHolder.getInstance().setCameraMode(CameraMode.AUTO);
                        CameraModeHolder.getInstance().startRecording();
                    }

                } else if (state == ConnState.DISCONNECTED) {
                    // On disconnect, a recording that stops is discarded. The mode then falls back
                    // to MANUAL, so onRecorderInfo handles later recordings.
                    if (CameraModeHolder.getInstance().isRecording() && CameraModeHolder.getInstance().stopRecording()) {
                        VideoFileUtils.deleteVideoFile(CameraModeHolder.getInstance().getVideoFileName());
                    }
                    CameraModeHolder.getInstance().setCameraMode(CameraMode.MANUAL);
                }
            }
            view.updateActionButton();
        }
    }

    @Override
    public double calculateScore(long user_id, long swingId) {
        score = model.computeScore(user_id, swingId);
        return score;
    }

    @Override
    public int scoreToLevel(double score) {
        return model.toRank(score);
    }

    @Override
    public void clearCache() {
        lastSwingId = 0;
    }

    public void onEventMainThread(NewSwingEvent event) {
        // Active swing events do nothing; only inactive ones can trigger a save.
        if (event.active) {

        } else {
            // A current user whose connected value is 2 gets the warning string instead of a save.
            if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
                view.showWarning(ZeppApplication.getContext().getString(R.string.s_this_player_is_inactive_please));
            } else {
                if (event != null && CameraModeHolder.getInstance().isRecording()) {

                    // A nonzero lastSwingId means a swing was already taken since the last reset,
                    // so further swings only log.
                    if (lastSwingId > 0) {
                        Logger.warn(tag, "time1-lastTime");
                    } else {
                        // The event's endTime serves as the swing id for both the camera holder
                        // and the save task.
                        long swingId = event.endTime;

                        Logger.info(tag, "current_swing_id= " + swingId + " =lastTime= " + lastSwingId);
                        lastSwingId = swingId;

                        CameraModeHolder.getInstance().setSwingId(swingId);
                        Logger.info(tag, "is record= " + CameraModeHolder.getInstance().isRecording());
                        if (CameraModeHolder.getInstance().isRecording()) {
                            Logger.info(tag, "prepar stop record");
                            // Only a successful stop saves the video. A failed stop clears
                            // lastSwingId so the next swing can try again.
                            if (CameraModeHolder.getInstance().stopRecording()) {
                                Logger.info(tag, "stop record,save video img");
                                view.showLoading2();

                                // Runs on the thread pool executor rather than the serial default,
                                // so the save does not wait behind other AsyncTasks.
                                new SaveVideoTask(swingId, event)
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                            } else {
                                clearCache();
                            }

                        }
                    }
                }
            }
        }
    }

    public void onEventMainThread(SwingVideoEvent event) {
        // Finds the video by the swing's local id, then passes it with the event's video info and
        // the user's generated id to the model.
        SwingVideo video = DBManager.getInstance().getSwingVideoByCreated(event.swingLocalId);
        User user = DBManager.getInstance().getUserById(event.userId);
        if (video != null) {
            model.saveVideo(video, event.videoInfo, user.getGenerated_id());
        }
    }

    public void onEventMainThread(LongHolder event) {
        if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            Logger.info(tag, " SwingStarEvent inactive sub user");

        } else {
            Swing swing = DBManager.getInstance().getLatestSwing(UserManager.getInstance().getCurrentUser().getId());

            // Favorites the latest swing only when OfflineSwingProcessor maps the event's time to
            // that same swing's _id. findByTime is called twice, once for the null check and once
            // for the comparison.
            if (swing != null && OfflineSwingProcessor.getInstance().findByTime(event.value) != null) {
                if (OfflineSwingProcessor.getInstance().findByTime(event.value) == swing.get_id()) {

                    // The database update and cloud sync run only when the flag changes, so
                    // repeated events send nothing new.
                    if (swing.getIs_favorite() != 1) {
                        swing.setIs_favorite(1);
                        DBManager.getInstance().updateSwing(swing);
                        CloudService.getInstance().updateSwingExtra(swing);
                    }

                    Logger.info(tag, "update swing l id %d favorite to %d", swing.getL_id(), swing.getIs_favorite());
                }

            }

        }
    }

}
