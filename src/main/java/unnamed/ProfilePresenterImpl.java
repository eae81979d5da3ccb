/*
 * Profile loading goes to the controller, and its outcome reaches the view through a
 * ProfileRequestEvent on the event bus instead of a return value. Events are received only while
 * registered, from onStart to onStop, so a reload answered while stopped never reaches the view.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

import de.greenrobot.event.EventBus;

/**
 * Loads the profile through the controller and tells the view when the reload ends; listens for
 * the repository's ProfileRequestEvent between onStart and onStop.
 */
public class ProfilePresenterImpl implements UserProfileLoader {

    private ProfileView view;
    private UserProfileViewModelContract controller;

    public ProfilePresenterImpl(ProfileView view, UserProfileViewModelContract controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void loadProfile(long userId) {
        controller.loadProfile(userId);
    }

    @Override
    public void refreshProfile() {
        // Asks the controller for nothing; the view is told the profile changed and reads the
        // current one back through getProfile.
        view.onProfileUpdated();
    }

    @Override
    public UserProfileEntity getProfile() {
        return controller.getCurrentProfile();
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRelease() {
    }

    /**
     * The EventBus finds this method by its name and calls it on the main thread for each posted
     * ProfileRequestEvent; the success flag alone picks the view callback.
     */
    public void onEventMainThread(ProfileRequestEvent event) {
        if (event.success) {
            view.onProfileUpdated();
        } else {
            view.onProfileUpdateFailed();
        }
    }
}
