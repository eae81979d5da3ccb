/*
 * Passes profile reads and writes from a view to a model, and turns profile, invitation and email
 * events from EventBus into view refreshes, errors and a hidden loading indicator. updateProfile
 * and loadProfile show loading first. The invitation and email handlers always hide it, while the
 * profile-load handler only refreshes on success and leaves loading as it is.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.text.TextUtils;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

public class UserProfilePresenter3 implements UserProfileView {

    private UserProfileView2 view;

    private UserProfileContract model;

    public UserProfilePresenter3(UserProfileView2 view, UserProfileContract model) {
        this.view = view;
        this.model = model;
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
    public void onPause() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public UserProfileEntity getUserProfile(long userId) {
        return model.getUserProfile(userId);
    }

    @Override
    public void updateProfile(User profile, String imagePath) {
        view.showLoading();
        model.updateProfile(profile, imagePath);
    }

    @Override
    public void loadProfile(long userId) {
        view.showLoading();
        model.refreshProfile(userId);
    }

    @Override
    public void refreshProfile(long userId) {
        // Deletes the stored profile rather than reloading it; loadProfile is the method that asks
        // the model for a refresh.
        model.deleteProfile(userId);
    }

    public void onEventMainThread(ProfileLoadEvent event) {
        if (event.success) {
            view.refreshData();
        }
    }

    public void onEventMainThread(InvitationEvent event) {
        if (event.success) {
            view.refreshData();
        } else {
            // Invitation failures show an error only when a message is present, while email
            // failures pass the message to showError unchecked.
            if (!TextUtils.isEmpty(event.message)) {
                view.showError(event.message);
            }
        }
        view.hideLoading();
    }

    public void onEventMainThread(EmailUpdateEvent event) {
        if (event.success) {
            view.refreshData();
        } else {
            view.showError(event.message);
        }
        view.hideLoading();
    }
}
