/*
 * Takes a SubUserInvitationRepository from its provider and passes it to
 * SubUserProfileModule.provideWrapper, returning a UserProfileContract per get() call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserProfileWrapperFactory implements Factory<UserProfileContract> {
    private final SubUserProfileModule module;
    private final Provider<SubUserInvitationRepository> rawProvider;

    public SubUserProfileWrapperFactory(SubUserProfileModule module, Provider<SubUserInvitationRepository> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public UserProfileContract get() {
        // The module builds a new UserProfilePresenter around the repository each time, so no
        // contract instance is shared between calls.
        UserProfileContract value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<UserProfileContract> create(SubUserProfileModule module, Provider<SubUserInvitationRepository> rawProvider) {
        return new SubUserProfileWrapperFactory(module, rawProvider);
    }
}
