/*
 * Creates a SharingMessageView on each get() by fetching a SharingContext and a
 * SharingMessageContract from its providers and handing both to
 * SharingMessageModule.provideComposite, which builds a new SharingMessagePresenter2.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingMessageCompositeFactory implements Factory<SharingMessageView> {
    private final SharingMessageModule module;
    private final Provider<SharingContext> contextProvider;
    private final Provider<SharingMessageContract> wrapperProvider;

    public SharingMessageCompositeFactory(SharingMessageModule module, Provider<SharingContext> contextProvider, Provider<SharingMessageContract> wrapperProvider) {
        // Asserts run only with assertions enabled; without them a null argument is kept and only
        // fails once get() runs.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public SharingMessageView get() {
        // The context is requested before the contract because Java evaluates arguments left to
        // right.
        SharingMessageView value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SharingMessageView> create(SharingMessageModule module, Provider<SharingContext> contextProvider, Provider<SharingMessageContract> wrapperProvider) {
        return new SharingMessageCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
