/*
 * Creates a SwingAnalysisView for each get() by taking a SwingRecordView and a SwingDataContract
 * from its providers and passing both to TakeVideoModule.provideComposite, which returns a new
 * SwingRecordPresenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeVideoCompositeFactory implements Factory<SwingAnalysisView> {
    private final TakeVideoModule module;
    private final Provider<SwingRecordView> contextProvider;
    private final Provider<SwingDataContract> wrapperProvider;

    public TakeVideoCompositeFactory(TakeVideoModule module, Provider<SwingRecordView> contextProvider, Provider<SwingDataContract> wrapperProvider) {
        // With assertions disabled these checks do nothing, and a null provider is only noticed
        // when get() dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public SwingAnalysisView get() {
        // The view is fetched before the contract, since Java evaluates arguments left to right.
        SwingAnalysisView value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SwingAnalysisView> create(TakeVideoModule module, Provider<SwingRecordView> contextProvider, Provider<SwingDataContract> wrapperProvider) {
        return new TakeVideoCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
