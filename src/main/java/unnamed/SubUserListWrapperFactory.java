/*
 * Converts a SubUserReadRepository from its provider into a SubUserContract by calling
 * SubUserListModule.provideWrapper on each get().
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserListWrapperFactory implements Factory<SubUserContract> {
    private final SubUserListModule module;
    private final Provider<SubUserReadRepository> rawProvider;

    public SubUserListWrapperFactory(SubUserListModule module, Provider<SubUserReadRepository> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public SubUserContract get() {
        // Every call re-queries the repository provider and gets back a fresh SubUserPresenter
        // from the module, so contracts are not reused across injections.
        SubUserContract value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SubUserContract> create(SubUserListModule module, Provider<SubUserReadRepository> rawProvider) {
        return new SubUserListWrapperFactory(module, rawProvider);
    }
}
