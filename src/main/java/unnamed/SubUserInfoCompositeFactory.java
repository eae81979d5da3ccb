/*
 * Assembles a FollowerView on each get() by taking a SubUserInfoContext and a UserStore from its
 * providers and passing them to SubUserInfoModule.provideComposite, which returns a new
 * SubUserPresenter2.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserInfoCompositeFactory implements Factory<FollowerView> {
    private final SubUserInfoModule module;
    private final Provider<SubUserInfoContext> contextProvider;
    private final Provider<UserStore> wrapperProvider;

    public SubUserInfoCompositeFactory(SubUserInfoModule module, Provider<SubUserInfoContext> contextProvider, Provider<UserStore> wrapperProvider) {
        // Without assertions enabled, a null argument slips through here and the failure surfaces
        // only when get() calls the provider.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public FollowerView get() {
        // Because Java evaluates arguments left to right, the context provider runs before the
        // store provider.
        FollowerView value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<FollowerView> create(SubUserInfoModule module, Provider<SubUserInfoContext> contextProvider, Provider<UserStore> wrapperProvider) {
        return new SubUserInfoCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
