package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.dao.User;

/**
 * Forwards sub-user changes to the model. Results come back as add and delete events.
 */
public class SubUserPresenter2 implements FollowerView {

	private SubUserInfoContext subUserView;

	private UserStore subUserModel;

	public SubUserPresenter2(SubUserInfoContext subUserView, UserStore subUserModel) {
		this.subUserView = subUserView;
		this.subUserModel = subUserModel;
	}

	@Override
	public void onStop() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onRelease() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void followUser(User user) {
		subUserModel.addUser(user);
	}

	/**
	 * Despite its name, this updates the user and shows loading.
	 */
	@Override
	public void unfollowUser(User user) {
		subUserView.showLoading();
		subUserModel.updateUser(user);
	}

	/**
	 * Blocking removes the user.
	 */
	@Override
	public void blockUser(User user) {
		subUserModel.removeUser(user);
	}

	/**
	 * This shows loading and removes the user with this id.
	 */
	@Override
	public void loadUserById(long userId) {
		subUserView.showLoading();
		subUserModel.removeUserById(userId);
	}

	/**
	 * The event payload and result go straight to the view after loading is hidden.
	 */
	public void onEventMainThread(SubUserAddEvent event) {
		subUserView.hideLoading();
		subUserView.onSubUserAdded(event.payload, event.result);
	}

	public void onEventMainThread(SubUserDeleteEvent event) {
		subUserView.hideLoading();
		subUserView.onSubUserDeleted(event.payload, event.result);
	}
}
