/*
 * The presenter stays registered on the EventBus from onStart to onStop. Fetched messages reach
 * the view on the main thread only within that window.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.entity.SharingMessageData;

import java.util.List;

/**
 * Passes sharing message calls to the model and forwards SharingMessageFetchedEvent to the view.
 */
public class SharingMessagePresenter2 implements SharingMessageView {

	private SharingContext sharingView;

	private SharingMessageContract sharingModel;

	public SharingMessagePresenter2(SharingContext sharingView, SharingMessageContract sharingModel) {
		this.sharingView = sharingView;
		this.sharingModel = sharingModel;
	}

	@Override
	public void onStart() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRelease() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void clearSharingMessages() {
		// Clearing is done by asking the model to refresh; no list is emptied here.
		sharingModel.refresh();
	}

	@Override
	public void markMessageRead(int type) {
		// Marking as read is done by asking the model to delete messages of this type.
		sharingModel.deleteMessage(type);
	}

	@Override
	public List<SharingMessageData> getSharingMessages(int type) {
		return sharingModel.getSharingMessages(type);
	}

	public void onEventMainThread(SharingMessageFetchedEvent event) {
		sharingView.onMessagesLoaded(event);
	}
}
