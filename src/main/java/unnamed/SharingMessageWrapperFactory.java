/*
 * Turns a SharingMessageRepository from its provider into a SharingMessageContract by calling
 * SharingMessageModule.provideWrapper once for each get().
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingMessageWrapperFactory implements Factory<SharingMessageContract> {
    private final SharingMessageModule module;
    private final Provider<SharingMessageRepository> rawProvider;

    public SharingMessageWrapperFactory(SharingMessageModule module, Provider<SharingMessageRepository> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public SharingMessageContract get() {
        // Each call fetches the repository anew and receives a fresh SharingMessagePresenter, so
        // repeated injections never share one contract instance from this factory.
        SharingMessageContract value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SharingMessageContract> create(SharingMessageModule module, Provider<SharingMessageRepository> rawProvider) {
        return new SharingMessageWrapperFactory(module, rawProvider);
    }
}
