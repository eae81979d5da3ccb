/*
 * Stores swing videos locally and through CloudService. attachSwingVideo saves a video and uploads
 * its marks, and saveSwing starts a video download. Progress and completion of every download are
 * posted on the default EventBus through one shared listener. getSwingVideo looks a video up by
 * its client-created time alone.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.util.Log;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.net.response.UploadVideoMarksResponse;

import rx.Observable;
import rx.Observer;

public class SwingVideoRepositoryImpl implements SwingVideoRepository {

    private final ZeppApiService apiService;
    private String tag = SwingVideoRepositoryImpl.class.getSimpleName();

    public SwingVideoRepositoryImpl(ZeppApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public SwingVideo getSwingVideo(long s_user_id, long createdTime) {
        return DBManager.getInstance().getSwingVideoByCreated(createdTime);
    }

    @Override
    public void attachSwingVideo(SwingVideo video, final long userId) {
        // The local update comes first, so the video is saved even if the upload fails or is never
        // started.
        DBManager.getInstance().updateSwingVideo(video);
        final SwingVideo finalVideo = video;
        Observable<UploadVideoMarksResponse> observable = CloudService.getInstance().uploadVideoMarks(video);
        // When CloudService returns no Observable, no upload is attempted and nothing is recorded.
        if (observable != null) {
            observable.subscribe(new Observer<UploadVideoMarksResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On upload failure, an action-feed entry is recorded for the user with type
                    // code 12 and the video's created time.
                    DBManager.getInstance().insertActionFeed(userId, 12, finalVideo.getClient_created());
                }

                @Override
                public void onNext(UploadVideoMarksResponse uploadVideoMarksResponse) {
                    handleResponse(uploadVideoMarksResponse);
                }

                public void handleResponse(UploadVideoMarksResponse mResponse) {

                }
            });
        }

    }

    @Override
    public void saveSwing(Swing s) {
        Logger2.debug(tag, "s_user_id= " + s.getS_user_id());
        // A negative s_user_id takes the pro-video path with its absolute value as a string, so
        // -42 sends "42". Zero and positive IDs download the swing video directly.
        if (s.getS_user_id() < 0) {
            CloudService.getInstance().fetchProSwingVideoUrl(String.valueOf(Math.abs(s.getS_user_id())), s, 3, downloadListener);
        } else {
            CloudService.getInstance().downloadSwingVideo(s, downloadListener);
        }
    }

    /**
     * Shared by every download that saveSwing starts, so each event carries the video URL that
     * tells the downloads apart.
     */
    VideoDownloader.Listener downloadListener = new VideoDownloader.Listener() {

        @Override
        public void onStart(String url) {
        }

        @Override
        public void onProgress(String url) {
            // The progress value is only logged; the posted MessageEvent carries just the URL.
            int progress = VideoDownloader.getInstance().getProgress(url);

            Log.i(tag, "progress= " + progress);
            EventBus.getDefault().post(new MessageEvent(url));
        }

        @Override
        public void onComplete(String url) {
            Log.i(tag, "end_download_video");
            //发送下载完成广播
            EventBus.getDefault().post(new TextEvent(url));
        }

        @Override
        public void onError(String url) {

        }
    };
}
