/*
 * Builds a TestHistoryView on each get() by fetching a TestHistoryView2 and a DownloadContract
 * from its providers and passing both to TestHistoryModule.provideComposite, which creates a new
 * TestHistoryPresenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestHistoryCompositeFactory implements Factory<TestHistoryView> {
    private final TestHistoryModule module;
    private final Provider<TestHistoryView2> contextProvider;
    private final Provider<DownloadContract> wrapperProvider;

    public TestHistoryCompositeFactory(TestHistoryModule module, Provider<TestHistoryView2> contextProvider, Provider<DownloadContract> wrapperProvider) {
        // These asserts only fire when assertions are enabled; otherwise a null provider is stored
        // and fails later in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public TestHistoryView get() {
        // The view provider is invoked before the contract provider because arguments are
        // evaluated left to right.
        TestHistoryView value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<TestHistoryView> create(TestHistoryModule module, Provider<TestHistoryView2> contextProvider, Provider<DownloadContract> wrapperProvider) {
        return new TestHistoryCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
