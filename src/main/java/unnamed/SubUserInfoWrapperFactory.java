/*
 * Obtains a SubUserWriteRepository from its provider and passes it to
 * SubUserInfoModule.provideWrapper, yielding a UserStore for each get() call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserInfoWrapperFactory implements Factory<UserStore> {
    private final SubUserInfoModule module;
    private final Provider<SubUserWriteRepository> rawProvider;

    public SubUserInfoWrapperFactory(SubUserInfoModule module, Provider<SubUserWriteRepository> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public UserStore get() {
        // The module wraps the repository in a new UserStorePresenter on every call, so two
        // injections receive separate stores.
        UserStore value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<UserStore> create(SubUserInfoModule module, Provider<SubUserWriteRepository> rawProvider) {
        return new SubUserInfoWrapperFactory(module, rawProvider);
    }
}
