/*
 * Provides the UserProfileView2 passed to the constructor, a UserProfilePresenter built on a
 * SubUserInvitationRepository as the UserProfileContract, and a UserProfilePresenter3 combining
 * that view and contract.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class SubUserProfileModule {

    private UserProfileView2 context;

    public SubUserProfileModule(UserProfileView2 context) {
        this.context = context;
    }

    @Provides
    public UserProfileView2 provideBase() {
        return context;
    }

    @Provides
    public UserProfileView provideComposite(UserProfileView2 context, UserProfileContract wrapper) {
        return new UserProfilePresenter3(context, wrapper);
    }

    @Provides
    public UserProfileContract provideWrapper(SubUserInvitationRepository contract) {
        return new UserProfilePresenter(contract);
    }
}
