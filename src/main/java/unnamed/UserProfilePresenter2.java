/*
 * Saves an edited user locally, refreshes UserManager's copies when the s_id matches, adds an
 * action feed entry and starts a sync. The view is closed right away, and it is closed again if a
 * sync event arrives while the presenter is registered.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

public class UserProfilePresenter2 implements UserView {

	MyAccountSession   userView;

	UserSyncContract userModel;

	@Inject
	public UserProfilePresenter2(MyAccountSession view, UserSyncContract model) {
		this.userView = view;
		this.userModel = model;
	}

	@Override
	public void refresh() {
		userModel.syncAll();
	}

	@Override
	public void showUser(User user) {
		userView.showLoading();
		DBManager.getInstance().updateUser(user);

		// Both checks run, so a user who is both the main and the current user replaces both
		// copies. getMainUser and getCurrentUser must not return null.
		if (user.getS_id() == UserManager.getInstance().getMainUser().getS_id()) {
			UserManager.getInstance().setMainUser(user);
		}

		if (user.getS_id() == UserManager.getInstance().getCurrentUser().getS_id()) {
			UserManager.getInstance().setCurrentUser(user);
		}

		// The entry is stored under UserManager's action feed owner with the value 2 and this
		// user's id.
		DBManager.getInstance().insertActionFeed(UserManager.getInstance().getActionFeedOwner(), 2, user.getId());
		userModel.syncUser(user);
		// Loading is hidden and the view finished without waiting for syncUser's result.
		userView.hideLoading();
		userView.finishView();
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

	public void onEventMainThread(UserSyncContract.SuccessEvent event) {
		userView.hideLoading();
		userView.finishView();
	}

	public void onEventMainThread(UserSyncContract.ErrorEvent event) {
		userView.hideLoading();
		userView.finishView();
	}
}
