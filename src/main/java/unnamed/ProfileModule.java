/*
 * Per-screen Dagger module like the feed one: it holds a ProfileView and joins it with a
 * UserProfileViewModelContract, built from the graph's UserProfileRepository, into a
 * ProfilePresenterImpl exposed as UserProfileLoader.
 */
package unnamed;

import dagger.Provides;

/**
 * Profile module.
 */
@dagger.Module
public class ProfileModule {

    private ProfileView profileView;

    public ProfileModule(ProfileView view) {
        profileView = view;
    }

    @Provides
    public ProfileView provideProfileView() {
        return profileView;
    }

    @Provides
    public UserProfileLoader provideProfileInteractor(ProfileView profileView,
            UserProfileViewModelContract controller) {
        return new ProfilePresenterImpl(profileView, controller);
    }

    @Provides
    public UserProfileViewModelContract provideProfileController(
            UserProfileRepository dataSource) {
        return new UserProfileProviderImpl(dataSource);
    }
}
