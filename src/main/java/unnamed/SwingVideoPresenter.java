/*
 * Passes swing video reads and writes to the store and, while registered, turns download events
 * from the EventBus into view calls. Registration starts in onStart, and both onStop and onRelease
 * unregister. Progress events pass on their message and completion events their text. A
 * ChangedEvent shows the network error only when its flag is set.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

public class SwingVideoPresenter implements SwingVideoRepository2 {

	private ActivityContext videoView;
	private SwingVideoStore videoModel;
	private String logTag = SwingVideoPresenter.class.getSimpleName();

	public SwingVideoPresenter(ActivityContext videoView, SwingVideoStore videoModel) {
		this.videoView = videoView;
		this.videoModel = videoModel;
	}

	@Override
	public SwingVideo getSwingVideo(long userId, long dbId) {
		return videoModel.getSwingVideo(userId, dbId);
	}

	@Override
	public void updateSwingVideo(SwingVideo video, long dbId) {
		videoModel.saveSwingVideo(video, dbId);
	}

	@Override
	public void saveSwing(Swing swing) {
		videoModel.saveSwing(swing);
		// After saving, the view gets the swing's temporary video path, built from its user id and
		// local id, through the progress callback.
		videoView.onDownloadProgress(VideoFileUtils.getTempVideoPath(swing.getUser_id(), swing.getL_id()));
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRelease() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onStart() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {

	}

	public void onEventMainThread(MessageEvent event) {
		Logger2.info(logTag, "DownloadVideoProEvent");
		videoView.onDownloadProgress(event.message);
	}

	public void onEventMainThread(TextEvent event) {
		Logger2.info(logTag, "DownloadVideoCompleteEvent");
		videoView.onDownloadComplete(event.text);
	}

	public void onEventMainThread(ChangedEvent event) {
		Logger2.info(logTag, "onEventMainThread");
		if (event.changed) {
			videoView.showError(ZeppApplication.getContext().getString(R.string.str_error_network_conn));
		}
	}
}
