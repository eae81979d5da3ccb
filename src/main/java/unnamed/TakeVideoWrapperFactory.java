/*
 * Wraps a SwingAnalysisService from its provider into a SwingDataContract by calling
 * TakeVideoModule.provideWrapper on each get().
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeVideoWrapperFactory implements Factory<SwingDataContract> {
    private final TakeVideoModule module;
    private final Provider<SwingAnalysisService> rawProvider;

    public TakeVideoWrapperFactory(TakeVideoModule module, Provider<SwingAnalysisService> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public SwingDataContract get() {
        // The service provider is asked again on every call and the module returns a new
        // SwingDataPresenter each time, so injections get separate contracts.
        SwingDataContract value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SwingDataContract> create(TakeVideoModule module, Provider<SwingAnalysisService> rawProvider) {
        return new TakeVideoWrapperFactory(module, rawProvider);
    }
}
