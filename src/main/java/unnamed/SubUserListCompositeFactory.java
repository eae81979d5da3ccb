/*
 * Builds a SubUserView for each get() by pulling the SubUserListView and a SubUserContract from
 * its providers and giving them to SubUserListModule.provideComposite, which creates a new
 * SubUserListPresenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserListCompositeFactory implements Factory<SubUserView> {
    private final SubUserListModule module;
    private final Provider<SubUserListView> contextProvider;
    private final Provider<SubUserContract> wrapperProvider;

    public SubUserListCompositeFactory(SubUserListModule module, Provider<SubUserListView> contextProvider, Provider<SubUserContract> wrapperProvider) {
        // These checks only run with assertions enabled; otherwise a null provider is stored and
        // fails on the first get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public SubUserView get() {
        // The view provider is called before the contract provider because arguments are evaluated
        // left to right.
        SubUserView value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SubUserView> create(SubUserListModule module, Provider<SubUserListView> contextProvider, Provider<SubUserContract> wrapperProvider) {
        return new SubUserListCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
