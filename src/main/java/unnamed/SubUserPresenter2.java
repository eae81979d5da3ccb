/*
 * Passes sub-user changes to the model. While registered between onStart and onStop, it closes the
 * loading dialog when the model's add or delete event arrives on the main thread and hands the
 * event's data and result to the view.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.dao.User;

public class SubUserPresenter2 implements FollowerView {

	private SubUserInfoContext subUserView;

	private UserStore subUserModel;

	public SubUserPresenter2(SubUserInfoContext subUserView, UserStore subUserModel) {
		this.subUserView = subUserView;
		this.subUserModel = subUserModel;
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

	/**
	 * followUser and blockUser show no loading dialog; unfollowUser and loadUserById do.
	 */
	@Override
	public void followUser(User user) {
		subUserModel.addUser(user);
	}

	@Override
	public void unfollowUser(User user) {
		subUserView.showLoadingDialog();
		subUserModel.updateUser(user);
	}

	@Override
	public void blockUser(User user) {
		subUserModel.removeUser(user);
	}

	@Override
	public void loadUserById(long userId) {
		subUserView.showLoadingDialog();
		subUserModel.removeUserById(userId);
	}

	public void onEventMainThread(SubUserAddEvent event) {
		subUserView.dismissLoadingDialog();
		subUserView.onSubUserAdded(event.payload, event.result);
	}

	public void onEventMainThread(SubUserDeleteEvent event) {
		subUserView.dismissLoadingDialog();
		subUserView.onSubUserDeleted(event.message, event.result);
	}
}
