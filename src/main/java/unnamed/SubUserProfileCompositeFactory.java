/*
 * Produces a UserProfileView on each get() by fetching a UserProfileView2 and a
 * UserProfileContract from its providers and handing both to
 * SubUserProfileModule.provideComposite, which builds a new UserProfilePresenter3.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserProfileCompositeFactory implements Factory<UserProfileView> {
    private final SubUserProfileModule module;
    private final Provider<UserProfileView2> contextProvider;
    private final Provider<UserProfileContract> wrapperProvider;

    public SubUserProfileCompositeFactory(SubUserProfileModule module, Provider<UserProfileView2> contextProvider, Provider<UserProfileContract> wrapperProvider) {
        // Only with assertions enabled are null providers caught here; otherwise the failure
        // appears later in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public UserProfileView get() {
        // Left-to-right argument evaluation means the view provider is called before the contract
        // provider.
        UserProfileView value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<UserProfileView> create(SubUserProfileModule module, Provider<UserProfileView2> contextProvider, Provider<UserProfileContract> wrapperProvider) {
        return new SubUserProfileCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
